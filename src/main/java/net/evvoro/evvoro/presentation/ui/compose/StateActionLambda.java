/*
 * Holds two state objects and, when invoked, hands both to one of three dismiss or error-reset
 * actions chosen by kind, always in the order first, second.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;

public final class StateActionLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final androidx.compose.runtime.b1_2 first;
    public final androidx.compose.runtime.b1_2 second;

    public StateActionLambda(androidx.compose.runtime.b1_2 first, androidx.compose.runtime.b1_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kind 1 resets the privacy error state; every value other than 0 and 1 resets the save
        // error state.
        switch (kind) {
            case 0:
                return ActivityItemViewKt.invokeDismissAndClose(first, second);
            case 1:
                return SaveActivityPagerViewKt.resetPrivacyErrorState(first, second);
            default:
                return SaveActivityPagerViewKt.resetSaveErrorState(first, second);
        }
    }
}
