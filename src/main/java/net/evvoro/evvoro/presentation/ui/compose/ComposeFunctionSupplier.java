/*
 * Turns a selection callback and a captured b1_2 state into a no-argument function that runs the
 * selection when invoked. Kind 0 hands both to the RPE view and any other kind to the speed type
 * view. In both calls the state goes first and the callback second, the reverse of constructor
 * order.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a state to a selection callback; kind selects the view.
public final class ComposeFunctionSupplier implements Function0 {
   public final int kind;
   public final Function1 callback;
   public final b1_2 state;

   public ComposeFunctionSupplier(Function1 callback, b1_2 state, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         Function1 rpeCallback = this.callback;
         b1_2 rpeState = this.state;
         return RPEViewKt.onRpeSelected(rpeState, rpeCallback);
      default:
         Function1 speedCallback = this.callback;
         b1_2 speedState = this.state;
         return SpeedTypeViewKt.onSpeedTypeSelected(speedState, speedCallback);
      }
   }
}
