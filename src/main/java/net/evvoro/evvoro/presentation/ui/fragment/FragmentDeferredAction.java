/*
 * Runnable that holds a fragment and a kind. run casts the fragment to the type that kind expects
 * and calls one of five static actions on it, such as applying the selected tab or moving the
 * image pager to its position.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentDeferredAction implements Runnable {
   public final int kind;
   public final Fragment fragment;

   public FragmentDeferredAction(Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // Kinds 0 to 3 each need a specific fragment subclass, and any other value assumes
      // MyGearsFragment. A mismatch throws ClassCastException when run executes, not at
      // construction.
      switch(kind) {
         case 0:
            EventsTabViewFragment.applySelectedTab((EventsTabViewFragment)fragment);
            return;
         case 1:
            GearDetailsFragment.updateGearStatsInList((GearDetailsFragment)fragment);
            return;
         case 2:
            GearManagementFragment.onViewCreated$lambda$1((GearManagementFragment)fragment);
            return;
         case 3:
            ImageViewPagerFragment.viewPagerMoveToPosition((ImageViewPagerFragment)fragment);
            return;
         default:
            MyGearsFragment.onViewCreated$lambda$4((MyGearsFragment)fragment);
      }
   }
}
