/*
 * Picks a snap position from the current scroll offset and a velocity and returns the distance to
 * it. Zero velocity uses the provider's nearest choice, and velocities at or above the max
 * velocity go to the next position in the direction of motion. Below that threshold,
 * distanceFunction decides between the two neighbours.
 */
package androidx.compose.foundation.gestures

class e_2(
    @JvmField val scrollState: m_2,
    @JvmField val distanceFunction: Function1<Any?, Any?>,
    @JvmField val maxVelocityProvider: d_2,
) : androidx.compose.foundation.gestures.snapping.h_2 {

    /**
     * Always returns 0, whatever values are passed in.
     */
    override fun a(f: Float, f1: Float): Float = 0f

    override fun b(f: Float): Float {
        val scrollState = scrollState
        val currentOffset = scrollState.e()
        val snapLayoutInfoProvider = scrollState.b()

        // A NaN offset is rejected before any snap lookup, because every comparison below would
        // otherwise be false.
        if (currentOffset.isNaN()) {
            throw IllegalArgumentException(
                "The offset provided to computeTarget must not be NaN."
            )
        }

        val hasVelocity = Math.abs(f) > 0f
        val forward = hasVelocity && f > 0f // scrolling forward
        val target: Any = when {
            !hasVelocity -> snapLayoutInfoProvider.a(currentOffset)!!

            // Below the velocity threshold the target depends on how far the offset is
            // from the neighbouring snap positions.
            !(Math.abs(f) >= Math.abs((maxVelocityProvider.invoke() as Number).toFloat())) -> {
                val previousSnap = snapLayoutInfoProvider.b(currentOffset, false)!!
                val offsetFromSnap = snapLayoutInfoProvider.c(previousSnap)
                val nextSnap = snapLayoutInfoProvider.b(currentOffset, true)!!
                val offsetFromNextSnap = snapLayoutInfoProvider.c(nextSnap)
                val snapSize =
                    Math.abs(offsetFromSnap - offsetFromNextSnap).let { snapDistance ->
                        Math.abs((distanceFunction.invoke(snapDistance) as Number).toFloat())
                    }
                val distanceFromSnap = Math.abs(
                    (if (forward) offsetFromSnap else offsetFromNextSnap) - currentOffset
                )

                if (distanceFromSnap >= snapSize) {
                    if (forward) nextSnap else previousSnap
                } else {
                    if (forward) previousSnap else nextSnap
                }
            }
            // Forward animation.
            forward -> snapLayoutInfoProvider.b(currentOffset, true)!!
            // Backward animation.
            else -> snapLayoutInfoProvider.b(currentOffset, false)!!
        }

        // b() is queried again for the target's offset, and subtracting the current offset gives a
        // signed distance to scroll.
        return scrollState.b().c(target) - currentOffset
    }

}
