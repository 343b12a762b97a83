/*
 * Carries a pager state and a user view model into one of two primary needs pager blocks, each
 * called with those stored values followed by the three invoke arguments. Variant 0 expects a
 * LazyItemScope as the first argument and calls primaryNeedsPager. Any other variant expects the
 * other receiver type and calls primaryNeedsPagerContent. The last argument must be a non-null
 * Integer because it is unboxed.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class PagerContentLambda implements zq.c_2 {
    public final int variant;
    public final PagerState pagerState;
    public final UserViewModel userViewModel;

    public PagerContentLambda(PagerState pagerState, UserViewModel userViewModel, int variant) {
        this.variant = variant;
        this.pagerState = pagerState;
        this.userViewModel = userViewModel;
    }

    @Override
    public final Object invoke(Object _this, Object _start, Object _end) {
        switch (this.variant) {
            case 0:
                return OnboardingPricingViewKt.primaryNeedsPager(
                        this.pagerState, this.userViewModel, (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            default:
                return OnboardingPricingViewKt.primaryNeedsPagerContent(
                        this.pagerState, this.userViewModel, (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
        }
    }
}
