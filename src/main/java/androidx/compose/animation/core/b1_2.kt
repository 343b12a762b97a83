/*
 * Turns a Long argument into a call to c_2.n, passing the current element of the shared Ref a
 * along with c, d, e and i, then returns Unit. a.element must be set before invoke runs, because
 * the !! throws otherwise.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

class b1_2(
    @JvmField val a: Ref.ObjectRef<h_2<Any?, Any?>>,
    @JvmField val c: Float,
    @JvmField val d: f_2,
    @JvmField val e: j_2,
    @JvmField val i: (Any?) -> Unit,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val it = (o as Long)
        c_2.n(
            a.element!!,
            it,
            c,
            d,
            e,
            i,
        )
        return Unit
    }
}
