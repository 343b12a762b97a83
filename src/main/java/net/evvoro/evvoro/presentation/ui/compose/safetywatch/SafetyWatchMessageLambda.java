/*
 * Composable lambda for the Safety Watch message screen. Variant 0 casts its scope to c0_2 and
 * renders messageColumnContent. Any other variant casts it to LazyItemScope and renders
 * messageListItem. Both get the same focus requester and MutableState, so the column form and the
 * list-item form share focus handling and state.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import l1.c0_2;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class SafetyWatchMessageLambda implements zq.c_2 {
    public final int variant;
    public final androidx.compose.ui.focus.r_2 focusRequester;
    public final MutableState state;

    public SafetyWatchMessageLambda(androidx.compose.ui.focus.r_2 focusRequester, MutableState state, int variant) {
        this.variant = variant;
        this.focusRequester = focusRequester;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The scope cast must match the variant. A LazyItemScope passed with variant 0, or a c0_2
        // with any other variant, throws ClassCastException.
        switch (this.variant) {
            case 0:
                {
                    c0_2 scope = (c0_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SafetyWatchMessageViewKt.messageColumnContent(this.focusRequester, this.state, scope, composer, changed);
                }
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SafetyWatchMessageViewKt.messageListItem(this.focusRequester, this.state, itemScope, composer, changed);
                }
        }
    }
}
