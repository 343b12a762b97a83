/*
 * Dispatches one-argument callbacks on a against the shared state c. The branches record layout
 * coordinates, set a boolean state, apply a new text value, or forward an action's a to c.r.b.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.q2_2

class g0_2(
    @JvmField val c: e1_2,
    @JvmField val a: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                val coordinates = p1 as androidx.compose.ui.layout.p_2
                // When d() is null, the coordinates are dropped.
                val layoutResult = c.d()
                if (layoutResult != null) {
                    layoutResult.c = coordinates
                }
                Unit
            }
            1 -> {
                val value = p1 as Boolean
                (c.q as q2_2).value = value
                Unit
            }
            2 -> {
                val state = c
                val oldValue = state.t
                val newValue = p1 as androidx.compose.ui.text.input.z_2
                // When the text changes, k resets to HandleState.None, and t is cleared if it is
                // set, otherwise s is. The two ranges are reset and u and scope.a run for every
                // value, even when the text is unchanged.
                val textChanged = newValue.a.c != state.j?.c
                if (textChanged) {
                    (state.k as q2_2).value = HandleState.None
                    if ((oldValue as q2_2).value as Boolean) {
                        (oldValue as q2_2).value = false
                    } else {
                        (state.s as q2_2).value = false
                    }
                }
                val emptyRange = y2.o0_2.b
                state.f(emptyRange)
                state.e(emptyRange)
                state.u.invoke(newValue)
                val scope = state.b
                scope.a?.s(scope, null)
                Unit
            }
            3 -> {
                val action = p1 as androidx.compose.ui.text.input.k
                c.r.b(action.a)
                Unit
            }
            else -> {
                // Any a other than 0 to 3 behaves like branch 3 but returns b's result instead of
                // Unit.
                val action = p1 as androidx.compose.ui.text.input.k
                c.r.b(action.a)
            }
        }
    }
}
