package fr.pcsoft.wdjava.core.f;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.k;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class h extends Error
{
   private static final String[] z = new String[]
   {
      z(z("")),
      z(z(""))
   };

   private k a = null;

   public h(k pChampNoFocusable)
   {
      a = pChampNoFocusable;
   }
   
   public final void a()
   {
      a = null;
   }
   
   public final void b()
   {
      if(a != null)
      {
         if(!WDAppelContexte.getContexte().c(16,a) && !WDAppelContexte.getContexte().c(16,a))
         {
            a.prendreFocus();
         }
         else
         {
            // prise de focus différée
            fr.pcsoft.wdjava.ui.d.i.a(new f(this,a));
         }
      }
   }
   
   @Override
   public final void printStackTrace()
   {      
   }
   
   @Override
   public final void printStackTrace(PrintStream pw)
   {
      pw.println(z[1]);
   }
   
   @Override
   public final void printStackTrace(PrintWriter pw)
   {
   }
   
   @Override
   public final String getMessage()
   {
      return z[0];
   }
   
   private static char[] z(String s)
   {
      char chars[] = s.toCharArray();
      if (chars.length == 1)
      {
         chars[0] ^= 0x77;
      }
      return chars;
   }
   
   private static String z(char[] chars)
   {
      for (int n= 0, max= chars.length; max > n; n++)
      {
         char ch = chars[n];
         int key;
         switch (n % 5)
         {
            case 0: key = 0x63; break;
            case 1: key = 0x51; break;
            case 2: key = 0x77; break;
            case 3: key = 0x71; break;
            default: key = 0x77; break;
         }
         chars[n] = (char)(key ^ ch);
      }
      return new String(chars).intern();
   }
}
