/*
 * Holds three one-argument callbacks selected by caseId, all sharing one Float param whose meaning
 * depends on the case. Case 0 is a per-frame animation step: it keeps the last frame time, value
 * and vector in the captured f2_2 and reports each frame's change to onRunning. Case 1 applies an
 * animated scroll amount clamped to param and ends the animation on overscroll or on reaching the
 * bound. The remaining case draws with the draw context temporarily changed and then put back. The
 * four-argument constructor always builds case 0.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.q2_2
import kotlin.jvm.internal.Ref.FloatRef

/**
 * Shared one-argument lambda; [caseId] selects which body runs on the captured values.
 */
class e2_2(
    @JvmField val param: Float,
    @JvmField val caseId: Int,
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
) : Function1<Any?, Any?> {

    constructor(captured0: f2_2, param: Float, captured1: Function1<*, *>) : this(
        param,
        0,
        captured0,
        captured1
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param0: Any?): Any? {
        when (caseId) {
            0 -> {
                val that = captured0 as f2_2
                val onRunning = captured1 as Function1<Float, Unit>

                val currentAnimationTimeMillis = param0 as Long
                // Long.MIN_VALUE marks that no frame has been seen, so the first frame's elapsed
                // time is zero.
                if (that.b == Long.MIN_VALUE) {
                    that.b = currentAnimationTimeMillis
                }

                val currentValue = that.e
                val targetValueHolder = androidx.compose.animation.core.k(currentValue)
                val param = param
                val velocity = f2_2.f

                // With param 0 the play time comes from that.a.d. Otherwise the elapsed
                // milliseconds are divided by param first. Example: frames 100 ms apart with param
                // 2 pass 50 to br.d_2.c.
                val playTimeNanos = if (param == 0.0f) {
                    that.a.d(
                        androidx.compose.animation.core.k(currentValue),
                        velocity,
                        that.c
                    )
                } else {
                    br.d_2.c((currentAnimationTimeMillis - that.b) / param)
                }

                val previousValue = (that.a.u(
                    playTimeNanos,
                    targetValueHolder,
                    velocity,
                    that.c
                ) as androidx.compose.animation.core.k).a

                // The vector from that.a.i replaces that.c, so the next frame continues from this
                // frame's state instead of restarting.
                that.c = that.a.i(
                    playTimeNanos,
                    targetValueHolder,
                    velocity,
                    that.c
                ) as androidx.compose.animation.core.k
                // The frame time is recorded so the next call measures elapsed time from this
                // frame.
                that.b = currentAnimationTimeMillis

                // The delta is the old value minus the new value, not the reverse. Example: e = 10
                // and a new value of 7 report 3 to onRunning.
                val delta = that.e - previousValue
                that.e = previousValue

                onRunning.invoke(delta)
                return Unit
            }

            1 -> {
                val lastValueRef = captured0 as FloatRef
                val scrollScope: n1_2 = captured1 as androidx.compose.foundation.lazy.z_2

                val runner = param0 as androidx.compose.animation.core.h_2
                // Clamp the animated value so it does not pass the target.
                val snappedValue = run {
                    val params = param
                    // param is the bound. A positive bound caps the value (bound 50, animated 60
                    // gives 50), a negative bound floors it, and a zero bound forces 0.
                    when {
                        params > 0f -> {
                            val snapTargetDirection = ((runner.e as q2_2).value as Number).toFloat()
                            if (snapTargetDirection > params) params else snapTargetDirection
                        }

                        params < 0f -> {
                            val snapTargetDirection = ((runner.e as q2_2).value as Number).toFloat()
                            if (snapTargetDirection < params) params else snapTargetDirection
                        }

                        else -> 0f
                    }

                }
                // Only the change since the previous frame is applied. Example: last 20 and
                // snapped 50 give toApply 30. A return from scrollScope.a that differs from 30
                // counts as overscroll.
                val toApply = snappedValue - lastValueRef.element
                val overScrolled = toApply != scrollScope.a(toApply)
                // The second condition is true when clamping changed the value, meaning the bound
                // was reached.
                if (overScrolled || snappedValue != ((runner.e as q2_2).value as Number).toFloat()) {
                    // If the animation can no longer scroll because it has over-scrolled or if it
                    // has reached its target, this animation is finished.
                    runner.a()
                }
                val newValue = toApply
                // The ref advances by the requested amount even when scrollScope consumed less, so
                // the next delta is measured from the requested position.
                lastValueRef.element += newValue
                return Unit
            }

            else -> {
                val offset = param
                val that = captured0 as androidx.compose.ui.graphics.h_2
                val style = captured1 as androidx.compose.ui.graphics.n_2

                val this_ = param0 as androidx.compose.ui.node.e0_2
                this_.a()
                val drawContext = this_.a.c
                // The size is read before any changes so that the finally block can hand the same
                // size back.
                val size = drawContext.r()
                drawContext.l().f()
                try {
                    val graphicsLayerScope =
                        drawContext.c as com.otaliastudios.transcoder.internal.audio.c_2
                    // m gets offset and 0, and j gets 45 and 0L, before the shape is drawn with
                    // the captured brush-like value and style.
                    graphicsLayerScope.m(offset, 0.0f)
                    graphicsLayerScope.j(45.0f, 0L)
                    i2.e_2.x(this_, that, 0L, 0.0f, style, 46)
                } finally {
                    // Runs even when drawing throws, with the saved size, so later drawing starts
                    // from the unchanged context.
                    android.support.v4.media.session.a_2.B(drawContext, size)
                }
                return Unit
            }

        }
    }

}
