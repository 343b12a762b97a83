/*
 * Keeps a Context and, when invoked with three arguments, passes it together with those arguments
 * to one of two builders. lambdaId 0 selects the button-bar content and every other value selects
 * the policy links.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import android.content.Context;

import l1.b2_2;

import androidx.compose.runtime.Composer;

import zq.c_2;

public final class PricingSlotContent implements c_2 {
    public final int lambdaId;
    public final Context context;

    public PricingSlotContent(Context context, int i) {
        this.lambdaId = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                // obj3 is unboxed with intValue, so it must be a non-null Integer; obj and obj2
                // are cast to b2_2 and Composer without any check.
                return ProFeatureIntroductionViewKt.buttonBarContent(this.context, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return TermsAndPrivacyPolicyViewKt.buildPolicyLinks(this.context, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
