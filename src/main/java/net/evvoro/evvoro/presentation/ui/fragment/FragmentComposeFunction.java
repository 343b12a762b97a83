/*
 * Four-argument ProductBillingHandler that builds bottom-sheet Compose content from two callbacks,
 * a Composer and an Integer. Kind 0 builds HikeStatisticsFragment's speed sheet, and any other
 * kind builds ImageViewFragment's bottom sheet, so fragment must be of the matching type.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import callback.ProductBillingHandler;

public final class FragmentComposeFunction implements ProductBillingHandler {
   public final int kind;
   public final BaseFragment fragment;

   public FragmentComposeFunction(BaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      // All four arguments are cast the same way in both branches; only the target fragment and
      // its cast differ.
      switch(kind) {
         case 0:
            return HikeStatisticsFragment$onViewCreated$1.composeSpeedSheet$lambda$13((HikeStatisticsFragment)fragment, (Function0)first, (Function1)second, (Composer)third, (Integer)fourth);
         default:
            return ImageViewFragment.BottomSheetContent((ImageViewFragment)fragment, (Function0)first, (Function1)second, (Composer)third, (Integer)fourth);
      }
   }
}
