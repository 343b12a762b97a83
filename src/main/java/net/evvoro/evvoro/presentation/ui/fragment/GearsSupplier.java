/*
 * No-argument function over a GearsFragment that, chosen by kind, either returns the result of the
 * fragment's createViewModel step or starts a category deletion or an all-gears deletion.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class GearsSupplier implements Function0 {
   public final int kind;
   public final GearsFragment fragment;

   public GearsSupplier(GearsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Kind 0 creates the view model, 1 deletes a category, and any other value deletes all
      // gears.
      switch(kind) {
         case 0:
            return GearsFragment.createViewModel$lambda$0(fragment);
         case 1:
            GearsFragment target = fragment;
            return GearsFragment$onViewCreated$1.gearsFragmentOnViewCreated$onDeleteCategory(target);
         default:
            return GearsFragment$onViewCreated$1.gearsFragmentOnViewCreated$onDeleteAllGears(fragment);
      }
   }
}
