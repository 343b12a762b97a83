/*
 * Runs one of three MainActivity updates as a Runnable. The List-only constructor fixes kind 0,
 * which notifies about uploaded activities. The general constructor takes any kind and an untyped
 * value. run casts that value to the type its branch needs and forwards it with the activity.
 */
package net.evvoro.evvoro.presentation.ui.activity;

import java.util.List;

import net.evvoro.evvoro.domain.enums.TrackState;

// Notifies MainActivity of a value; kind selects the handler.
public final class MainActivityNotifier implements java.lang.Runnable {
   public final int kind;
   public final Object value;
   public final MainActivity activity;

   /**
    * Parameters come list first, then activity, the reverse of the general constructor, and kind
    * is always 0.
    */
   public MainActivityNotifier(List value, MainActivity activity) {
      this.kind = 0;
      this.value = value;
      this.activity = activity;
   }

   public MainActivityNotifier(MainActivity activity, Object value, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.value = value;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         List uploaded = (List)this.value;
         MainActivity uploadActivity = this.activity;
         MainActivity$handleActivitiesUploadSuccessNotification$1$1$1$1.notifyUploadedActivities(uploaded, uploadActivity);
         return;
      case 1:
         List activities = (List)this.value;
         MainActivity listActivity = this.activity;
         MainActivity.showUploadedActivities(activities, listActivity);
         return;
      // Kinds other than 0 and 1 treat the value as a TrackState. This handler takes the activity
      // first, unlike the two branches above.
      default:
         TrackState trackState = (TrackState)this.value;
         MainActivity trackActivity = this.activity;
         MainActivity.applyTrackState(trackActivity, trackState);
         return;
      }
   }
}
