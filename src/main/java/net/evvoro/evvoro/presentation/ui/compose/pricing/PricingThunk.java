/*
 * Runs one of two pricing helpers when invoked with no arguments, and lambdaId picks which. target
 * is cast per branch, so it must hold a Context when lambdaId is 0 and a ProReviewViewModel for
 * any other id.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ProReviewViewModel;

public final class PricingThunk implements Function0 {
    public final int lambdaId;
    public final Object target;

    public PricingThunk(int i, Object obj) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Every id other than 0 falls to the default branch, so an id of 1, 2 or -1 all call
        // countProReviews.
        switch (this.lambdaId) {
            case 0:
                return PricingViewKt.openPricingScreen((Context) this.target);
            default:
                return ProReviewsPricingTableViewKt.countProReviews((ProReviewViewModel) this.target);
        }
    }
}
