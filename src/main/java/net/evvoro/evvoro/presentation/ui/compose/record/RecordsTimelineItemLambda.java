/*
 * Routes a single argument and a captured state to one of two RecordsTimelineViewKt functions
 * chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.record;

import androidx.compose.runtime.y0_2;
import androidx.compose.ui.layout.p_2;

import kotlin.jvm.functions.Function1;

public final class RecordsTimelineItemLambda implements Function1 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;
   public final y0_2 state;

   public RecordsTimelineItemLambda(y0_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.kind) {
         case 0:
            return RecordsTimelineViewKt.computeItemOffset(this.state, (j3.c_2)argument);
         default:
            return RecordsTimelineViewKt.updateItemLayout(this.state, (p_2)argument);
      }
   }
}
