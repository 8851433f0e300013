/*
 * A WDException that holds an ErrorInfo. The public constructor passes an empty message, so the
 * text is taken from Messages.getMessage with the key z, which the static block builds once when
 * the class loads.
 */
package fr.pcsoft.wdjava.core.f;

import android.text.TextUtils;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

public final class ErrorInfoException extends WDException
{
   private static final String z;
   
   private ErrorInfo error;

   static
   {
      char c[] = "".toCharArray();
      if (c.length == 1)
         c[0] = (char)(c[0] ^ 0x25);
      for (int i = 0, num = c.length; i < num; i++) {
         char o;
         switch (i % 5) {
            case 0:  o = ((char) 79); break;
            case 1:  o = ((char) 71); break;
            case 2:  o = ((char) 79); break;
            case 3:  o = ((char) 41); break;
            default: o = ((char) 37); break;
         }
         c[i] = ((char) (c[i] ^ o));
      }
      z = new String(c).intern();
   }

   public ErrorInfoException(ErrorInfo pError)
   {
      this("",pError);
   }
   
   private ErrorInfoException(String pMessage,ErrorInfo pError)
   {
      // TextUtils.isEmpty is true for both null and "", so either one falls back to the catalog
      // message.
      super(TextUtils.isEmpty(pMessage) ? Messages.getMessage(z) : pMessage);
      error = pError;
   }
}
