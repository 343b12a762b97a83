/*
 * Defines ForwardingFunction1, a Function1 whose constructor fixes a variant and stores its
 * arguments in untyped fields that invoke later casts back. Variants 0 and 1 take a list of
 * strings and hand it to onListResult or onSecondListResult. Along with the list they pass the
 * stored BooleanRef, j0_2 host, three actions and flag. Variant 2 receives p_2 coordinates and
 * stores them on the e1_2 state. When flag is set, it also refreshes handle and cursor values and
 * may pass layout details on to the state's session.
 */
package net.evvoro.evvoro.presentation.util.extensions

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.e1_2
import androidx.compose.foundation.text.p1_2
import androidx.compose.foundation.text.s0_2
import androidx.compose.foundation.text.selection.n0_2
import androidx.compose.foundation.text.selection.x_2
import androidx.compose.runtime.q2_2
import androidx.compose.ui.layout.p_2
import androidx.compose.ui.platform.s2
import androidx.compose.ui.platform.t1_2
import androidx.compose.ui.text.input.f0_2
import androidx.compose.ui.text.input.s_2
import androidx.compose.ui.text.input.z_2
import androidx.fragment.app.j0_2

import kotlin.jvm.internal.Ref

import y2.o0_2

/**
 * Single-argument callback shared by several call sites; [variant] selects the behaviour.
 */
@Suppress("UNCHECKED_CAST")
class ForwardingFunction1 : Function1<Any?, Any?> {
    /**
     * Set once by the chosen constructor. It decides how invoke casts the other fields, so each
     * field's real type depends on it.
     */
    val variant: Int
    val target: Any?
    val flag: Boolean
    val host: Any?
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(target: e1_2, flag: Boolean, host: s2, first: n0_2, second: z_2, third: s_2) {
        variant = 2
        this.target = target
        this.flag = flag
        this.host = host
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Each branch casts p1 and the fields to the types its constructor stored. An argument of any
     * other type makes the cast throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val ref = target as Ref.BooleanRef
                val activity = host as j0_2
                val firstAction = first as () -> Unit
                val secondAction = second as () -> Unit
                val thirdAction = third as () -> Unit
                val list = p1 as List<String>
                return onListResult(ref, activity, firstAction, secondAction, thirdAction, flag, list)
            }
            // Same unpacking as variant 0, delivered to onSecondListResult instead.
            1 -> return onSecondListResult(
                target as Ref.BooleanRef, host as j0_2, first as () -> Unit,
                second as () -> Unit, third as () -> Unit, flag, p1 as List<String>
            )
            else -> {
                val state = target as e1_2
                val cursorState = state.o
                val windowInfo = host as s2
                val manager = first as n0_2
                val value = second as z_2
                val mapping = third as s_2
                val coordinates = p1 as p_2
                // The coordinates go onto state.h and onto state.d() before the flag check, so
                // they are updated on every call. With flag false, that is all the call does.
                state.h = coordinates
                val proxy = state.d()
                if (proxy != null) {
                    proxy.b = coordinates
                }
                if (flag) {
                    // In HandleState.Selection, manager.u() runs only when both state.l and the
                    // host's c hold true; otherwise manager.r() runs. After that, x_2.p for true
                    // and for false fills state.m and state.n, and o0_2.c(value.b) goes into the
                    // cursor value.
                    if (state.a() == HandleState.Selection) {
                        if ((state.l as q2_2).value as Boolean && ((windowInfo as t1_2).c as q2_2).value as Boolean) {
                            manager.u()
                        } else {
                            manager.r()
                        }
                        val startVisible = x_2.p(manager, true)
                        (state.m as q2_2).value = startVisible
                        val endVisible = x_2.p(manager, false)
                        (state.n as q2_2).value = endVisible
                        (cursorState as q2_2).value = o0_2.c(value.b)
                    } else if (state.a() == HandleState.Cursor) {
                        (cursorState as q2_2).value = x_2.p(manager, true)
                    }
                    // Runs after the handle values are written, whichever handle state applies,
                    // including neither.
                    s0_2.w(state, value, mapping)
                    val layoutProxy = state.d()
                    if (layoutProxy != null) {
                        val session = state.e
                        // Forwarding needs all of these: a session, state.b() true, a non-null
                        // inner b whose i() is true, and a non-null c.
                        if (session != null && state.b()) {
                            val inner = layoutProxy.b
                            if (inner != null && inner.i()) {
                                val decoration = layoutProxy.c
                                if (decoration != null) {
                                    val layoutResult = layoutProxy.a
                                    val transform = p1_2(0, inner)
                                    val visibleBounds = x_2.s(inner)
                                    val localBounds = inner.k(decoration, false)
                                    // The values go to session.b only when the reference held in
                                    // session.a.b equals this same session.
                                    if ((session.a.b.get() as f0_2?) == session) {
                                        session.b.e(value, mapping, layoutResult, transform, visibleBounds, localBounds)
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Selects variant 1. It differs from the variant 0 constructor below only in that flag comes
     * last, so argument order alone decides which list callback runs.
     */
    constructor(
        target: Ref.BooleanRef,
        host: j0_2,
        first: () -> Unit,
        second: () -> Unit,
        third: () -> Unit,
        flag: Boolean
    ) {
        variant = 1
        this.target = target
        this.host = host
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
    }

    /**
     * Selects variant 0, with flag placed between second and third.
     */
    constructor(
        target: Ref.BooleanRef,
        host: j0_2,
        first: () -> Unit,
        second: () -> Unit,
        flag: Boolean,
        third: () -> Unit
    ) {
        variant = 0
        this.target = target
        this.host = host
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
    }
}
