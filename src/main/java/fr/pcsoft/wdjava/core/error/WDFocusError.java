/*
 * Carries a control to focus inside a Throwable that extends Error, so it passes through catch
 * blocks written for Exception. giveFocus focuses the target at once, or posts a DeferredFocus to
 * the main thread's queue when the call context shows the target running a processing. clearTarget
 * empties the field, which turns later giveFocus calls into no-ops. Stack traces are kept quiet:
 * no frames are ever printed, and getMessage returns z[0].
 */
package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.thread.MainThread;
import fr.pcsoft.wdjava.ui.ElementUI;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Stops a processing that gave the focus to a control: giveFocus gives it at once, or later when the
 * control is running code; the target is dropped once handled.
 */
public final class WDFocusError extends Error
{
   private static final String[] z = new String[]
   {
      z(z("")),
      z(z(""))
   };

   /**
    * Null means there is nothing to focus; it is set by the constructor and reset only by
    * clearTarget.
    */
   private ElementUI target = null;

   public WDFocusError(ElementUI pChampNoFocusable)
   {
      target = pChampNoFocusable;
   }
   
   public final void clearTarget()
   {
      target = null;
   }
   
   public final void giveFocus()
   {
      if(target != null)
      {
         // estEnAppel with TRAITEMENT tells whether the target is in one of its processing calls;
         // only then is the focus deferred, otherwise it is given right here.
         if(!WDAppelContexte.getContexte().estEnAppel(WDAppelContexte.TRAITEMENT,target))
         {
            target.prendreFocus();
         }
         else
         {
            // prise de focus différée
            MainThread.postMessage(new DeferredFocus(target));
         }
      }
   }
   
   /**
    * This form and the PrintWriter form print nothing; only the PrintStream form writes a single
    * line, z[1].
    */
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
   
   /**
    * Each char is XORed with a key chosen by its index modulo 5, and the result is interned; the
    * table entries apply z(String) first, then this.
    */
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
