/*
 * Click listener shared by several compose views, holding one untyped target whose real type
 * depends on kind. On click it casts the target and passes it, with the clicked view, to a static
 * handler. kind picks the handler: activities, notifications, online-activity retry or reload, or
 * planned routes.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.view.View;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.NotificationsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;

// Click listener for compose views; kind tells the target's type.
public final class ComposeClickListener implements View.OnClickListener {
   public final int kind;
   /**
    * The type must match kind: a b1_2 for kind 0, a NotificationsViewModel for 1, a Function0 for
    * 2, an OnlineActivityViewModel for 3, and a Function1 for anything else. A mismatch throws
    * ClassCastException on click, not at construction.
    */
   public final Object target;

   public ComposeClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      NotificationsViewModel notificationsViewModel;
      switch(this.kind) {
      case 0:
         b1_2 state = (b1_2)this.target;
         ActivitiesViewKt.onActivitiesClick(state, view);
         return;
      case 1:
         notificationsViewModel = (NotificationsViewModel)this.target;
         NotificationsViewKt.onNotificationClick(notificationsViewModel, view);
         return;
      case 2:
         Function0 action = (Function0)this.target;
         OnlineActivitiesViewKt.onRetryClick(action, view);
         return;
      case 3:
         OnlineActivityViewModel onlineActivityViewModel = (OnlineActivityViewModel)this.target;
         OnlineActivitiesViewKt.onReloadClick(onlineActivityViewModel, view);
         return;
      // Kinds 4 and above, and negative kinds, land here.
      default:
         Function1 callback = (Function1)this.target;
         PlannedRoutesViewKt.onRouteClick(callback, view);
         return;
      }
   }
}
