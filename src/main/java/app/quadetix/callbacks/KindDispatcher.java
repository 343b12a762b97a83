/*
 * Lets one class serve several callback interfaces, with the kind fixed at construction choosing
 * what the shared methods do. The easing method b gives a bounce-out curve for kind 20 and returns
 * its input unchanged otherwise, while d makes one call on a car host binder whose interface
 * depends on kind. Static helpers read Insets edges, cast to OnBackInvokedDispatcher, and run a
 * raw binder transaction that asks a health service for an int. The remaining overrides do
 * nothing.
 */
package app.quadetix.callbacks;

import android.graphics.Insets;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.window.OnBackInvokedDispatcher;

import androidx.car.app.IAppHost;
import androidx.car.app.constraints.IConstraintHost;
import androidx.car.app.navigation.INavigationHost;
import androidx.car.app.r_2;
import androidx.car.app.y_2;
import androidx.compose.animation.core.v_2;
import androidx.compose.runtime.h_2;

import app.health.HealthDataService;
import app.health.HealthDataServiceProxy;

public final class KindDispatcher implements r_2, y_2, androidx.car.app.media.a_2, v_2, h_2 {
   public static final int KIND_NONE = 0;
   public final int kind;

   public KindDispatcher(int kind) {
      this.kind = kind;
   }

   /**
    * Sends transaction code 1 carrying only the interface token; readException rethrows any error
    * the remote side reported before the single int reply is read.
    */
   public static Integer queryVersion(IInterface iInterface) throws RemoteException {
      HealthDataService service = (HealthDataService) iInterface;
      HealthDataServiceProxy proxy = (HealthDataServiceProxy) service;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
         proxy.remote.transact(1, data, reply, 0);
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   public static int insetLeft(Insets insets) {
      return insets.left;
   }

   public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object dispatcher) {
      return (OnBackInvokedDispatcher) dispatcher;
   }

   public static int insetTop(Insets insets) {
      return insets.top;
   }

   public static int insetRight(Insets insets) {
      return insets.right;
   }

   public static int insetBottom(Insets insets) {
      return insets.bottom;
   }

   @Override
   public void a(Object value) {
   }

   @Override
   public float b(float fraction) {
      switch (this.kind) {
         case 20: {
            // Bounce-out easing curve
            float result;
            // Below 4/11 the curve is a single parabola rising from 0 to 1, e.g. 0.2 gives 7.5625
            // * 0.04 = 0.3025.
            if (fraction < 0.36363637F) {
               result = 7.5625F * fraction * fraction;
            } else {
               float shifted;
               float offset;
               // Later bands are shorter bounces, each a parabola that dips to its offset at the
               // band centre; e.g. 0.6 gives 7.5625 * 0.0545^2 + 0.75 ≈ 0.7725, and 1.0 lands
               // exactly on 1.
               if (fraction < 0.72727275F) {
                  shifted = fraction - 0.54545456F;
                  offset = 0.75F;
               } else if (fraction < 0.90909094F) {
                  shifted = fraction - 0.8181818F;
                  offset = 0.9375F;
               } else {
                  shifted = fraction - 0.95454544F;
                  offset = 0.984375F;
               }
               result = 7.5625F * shifted * shifted + offset;
            }
            return result;
         }
         default:
            return fraction;
      }
   }

   @Override
   public void cancel() {
   }

   @Override
   public Object d(IInterface host) {
      switch (this.kind) {
         case 14:
            ((IAppHost) host).invalidate();
            return null;
         case 16:
            return ((IConstraintHost) host).isAppDrivenRefreshEnabled();
         case 18:
            ((INavigationHost) host).navigationEnded();
            return null;
         // Every other kind, KIND_NONE included, reports that navigation started.
         default:
            ((INavigationHost) host).navigationStarted();
            return null;
      }
   }

   @Override
   public void onStopRecording() {
   }
}
