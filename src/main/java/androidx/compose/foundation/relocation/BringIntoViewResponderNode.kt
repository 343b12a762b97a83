/*
 * Node that sets o0 once it is positioned and, when asked, launches the bring-into-view step in a
 * child coroutine. W0 turns the supplied bounds into bounds translated by an offset between this
 * node's coordinates and the given ones.
 */
package androidx.compose.foundation.relocation

import androidx.compose.foundation.gestures.v_2
import androidx.compose.foundation.gestures.w_2
import androidx.compose.ui.layout.p_2
import androidx.compose.ui.node.t
import androidx.compose.ui.node.u_2
import androidx.compose.ui.node.x0_2
import androidx.compose.ui.o_2
import geometry.Bounds
import kotlinx.coroutines.l
import kotlinx.coroutines.launch

class BringIntoViewResponderNode :
    o_2(),
    androidx.compose.ui.relocation.a_2,
    u_2 {
    @JvmField
    var n0: w_2? = null

    @JvmField
    var o0: Boolean = false

    override fun L0(): Boolean = false

    /**
     * Any positioning callback sets o0, and W0 yields bounds only after that.
     */
    override fun z(coordinates: p_2) {
        o0 = true
    }

    override suspend fun bringIntoView(coordinator: x0_2, function: () -> Bounds?) {
        // The provider captures this node, the coordinator and the bounds function, so W0 can
        // later resolve the bounds.
        val boundsProvider = v_2(3, this, coordinator, function)
        l {
            launch {
                androidx.compose.ui.relocation.a(this@BringIntoViewResponderNode, boundsProvider)
            }
        }
    }

    companion object {
        @JvmStatic
        fun W0(
            node: BringIntoViewResponderNode,
            coordinates: p_2,
            function: () -> Bounds?,
        ): Bounds? {
            // Returns null when m0 or o0 is false, when the given coordinates fail i(), or when
            // the function itself returns null.
            if (node.m0 && node.o0) {
                val nodeCoordinates = t(node)
                val attachedCoordinates = coordinates.takeIf { it.i() } ?: return null
                return function()?.translate(
                    nodeCoordinates.k(
                        attachedCoordinates,
                        false
                    ).d()
                )
            }
            return null
        }
    }
}
