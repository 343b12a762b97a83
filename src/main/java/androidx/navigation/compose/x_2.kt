/*
 * Picks which back stack entry a navigation transition should draw for one destination and
 * composes it. x_2 is built with the transition, its own entry, a saveable state holder, an
 * in-progress flag and the back stack, and invoke is later called with the animated scope, a
 * candidate entry, the composer and an int. Only a non-null entry is wrapped with the scope and
 * passed to m_2.b.
 */
package androidx.navigation.compose

import androidx.compose.animation.core.s0_2
import androidx.compose.material3.l0_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.x2_2

class x_2(
    transition: s0_2,
    entry: b9.e_2,
    saveableStateHolder: f2.d_2,
    inProgress: b1_2<*>,
    backStack: x2_2<*>,
) : zq.d_2 {
    internal val transition: s0_2
    internal val entry: b9.e_2
    internal val saveableStateHolder: f2.c_2
    internal val inProgress: b1_2<*>
    internal val backStack: x2_2<*>

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val animatedScope = p1 as androidx.compose.animation.f_2
        var backStackEntry = p2 as b9.e_2?
        val composer = p3 as androidx.compose.runtime.m_2
        (p4 as Number).toInt()
        // isTarget is true when the transition's current value equals the entry this instance was
        // built for.
        val isTarget = (this.transition.c as q2_2<*>).value == this.entry
        // Outside a transition, only an entry still on the back stack is shown
        if (!(this.inProgress.value as Boolean) && !isTarget) {
            val value = this.backStack.value as List<*>
            val wanted = backStackEntry
            // findLast picks the last match, so with duplicates the newest copy is used; if there
            // is no match the entry becomes null and nothing is drawn.
            backStackEntry = value.findLast { wanted == it as b9.e_2? } as b9.e_2?
        }
        val composerImpl = composer as androidx.compose.runtime.r_2
        if (backStackEntry == null) {
            composerImpl.c0(105930796)
        } else {
            composerImpl.c0(-1520603531)
            val content: androidx.compose.runtime.internal.a_2 =
                c2.c_2.d(-1263531443, l0_2(4, backStackEntry, animatedScope), composerImpl)
            m_2.b(backStackEntry, this.saveableStateHolder, content, composerImpl, 384)
        }
        composerImpl.q(false)
        return Unit
    }

    init {
        this.transition = transition
        this.entry = entry
        this.saveableStateHolder = saveableStateHolder
        this.inProgress = inProgress
        this.backStack = backStack
    }
}
