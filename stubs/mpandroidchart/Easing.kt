// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): easing curves for chart animations.
package com.github.mikephil.charting.animation

import android.animation.TimeInterpolator
import kotlin.math.sqrt

fun interface EasingFunction : TimeInterpolator

object Easing {
    @JvmField
    val EaseInOutCirc = EasingFunction { t ->
        val u = t * 2f
        if (u < 1f) -0.5f * (sqrt(1f - u * u) - 1f) else 0.5f * (sqrt(1f - (u - 2f) * (u - 2f)) + 1f)
    }
}
