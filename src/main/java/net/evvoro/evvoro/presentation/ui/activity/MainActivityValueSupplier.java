/*
 * Lazily produces one of MainActivity's view models. invoke switches on kind and forwards the
 * captured activity to the matching static provider on MainActivity. Each instance is fixed to one
 * provider when it is built, so this one class can stand in for eight different suppliers.
 */
package net.evvoro.evvoro.presentation.ui.activity;

import kotlin.jvm.functions.Function0;

// Supplies one of MainActivity's values; kind selects which one.
public final class MainActivityValueSupplier implements Function0 {
   public final int kind;
   public final MainActivity activity;

   public MainActivityValueSupplier(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 through 6 each pick a named provider. Any other value, including 7 or a negative
      // number, falls to the online-activity provider.
      switch(this.kind) {
      case 0:
         return MainActivity.provideProViewModel(this.activity);
      case 1:
         return MainActivity.provideActivityViewModel(this.activity);
      case 2:
         return MainActivity.provideRouteViewModel(this.activity);
      case 3:
         return MainActivity.provideNotificationsViewModel(this.activity);
      case 4:
         return MainActivity.provideFollowViewModel(this.activity);
      case 5:
         return MainActivity.provideTrailsViewModel(this.activity);
      case 6:
         return MainActivity.provideActivitiesViewModel(this.activity);
      default:
         return MainActivity.provideOnlineActivityViewModel(this.activity);
      }
   }
}
