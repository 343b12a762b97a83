/*
 * Packs a task selector and three untyped argument slots into one Runnable, so a caller can hand a
 * deferred call to an executor, handler or view post without writing a separate class for each
 * call. When run, the selector picks one branch. That branch casts the three slots to the types it
 * expects and forwards them to one helper or instance method. The branches share no state, and the
 * dispatcher itself holds none that changes. The caller must pair each kind with arguments of the
 * matching types, because a mismatch only fails as a cast error when the task runs, not when it is
 * built.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.GnssStatus
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.ActionMode
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.car.app.IOnDoneCallback
import androidx.car.app.serialization.BundlerException
import androidx.fragment.app.Fragment
import androidx.fragment.app.a2_2
import androidx.fragment.app.f2_2
import androidx.fragment.app.t1_2
import androidx.fragment.app.y1_2
import androidx.lifecycle.Lifecycle
import androidx.work.impl.WorkDatabase

import analytics.PlaybackAnalytics
import command.PendingCommand
import location.GnssStatusForwarder
import location.GnssStatusSnapshot
import media.MediaLoadInfo
import media.MediaPeriodKey
import playback.PlaybackPeriod
import tasks.ResultSource
import workspec.WorkSpecQueries

import app.quadetix.bookmarks.BookmarkListAdapter
import app.quadetix.sdk.bookmarks.data.BookmarkManager
import app.quadetix.sdk.bookmarks.data.MapObject
import app.quadetix.sdk.location.LocationHelper
import app.quadetix.sdk.routing.RouteRecommendationType
import app.quadetix.sdk.routing.RoutingController

import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFd1wSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1sSDK
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.internal.play_billing.n2_2
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.luck.picture.lib.compress.InputStreamProvider
import com.luck.picture.lib.compress.Luban
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.instagram.process.SaveBitmapsTask
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleMonitoringState
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonPlacement

import java.util.concurrent.Executor

import kotlin.jvm.internal.Intrinsics

/** Runs one of several deferred tasks, chosen by [kind], with up to three captured arguments. */
class TaskDispatcher(
    /** Selects which task [run] performs. */
    val kind: Int,
    val payload1: Any?,
    val payload2: Any?,
    val payload3: Any?,
) : Runnable {
    /**
     * Each branch reads the slots in a fixed order and casts them. Only the slots cast to nullable
     * types (in kinds 2, 3, 6, 8 and 23) accept null. Any other null, or any wrong type, throws
     * before the helper is reached.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val presenter = payload1 as SurfaceViewPresenter
                val surfaceView = payload2 as SurfaceView
                val taggedRunnable = payload3 as TaggedRunnable
                // Passes the three slots straight to the static helper in slot order. Kinds 12 to
                // 19 and 24 to 28 follow the same pattern and differ only in the types they cast
                // to.
                SurfaceViewPresenter.showSurface(presenter, surfaceView, taggedRunnable)
            }
            1 -> {
            val t = payload1 as androidx.camera.core.impl.utils.executor.b_2
            val command = payload2 as PendingCommand
            val completer = payload3 as androidx.concurrent.futures.h_2<Void?>
            // The command is not run here. It is wrapped with the completer in a
            // PairedTaskDispatcher of kind 3 and handed to the executor from the first slot, so it
            // runs on that executor rather than on the thread running this dispatcher.
            t.execute(PairedTaskDispatcher(3, command, completer))
        }
        2 -> {
    val t = payload1 as androidx.compose.foundation.text.input.internal.n_2
            val newName = payload2 as androidx.camera.core.impl.g0_2?
            val oldName = payload3 as androidx.camera.core.impl.g0_2
            val l0 = t.c as androidx.lifecycle.l0_2

            // newName is optional: when it is null the i call is skipped, and only oldName reaches
            // f.
            if (newName != null) {
                l0.i(newName)
            }
            l0.f(oldName)
        }
        3 -> {
            val owner = payload1 as androidx.lifecycle.s_2?
            val t = payload2 as androidx.car.app.utils.b_2
            val tag = payload3 as String?
            try {
                // t.a() runs only when an owner is given and its lifecycle check against
                // Lifecycle.State.CREATED passes. A null owner is handled like a failed check:
                // nothing runs and only a warning is logged.
                if (owner != null && (owner as androidx.lifecycle.a0_2).d.a(Lifecycle.State.CREATED)) {
                    t.a()
                } else {
                    Log.w("CarApp.Dispatch", "Lifecycle is not at least created when dispatching $t")
                }
            } catch (e: BundlerException) {
                Log.e("CarApp.Dispatch", "Serialization failure in $tag", e)
            }
        }
        4 -> {
        val startService = payload1 as IOnDoneCallback
            val tag = payload2 as String
            val t = payload3 as androidx.car.app.utils.b_2

            try {
                // The value of t.a() is passed to i_2.g together with the callback and the tag. If
                // t.a() or that call throws, the exception is sent to i_2.f instead.
                androidx.car.app.utils.i_2.g(startService, tag, t.a())
            } catch (e: RuntimeException) {
            // A RuntimeException is reported to i_2.f and then rethrown, wrapped in a new
            // RuntimeException, so it still reaches the running thread. A BundlerException is only
            // reported.
            androidx.car.app.utils.i_2.f(startService, tag, e)
            throw RuntimeException(e)
        } catch (e: BundlerException) {
        androidx.car.app.utils.i_2.f(startService, tag, e)
        }
    }
            5 -> {
                    val controller = payload1 as androidx.compose.foundation.text.contextmenu.internal.h_2
        val t = payload2 as androidx.compose.foundation.text.contextmenu.internal.f_2
        val session = payload3 as androidx.compose.foundation.text.contextmenu.internal.g_2

        // Starts an action mode on controller.a with a callback built from t, using type 1, which
        // is ActionMode.TYPE_FLOATING. The result is null when no mode is started.
        val mode: ActionMode? = controller.a.startActionMode(androidx.compose.foundation.text.contextmenu.internal.p_2(t), 1)

        Intrinsics.d(controller.h, mode)

        // With no mode started, the session is closed at once, so it is not left open with no menu
        // to end it.
        if (mode == null) {
            session.close()
        }
            }
            6 -> {
                val container = payload1 as ViewGroup
        val t = payload2 as View?
        val effect = payload3 as androidx.fragment.app.d_2

        // endViewTransition lets the container finish removing a view it was holding for the
        // transition, and only after that is effect.c.a.c called with the effect.
        container.endViewTransition(t)
        effect.c.a.c(effect)
            }
            7 -> {
                val intent = payload1 as f2_2
        val fragmentRecord = payload2 as f2_2
        val transitionHelper = payload3 as androidx.fragment.app.l

        val startFragment: Fragment = intent.c
        val endFragment: Fragment = fragmentRecord.c
        // The reversed flag decides which fragment is consulted: the end fragment when it is true,
        // the start fragment otherwise.
        val isReversed: Boolean = transitionHelper.o
        val sharedElementNames = transitionHelper.n

        val connector: y1_2 = t1_2.a

        // Only the enter transition callback of the chosen fragment is looked up.
        if (isReversed) {
            endFragment.getEnterTransitionCallback()
        } else {
            startFragment.getEnterTransitionCallback()
        }
            }
            8 -> {
                val intent = payload1 as a2_2
        val e = payload2 as View?
        val rect = payload3 as Rect

        a2_2.j(e, rect)
            }
            9 -> {
                val listener = payload1 as androidx.media3.exoplayer.o0_2
        val it = payload2 as com.google.common.collect.u_2
        val readingPeriod = payload3 as MediaPeriodKey

        val analytics: PlaybackAnalytics = listener.c
        val periods: ImmutableList<*> = it.j()
        val tracker = analytics.periodQueueTracker
        val player = analytics.player

        // The tracker's list b is replaced with ImmutableList.J of the periods just read from
        // it.j().
        tracker.b = ImmutableList.J(periods)

        // With an empty list, e and f keep their earlier values. Otherwise e becomes the first
        // period and f the reading period passed in. For example, periods [A, B] with reading
        // period B leave e as A and f as B.
        if (!periods.isEmpty()) {
            tracker.e = periods[0] as MediaPeriodKey
            tracker.f = readingPeriod
        }

        // d is computed only while it is still null, from the player, the new list, e and a. A d
        // that is already set is kept even though the list just changed.
        if ((tracker.d as MediaPeriodKey?) == null) {
            tracker.d = androidx.appcompat.widget.x_2.n(
                player,
                tracker.b as ImmutableList<*>,
                tracker.e as MediaPeriodKey?,
                tracker.a as PlaybackPeriod?
            )
        }

        // Runs last, after b, e, f and d hold their new values, so B is given player.L() against
        // the updated tracker.
        tracker.B((player as androidx.media3.exoplayer.z_2).L())
            }
            10 -> {
                val source = payload1 as androidx.media3.exoplayer.u0_2
        val period = payload2 as Pair<Int, MediaPeriodKey>
        val loadInfo = payload3 as MediaLoadInfo

        (source.c.i as PlaybackAnalytics).dispatchMediaEvent(period.first, period.second, loadInfo)
            }
            11 -> {
                val database = payload1 as WorkDatabase
        val name = payload2 as String
        val scheduler = payload3 as androidx.work.impl.s_2

        // Runs the query built by o0_2 from the name and 18 through a_2.n on the work-spec
        // database, then passes each returned id to g_2.a with the scheduler, in list order. An
        // empty result does nothing.
        val queries: WorkSpecQueries = database.g()
        val ids = androidx.room.util.a_2.n(
            queries.database,
            true,
            false,
            androidx.compose.foundation.o0_2(name, 18)
        ) as List<String>
        for (id in ids) {
            androidx.work.impl.utils.g_2.a(scheduler, id)
        }
            }
            12 -> {
                val adapter = payload1 as BookmarkListAdapter
                val titleView = payload2 as TextView
                val subtitleView = payload3 as TextView
                BookmarkListAdapter.c(adapter, titleView, subtitleView)
            }
            13 -> {
            val manager = payload1 as BookmarkManager
                val uri = payload2 as Uri
                val error = payload3 as Exception
                BookmarkManager.a(manager, uri, error)
            }
            14 -> {
            val controller = payload1 as RoutingController
                val startPoint = payload2 as MapObject
                val endFragment = payload3 as MapObject
                RoutingController.c(controller, startPoint, endFragment)
            }
            15 -> {
            val controller = payload1 as RoutingController
                val recommendation = payload2 as RouteRecommendationType
                val locationHelper = payload3 as LocationHelper
                // The arguments reach RoutingController.e in reverse slot order: the location
                // helper first, then the recommendation, then the controller.
                RoutingController.e(locationHelper, recommendation, controller)
            }
            16 -> {
            val forwarder = payload1 as GnssStatusForwarder
                val executor = payload2 as Executor
                val status = payload3 as GnssStatus
                // The status is delivered only when the forwarder's current executor is the very
                // instance that came with this task, compared by identity and not by equals. If
                // the forwarder has switched executors since, this update is dropped.
                if (forwarder.executor === executor) {
                    forwarder.callback.onSatelliteStatusChanged(GnssStatusSnapshot(status))
                }
            }
            17 -> {
             val sdk = payload1 as AFa1ySDK
                val context = payload2 as Context
                val intent = payload3 as Intent
                AFa1ySDK.h(sdk, context, intent)
            }
            18 -> {
            val sdk = payload1 as AFd1wSDK
                val throwable = payload2 as Throwable
                val message = payload3 as String
                AFd1wSDK.d(sdk as AFd1wSDK, throwable, message)
            }
            19 -> {
                val sdk = payload1 as AFj1sSDK
                val event = payload2 as AFi1aSDK
                val callback = payload3 as Runnable
                AFj1sSDK.d(sdk, event, callback)
            }
            20 -> {
            val t = payload1 as CustomTabLoginMethodHandler
                val request = payload2 as LoginClient.Request
                val values = payload3 as Bundle
                // If i, or the success call to n, throws a FacebookException, n is called again
                // with null values and the exception. The request then ends as an error instead of
                // the exception propagating.
                try {
                    t.i(request, values)
                    t.n(request, values, null)
                } catch (e: FacebookException) {
                    t.n(request, null, e)
                }
            }
            21 -> {
            val t = payload1 as NativeAppLoginMethodHandler
                val request = payload2 as LoginClient.Request
                val extras = payload3 as Bundle
                try {
                    t.i(request, extras)
                    t.o(request, extras)
                } catch (e: FacebookServiceException) {
                    val requestError: FacebookRequestError = e.a()
                    t.n(
                        request,
                        requestError.e,
                        requestError.a(),
                        requestError.c.toString()
                    )
                } catch (e: FacebookException) {
                    // Any other FacebookException passes only its message, with null for the two
                    // remaining details.
                    t.n(request, null, e.message, null)
                }
            }
            22 -> {
            val intent = payload1 as com.google.firebase.messaging.g_2
                val receivedIntent = payload2 as Intent
                val completion = payload3 as ResultSource<Void>

                try {
                    intent.handleIntent(receivedIntent)
                } finally {
                    completion.complete(null)
                }
            }
            23 -> {
            val purchaseListener = payload1 as com.limurse.iap.c_2
                val splitInstallException = payload2 as com.limurse.iap.g_2

                val additionalData = payload3 as Int?

                val ItemIdIterator = purchaseListener.a.iterator()
                // If purchaseListener.a has any element, the exception built by n2_2.e from the
                // iterator is thrown and no listener is told. Only an empty a lets the loop below
                // run.
                if (ItemIdIterator.hasNext()) {
                    throw n2_2.e(ItemIdIterator)
                }
                val listeners = purchaseListener.b
                // The size is read once, before the loop. Each listener present at that point is
                // told of the failure, with the exception and the optional Int, in index order.
                val size = listeners.size
                var i = 0
                while (i < size) {
                    val listener = listeners[i]
                    i++
                    (listener as com.limurse.iap.j_2).onPurchaseFailed(splitInstallException, additionalData)
                }
            }
            24 -> {
            val luban = payload1 as Luban
                val t = payload2 as InputStreamProvider
                val context = payload3 as Context
                Luban.a(luban, t, context)
            }
            25 -> {
                val task = payload1 as SaveBitmapsTask
                val t = payload2 as LocalMedia
                val path = payload3 as String
                SaveBitmapsTask.a(task, t ,path)
            }
            26 -> {
            val entry = payload1 as Map.Entry<*, *>
                val state = payload2 as LifecycleMonitoringState
                val e = payload3 as String
                // The entry is cast only to a raw Map.Entry, so its key and value types are not
                // checked here.
                LifecycleMonitorAndroid.c(entry, state, e)
            }
            27 -> {
                val balloon = payload1 as Balloon
                val anchor = payload2 as View
                val placement = payload3 as BalloonPlacement
                Balloon.d(balloon, anchor, placement)
            }
            28 -> {
            // Uses the same Balloon slot as kind 27, but here the third slot holds the arrow
            // ImageView rather than a placement.
            val arrowView = payload3 as ImageView
                val balloon = payload1 as Balloon

                val e = payload2 as View
                Balloon.g(balloon, e, arrowView)
            }
            else -> {
                // Reached for 29 and for every other value outside 0 to 28, including negatives.
                // Those values also expect a SessionManager, a Context and a PerfSession.
                val sessionManager = payload1 as SessionManager
                val context = payload2 as Context
                val perfSession = payload3 as PerfSession
                SessionManager.b(sessionManager, context, perfSession)
            }
        }

    }
}
