/*
 * Holds a view model typed as the common EvvoroViewModel and narrows it per variant: variants
 * 0 to 3 cast it to ProductViewModel, and every other variant casts it to ProViewModel. The single
 * argument also changes meaning by variant: a LazyListScope for building a list, a
 * DisposableEffectScope for effects, or a ProductModel for a selection.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.ProductModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

public final class EvvoroViewModelLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int variant;
    /**
     * Must be a ProductViewModel when the variant is 0 to 3 and a ProViewModel otherwise; a
     * mismatch throws ClassCastException only when invoke runs.
     */
    public final EvvoroViewModel viewModel;

    public EvvoroViewModelLambda(EvvoroViewModel evvoroViewModel, int i) {
        this.variant = i;
        this.viewModel = evvoroViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        EvvoroViewModel evvoroViewModel = this.viewModel;
        switch (i) {
            case 0:
                return OfferPricingViewKt.buildOfferLazyList((ProductViewModel) evvoroViewModel, (LazyListScope) obj);
            case 1:
                return PricingViewKt.pricingDisposableEffect((ProductViewModel) evvoroViewModel, (DisposableEffectScope) obj);
            case 2:
                // The chosen product arrives as the argument, and the result of selectProduct is
                // returned unchanged.
                return RegularPricingViewKt.selectProduct((ProductViewModel) evvoroViewModel, (ProductModel) obj);
            case 3:
                return RegularPricingViewKt.centerLazyColumnContent((ProductViewModel) evvoroViewModel, (LazyListScope) obj);
            default:
                return ProFeatureIntroductionViewKt.subscribeToProViewModel((ProViewModel) evvoroViewModel, (DisposableEffectScope) obj);
        }
    }
}
