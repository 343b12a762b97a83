/*
 * Chooses among transition effect callbacks by tag a. Each branch runs when given an effect scope
 * and returns an androidx.activity.compose.l tagged with the transition and whatever it
 * registered. Case 0 launches Transition$animateTo$1$1$1 in scope c. Case 1 adds the f0_2 to the
 * infinite transition's list and sets its b flag. Cases 2 and 4 add a child transition or property
 * state to the p1_2 lists j and i.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.q2_2;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineStart;

public final class g1_2 implements Function1 {
    public final int a;
    public final Object c;
    public final Object d;

    public g1_2(int kind, Object first, Object second) {
        this.a = kind;
        this.c = first;
        this.d = second;
    }

    /**
     * This constructor swaps the argument order, putting the transition in d and the value in c,
     * which is the layout branches 0, 2, 3 and 4 read.
     */
    public g1_2(p1_2 transition, Object value, int kind) {
        this.a = kind;
        this.d = transition;
        this.c = value;
    }

    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0: {
                kotlinx.coroutines.z_2 scope = (kotlinx.coroutines.z_2) this.c;
                p1_2 transition = (p1_2) this.d;
                androidx.compose.runtime.h0_2 effectScope = (androidx.compose.runtime.h0_2) obj;
                // UNDISPATCHED runs the coroutine at once on the calling thread until its first
                // suspension.
                kotlinx.coroutines.a0_2.z(scope, null, CoroutineStart.UNDISPATCHED, new Transition$animateTo$1$1$1(transition, null), 1);
                return new o1_2();
            }
            case 1: {
                h0_2 infiniteTransition = (h0_2) this.c;
                f0_2 animationState = (f0_2) this.d;
                androidx.compose.runtime.h0_2 effectScope = (androidx.compose.runtime.h0_2) obj;
                infiniteTransition.a.b(animationState);
                ((q2_2) infiniteTransition.b).setValue(Boolean.TRUE);
                return new androidx.activity.compose.l(2, infiniteTransition, animationState);
            }
            case 2: {
                p1_2 transition = (p1_2) this.d;
                p1_2 childTransition = (p1_2) this.c;
                androidx.compose.runtime.h0_2 effectScope = (androidx.compose.runtime.h0_2) obj;
                transition.j.add(childTransition);
                return new androidx.activity.compose.l(3, transition, childTransition);
            }
            case 3: {
                p1_2 transition = (p1_2) this.d;
                j1_2 childState = (j1_2) this.c;
                androidx.compose.runtime.h0_2 effectScope = (androidx.compose.runtime.h0_2) obj;
                // Nothing is registered here; only the l with tag 4 is returned.
                return new androidx.activity.compose.l(4, transition, childState);
            }
            // Covers tag 4 and any other value.
            default: {
                p1_2 transition = (p1_2) this.d;
                m1_2 propertyState = (m1_2) this.c;
                androidx.compose.runtime.h0_2 effectScope = (androidx.compose.runtime.h0_2) obj;
                transition.i.add(propertyState);
                return new androidx.activity.compose.l(5, transition, propertyState);
            }
        }
    }
}
