/*
 * Undoes, on disposal, what a matching effect set up, with the integer a choosing the step and b
 * and c holding the target and its argument. Codes 0, 1, 6 and 10 match the registrations that i_2
 * returns through its own cases, while the others remove transition children, component callbacks,
 * lifecycle observers and plugins. The last branch reference-counts a shared insets holder and
 * tears down its view listeners only when the final user goes away.
 */
package androidx.activity.compose

import android.content.Context
import android.view.View

import androidx.compose.animation.core.f0_2
import androidx.compose.animation.core.h0_2
import androidx.compose.animation.core.i1_2
import androidx.compose.animation.core.j1_2
import androidx.compose.animation.core.m1_2
import androidx.compose.animation.core.p1_2
import androidx.compose.foundation.lazy.layout.y0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.x2_2
import androidx.core.view.b1_2
import androidx.core.view.s0_2

import com.mapbox.maps.MapView

import insets.InsetsHolder
import navigation.StackEntry
import reasons.StatusChangeReason
import registry.CallbackRegistry
import viewport.IdleViewportStatus

/** Disposal steps of several merged effects; [a] selects which one runs. */
class l(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : DisposableEffectResult {

    override fun dispose() {
        // Each branch casts the captured values to the types used when the effect was set up, so
        // codes must stay in step with the code that creates these objects.
        val argument = c
        val target = b
        when (a) {
            0 -> (target as CallbackRegistry).remove(argument as n_2)
            1 -> (target as CallbackRegistry).remove(argument as o_2)
            2 -> {
                val holder = target as h0_2
                val entry = argument as f0_2
                // Passes the captured entry to holder.a.k.
                holder.a.k(entry)
                return
            }
            3 -> {
                val transition = target as p1_2
                val child = argument as p1_2
                transition.j.remove(child)
                return
            }
            4 -> {
                val transition = target as p1_2
                val animation = argument as j1_2
                val value = (animation.b as q2_2).value as i1_2?
                if (value != null) {
                    val state = value.a
                    // The state can only be removed when the animation state currently holds a
                    // value. If it holds null, nothing is removed.
                    transition.i.remove(state)
                }
                return
            }
            5 -> {
                val transition = target as p1_2
                val state = argument as m1_2
                transition.i.remove(state)
                return
            }
            6 -> {
                (target as y0_2).d.k(argument)
                return
            }
            7 -> {
                (target as Context).applicationContext
                    .unregisterComponentCallbacks(argument as androidx.compose.ui.platform.f0_2)
                return
            }
            8 -> {
                (target as Context).applicationContext
                    .unregisterComponentCallbacks(argument as androidx.compose.ui.platform.g0_2)
                return
            }
            9 -> {
                (target as StackEntry).lifecycleHost.observers.remove(argument as androidx.navigation.compose.k)
                return
            }
            10 -> {
                // Calls navigator.b().c once for each entry in the list as it stands at disposal
                // time.
                for (entry in (target as x2_2).value as List<StackEntry>) {
                    (argument as androidx.navigation.compose.i_2).b().c(entry)
                }
                return
            }
            11 -> {
                val viewportController = com.bumptech.glide.c_2.f(target as MapView)
                val status = viewportController.status
                val idle = IdleViewportStatus.instance
                // Only acts when the viewport is not already idle. It cancels any running
                // animation and clears that reference before reporting an idle status with the
                // idle-requested reason.
                if (status != idle) {
                    val running = viewportController.runningCancelable
                    if (running != null) {
                        running.cancel()
                    }
                    viewportController.runningCancelable = null
                    viewportController.setStatus(idle, StatusChangeReason.idleRequested)
                }
                val viewportState = argument as com.mapbox.maps.extension.compose.animation.viewport.b_2
                val sharedValue = com.mapbox.maps.extension.compose.animation.viewport.b_2.e
                return
            }
            12 -> {
                (target as com.mapbox.maps.extension.compose.ornaments.attribution.c_2).a.removePlugin(argument as String)
                return
            }
            13 -> {
                (target as com.mapbox.maps.extension.compose.ornaments.scalebar.a_2).a_3.removePlugin(argument as String)
                return
            }
            else -> {
                val holder = target as InsetsHolder
                val view = argument as View
                // Decrements the shared use count, and only the user that brings it to zero clears
                // the view's listeners and detaches the attach-state listener. Earlier users leave
                // the setup in place for the ones that remain.
                if (--holder.accessCount == 0) {
                    val animatorMap = b1_2.a
                    s0_2.l(view, null)
                    b1_2.r(view, null)
                    view.removeOnAttachStateChangeListener(holder.listener)
                }
                return
            }
        }
    }
}
