/*
 * Two-argument composable slot that captures a TrackState and a float. It passes them, with the
 * Composer and an unboxed Integer, to one of four TrackStateToolbarKt bodies: the state icon
 * painter, the editor text button, the record editor, or the stop-tracking dialog. The caller must
 * supply a Composer as p1 and a non-null Integer as p2.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.domain.enums.TrackState;

public final class TrackStateToolbarSlot implements Function2 {
   // Selects which lambda body invoke() dispatches to.
   public final int kind;
   /**
    * Passed unchanged to every branch; this class never reads it itself.
    */
   public final float value;
   public final TrackState trackState;

   /**
    * tmp values 0 to 2 select the painter, the editor button and the record editor. Any other
    * value selects the stop-tracking dialog body.
    */
   public TrackStateToolbarSlot(TrackState trackState, float value, int tmp) {
      this.kind = tmp;
      this.trackState = trackState;
      this.value = value;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Object result;
      switch (this.kind) {
         case 0:
            result = TrackStateToolbarKt.trackStateIconPainter$lambda$19(this.trackState, this.value, (Composer)p1, ((Integer)p2).intValue());
            break;
         case 1:
            result = TrackStateToolbarKt.editorTextButton$lambda$9(this.trackState, this.value, (Composer)p1, ((Integer)p2).intValue());
            break;
         case 2:
            result = TrackStateToolbarKt.openRecordEditor$lambda$28$lambda$27(this.trackState, this.value, (Composer)p1, ((Integer)p2).intValue());
            break;
         // Reached by kind 3 and by any value outside 0 to 2.
         default:
            result = TrackStateToolbarKt.stopTrackingDialog$lambda$37$lambda$31(this.trackState, this.value, (Composer)p1, ((Integer)p2).intValue());
      }

      return result;
   }
}
