/*
 * Modifier element that creates a node holding requester a and, on update, moves that node from
 * its old requester's collection to the new one's.
 */
package androidx.compose.foundation.relocation

import androidx.compose.ui.node.q0_2
import androidx.compose.ui.o_2

private class b_2(@JvmField val a: a_2) :
    q0_2() {
    override fun k() = e_2().also { it.n0 = a }

    override fun l(node: o_2) {
        val requesterNode = node as e_2
        requesterNode.n0.let {
            if (it is BringIntoViewRequesterImpl) it.a.k(requesterNode)
        }
        a.let {
            if (it is BringIntoViewRequesterImpl) it.a.b(requesterNode)
        }
        requesterNode.n0 = a
    }

    override fun hashCode() = a.hashCode()

    /**
     * Because equality depends only on the requester, passing the same requester again compares
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || ((other is b_2) && a == other.a)
    }
}
