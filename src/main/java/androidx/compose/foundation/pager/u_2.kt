/*
 * Bundles placement callbacks over a shared list c, with a choosing how entries are read. Branch 0
 * treats entries as i_2 records and places each of their placeables at a stored offset. Branches 1
 * and 2 place each entry at the origin through different w0_2 helpers, and any other selector
 * appends the argument string to c.
 */
package androidx.compose.foundation.pager

import androidx.compose.ui.layout.w0_2
import androidx.compose.ui.layout.x0_2

class u_2(@JvmField val a: Int, @JvmField val c: ArrayList<Any?>) : Function1<Any?, Unit> {
    override operator fun invoke(o: Any?): Unit =
        when (a) {
            0 -> {
                val scope = o as w0_2
                val size = c.size
                for (index in 0 until size) {
                    val record = c[index] as i_2
                    val placeables = record.b
                    val reverseLayout = record.g
                    val mainAxisSize = record.k
                    // Int.MIN_VALUE in k marks a record whose position has not been set, so
                    // k1.a_2.a is called with this message before any placing.
                    if (mainAxisSize == Int.MIN_VALUE) {
                        k1.a_2.a("position() should be called first")
                    }
                    val count = placeables.size
                    for (placeableIndex in 0 until count) {
                        val p = placeables[placeableIndex] as x0_2
                        val offs = record.i
                        // Offsets are stored as (x, y) pairs per placeable.
                        val packed = offs[placeableIndex * 2]
                        val packed1 = offs[placeableIndex * 2 + 1]
                        // The first value goes to the high 32 bits and the second is masked into
                        // the low 32, so 3 and 5 become 0x0000000300000005. The mask stops a
                        // negative second value such as -1 from sign-extending over the upper
                        // half.
                        val off = j3.j_2.c(
                            (packed1.toLong() and 0xffffffffL) or (packed.toLong() shl 32),
                            record.c
                        )
                        // The record's g flag picks w0_2.s over w0_2.m for the same offset.
                        if (reverseLayout) w0_2.s(scope, p, off)
                        else w0_2.m(scope, p, off)
                    }
                }
                Unit
            }
            1 -> {
                val scope = o as w0_2
                val size = c.size
                for (index in 0 until size) w0_2.j(scope, c[index] as x0_2, 0, 0)
                Unit
            }
            2 -> {
                val scope = o as w0_2
                val size = c.size
                for (index in 0 until size) w0_2.h(scope, c[index] as x0_2, 0, 0)
                Unit
            }
            else -> {
                // A non-String argument throws ClassCastException here, and c keeps insertion
                // order.
                c.add(o as String)
                Unit
            }
        }
}
