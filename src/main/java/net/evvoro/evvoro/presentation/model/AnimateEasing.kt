/*
 * Easing curves that map progress x to an eased value. Back-in dips below zero first: at x=0.5 it
 * gives about -0.088, and at x=1 it gives 1. Cubic-out at x=0.5 gives 0.875.
 */
package net.evvoro.evvoro.presentation.model

import kotlin.math.pow

class AnimateEasing {
    companion object {
        fun easeBackIn(x: Double, overshoot: Double = 1.70158): Double {
            return ((1 + overshoot) * x - overshoot) * (x * x)
        }

        fun easeCubicOut(x: Double): Double {
            return 1.0 - (1.0 - x).pow(3)
        }
    }
}
