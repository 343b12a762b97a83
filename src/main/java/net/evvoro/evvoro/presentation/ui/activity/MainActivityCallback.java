/*
 * Passes a single argument to MainActivity. Kind 0 casts it to a Function0 and registers it as a
 * callback; any other kind casts it to a Fragment and shows it. The handler's return value becomes
 * invoke's result.
 */
package net.evvoro.evvoro.presentation.ui.activity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes its argument to MainActivity; kind tells the argument's type.
public final class MainActivityCallback implements Function1 {
   public final int kind;
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.kind) {
      case 0:
         Function0 callback = (Function0)argument;
         return MainActivity.registerCallback(this.activity, callback);
      // An argument of the other type, for instance a Fragment with kind 0, fails the cast with
      // ClassCastException.
      default:
         Fragment fragment = (Fragment)argument;
         return MainActivity.showFragment(this.activity, fragment);
      }
   }
}
