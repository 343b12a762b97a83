/*
 * Captures focusRequester, a coroutine scope and a PagerState so a no-argument call can forward
 * all three to SaveActivityPagerViewKt. Variant 0 calls clearFocusAndScrollToNextPage, and every
 * other variant calls clearFocusAndScrollToPreviousPage.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.focus.j_2;

import kotlinx.coroutines.CoroutineScope;

// Function 0: () -> R
public final class FocusPagerSupplier implements Function0 {

    public final int variant;
    /**
     * Declared as j_2; stored and forwarded unchanged as the first argument in both branches.
     */
    public final j_2 focusRequester;
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public FocusPagerSupplier(j_2 focusRequester, CoroutineScope scope, PagerState pagerState, int variant) {
        this.variant = variant;
        this.focusRequester = focusRequester;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return SaveActivityPagerViewKt.clearFocusAndScrollToNextPage(focusRequester, scope, pagerState);
            default:
                return SaveActivityPagerViewKt.clearFocusAndScrollToPreviousPage(focusRequester, scope, pagerState);
        }
    }
}
