/*
 * Bridges a four-argument callback to one of two composable builders on MainActivity. invoke casts
 * its arguments to an action, a one-argument callback, the Composer and an Integer. It then hands
 * them, with the captured activity, to the bottom-sheet or dialog renderer that kind selects.
 */
package net.evvoro.evvoro.presentation.ui.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Composable content of MainActivity; kind selects which one.
public final class MainActivityBlockRenderer implements zq.d_2 {
   public final int kind;
   public final MainActivity activity;

   public MainActivityBlockRenderer(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      int kind = this.kind;
      Function0 action = (Function0)first;
      Function1 callback = (Function1)second;
      Composer composer = (Composer)third;
      // Unboxing the Integer means a null fourth argument throws NullPointerException. A wrong
      // type in any slot throws ClassCastException before either renderer is called.
      int changed = ((Integer)fourth).intValue();
      switch(kind) {
      case 0:
         return MainActivity.renderBottomSheetContent(this.activity, action, callback, composer, changed);
      // Every kind other than 0 renders dialog content.
      default:
         return MainActivity.renderDialogContent(this.activity, action, callback, composer, changed);
      }
   }
}
