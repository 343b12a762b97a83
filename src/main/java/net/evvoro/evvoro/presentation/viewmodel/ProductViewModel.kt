/*
 * Loads in-app products through a BillingManager, picks which product and offer to show, and
 * starts or cancels purchases, exposing each value as Compose state. The constructor builds the
 * billing manager with three callbacks routed through companion functions, then may fetch at once.
 * When a fetch completes, the products are stored, a selection is made by updateSelectedProduct,
 * any error is recorded and progress is cleared. The selected product and offer type then drive
 * the discount figures, the offer image and the analytics sent on purchase. Network listening is
 * opt-in through subscribe and unsubscribe.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentManager
import com.limurse.iap.DataWrappers
import java.time.Period
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.remote.dto.IAPProducts
import net.evvoro.evvoro.data.remote.dto.ProductModel
import net.evvoro.evvoro.data.remote.dto.PurchasingProduct
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.Discount
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.billing.BillingManager
import net.evvoro.evvoro.presentation.billing.extensions.OfferType
import net.evvoro.evvoro.presentation.billing.extensions.billingPeriodObj
import net.evvoro.evvoro.presentation.billing.extensions.fullPricePhase
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class ProductViewModel(
    context: Context,
    manager: FragmentManager,
    fetchOnCreate: Boolean = true,
    autoRestore: Boolean = false,
    onProductPurchased: (ProductModel, DataWrappers.PurchaseInfo?, Boolean, Error?) -> Unit
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {
    /**
     * Assigned in init rather than inline because its callbacks capture this view model.
     */
    private val billingManager: BillingManager

    /**
     * Each public property reads and writes a mutableStateOf, so Compose readers recompose
     * whenever a billing callback replaces a value.
     */
    private val productsState = mutableStateOf(IAPProducts())
    var products: IAPProducts
        get() = productsState.value
        private set(value) {
            productsState.value = value
        }

    private val selectedProductState = mutableStateOf(ProductModel())
    private val offerTypeState = mutableStateOf<OfferType>(OfferType.None)
    private val isFreeTrialTimelineVisibleState = mutableStateOf(true)

    /**
     * The state fields declared above are already initialised here, so a fetch started by
     * fetchOnCreate can safely update them through callbacks.
     */
    init {
        billingManager = BillingManager(
            context,
            manager,
            false,
            autoRestore,
            { success, responseCode -> onBillingError(this, success, responseCode) },
            { iapProducts, error -> onProductsFetched(this, iapProducts, error) },
            { purchaseInfo, success, error ->
                onPurchaseResult(
                    onProductPurchased,
                    this,
                    purchaseInfo,
                    success,
                    error
                )
            })
        if (fetchOnCreate) {
            fetchData()
        }
    }

    var offerType: OfferType
        get() = offerTypeState.value
        private set(value) {
            offerTypeState.value = value
        }

    var selectedProduct: ProductModel
        get() = selectedProductState.value
        set(value) {
            selectedProductState.value = value
        }

    var isFreeTrialTimelineVisible: Boolean
        get() = isFreeTrialTimelineVisibleState.value
        set(value) {
            isFreeTrialTimelineVisibleState.value = value
        }

    companion object {
        /**
         * Passes reset=false, so a fetch never auto-selects a one-time offer; only a valid
         * campaign or the first default product can be chosen.
         */
        private fun onProductsFetched(
            viewModel: ProductViewModel,
            products: IAPProducts,
            error: Error?
        ) {
            viewModel.products = products
            viewModel.updateSelectedProduct(false)
            viewModel.error = error
            viewModel.progressScenario = ProgressScenario.NONE
        }

        /**
         * Only failures are recorded, with the numeric response code as the error message, and the
         * loading state is cleared so fetchData can run again.
         */
        private fun onBillingError(viewModel: ProductViewModel, success: Boolean, responseCode: Int) {
            if (!success) {
                viewModel.error = Error(responseCode.toString())
                viewModel.progressScenario = ProgressScenario.NONE
            }
        }

        /**
         * Reads selectedProduct when the result arrives and hands it to the handler with the
         * purchase info.
         */
        private fun onPurchaseResult(handler: (ProductModel, DataWrappers.PurchaseInfo?, Boolean, Error?) -> Unit,
            viewModel: ProductViewModel,
            purchaseInfo: DataWrappers.PurchaseInfo?,
            success: Boolean,
            error: Error?
        ) {
            handler.invoke(
                viewModel.selectedProduct,
                purchaseInfo,
                success,
                error
            )
        }
    }

    /**
     * Priority: a one-time offer (only when reset is true), then a valid campaign, then the first
     * default product or an empty ProductModel. The return inside each inline let exits the whole
     * function, skipping the fallback below.
     */
    fun updateSelectedProduct(reset: Boolean) {
        run {
            if (reset) {
                products.oneTimeOffer?.let { oneTimeOffer ->
                    isFreeTrialTimelineVisible = false
                    selectedProduct = oneTimeOffer.product
                    offerType = OfferType.OneTime(oneTimeOffer)
                    return
                }
            }
            products.proCampaign?.let { proCampaign ->
                if (proCampaign.isValid) {
                    isFreeTrialTimelineVisible = false
                    selectedProduct = proCampaign.googlePlayProduct
                    offerType = OfferType.Campaign(proCampaign)
                    return
                }
            }
        }
        selectedProduct = products.defaultProducts.firstOrNull() ?: ProductModel()
        offerType = OfferType.None
        // offerType was just set to None, so this always takes isFreeTrial of the newly selected
        // product.
        isFreeTrialTimelineVisible = if (offerType == OfferType.None) isFreeTrial else false
    }

    /**
     * Compares against the most expensive product with the same billing period as the selected
     * offer's full-price phase; null is passed when there is no such phase, and the result is null
     * when no comparison product exists.
     */
    fun calDiscountSelVsSamePeriod(): Discount? {
        val comparison = products.mostExpensiveProduct(selectedProduct.selectedOffer.fullPricePhase?.billingPeriodObj)
        return comparison?.let {
            selectedProduct.calculateDiscount(
                it, offerType
            )
        }
    }

    fun calcDiscountSelVsMax(): Discount? {
        val comparison = products.mostExpensiveProduct(null)
        return comparison?.let { selectedProduct.calculateDiscount(it, offerType) }
    }

    /**
     * Only starts a fetch from the idle state, so calls made while LOADING are ignored until a
     * callback sets progress back to NONE.
     */
    override fun fetchData() {
        var shouldFetch = false
        if (progressScenario == ProgressScenario.NONE) {
            shouldFetch = true
            progressScenario = ProgressScenario.LOADING
        }
        if (shouldFetch) {
            billingManager.fetchProducts()
        }
    }

    fun getMinPeriod(): Period {
        // Falls back to one month when the products report no minimum period.
        return products.minPeriod ?: Period.ofMonths(1)
    }

    val offerImageURL: String? get() = when (val type = offerType) {
        is OfferType.Campaign -> type.proCampaign.imageURL
        is OfferType.OneTime -> type.oneTimeOffer.imageURL
        else -> null
    }

    val isFreeTrial: Boolean get() = selectedProduct.isFreeTrial

    override fun onConnectivityStateChange(available: Boolean) {
        // Refetches only after a load that failed and left no default products, so a working list
        // is never reloaded on reconnect.
        if (available && products.defaultProducts.isEmpty() && error != null) {
            refetchData()
        }
    }

    /**
     * Clears the products but leaves the selection and offer type as they are until
     * updateSelectedProduct runs.
     */
    override fun reset() {
        super.reset()
        billingManager.reset()
        products = IAPProducts()
    }

    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun subscribeSelectedProduct(activity: Activity, source: PricingSource) {
        // Campaign and one-time offers always log IAP_OFFER_CLICK whatever the source; plain
        // products log the source's own purchase event.
        val analyticsEvent = when (offerType) {
            is OfferType.Campaign,
            is OfferType.OneTime -> AnalyticsEvent.IAP_OFFER_CLICK

            else -> source.purchaseEvent
        }
        AnalyticsManager.logIAPProduct(
            analyticsEvent, selectedProduct, offerType
        )
        billingManager.subscribe(
            PurchasingProduct(
                activity, selectedProduct
            )
        )
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }

    fun unsubscribeProduct(activity: Activity, product: ProductModel) {
        billingManager.unsubscribe(activity, product)
    }
}
