/*
 * No-argument function for the image bottom sheet. It passes a captured Function0 and the
 * ImageViewFragment to either the dismiss-and-save handler or the share handler.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class ImageViewSupplier implements Function0 {
   public final int kind;
   public final Function0 function;
   public final ImageViewFragment fragment;

   public ImageViewSupplier(Function0 function, ImageViewFragment fragment, int kind) {
      this.kind = kind;
      this.function = function;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Kind 0 runs dismiss-and-save, and any other value shares the image. Both receive the same
      // captured function first.
      switch(kind) {
         case 0:
            return ImageViewFragment.BottomSheetContent$dismissAndSave(function, fragment);
         default:
            return ImageViewFragment.BottomSheetContent$shareImage(function, fragment);
      }
   }
}
