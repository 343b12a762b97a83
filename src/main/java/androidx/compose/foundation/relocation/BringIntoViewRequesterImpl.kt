/*
 * Keeps requester nodes in a collection with 16 initial slots and asks each node to bring a rect
 * into view.
 */
package androidx.compose.foundation.relocation

import androidx.compose.animation.core.g0_2
import geometry.Bounds

class BringIntoViewRequesterImpl : a_2 {
    @JvmField
    val a = androidx.compose.runtime.collection.b_2(arrayOfNulls<e_2>(16))

    suspend fun bringIntoView(rect: Bounds?) {
        // walks the nodes registered when the call started
        val nodes = a.a
        // Only the first d slots hold nodes; the rest of the array is unused.
        val size = a.d
        for (index in 0 until size) {
            androidx.compose.ui.relocation.a(nodes[index] as e_2, g0_2(5, rect))
        }
    }
}
