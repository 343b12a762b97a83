/*
 * Two-argument callback with two uses, picked by which constructor built it. Use 0 receives two
 * Float values and launches a coroutine in the captured scope. That coroutine runs
 * NavHostKt$NavHost$29$1$1$1 with the first float, the transition state and the entry. Use 1
 * replays m_2.b with the entry, a TransitionState and content.
 */
package androidx.navigation.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.animation.core.s0_2;
import androidx.compose.runtime.Composer;

import navigation.NavBackStackEntry;

import state.TransitionState;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.z_2;

public final class w_2 implements Function2 {
    public final int switchIndex;
    public final NavBackStackEntry entry;
    public final Object coroutineScope;
    public final Object transitionState;

    public w_2(z_2 coroutineScope, s0_2 transitionState, NavBackStackEntry entry) {
        this.switchIndex = 0;
        this.coroutineScope = coroutineScope;
        this.transitionState = transitionState;
        this.entry = entry;
    }

    /**
     * This constructor stores the TransitionState in coroutineScope and the content in
     * transitionState. Its changedFlags argument is not stored.
     */
    public w_2(NavBackStackEntry entry, TransitionState transitionState, androidx.compose.runtime.internal.a_2 content, int changedFlags) {
        this.switchIndex = 1;
        this.entry = entry;
        this.coroutineScope = transitionState;
        this.transitionState = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.switchIndex) {
            case 0:
                // In this use the composer parameter carries the first Float. The second argument
                // is cast to Float and otherwise ignored.
                float maxTranslationDistance = ((Float) composer).floatValue();
                ((Float) changed).getClass();
                a0_2.z((z_2) this.coroutineScope, null, null, new NavHostKt$NavHost$29$1$1$1(maxTranslationDistance, (s0_2) this.transitionState, this.entry, null), 3);
                return Unit.INSTANCE;
            default:
                Composer composerValue = (Composer) composer;
                ((Integer) changed).getClass();
                // Uses the fixed flag value 385, since this instance keeps no captured flags.
                int changedbit0 = androidx.compose.runtime.j_2.S(385);
                m_2.b(this.entry, (TransitionState) this.coroutineScope, (androidx.compose.runtime.internal.a_2) this.transitionState, composerValue, changedbit0);
                return Unit.INSTANCE;
        }
    }
}
