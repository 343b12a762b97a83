/*
 * Holds a Uri and runs an action on it only when invoke is called, returning the handler's result.
 * Kind 0 opens an uploaded activity through MainActivity's upload-notification helper. Kind 1
 * opens the Uri, and any other kind imports from it.
 */
package net.evvoro.evvoro.presentation.ui.activity;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

// Handles a Uri in MainActivity; kind selects the handler.
public final class MainActivityUriAction implements Function0 {
   public final int kind;
   public final Uri uri;
   public final MainActivity activity;

   public MainActivityUriAction(MainActivity activity, Uri uri, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.uri = uri;
   }

   /**
    * Shorter form with the uri before the activity. It fixes kind 2, which reaches the import
    * branch.
    */
   public MainActivityUriAction(Uri uri, MainActivity activity) {
      this.kind = 2;
      this.uri = uri;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         Uri uploadedUri = this.uri;
         MainActivity uploadActivity = this.activity;
         return MainActivity$handleActivitiesUploadSuccessNotification$1$1$1$1.openUploadedActivity(uploadedUri, uploadActivity);
      case 1:
         MainActivity openActivity = this.activity;
         Uri openUri = this.uri;
         return MainActivity.openUri(openUri, openActivity);
      default:
         return MainActivity.importFromUri(this.uri, this.activity);
      }
   }
}
