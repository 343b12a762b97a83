/*
 * Runs one of ten MainActivity operations as a Runnable, so it can be posted wherever a plain task
 * is accepted. The kind fixed at construction decides which static MainActivity method receives
 * the captured activity. Each case returns right after its call, so no other case runs.
 */
package net.evvoro.evvoro.presentation.ui.activity;

// Runs one of MainActivity's tasks; kind selects which one.
public final class MainActivityTaskRunner implements java.lang.Runnable {
   public final int kind;
   public final MainActivity activity;

   public MainActivityTaskRunner(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         MainActivity.refreshTrackingState(this.activity);
         return;
      case 1:
         MainActivity.refreshNotificationBadge(this.activity);
         return;
      case 2:
         MainActivity.showTrackingView(this.activity);
         return;
      case 3:
         MainActivity.hideTrackingView(this.activity);
         return;
      case 4:
         MainActivity.syncPendingActivities(this.activity);
         return;
      case 5:
         MainActivity.checkAppUpdate(this.activity);
         return;
      case 6:
         MainActivity.showLoadingView(this.activity);
         return;
      case 7:
         MainActivity.hideLoadingView(this.activity);
         return;
      case 8:
         MainActivity.refreshUserProfile(this.activity);
         return;
      // Any kind outside 0 to 8, such as 9 or -1, ends up requesting location permission.
      default:
         MainActivity.requestLocationPermission(this.activity);
         return;
      }
   }
}
