/*
 * No-argument function over a GearDetailsFragment that triggers one of five actions by kind:
 * confirming a removal from a list, confirming a gear deletion, creating the view model, opening
 * the editor dialog, or deleting the gear.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class GearDetailsSupplier implements Function0 {
   public final int kind;
   public final GearDetailsFragment fragment;

   public GearDetailsSupplier(GearDetailsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Any value outside 0 to 3 reaches the deleteGear branch, so an out-of-range kind triggers
      // deletion instead of an error. Every branch returns whatever its static call returns.
      switch(kind) {
         case 0:
            GearDetailsFragment listTarget = fragment;
            return GearDetailsFragment.gearDetailsFragmentOnViewCreated$confirmDeleteFromList(listTarget);
         case 1:
            GearDetailsFragment gearTarget = fragment;
            return GearDetailsFragment.gearDetailsFragmentOnViewCreated$confirmDeleteGear(gearTarget);
         case 2:
            return GearDetailsFragment.createViewModel$lambda$27(fragment);
         case 3:
            GearDetailsFragment editTarget = fragment;
            return GearDetailsFragment$onViewCreated$1.gearDetailsFragmentOnViewCreated$openEditorDialog(editTarget);
         default:
            GearDetailsFragment deleteTarget = fragment;
            return GearDetailsFragment$onViewCreated$1.gearDetailsFragmentOnViewCreated$deleteGear(deleteTarget);
      }
   }
}
