/*
 * Fills the o_2 value c one component at a time. c is created from the first call's value.c() and
 * reused on later calls, and each slot is set from a.g applied to the matching target component
 * and the play time.
 */
package androidx.compose.animation.core

class b2_2(
    @JvmField val a: a0_2,
) {
    @JvmField val e: Float = a.e()
    lateinit var b: o_2
    lateinit var c: o_2
    lateinit var d: o_2

    fun a(
        currentPlayTimeNanos: Long,
        value: o_2,
        targetValue: o_2,
    ): o_2 {
        if (!::c.isInitialized) {
            c = value.c()
        }
        val size = c.b()
        repeat(size) { index ->
            val velocity = c
            val componentValue = targetValue.a(index)
            velocity.e(a.g(componentValue, currentPlayTimeNanos), index)
        }
        return c
    }
}
