package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.ui.ElementUI;

/** Gives the focus to a control later, from the main thread's queue (see WDFocusError.giveFocus). */
final class DeferredFocus implements Runnable
{
   final ElementUI target;
   
   DeferredFocus(ElementUI pTarget)
   {
      this.target = pTarget;
   }
   
   @Override
   public final void run()
   {
      target.prendreFocus();
   }
}
