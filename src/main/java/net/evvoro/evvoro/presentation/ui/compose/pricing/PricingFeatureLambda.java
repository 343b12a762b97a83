/*
 * Captures one object whose type depends on the variant and passes it, with the cast scope,
 * Composer and int, to one of three renderers: a countdown row for 0, a feature title for 1, and a
 * rating and author line for any other value.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.b2_2;

import net.evvoro.evvoro.data.remote.dto.ProReview;
import net.evvoro.evvoro.domain.enums.EvvoroFeature;

import zq.c_2;

public final class PricingFeatureLambda implements c_2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    /**
     * Cast at call time to b1_2 for variant 0, to EvvoroFeature for 1, and to ProReview for
     * every other value.
     */
    public final Object captured;

    public PricingFeatureLambda(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        switch (i) {
            case 0:
                return OfferPricingViewKt.countdownRow((b1_2) this.captured, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ProReviewsPricingTableViewKt.renderFeatureTitle((EvvoroFeature) this.captured, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ProReviewsPricingTableViewKt.renderRatingAndAuthor((ProReview) this.captured, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
