/*
 * Dispatches one-argument callbacks on the selector a. Each invoke casts p1 to the type its branch
 * expects, then returns a derived value, changes the argument, or only checks its type and returns
 * Unit. A wrong argument type throws ClassCastException before any branch work runs. Branches 5
 * and 6 are inverse conversions between h2.b_2 and animation.core.l. The other branches share
 * nothing but the selector.
 */
package androidx.compose.foundation.text

import android.content.Context
import android.content.ContextWrapper

// Lambda group; `a` selects which body runs.
class c2_2(@JvmField val a: Int) : (Any?) -> Any? {
    /**
     * Ignores owner and fixes a to 16, so invoke on such an instance always reaches the branch
     * that throws.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: j3.e_2) : this(16)

    override fun invoke(p1: Any?): Any? {
        when (a) {
            // A range whose item is an m_2 carrying any of the styles a to d becomes two entries.
            // The first is the original range. The second is a copy over the same bounds b and c,
            // styled with b().a, or with a default g0_2 when that is null. Any other range goes to
            // a0_2.f alone.
            0 -> {
                val range = p1 as y2.e_2
                val item = range.a
                if (item is y2.m_2) {
                    val styles = item.b()
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        val style = (range.a as y2.m_2).b()?.a
                            ?: y2.g0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        return kotlin.collections.a0_2.f(arrayOf(range, y2.e_2(style, range.b, range.c)))
                    }
                }
                return kotlin.collections.a0_2.f(arrayOf(range))
            }
            1 -> {
                val p1Cast = p1 as androidx.compose.ui.semantics.z_2
                p1Cast.b(androidx.compose.ui.semantics.u_2.A, Unit)
                return Unit
            }
            // Branches 2, 3, 4, 7, 8, 11, 15 and 17 only check p1's type and return Unit.
            2 -> {
                p1 as Long
                return Unit
            }
            3 -> {
                p1 as List<*>
                return Unit
            }
            4 -> {
                p1 as androidx.compose.ui.text.input.k
                return Unit
            }
            5 -> {
                val offset = p1 as h2.b_2
                val packed = offset.a
                // Takes x from the high 32 bits and y from the low 32 bits. If the packed value,
                // masked with 0x7fffffff7fffffffL, equals the constant, the branch returns c0_2.a
                // instead.
                val vector = if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    val x = Float.fromBits((packed shr 32).toInt())
                    val y = Float.fromBits((0xffffffffL and offset.a).toInt())
                    androidx.compose.animation.core.l(x, y)
                } else {
                    androidx.compose.foundation.text.selection.c0_2.a
                }
                return vector
            }
            6 -> {
                val vector = p1 as androidx.compose.animation.core.l
                val xBits = vector.a.toRawBits().toLong()
                // Puts x's raw bits in the high word and y's in the low word, the layout branch 5
                // reads back. For example, x = 1f and y = 2f give 0x3F80000040000000. Masking y's
                // widened bits with 0xffffffffL stops sign extension of a negative y, such as -1f,
                // from overwriting x's half.
                val packed = (vector.b.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                return h2.b_2(packed)
            }
            7 -> {
                p1 as androidx.compose.ui.text.input.z_2
                return Unit
            }
            8 -> {
                p1 as androidx.compose.ui.semantics.z_2
                return Unit
            }
            9 -> {
                val scope = p1 as i2.c_2 as androidx.compose.ui.node.e0_2
                val drawContext = scope.a.c
                // savedState is taken from r() before l().f() and o(...) run. The finally block
                // hands it to a_2.B whether or not scope.a() throws.
                val savedState = drawContext.r()
                drawContext.l().f()
                try {
                    ((drawContext.c as com.otaliastudios.transcoder.internal.audio.c_2).a as d3.a_2).l()
                        .o(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    scope.a()
                } finally {
                    android.support.v4.media.session.a_2.B(drawContext, savedState)
                }
                return Unit
            }
            10 -> {
                val p1Cast = p1 as androidx.compose.ui.semantics.z_2
                androidx.compose.ui.semantics.w_2.h(p1Cast)
                return Unit
            }
            11 -> {
                p1 as androidx.compose.ui.semantics.z_2
                return Unit
            }
            12 -> {
                val p1Cast = p1 as androidx.compose.ui.semantics.z_2
                p1Cast.b(androidx.compose.ui.semantics.u_2.l, true)
                return Unit
            }
            13 -> {
                val action = (p1 as androidx.compose.runtime.d1_2).a
                // A null a is skipped without error.
                action?.invoke()
                return Unit
            }
            14 -> {
                // The lock on l.c is held while every observer runs, so observers are called in
                // list order with p1. The size is read once before the loop.
                synchronized(androidx.compose.runtime.snapshots.l.c) {
                    val observers = androidx.compose.runtime.snapshots.l.i as List<*>
                    var index = 0
                    val size = observers.size
                    while (index < size) {
                        @Suppress("UNCHECKED_CAST")
                        val observer = observers[index] as (Any?) -> Any?
                        observer(p1)
                        ++index
                    }
                }
                return Unit
            }
            15 -> {
                p1 as androidx.compose.runtime.snapshots.j_2
                return Unit
            }
            16 -> {
                // Throws whatever a_2.g returns for p1, so this branch never returns.
                throw android.support.v4.media.session.a_2.g(p1)
            }
            17 -> {
                p1 as aa.a_2
                return Unit
            }
            18 -> {
                val extras = p1 as o6.c_2
                return androidx.navigation.compose.a_2(
                    androidx.lifecycle.m_2.d(
                        extras
                    )
                )
            }
            19 -> {
                p1 as androidx.compose.animation.h_2
                // Branches 19 and 21 pass the same r(700, 0, null, 6) and 2, and differ only in
                // calling y_2.a or y_2.b.
                return androidx.compose.animation.y_2.a(androidx.compose.animation.core.c_2.r(700, 0, null, 6), 2)
            }
            20 -> {
                val destination = ((p1 as androidx.compose.animation.h_2 as androidx.compose.animation.l).e() as b9.e_2).c
                val composeDestination = destination as androidx.navigation.compose.h_2
                // Only casts each element to t_2, so any other element type throws. The branch
                // always returns null.
                val iterator = com.google.android.gms.internal.fido.n0_2.j(composeDestination).iterator()
                while (iterator.hasNext()) {
                    iterator.next() as b9.t_2
                }
                return null
            }
            21 -> {
                p1 as androidx.compose.animation.h_2
                return androidx.compose.animation.y_2.b(androidx.compose.animation.core.c_2.r(700, 0, null, 6), 2)
            }
            22 -> {
                val p1Cast = p1 as b9.e_2
                return p1Cast.v
            }
            23 -> {
                val p1Cast = p1 as p9.c_2
                return p1Cast.r0()
            }
            24 -> {
                val statement = p1 as p9.c_2
                return buildSet {
                    // Reads column 0 of each row until r0() returns false. Narrowing to Int and
                    // the set both merge values, so rows holding 1 and 4294967297 both add 1.
                    while (statement.r0()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            25 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value
                val builder = android.support.v4.media.session.a_2.s(key, " : ")
                // An array value is appended through contentToString, so arrayOf(1, 2) adds [1, 2]
                // rather than the array's identity string. A null value appends null.
                return builder.append(if (value is Array<*>) value.contentToString() else value).toString()
            }
            26 -> {
                val context = p1 as Context
                // Unwraps one ContextWrapper layer, and any other Context yields null. Branch 27
                // does exactly the same.
                return if (context is ContextWrapper) {
                    context.baseContext
                } else { null }
            }
            27 -> {
                val context = p1 as Context
                return if (context is ContextWrapper) {
                    context.baseContext
                } else { null }
            }
            28 -> {
                val p1Cast = p1 as b9.c_2
                val n = 0
                p1Cast.a = n
                p1Cast.b = n
                return Unit
            }
            else -> {
                // Any a above 28 or below 0 lands here.
                val p1Cast = p1 as b9.g0_2
                p1Cast.a = true
                return Unit
            }
        }
    }
}
