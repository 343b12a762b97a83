/*
 * Feeds layout coordinates from a one-argument callback into one captured state object, through
 * one of three update functions chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.record;

import androidx.compose.runtime.z0_2;
import androidx.compose.ui.layout.p_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.util.extensions.ModifierExtensionsKt;

public final class RecordsTimelineModifierLambda implements Function1 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;
   /**
    * The same instance is passed to each target, so every kind writes into whatever state the
    * creator supplied.
    */
   public final z0_2 state;

   public RecordsTimelineModifierLambda(z0_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object coordinates) {
      switch (this.kind) {
         case 0:
            return RecordsTimelineViewKt.updateTimelineLayout(this.state, (p_2)coordinates);
         case 1:
            return RecordsTimelineViewKt.updateHeaderLayout(this.state, (p_2)coordinates);
         // Kind 2 and any other unlisted value use ModifierExtensionsKt rather than
         // RecordsTimelineViewKt.
         default:
            return ModifierExtensionsKt.updateLayoutState(this.state, (p_2)coordinates);
      }
   }
}
