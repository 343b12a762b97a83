/*
 * Click listener that passes the clicked view and its GearDetailsFragment to one of two handlers:
 * kind 0 selects onViewCreated$lambda$24 and any other value onViewCreated$lambda$23.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.view.View;

public final class GearDetailsClickListener implements View.OnClickListener {
   public final int kind;
   public final GearDetailsFragment fragment;

   public GearDetailsClickListener(GearDetailsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(kind) {
         case 0:
            GearDetailsFragment.onViewCreated$lambda$24(fragment, view);
            return;
         default:
            GearDetailsFragment.onViewCreated$lambda$23(fragment, view);
      }
   }
}
