/*
 * Declares an overloaded contract over WDObjet values, with lookups by position, object or long
 * key, and creation of an IWDParcours from start, end, step, cyclic and object flags.
 */
package fr.pcsoft.wdjava.core.a;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public interface d
{
   int a();
   
   int a(int pos,WDObjet[] source);
   
   int a(WDObjet pWDObjet);
   
   WDObjet a(long pCle);
   
   IWDParcours creerParcours(WDObjet pDebut,WDObjet pFin,WDObjet pPas,boolean pCyclique,boolean pObject);
   
   long b();
   
   void b(WDObjet pWDObjet);
   
   void c();
   
   boolean d();
   
   WDObjet e();
   
   Class f();
}
