/*
 * Carries no state except the variant. invoke takes four arguments and casts the first one before
 * the switch, because both branches share it, then picks between two image content functions whose
 * second argument has a different type.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import androidx.compose.runtime.Composer;

import com.skydoves.landscapist.glide.e_2;

import l1.u_2;

import zq.d_2;

public final class PricingComposableLambda implements d_2 {
    // Selects which lambda body invoke runs.
    public final int variant;

    public PricingComposableLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        u_2 BoxWithConstraints = (u_2) obj;
        switch (i) {
            case 0:
                return ComposableSingletons$OfferPricingViewKt.blueGlideImageItemContent(BoxWithConstraints, (e_2) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                // The second argument is cast to the d_2 from the Glide package, not to the zq d_2
                // this class implements, so keep the two apart when editing.
                return ComposableSingletons$OfferPricingViewKt.blueGlideImageContent(BoxWithConstraints, (com.skydoves.landscapist.glide.d_2) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
