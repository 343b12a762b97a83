/*
 * Captures an Intent and the activity so the intent can be handled later, when invoke runs. Kind 0
 * routes it to the notification intent handler and any other kind to the shortcut handler. In both
 * calls the intent comes before the activity.
 */
package net.evvoro.evvoro.presentation.ui.activity;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

// Handles an intent in MainActivity; kind selects the handler.
public final class MainActivityIntentSupplier implements Function0 {
   public final int kind;
   public final Intent intent;
   public final MainActivity activity;

   public MainActivityIntentSupplier(Intent intent, MainActivity activity, int kind) {
      this.kind = kind;
      this.intent = intent;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return MainActivity.handleNotificationIntent(this.intent, this.activity);
      default:
         return MainActivity.handleShortcutIntent(this.intent, this.activity);
      }
   }
}
