/*
 * Holds the suspend work for the one-time offer pricing view. invokeSuspend posts a consume
 * request for the selected product's iAPProductID, but only when the view model's offer type is
 * OneTime. Any other offer type does nothing, and request errors are only logged.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import android.util.Log
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.presentation.billing.extensions.OfferType
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel
import net.evvoro.evvoro.data.remote.extensions.send

class OneTimeOfferPricingViewCoroutine(val productViewModel: ProductViewModel) {
    suspend fun invokeSuspend() {
        if(productViewModel.offerType is OfferType.OneTime) {
            RequestManager.router.postOneTimeOfferConsume(mutableMapOf("iAPProductID" to productViewModel.selectedProduct.iAPProductID)).send(
                onError = { _, _, e ->
                    Log.e("OneTimeOfferPricingView", e.toString())
                }
            )
        }
    }
}
