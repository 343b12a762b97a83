/*
 * Zero-argument thunk that captures a Hike, a Context, a TipElement and a b1_2 state, and forwards
 * all four in that order to one of three tipConfig bodies in TrackStateToolbarKt. Every branch
 * receives the same captured values, so only kind separates them.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.enums.TipElement;

import androidx.compose.runtime.b1_2;

public final class HikeTipThunk implements Function0 {
   // Selects which lambda body invoke() dispatches to.
   public final int kind;
   public final Context context;
   public final Hike hike;
   public final b1_2 state;
   public final TipElement tipElement;

   /**
    * Kinds 0 and 1 pick tipConfig lambdas 4 and 15. Any other value, for example 2, falls through
    * to lambda 9.
    */
   public HikeTipThunk(Hike hike, Context context, TipElement tipElement, b1_2 state, int tmp) {
      this.kind = tmp;
      this.hike = hike;
      this.context = context;
      this.tipElement = tipElement;
      this.state = state;
   }

   /**
    * Reads the captured fields fresh on each call. They are final, so repeated calls always pass
    * the same objects.
    */
   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = TrackStateToolbarKt.tipConfig$lambda$4(this.hike, this.context, this.tipElement, this.state);
            break;
         case 1:
            result = TrackStateToolbarKt.tipConfig$lambda$15(this.hike, this.context, this.tipElement, this.state);
            break;
         default:
            result = TrackStateToolbarKt.tipConfig$lambda$9(this.hike, this.context, this.tipElement, this.state);
      }

      return result;
   }
}
