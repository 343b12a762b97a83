/*
 * Runnable that holds one deferred fragment action: kind picks the action, and argument carries
 * its single input, which is cast only when run executes.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent;

public final class DeferredFragmentAction implements Runnable {
   public final int kind;
   public final BaseFragment fragment;
   public final Object argument;

   /**
    * The parameters arrive as fragment, argument, kind, which differs from the field order, so
    * callers must pass them in exactly this order.
    */
   public DeferredFragmentAction(BaseFragment fragment, Object argument, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.argument = argument;
   }

   @Override
   public final void run() {
      // Kinds 0 and 1 need a GearListsFragment with the matching MessageEvent type. Any other kind
      // treats fragment as a ProgressWebViewFragment and argument as a URL String.
      switch(kind) {
         case 0:
            GearManagementFragment.handleGearListAddOrEdit((GearListsFragment) fragment, (MessageEvent.MessageGearListDidAddOrEdit)argument);
            return;
         case 1:
            GearManagementFragment.handleGearListImport((GearListsFragment) fragment, (MessageEvent.MessageGearListDidImport)argument);
            return;
         default:
            ProgressWebViewFragment.loadUrlWithCookies((ProgressWebViewFragment) fragment, (String)argument);
      }
   }
}
