/*
 * Wraps many unrelated small jobs in one Runnable so they can all be posted as a single type. The
 * constructor stores an opcode and a payload, and run picks one branch by opcode and casts payload
 * to the type that branch expects. A mismatched payload fails with ClassCastException only when
 * run executes, and any opcode outside 0 to 28 is handled as CarSensorsManager. Several branches
 * guard shared objects with their own locks or flags so repeated or concurrent runs stay
 * consistent, and branches 27 and 28 hand throwables to CrashReporter instead of letting them
 * escape the running thread.
 */
package app.utils

import android.app.ActivityManager
import android.content.SharedPreferences
import android.os.HandlerThread
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.Surface

import androidx.appcompat.widget.t2_2

import app.quadetix.car.util.CarSensorsManager

import animation.AnimationSystem
import animation.PlayerState
import com.appsflyer.AFLogger
import com.facebook.appevents.FlushReason
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.instagram.PictureSelectorInstagramStyleActivity
import com.mapbox.common.module.cronet.CronetRequestDetail
import com.mapbox.maps.NativeMapImpl
import com.mapbox.maps.renderer.FpsManager
import app.crash.CrashReporter
import health.ForegroundChecker
import navigation.DeferredRunnable
import navigation.ViewHolderHelper
import params.FlushHandler
import results.ResultCallback
import service.ServiceBinder
import streams.StreamCloser
import sync.CountDownLatchHolder
import views.ViewUpdater

import java.io.ByteArrayInputStream
import java.util.ArrayDeque
import java.util.concurrent.Semaphore

import kotlin.jvm.functions.Function1

class TaskRunnable(opcode: Int, payload: Any?) : Runnable {
    /**
     * Chooses the branch in run; any value other than 0 to 28, negatives included, reaches the
     * else branch.
     */
    @JvmField
    val opcode: Int
    /**
     * Every branch casts this to a non-null type, so a null payload throws whichever opcode is
     * used.
     */
    @JvmField
    val payload: Any?

    public override fun run() {
        when (opcode) {
            // quitSafely lets messages that are already due finish before the looper stops.
            0 -> (payload as HandlerThread).quitSafely()
            // The lock plus isReleased make release idempotent. The first run detaches and closes
            // input, releases output, notifies releaseCallback and only then sets the flag; later
            // runs do nothing.
            1 -> {
                val resourceHolder: ResourceHolder = payload as ResourceHolder
                synchronized(resourceHolder.lock) {
                    if (!resourceHolder.isReleased) {
                        resourceHolder.input.detach()
                        resourceHolder.input.close()
                        resourceHolder.output.release()
                        resourceHolder.releaseCallback.onReleased()
                        resourceHolder.isReleased = true
                    }
                }
            }
            2 -> ((payload as androidx.media3.exoplayer.x0_2).e as androidx.concurrent.futures.k<*>).cancel(true)
            3 -> (payload as Surface).release()
            4 -> {
                val animationSystem: AnimationSystem = payload as AnimationSystem
                // Once elapsedMillis reaches 300000, the host state is marked stale and the
                // counter restarts at 0. A value of 300001 therefore triggers once, and the next
                // marking needs another 300000 to accumulate.
                if (animationSystem.elapsedMillis >= 300000L) {
                    (animationSystem.host.state as PlayerState).isStale = true
                    animationSystem.elapsedMillis = 0L
                }
            }
            5 -> StreamCloser.close(payload as ByteArrayInputStream)
            6 -> {
                val lottieAnimationView = payload as com.airbnb.lottie.s_2
                // The update runs only when o0 is set, and it holds a permit of M0 for its
                // duration so it is serialized with other users of that semaphore;
                // InterruptedException is swallowed.
                val latch: Semaphore = lottieAnimationView.M0
                val listener: ResultCallback? = lottieAnimationView.o0
                if (listener != null) {
                    try {
                        latch.acquire()
                        try {
                            listener.update(lottieAnimationView.c.a())
                        } finally {
                            latch.release()
                        }
                    } catch (ignored:InterruptedException) { }
                }
            }
            7 -> (payload as com.airbnb.lottie.y_2).c()
            8 -> AFLogger.a(payload as Function1<*,*>)
            9 -> {
                MaterialButton.a(payload as MaterialButton)
            }
            10 -> (payload as com.google.android.material.textfield.c_2).s(true)
            11 -> {
                val dropdownMenu = payload as com.google.android.material.textfield.j_2
                val selected: Boolean = dropdownMenu.h.isPopupShowing()
                dropdownMenu.s(selected)
                dropdownMenu.m = selected
            }
            12 -> (payload as TextInputLayout).i.requestLayout()
            13 -> {
                val preferenceStore = payload as t2_2
                // Joins the deque under its own monitor so the elements cannot change mid-join.
                // Each element is followed by e, so ["a", "b"] with ";" stores "a;b;" under key d,
                // and commit writes synchronously on the running thread.
                synchronized(preferenceStore.i as ArrayDeque<*>) {
                    val editor = (preferenceStore.c as SharedPreferences).edit()
                    val key = preferenceStore.d as String
                    val builder = StringBuilder()
                    for (s in preferenceStore.i as ArrayDeque<*>) {
                        builder.append(s as String)
                        builder.append(preferenceStore.e as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            14 -> {
                val serviceHandler = payload as com.google.firebase.messaging.f0_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + serviceHandler.a.action +
                            " finishing."
                )
                serviceHandler.b.d(null)
            }
            15 -> {
                PictureSelectorActivity.AudioOnClick.a(payload as PictureSelectorActivity.AudioOnClick<*>)
            }
            16 -> {
                PictureSelectorInstagramStyleActivity.audioOnClick.a(payload as PictureSelectorInstagramStyleActivity.audioOnClick<*>)
            }
            17 -> CronetRequestDetail.a(payload as CronetRequestDetail)
            18 -> NativeMapImpl.a(payload as NativeMapImpl)
            19 -> {
                val gestures = payload as com.mapbox.maps.plugin.gestures.k
                gestures.R0.removeCallbacksAndMessages(null)
                gestures.O0.clear()
                gestures.q(gestures.M0)
                gestures.q(gestures.N0)
            }
            20 -> FpsManager.a(payload as FpsManager)
            21 -> {
                // Runs the wrapped runnable at most once by clearing the field afterwards; if the
                // runnable throws, the field stays set and a later run tries again.
                val deferred = payload as DeferredRunnable
                val runnable = deferred.runnable
                if (runnable != null) {
                    runnable.run()
                    deferred.runnable = null
                }
            }
            22 -> ViewHolderHelper.refresh(payload as ViewHolderHelper)
            23 -> {
                val latch: CountDownLatchHolder = payload as CountDownLatchHolder
                // Each run counts down by one under latch.lock, and runs are ignored once the
                // latch is cancelled. From 1 the count reaches 0 and complete runs; a further run
                // takes it to -1 and records an IllegalStateException in error instead. The nested
                // synchronized re-enters the monitor this thread already holds.
                synchronized(latch.lock) {
                    if (!latch.isCancelled) {
                        latch.pendingCount--
                        if (latch.pendingCount <= 0) {
                            if (latch.pendingCount < 0) {
                                val error: IllegalStateException = IllegalStateException()
                                synchronized(latch.lock) {
                                    latch.error = error
                                }
                            } else {
                                latch.complete()
                            }
                        }
                    }
                }
            }
            24 -> {
                val viewUpdater: ViewUpdater = payload as ViewUpdater
                viewUpdater.update()
            }
            25 -> (payload as com.mapbox.maps.plugin.scalebar.a_2).requestLayout()
            26 -> {
                val healthDataCheckerClient: ForegroundChecker = payload as ForegroundChecker
                try {
                    val packageInfo: ActivityManager.RunningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
                    // getMyMemoryState fills in this process's importance; three values count as
                    // foreground and everything else as background.
                    ActivityManager.getMyMemoryState(packageInfo)
                    val importance: Int = packageInfo.importance
                    val isForeground: Boolean = importance == 100 || importance == 125 || importance == 200
                    // The parcel carries the interface token and a 0 or 1 flag and is sent as
                    // transaction 1 with no reply. It is recycled in finally even when transact
                    // throws, and a RemoteException is only logged.
                    val data: Parcel = Parcel.obtain()
                    try {
                        data.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetIsInForegroundCallback")
                        data.writeInt(if (isForeground) 1 else 0)
                        healthDataCheckerClient.remote.transact(1, data, null, 1)
                    } finally {
                        data.recycle()
                    }
                } catch (e: RemoteException) {
                    Log.e("c", "HealthDataSdkService#getIsInForeground failed: " + e.message)
                }
            }
            27 -> {
                val reason = payload as FlushReason
                // Skipped while CrashReporter.isTracked reports FlushHandler; any throwable from
                // the flush is reported instead of rethrown.
                if (!CrashReporter.isTracked(FlushHandler::class.java)) {
                    try {
                        FlushHandler.flush(reason)
                    } catch (th: Throwable) {
                        CrashReporter.reportCrash(th, FlushHandler::class.java)
                    }
                }
            }
            28 -> {
                val serviceBinder = payload as ServiceBinder
                // Skipped while ServiceBinder is tracked; a throwable from bind goes to
                // CrashReporter rather than up the stack.
                if (!CrashReporter.isTracked(ServiceBinder::class.java)) {
                    try {
                        serviceBinder.bind()
                    } catch (th:Throwable) {
                        CrashReporter.reportCrash(th, ServiceBinder::class.java)
                    }
                }
            }
            else -> (payload as CarSensorsManager).onStart()
        }
    }

    /**
     * Copies the constructor arguments into the fields, which stay fixed for every later run.
     */
    init {
        this.opcode = opcode
        this.payload = payload
    }
}
