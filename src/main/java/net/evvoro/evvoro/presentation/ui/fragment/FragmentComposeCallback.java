/*
 * Callback bound to a BaseFragment that serves two interfaces, tab configuration and a no-argument
 * action. In each, kind picks the fragment-specific handler, and the two switches test different
 * kind values, so one instance is only meaningful for one of them.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import ui.TabConfigurationCallback;

import ui.TabItem;

import listener.ActionListener;

public final class FragmentComposeCallback implements TabConfigurationCallback, ActionListener {
   public final int kind;
   public final BaseFragment fragment;

   public FragmentComposeCallback(BaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public void configureTab(TabItem tab, int position) {
      // Kind 0 configures tabs of an EventsTabViewFragment, and any other kind passes the tab to
      // GearManagementFragment.
      switch(kind) {
         case 0:
            EventsTabViewFragment.ComposeTab((EventsTabViewFragment)fragment, tab, position);
            return;
         default:
            GearManagementFragment.showAddMenu$lambda$9$lambda$8$lambda$6((GearManagementFragment)fragment, tab, position);
      }
   }

   @Override
   public void onAction() {
      // Only 1, 2 and 4 have their own branch. Every other kind, including 0 and 3, reaches the
      // default and casts fragment to ProgressWebViewFragment.
      switch(kind) {
         case 1:
            GearDetailsFragment.onViewCreated$lambda$21((GearDetailsFragment)fragment);
            return;
         case 2:
            GearListsFragment.onViewCreated$lambda$4((GearListsFragment)fragment);
            return;
         case 4:
            MyGearsFragment.onViewCreated$lambda$2((MyGearsFragment)fragment);
            return;
         default:
            ProgressWebViewFragment.initViewModel$lambda$1((ProgressWebViewFragment)fragment);
      }
   }
}
