/*
 * Zero-argument thunk that wraps a Function1 predicate for the tip text in the offline-map control
 * panel. Kind 0 calls tipText lambda 87, and any other value calls lambda 86.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanPredicateThunk implements Function0 {
   // Selects which lambda body invoke() dispatches to.
   public final int kind;
   public final Function1 predicate;

   public BooleanPredicateThunk(Function1 predicate, int tmp) {
      this.kind = tmp;
      this.predicate = predicate;
   }

   @Override
   public final Object invoke() {
      // The chosen helper returns a primitive boolean, which is boxed to Boolean when returned as
      // Object.
      boolean result;
      switch (this.kind) {
         case 0:
            result = OfflineMapControlPanelViewKt.tipText$lambda$87(this.predicate);
            break;
         default:
            result = OfflineMapControlPanelViewKt.tipText$lambda$86(this.predicate);
      }

      return result;
   }
}
