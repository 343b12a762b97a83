// Stand-in for the Mapbox Maps SDK v11 camera-animation plugin: value animators that move the stand-in map's camera.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

/** Targets of one camera animator. */
class CameraAnimatorOptions<T> private constructor(val targets: Array<out T>) {
    /**
     * Unlike the real builder, this one takes no start value, so every bearing animator built from
     * it starts at the camera's current bearing.
     */
    class Builder<T>(private vararg val targets: T) {
        fun build() = CameraAnimatorOptions(targets)
    }

    companion object {
        fun <T> cameraAnimatorOptions(vararg targets: T, block: (Builder<T>.() -> Unit)? = null) =
            Builder(*targets).apply { block?.invoke(this) }.build()
    }
}

class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null

        fun duration(duration: Long) = apply { this.duration = duration }
        fun build() = MapAnimationOptions(duration)
    }

    companion object {
        inline fun mapAnimationOptions(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}

class CameraAnimationsPlugin internal constructor(private val map: MapboxMap) {
    /** Animates the bearing from the current one through the targets. */
    fun createBearingAnimator(
        options: CameraAnimatorOptions<Double>, useShortestPath: Boolean = true, block: (ValueAnimator.() -> Unit)? = null
    ): ValueAnimator {
        val start = map.cameraState.bearing
        val values = options.targets.map { target ->
            if (useShortestPath) start + ((target - start) % 360 + 540) % 360 - 180 else target
        }
        return ValueAnimator.ofFloat(start.toFloat(), *values.map { it.toFloat() }.toFloatArray()).apply {
            addUpdateListener { map.setCamera(CameraOptions.Builder().bearing((it.animatedValue as Float).toDouble()).build()) }
            block?.invoke(this)
        }
    }

    fun playAnimatorsTogether(vararg animators: ValueAnimator) = AnimatorSet().apply { playTogether(*animators) }.start()
}

val MapView.camera get() = plugins.getOrPut("camera") { CameraAnimationsPlugin(mapboxMap) } as CameraAnimationsPlugin

/** Animates the pitch by a change (not to a target). */
fun MapboxMap.pitchBy(pitch: Double, animationOptions: MapAnimationOptions? = null, animatorListener: Animator.AnimatorListener? = null): Cancelable {
    val start = cameraState.pitch
    val animator = ValueAnimator.ofFloat(start.toFloat(), (start + pitch).toFloat()).apply {
        animationOptions?.duration?.let { duration = it }
        addUpdateListener { setCamera(CameraOptions.Builder().pitch((it.animatedValue as Float).toDouble()).build()) }
        animatorListener?.let { addListener(it) }
        start()
    }
    return Cancelable { animator.cancel() }
}
