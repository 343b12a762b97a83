/*
 * Wraps a b1_2 value as a no-argument function that runs the contacts view's first or second state
 * action on it.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

public final class FollowContactsEmptyLambda implements Function0 {

    public final int classId;

    public final b1_2 state;

    public FollowContactsEmptyLambda(int i, b1_2 state) {
        this.classId = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 selects firstStateAction and any other classId selects secondStateAction. The
        // constructor takes classId first, unlike most of its siblings.
        switch (this.classId) {
            case 0:
                return FollowContactsViewKt.firstStateAction(this.state);
            default:
                return FollowContactsViewKt.secondStateAction(this.state);
        }
    }
}
