package fr.pcsoft.wdjava.core.f;

import fr.pcsoft.wdjava.core.h.u;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

public final class d extends a
{
   private static final String z;
   
   private fr.pcsoft.wdjava.core.g.a b;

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

   public d(fr.pcsoft.wdjava.core.g.a pError)
   {
      this("",pError);
   }
   
   private d(String pMessage,fr.pcsoft.wdjava.core.g.a pError)
   {
      super(u.c(pMessage) ? Messages.getMessage(z) : pMessage);
      b = pError;
   }
}
