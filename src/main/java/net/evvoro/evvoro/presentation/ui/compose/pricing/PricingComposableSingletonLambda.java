/*
 * Stateless except for the variant. Each value selects fixed content from the pricing screens'
 * composable singletons, or, for variant 0, an error logger. The three invoke arguments are cast
 * per branch, so an instance works only with the argument shapes its variant expects.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.skydoves.sandwich.StatusCode;

import at.z_2;

import l1.b2_2;
import l1.c0_2;

import zq.c_2;

public final class PricingComposableSingletonLambda implements c_2 {
    // Selects which lambda body invoke runs.
    public final int variant;

    public PricingComposableSingletonLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // The only branch without a Composer: its arguments are a StatusCode, a z_2 and an
                // Error, handed to logOfferViewError.
                return OfferPricingViewKt$OfferPricingView$1$1.logOfferViewError((StatusCode) obj, (z_2) obj2, (Error) obj3);
            case 1:
                // Variants 1 and 8 both call termsAndPrivacyItemContent, but on different holders,
                // for the offer and the regular pricing views.
                return ComposableSingletons$OfferPricingViewKt.termsAndPrivacyItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$PricingViewKt.progressViewContent((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                // Variants 3 to 5 share a b2_2 scope and differ only in which badge or check icon
                // is drawn.
                return ComposableSingletons$ProReviewsPricingTableViewKt.proBadgeContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$ProReviewsPricingTableViewKt.checkIconWhiteContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$ProReviewsPricingTableViewKt.checkIconBlueContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$RegularPricingViewKt.showAllFeaturesButtonContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$RegularPricingViewKt.proReviewsPricingItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$RegularPricingViewKt.termsAndPrivacyItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Variant 9, and any value above it or below zero, falls through to this button
                // content.
                return ComposableSingletons$RegularPricingViewKt.viewMorePlansButtonContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
