/*
 * Builds, on demand, the text of a numbered error on a WDObjet owner. The exception's own message
 * is empty. getErrorMessage maps the number to a catalog key from the z table and fills it with
 * the owner's name, type or a second catalog text. Numbers from 1000 to 1999 on an object with
 * code get a message per number, and the others fall to a generic one. Any other number, or an
 * object without code, gets z[9] with the type and the number as text.
 */
package fr.pcsoft.wdjava.core.f;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.ElementUI;

public final class ObjectException extends WDException
{
   private static final String [] z = new String[]
   {
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z(""))
   };
   
   /**
    * While this is null, getErrorMessage returns "" after the debug check.
    */
   private WDObjet owner = null;
   
   public ObjectException(WDObjet pProprietaire)
   {
      super("");
      owner = pProprietaire;
   }
   
   public final String getErrorMessage(int pNumeroError)     
   {
      // The check only reports a missing owner; the null case is then answered by the early return
      // below.
      DebugLog.check(owner != null,z[13]);

      String rString = "";
      
      if(owner == null)
      {
         return rString;
      }

      // Range check: 1000 is in, 1999 is in, 2000 is not.
      if(pNumeroError >= 1000 && pNumeroError < 2000)
      {
         // Without code, the number is not looked at: every number in the range gives z[9] with
         // the type name and the z[17] text.
         if(!owner.isObjetAPCode())
         {
            rString = Messages.getMessage(z[9],owner.getNomType(),Messages.getMessage(z[17]));
         }
         else
         {
            // Each case below casts owner to ElementUI to read its name, so in this branch the
            // owner must be a UI element.
            switch(pNumeroError)
            {
               case 1000:
                  rString = Messages.getMessage(z[15],owner.getString());
                  break;
               case 1001:
                  rString = Messages.getMessage(z[19],((ElementUI)owner).getNom(),Messages.getMessage(z[8]));
                  break;
               case 1004:
                  rString = Messages.getMessage(z[6],((ElementUI)owner).getNom())+"\n"+
                            Messages.getMessage(z[14],owner.getNomType());
                  break;
               case 1005:
                  rString = Messages.getMessage(z[11],((ElementUI)owner).getNom());
                  break;
               case 1007:
                  rString = Messages.getMessage(z[19],((ElementUI)owner).getNom(),Messages.getMessage(z[18]));
                  break;
               case 1008:
                  rString = Messages.getMessage(z[1],((ElementUI)owner).getNom());
                  break;
               case 1010:
                  rString = Messages.getMessage(z[19],((ElementUI)owner).getNom(),Messages.getMessage(z[12]));
                  break;
               // These three numbers share one message, built from the name and the type.
               case 1011:
               case 1019:
               case 1020:
                  rString = Messages.getMessage(z[7],((ElementUI)owner).getNom(),owner.getNomType());
                  break;
               case 1012:
                  rString = Messages.getMessage(z[19],((ElementUI)owner).getNom(),Messages.getMessage(z[3]));
                  break;
               case 1014:
                  rString = Messages.getMessage(z[10],((ElementUI)owner).getNom(),owner.getNomType());
                  break;
               case 1015:
                  rString = Messages.getMessage(z[5],((ElementUI)owner).getNom(),owner.getNomType());
                  break;
               case 1016:
                  rString = Messages.getMessage(z[16],((ElementUI)owner).getNom(),owner.getNomType());
                  break;
               case 1017:
                  rString = Messages.getMessage(z[4],((ElementUI)owner).getNom(),Messages.getMessage(z[0]));
                  break;
               case 1018:
                  rString = Messages.getMessage(z[2],((ElementUI)owner).getNom(),owner.getNomType());
                  break;
               // Numbers with no case of their own, such as 1003, use z[19] with the number as
               // text, "#1003".
               default: 
                  rString = Messages.getMessage(z[19],((ElementUI)owner).getNom(),ErrorNumbers.toText(pNumeroError));
                  break;   
            }
         }
      }
      else
      {
         // For example, 2000 gives z[9] with the type name and "#2000".
         rString = Messages.getMessage(z[9],owner.getNomType(),ErrorNumbers.toText(pNumeroError));
      }
      
      return rString;
   }
   
   /**
    * The same two-step scheme as in WDFocusError, with its own key values.
    */
   private static char[] z(String s)
   {
      char chars[] = s.toCharArray();
      if (chars.length == 1)
      {
         chars[0] ^= 0x76;
      }
      return chars;
   }
   
   private static String z(char[] chars)
   {
      for (int index= 0, max= chars.length; max > index; index++)
      {
         char ch = chars[index];
         int key;
         switch (index % 5)
         {
            case 0: key = 60; break;
            case 1: key = 38; break;
            case 2: key = 33; break;
            case 3: key = 91; break;
            default: key = 118; break;
         }
         chars[index] = (char)(key ^ ch);
      }
      return new String(chars).intern();
   }
}
