package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.ui.ElementUI;

final class DeferredFocus implements Runnable
{
   final WDFocusError owner;
   final ElementUI target;
   
   DeferredFocus(WDFocusError pOwner,ElementUI pTarget)
   {
      this.owner = pOwner;
      this.target = pTarget;
   }
   
   @Override
   public final void run()
   {
      target.prendreFocus();
   }
}
