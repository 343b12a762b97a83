/*
 * No-argument function with no captured state: kind alone picks one of four static calls across
 * ImageViewFragment, MainFragment and ProgressWebViewFragment, and invoke returns that call's
 * result.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class StaticFragmentSupplier implements Function0 {
   public final int kind;

   public StaticFragmentSupplier(final int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Any kind other than 0, 1 or 2 calls
      // ProgressWebViewFragment.shouldOverrideUrlLoading$lambda$20.
      switch (kind) {
         case 0:
            return ImageViewFragment.BottomSheetContent$lambda$17();
         case 1:
            return MainFragment.onViewCreated$lambda$22();
         case 2:
            return MainFragment.onViewCreated$lambda$20();
         default:
            return ProgressWebViewFragment.shouldOverrideUrlLoading$lambda$20();
      }
   }
}
