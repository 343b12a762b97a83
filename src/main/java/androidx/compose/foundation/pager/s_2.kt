/*
 * Feeds pager items to the lazy layout through y_2. The item count comes from b.n().a, keys and
 * indices go through the map c, and item i is composed by m_2 inside j_2.e. Equality and hashing
 * use only b and ignore a and c.
 */
package androidx.compose.foundation.pager

import androidx.compose.foundation.lazy.layout.a1_2
import androidx.compose.foundation.lazy.layout.j_2
import androidx.compose.foundation.lazy.layout.y_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

class s_2(
    @JvmField val a: d0_2,
    b: r_2,
    @JvmField val c: a1_2
) : y_2 {

    /**
     * Holds the r_2 constructor argument under its j_2 type.
     */
    @JvmField
    val b: j_2 = b

    @Composable
    override fun e(i: Int, keys: Any) =
        j_2.e(keys, i, app.B) {
            androidx.compose.foundation.lazy.m_2(this, i, 2).invoke(currentComposer, 0)
        }

    override fun a(): Int = b.n().a

    override fun d(obj: Any?): Int = c.c(obj)

    // Falls back to the content's key when none is cached for the index.
    override fun b(index: Int) = c.d(index) ?: b.o(index)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is s_2) return false

        return b == other.b
    }

    override fun hashCode(): Int = b.hashCode()
}
