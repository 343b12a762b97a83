/*
 * Runnable that runs one of two ProgressWebViewFragment actions later: kind 0 selects
 * onViewCreated$lambda$11 and any other value onViewCreated$lambda$8. The fragment is held by a
 * strong reference for as long as the runnable is.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

public final class WebViewDeferredAction implements Runnable {
   public final int kind;
   public final ProgressWebViewFragment fragment;

   public WebViewDeferredAction(ProgressWebViewFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(kind) {
         case 0:
            ProgressWebViewFragment.onViewCreated$lambda$11(fragment);
            return;
         default:
            ProgressWebViewFragment.onViewCreated$lambda$8(fragment);
      }
   }
}
