/*
 * Binds a ProReview and its index into a two-argument function. On each call it hands them, with
 * the Composer and an Integer, to a review body in either the reviews view or the pricing table
 * reviews view.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.ProReview;
import net.evvoro.evvoro.presentation.ui.compose.pricing.ProReviewsPricingTableViewKt;

public final class ProReviewContentLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final int index;
    public final ProReview review;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.classId;
        int i11 = this.index;
        ProReview proReview = this.review;
        Composer composer = (Composer) obj;
        // obj2 is unboxed before the switch, so a null second argument throws NullPointerException
        // in every variant.
        int intValue = ((Integer) obj2).intValue();
        // Only 0 selects ProReviewsViewKt; every other value selects the pricing-table body.
        switch (i10) {
            case 0:
                return ProReviewsViewKt.invoke$lambda$14(proReview, i11, composer, intValue);
            default:
                return ProReviewsPricingTableViewKt.invoke$lambda$2(proReview, i11, composer, intValue);
        }
    }

    /**
     * The index comes second and classId last. Swapping the two ints still compiles but changes
     * both the index passed on and the target chosen.
     */
    public ProReviewContentLambda(ProReview proReview, int i10, int i11) {
        this.classId = i11;
        this.review = proReview;
        this.index = i10;
    }
}
