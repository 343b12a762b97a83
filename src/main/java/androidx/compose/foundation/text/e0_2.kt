/*
 * Calls the platform's d with d, e, a callback and state.w only when a.b() is true, and otherwise
 * does no session work. Either way, invoke returns a fresh n0_2.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.a0_2
import androidx.compose.ui.text.input.l
import androidx.compose.ui.text.input.z_2
import kotlin.jvm.internal.Ref

class e0_2(
    @JvmField val a: e1_2,
    @JvmField val c: a0_2,
    @JvmField val d: z_2,
    @JvmField val e: l,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as androidx.compose.runtime.h0_2
        val state = a
        if (state.b()) {
            // Starts an input session and stores it both in the shared reference and on the state.
            val sessionRef = Ref.ObjectRef<androidx.compose.ui.text.input.f0_2>()
            // The callback captures sessionRef while it is still empty. element is set only after
            // platform d returns and the f0_2 exists.
            val callback = androidx.compose.foundation.gestures.u_2(4, state.d, state.v, sessionRef)
            val service = c
            val platform = service.a
            platform.d(d, e, callback, state.w)
            val session = androidx.compose.ui.text.input.f0_2(service, platform)
            service.b.set(session)
            sessionRef.element = session
            state.e = session
        }
        return n0_2()
    }
}
