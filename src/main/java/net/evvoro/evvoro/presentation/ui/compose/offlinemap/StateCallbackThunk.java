/*
 * Zero-argument action that pairs a b1_2 state with a Function1 callback and runs one of seven
 * handlers across the track-state toolbar, pricing, activity-plan, search bar and trail item
 * views. Every handler takes the state first and the callback second, so kind is the only thing
 * that differs between uses. Both constructors take the kind explicitly and differ only in
 * parameter order.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.compose.pricing.PricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchActivityPlanViewKt;
import net.evvoro.evvoro.presentation.ui.compose.textfield.SearchBarKt;
import net.evvoro.evvoro.presentation.ui.compose.trail.TrailItemViewKt;

public final class StateCallbackThunk implements Function0 {
   /**
    * Handed to the chosen handler along with the state. It is never invoked here.
    */
   public final Function1 callback;
   // Selects which lambda body invoke() dispatches to.
   public final int kind;
   public final b1_2 state;

   /**
    * State-first parameter order; tmp alone still decides the branch.
    */
   public StateCallbackThunk(b1_2 mutableState, Function1 callback, int tmp) {
      this.kind = tmp;
      this.state = mutableState;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Kinds 0 and 1 go to the two stop-tracking dialog handlers, kind 2 to the pricing dismiss
      // request, kind 3 to the activity plan, and kinds 4 and 5 to the search bar's top tip
      // button.
      switch (this.kind) {
         case 0:
            result = TrackStateToolbarKt.stopTrackingDialog$lambda$38(this.state, this.callback);
            break;
         case 1:
            result = TrackStateToolbarKt.stopTrackingDialog$lambda$39(this.state, this.callback);
            break;
         case 2:
            result = PricingViewKt.onPricingDismissRequest(this.state, this.callback);
            break;
         case 3:
            result = SafetyWatchActivityPlanViewKt.draw$lambda$7$lambda$6(this.state, this.callback);
            break;
         case 4:
            result = SearchBarKt.TopTipButton$lambda$10$lambda$9(this.state, this.callback);
            break;
         case 5:
            result = SearchBarKt.TopTipButton$lambda$12$lambda$11(this.state, this.callback);
            break;
         // Kind 6, and any value outside 0 to 5, reaches the trail row handler.
         default:
            result = TrailItemViewKt.TrailRow$lambda$16$lambda$15(this.state, this.callback);
      }

      return result;
   }

   /**
    * Builds the same object as the other constructor with the first two parameters swapped.
    */
   public StateCallbackThunk(Function1 callback, b1_2 mutableState, int tmp) {
      this.kind = tmp;
      this.callback = callback;
      this.state = mutableState;
   }
}
