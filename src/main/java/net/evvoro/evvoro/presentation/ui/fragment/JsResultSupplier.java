/*
 * No-argument function that completes a JavaScript dialog for the web view. It holds the JsResult
 * of a beforeunload, alert or confirm prompt and passes it to the handler that kind selects.
 * Beforeunload and confirm each have two kinds, one for each of their two handlers, so the creator
 * must choose the kind that matches the user's choice.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.webkit.JsResult;

import kotlin.jvm.functions.Function0;

public final class JsResultSupplier implements Function0 {
   public final int kind;
   public final JsResult result;

   public JsResultSupplier(JsResult result, int kind) {
      this.kind = kind;
      this.result = result;
   }

   @Override
   public final Object invoke() {
      // The handler's boolean is kept in a primitive and autoboxed to Boolean on return, because
      // Function0 must return an Object.
      boolean handled;
      // Kinds 0 and 1 handle beforeunload, kind 2 handles alert, and kind 3 and any other value
      // handle confirm.
      switch(kind) {
         case 0:
            JsResult firstUnloadResult = result;
            handled = ProgressWebViewFragment$initWebSettings$2.onJsBeforeUnload$lambda$2(firstUnloadResult);
            break;
         case 1:
            JsResult secondUnloadResult = result;
            handled = ProgressWebViewFragment$initWebSettings$2.onJsBeforeUnload$lambda$4(secondUnloadResult);
            break;
         case 2:
            JsResult alertResult = result;
            handled = ProgressWebViewFragment$initWebSettings$2.onJsAlert$lambda$6(alertResult);
            break;
         case 3:
            JsResult firstConfirmResult = result;
            handled = ProgressWebViewFragment$initWebSettings$2.onJsConfirm$lambda$8(firstConfirmResult);
            break;
         default:
            JsResult secondConfirmResult = result;
            handled = ProgressWebViewFragment$initWebSettings$2.onJsConfirm$lambda$10(secondConfirmResult);
      }

      return handled;
   }
}
