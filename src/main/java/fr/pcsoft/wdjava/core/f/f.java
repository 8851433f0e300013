package fr.pcsoft.wdjava.core.f;

import fr.pcsoft.wdjava.ui.k;

final class f implements Runnable
{
   final h this$0;
   final k val$obj;
   
   f(h pOwner,k pTarget)
   {
      this.this$0 = pOwner;
      this.val$obj = pTarget;
   }
   
   @Override
   public final void run()
   {
      val$obj.prendreFocus();
   }
}
