/*
 * Single-argument callback that captures a Context and a Pair for the offline-map control panel.
 * Which constructor builds it decides whether invoke handles a Boolean for the safety-watch button
 * or a d_2 value for the offline search button.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import kh.d_2;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ContextPairCallback implements Function1 {
   // Selects which lambda body invoke() dispatches to.
   public final int kind;
   public final Context context;
   public final Pair pair;

   /**
    * Context-first parameter order selects kind 0, the safety-watch handler, which needs p1 to be
    * a non-null Boolean.
    */
   public ContextPairCallback(Context context, Pair pair) {
      this.kind = 0;
      this.context = context;
      this.pair = pair;
   }

   @Override
   public final Object invoke(Object p1) {
      Object result;
      switch (this.kind) {
         case 0:
            result = OfflineMapControlPanelViewKt.safetyWatchButton$lambda$57$lambda$56(this.context, this.pair, ((Boolean)p1).booleanValue());
            return result;
         default:
            result = OfflineMapControlPanelViewKt.offlineSearchButton$lambda$51$lambda$50(this.pair, this.context, (d_2)p1);
            return result;
      }
   }

   /**
    * Pair-first order selects kind 1. Only the parameter order tells the two constructors apart,
    * so swapping the arguments changes the behaviour.
    */
   public ContextPairCallback(Pair pair, Context context) {
      this.kind = 1;
      this.pair = pair;
      this.context = context;
   }
}
