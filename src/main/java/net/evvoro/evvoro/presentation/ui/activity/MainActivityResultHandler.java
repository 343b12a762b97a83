/*
 * Receives the three-part result of a request tied to one Uri and forwards it to MainActivity with
 * that Uri. The first two arguments are always cast to StatusCode and z_2. Only the third depends
 * on kind: it is a List on success (kind 0) and an Error otherwise.
 */
package net.evvoro.evvoro.presentation.ui.activity;

import android.net.Uri;

import at.z_2;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

// Handles the result of a request for a Uri; kind 0 is success, otherwise error.
public final class MainActivityResultHandler implements zq.c_2 {
   public final int kind;
   public final MainActivity activity;
   public final Uri uri;

   public MainActivityResultHandler(MainActivity activity, Uri uri, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.uri = uri;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int kind = this.kind;
      StatusCode statusCode = (StatusCode)first;
      z_2 headers = (z_2)second;
      switch(kind) {
      case 0:
         List list = (List)third;
         return MainActivity.onImportSuccess(this.activity, this.uri, statusCode, headers, list);
      default:
         // Any nonzero kind takes this branch. The third argument must then be an Error, or the
         // cast throws ClassCastException.
         Error error = (Error)third;
         return MainActivity.onImportError(this.activity, this.uri, statusCode, headers, error);
      }
   }
}
