/*
 * Wraps a ProductViewModel so that, when returned from a DisposableEffect, leaving composition
 * calls the view model's unsubscribe.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel

class OnboardingPricingViewDisposable(val productViewModel: ProductViewModel) : DisposableEffectResult {
    override fun dispose() {
        productViewModel.unsubscribe()
    }
}
