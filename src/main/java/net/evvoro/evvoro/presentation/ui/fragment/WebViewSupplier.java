/*
 * No-argument function that runs one of two ProgressWebViewFragment callbacks, chosen by kind, and
 * returns the callback's result.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class WebViewSupplier implements Function0 {
   public final int kind;
   public final ProgressWebViewFragment fragment;

   public WebViewSupplier(ProgressWebViewFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Kind 0 calls onViewCreated$lambda$12 and any other value calls onViewCreated$lambda$10.
      // The local copies of fragment do not change behaviour.
      switch(kind) {
         case 0:
            ProgressWebViewFragment current = fragment;
            return ProgressWebViewFragment.onViewCreated$lambda$12(current);
         default:
            ProgressWebViewFragment owner = fragment;
            return ProgressWebViewFragment.onViewCreated$lambda$10(owner);
      }
   }
}
