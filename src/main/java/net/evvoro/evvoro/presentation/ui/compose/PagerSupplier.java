/*
 * Binds a CoroutineScope and a PagerState into a no-argument action. Depending on variant, it
 * forwards both to scrollToNextPage, scrollToPreviousPage or scrollToFirstPage in
 * SaveActivityPagerViewKt.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;

import kotlinx.coroutines.CoroutineScope;

// Function 0: () -> R
public final class PagerSupplier implements Function0 {

    public final int variant;
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public PagerSupplier(CoroutineScope scope, PagerState pagerState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return SaveActivityPagerViewKt.scrollToNextPage(scope, pagerState);
            case 1:
                return SaveActivityPagerViewKt.scrollToPreviousPage(scope, pagerState);
            // Any variant other than 0 or 1, not only 2, reaches scrollToFirstPage.
            default:
                return SaveActivityPagerViewKt.scrollToFirstPage(scope, pagerState);
        }
    }
}
