/*
 * An Error that hides its stack trace. printStackTrace() and the PrintWriter form print nothing,
 * the PrintStream form prints only z[0], and getMessage returns z[1]. Both table entries are
 * computed once, at class load, through the two z helpers.
 */
package fr.pcsoft.wdjava.core.f;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class g extends Error
{
   private static final String[] z = new String[]
   {
      z(z("")),
      z(z(""))
   };


   @Override
   public final void printStackTrace()
   {
   }
   
   @Override
   public final void printStackTrace(PrintStream pw)
   {
      pw.println(z[0]);
   }
   
   @Override
   public final void printStackTrace(PrintWriter pw)
   {
   }
   
   @Override
   public final String getMessage()
   {
      return z[1];
   }
   
   private static char[] z(String s)
   {
      char chars[] = s.toCharArray();
      if (chars.length == 1)
      {
         chars[0] ^= 0xf;
      }
      return chars;
   }
   
   private static String z(char[] chars)
   {
      for (int n= 0, max= chars.length; max > n; n++)
      {
         char ch = chars[n];
         int key;
         // The key depends on the position modulo 5, so the key sequence repeats every five
         // characters, and the result is interned.
         switch (n % 5)
         {
            case 0: key = 0x47; break;
            case 1: key = 0x67; break;
            case 2: key = 0x11; break;
            case 3: key = 0x28; break;
            default: key = 0xf; break;
         }
         chars[n] = (char)(key ^ ch);
      }
      return new String(chars).intern();
   }
}
