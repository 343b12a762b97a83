/*
 * Packs many unrelated callback and provider roles into one class: each instance stores a kind
 * number and a target object, and the constructor chosen sets both. Every interface method casts
 * target to the single type it needs, so only the methods that match the constructor used can
 * work, and any other call fails with a ClassCastException. FlingPhysics backs g, h, m and n, a
 * wrapped spring backs d, i, r and u, a ForwardingImageReader backs f, and a v0_2 backs
 * getCurrentState and updateState. target is a public mutable field, so replacing it changes what
 * every later call reads.
 */
package holders

import android.graphics.Region
import android.os.Build
import android.os.ParcelFileDescriptor
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.n1_2
import androidx.appcompat.widget.s2
import androidx.appcompat.widget.t2_2
import androidx.camera.core.impl.c0_2
import androidx.camera.core.impl.d0_2
import androidx.camera.core.impl.l0_2
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.a0_2
import androidx.compose.animation.core.a2_2
import androidx.compose.animation.f0_2
import androidx.compose.animation.g0_2
import androidx.compose.animation.q0_2
import androidx.compose.foundation.lazy.layout.m0
import androidx.compose.foundation.lazy.u_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.snapshots.q_2
import androidx.core.view.h0_2
import androidx.datastore.core.p_2
import androidx.datastore.core.w_2
import androidx.work.impl.WorkDatabase

import camera.ForwardingImageReader
import channels.ChannelOpener
import components.Bridge
import components.VectorSprings
import config.TargetOptions
import app.dispatch2.DispatchRunnable
import fling.FlingPhysics
import inject.InstanceProvider
import location.LocationUpdate
import menu.MenuCallback
import menu.MenuModel
import modules.AppModule
import platform.AppInstance
import springs.FloatSpring
import ssl.MiscUtils
import state.StateHolder
import support.ObjectHolder
import tasks.SuccessListener
import units.DisplayDensity
import values.ValueHolder

import com.obvarex.alarmscheduler.storage.d_2
import com.esri.core.geometry.NonSimpleResult
import com.google.android.gms.internal.play_billing.zzco
import com.google.firebase.messaging.r_2
import com.google.firebase.sessions.j0_2

import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Executor

import kotlinx.coroutines.flow.v0_2

class TaggedHolder : InstanceProvider, n1_2, MenuCallback, a0_2, a2_2<AnimationVector>, ChannelOpener, c0_2, SuccessListener, ValueHolder, StateHolder {
    /**
     * Each constructor sets this tag once. Only get() branches on it; every other method relies on
     * the runtime type of target instead.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, z: Boolean) {
        this.kind = kind
        this.target = null
    }

    /**
     * Kind 22. Casting holder.value to zzco? throws a ClassCastException during construction if
     * the holder carries any other non-null type.
     */
    constructor(holder: ObjectHolder) {
        this.kind = 22
        this.target = holder.value as zzco?
    }

    constructor(br: Bridge) {
        this.kind = 24
        this.target = br
    }

    /**
     * Kinds 13, 17 and 18 build specific targets. Every other kind gets an empty Region, so an
     * unlisted number still builds a holder instead of failing.
     */
    public constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                this.target = kotlinx.coroutines.flow.j_2.c(androidx.datastore.core.g0_2.b)
            }
            17 -> {
                this.target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            18 -> {
                // Builds a config that targets androidx.camera.core.b_2 and gets a unique default name.
                val config: l0_2 = androidx.camera.core.impl.j0_2.h()
                this.target = config
                val classOption = TargetOptions.TARGET_CLASS
                var name: Any? = null
                var configuredClass: Any? = null
                try {
                    configuredClass = config.e(classOption)
                } catch (e: IllegalArgumentException) {
                    // The option is not set.
                }
                val targetClass = configuredClass as Class<*>?
                if (targetClass != null && targetClass != androidx.camera.core.b_2::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
                }
                val mutableConfig = this.target as androidx.camera.core.impl.j0_2
                // The class option is written whether or not it was already set.
                mutableConfig.o(TargetOptions.TARGET_CLASS, androidx.camera.core.b_2::class.java)
                val nameOption = TargetOptions.TARGET_NAME
                try {
                    name = mutableConfig.e(nameOption)
                } catch (e: IllegalArgumentException) {
                    // The option is not set.
                }
                if (name == null) {
                    // This runs only when no name was found, so a name the caller supplied is
                    // kept. Each call adds a fresh random UUID after the canonical class name and
                    // a hyphen.
                    val defaultName = "${androidx.camera.core.b_2::class.java.canonicalName}-${UUID.randomUUID()}"
                    mutableConfig.o(TargetOptions.TARGET_NAME, defaultName)
                }
            }
            else -> {
                this.target = Region()
            }
        }
    }

    public constructor(density: DisplayDensity) {
        this.kind = 6
        val friction = q0_2.a
        val physics = FlingPhysics()
        physics.friction = friction
        val scale = density.density()
        // Kind 6. The coefficient scales linearly with display density: density 2.0 gives 2 ×
        // 386.0878 × 160 × 0.84 ≈ 103,780. n multiplies it by friction to size a fling's distance.
        physics.physicalCoefficient = scale * 386.0878f * 160.0f * 0.84f
        this.target = physics
    }

    constructor(workDatabase: WorkDatabase) {
        this.kind = 15
        this.target = workDatabase
    }

    public constructor(reason: NonSimpleResult.Reason?, first: Int, second: Int) : this(23, reason) {
    }

    public constructor(view: View?) {
        this.kind = 12
        // Kind 12. From API 30 the target is an h0_2 built with tag 11, and its e field also gets
        // the view. Older devices get an ObjectHolder with the same tag and view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = h0_2(11, view)
            controller.e = view
            this.target = controller
        } else {
            this.target = ObjectHolder(11, view)
        }
    }

    constructor(f: Float, f2: Float, o: AnimationVector?) {
        this.kind = 7
        // Kind 7. A non-null vector selects VectorSprings and a null one selects FloatSpring.
        // Either is wrapped in r_2, and d, i, r and u forward their arguments to that wrapper
        // unchanged.
        val p: androidx.compose.animation.core.p_2 = if (o != null) VectorSprings(
            f,
            f2,
            o
        ) else FloatSpring(f, f2)
        this.target = r_2(p)
    }

    override fun onMenuModeChange(menu: MenuModel) {
    }

    override fun obtain(): Any? {
        return (this.target as com.google.android.play.core.appupdate.f_2).a
    }

    override fun b(): Boolean {
        this.target as r_2
        return false
    }

    @Throws(IOException::class)
    override fun openChannel(): FileChannel {
        val descriptor: ParcelFileDescriptor = this.target as ParcelFileDescriptor
        // statSize is -1 when the descriptor is not a regular file. The descriptor is closed
        // before throwing, so the caller is not left holding it open.
        return if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        } else {
            // On success the stream takes over the descriptor and closes it when the stream is
            // closed.
            val stream: ParcelFileDescriptor.AutoCloseInputStream =
                ParcelFileDescriptor.AutoCloseInputStream(descriptor)
            stream.channel
        }
    }

    override fun d(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): Long {
        return (target as r_2).d(initialValue, targetValue, initialVelocity)
    }

    override fun e(): Float {
        return 0.0f as Float
    }

    override fun f(image: d0_2) {
        val listener: c0_2?
        val executor: Executor?
        synchronized((this.target as ForwardingImageReader).lock) {
            val reader = this.target as ForwardingImageReader
            listener = reader.imageListener
            executor = reader.listenerExecutor
            reader.tracker.reset()
            (this.target as ForwardingImageReader).notifyStateChanged()
        }

        if (listener != null) {
            // With an executor, the callback is posted as a DispatchRunnable and this call returns
            // at once. Without one, the listener runs on the calling thread and receives the
            // reader rather than image.
            if (executor != null) {
                executor.execute(DispatchRunnable(10, this, listener))
                return
            }
            listener.f(this.target as ForwardingImageReader)
        }
    }

    override fun g(f: Float, timeNanos: Long): Float {
        // Nanoseconds become whole milliseconds, which are divided by info.c to get a play
        // fraction; 1 is used when info.c is not positive. For example, 150,000,000 ns against an
        // info.c of 300 gives 0.5. The result takes its sign from info.a and scales b_2's .b for
        // that fraction by info.b / info.c × 1000.
        val millis: Long = timeNanos / 1000000L
        val info: f0_2 = (this.target as FlingPhysics).flingInfo(f)
        val duration: Long = info.c
        val progress = androidx.compose.animation.b_2.a(if (duration > 0L) millis.toFloat() / duration else 1.0f).b
        return Math.signum(info.a) * progress * info.b / duration * 1000.0f
    }

    override fun get(): Any {
        when (this.kind) {
            // Kind 2 reads the app from a d_2 target and checks it is non-null before returning
            // it. Every other kind expects an AppModule target and returns j0_2.a applied to its
            // app.
            2 -> {
                val app = (this.target as d_2).c as AppInstance
                MiscUtils.checkProvidesNotNull(app)
                return app
            }
            else -> {
                val app = (this.target as AppModule).app as AppInstance
                return j0_2.a(app)
            }
        }
    }

    override fun h(value: Float, velocity: Float, timeNanos: Long): Float {
        val millis: Long = timeNanos / 1000000L
        val info: f0_2 = (this.target as FlingPhysics).flingInfo(velocity)
        val duration: Long = info.c
        // This uses the same fraction as g, but returns value shifted by info.b times b_2's .a for
        // that fraction, with the sign taken from info.a.
        val playTime: Float = if (duration > 0L) millis.toFloat() / duration else 1.0f
        val distance = info.b
        return Math.signum(info.a) * distance * androidx.compose.animation.b_2.a(playTime).a + value
    }

    override fun i(
        timeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        return (target as r_2).i(timeNanos, initialValue, targetValue, initialVelocity)
    }

    @Suppress("UNCHECKED_CAST")
    public fun getCurrentState(): androidx.datastore.core.d0_2 {
        // Reads the value in target and casts it, so it throws if target is not a v0_2 or holds
        // something that is not a d0_2.
        return ((this.target as v0_2<Any?>).value as androidx.datastore.core.d0_2)
    }

    override fun onSuccess(location: Any?) {
        location as LocationUpdate?
        (this.target as com.google.android.gms.internal.location.q_2).h.g()
    }

    override fun m(value: Float): Long {
        // The exponential is multiplied by 1000 and truncated before scaling by 1,000,000, so
        // results come in whole steps of 1,000,000, the same unit g and h divide by. For example,
        // an exponential of 0.2504 gives 250, then 250,000,000.
        return (Math.exp((this.target as FlingPhysics).splineDeceleration(value) / (g0_2.a - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun n(value: Float, velocity: Float): Float {
        val physics = this.target as FlingPhysics
        val deceleration: Double = physics.splineDeceleration(velocity)
        val rate: Double = g0_2.a.toDouble()
        val scale: Double = (physics.friction * physics.physicalCoefficient).toDouble()
        // Distance is exp(rate / (rate - 1) × deceleration) scaled by friction ×
        // physicalCoefficient. The signum makes a zero velocity return value unchanged and a
        // negative velocity move the value down.
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        return Math.signum(velocity) * distance + value
    }

    // Replaces the current state, except that a c_2 state only gives way to a newer version and a p_2 state is kept.
    @Suppress("UNCHECKED_CAST")
    fun updateState(newState: androidx.datastore.core.d0_2) {
        val stateFlow = this.target as v0_2<Any?>
        var current: Any?
        var next: Any?
        do {
            current = stateFlow.value
            next = current as androidx.datastore.core.d0_2?
            if (if (next is w_2) false else next != androidx.datastore.core.g0_2.b) {
                if (next !is androidx.datastore.core.c_2) {
                    if (next !is p_2) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (newState.a > next.a) {
                    next = newState
                }
            } else {
                next = newState
            }
            // The flow stores nulls as a marker object.
            val nullMarker: Any = kotlinx.coroutines.flow.internal.b_2.b
            if (current == null) {
                current = nullMarker
            }
            if (next == null) {
                next = nullMarker
            }
        } while (!stateFlow.j(current, next))
    }

    public override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        // Returns false when there is no listener; otherwise the listener's own onMenuItemClick
        // result decides.
        val listener = (this.target as t2_2).v as s2?
        return null != listener && listener.onMenuItemClick(item)
    }

    override fun r(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        return (target as r_2).r(initialValue, targetValue, initialVelocity)
    }

    override fun u(
        timeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        return (target as r_2).u(timeNanos, initialValue, targetValue, initialVelocity)
    }

    companion object {
        @JvmStatic
        fun requestItem(holder: TaggedHolder, index: Int): m0 {
            val state = holder.target as androidx.compose.foundation.lazy.c0_2
            // Reads the layout info outside of read observation.
            val snapshot = q_2.f()
            val readObserver = snapshot?.e()
            val previous = q_2.k(snapshot)
            val layoutInfo = try {
                (state.f as q2_2<*>).value as u_2
            } finally {
                // The values captured before the read go back to q_2.n in the finally block, so
                // that call runs even when reading state.f throws.
                q_2.n(snapshot, previous, readObserver)
            }
            return state.p.a(index, layoutInfo.j, state.d, androidx.compose.foundation.gestures.j_2(index, layoutInfo))
        }
    }
}
