/*
 * Exception type whose constructor only passes its message to WDException.
 */
package fr.pcsoft.wdjava.a;

public final class a extends fr.pcsoft.wdjava.core.erreur.WDException
{
   public a(String pMessage)
   {
      super(pMessage);
   }
}
