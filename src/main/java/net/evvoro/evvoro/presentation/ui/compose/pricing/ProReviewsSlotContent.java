/*
 * Keeps both review view models and, when invoked with three arguments, forwards all of them to
 * one of two renderers. The constructor used fixes the branch. Passing (ProReviewViewModel,
 * TotalProReviewsViewModel) sets lambdaId 0 and renders the pricing content. The reversed order
 * sets 1 and renders the total-reviews header. Swapping the argument order at a call site
 * therefore changes what is drawn.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import l1.c0_2;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.viewmodel.ProReviewViewModel;
import net.evvoro.evvoro.presentation.viewmodel.TotalProReviewsViewModel;

import zq.c_2;

public final class ProReviewsSlotContent implements c_2 {
    public final int lambdaId;
    public final ProReviewViewModel proReviewViewModel;
    public final TotalProReviewsViewModel totalProReviewsViewModel;

    public ProReviewsSlotContent(ProReviewViewModel proReviewViewModel, TotalProReviewsViewModel totalProReviewsViewModel) {
        this.lambdaId = 0;
        this.proReviewViewModel = proReviewViewModel;
        this.totalProReviewsViewModel = totalProReviewsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                // Both branches pass the view models in the same order whichever constructor built
                // the instance, and both unbox obj3 as an int.
                return ProReviewsPricingTableViewKt.renderPricingContent(this.proReviewViewModel, this.totalProReviewsViewModel, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ProReviewsPricingTableViewKt.renderTotalReviewsHeader(this.proReviewViewModel, this.totalProReviewsViewModel, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Only the parameter order separates this constructor from the first, and it is the only way
     * to reach renderTotalReviewsHeader.
     */
    public ProReviewsSlotContent(TotalProReviewsViewModel totalProReviewsViewModel, ProReviewViewModel proReviewViewModel) {
        this.lambdaId = 1;
        this.totalProReviewsViewModel = totalProReviewsViewModel;
        this.proReviewViewModel = proReviewViewModel;
    }
}
