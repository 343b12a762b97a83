/*
 * Captures a List and hands it, with the cast scope, Composer and int, to giftBoxContent for
 * variant 0 or to discountTextLines otherwise.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import java.util.List;

import l1.c0_2;

import zq.c_2;

import androidx.compose.runtime.Composer;

public final class PricingListLambda implements c_2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final List list;

    public PricingListLambda(List list, int i) {
        this.variant = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        // The field is read into a local once, and both branches receive that same reference.
        List list = this.list;
        switch (i) {
            case 0:
                return OfferPricingViewKt.giftBoxContent(list, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return OfferPricingViewKt.discountTextLines(list, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
