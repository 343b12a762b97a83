/*
 * Sells Pro subscriptions through Google Play with the limurse IapConnector. fetchProducts loads the
 * product list from the server, then connects to the store for its prices and hands the priced
 * products to onProductsFetched; a failed connection goes to onBillingError. A purchased (or, with
 * autoRestore, a restored) subscription is verified with the server, then the user is refreshed
 * and the purchase is reported through onPurchaseResult. A purchase asked for before the store is
 * connected waits until the prices arrive.
 */
package net.evvoro.evvoro.presentation.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.limurse.iap.BillingClientConnectionListener
import com.limurse.iap.DataWrappers
import com.limurse.iap.IapConnector
import com.limurse.iap.SubscriptionServiceListener
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.IAPProducts
import net.evvoro.evvoro.data.remote.dto.ProductModel
import net.evvoro.evvoro.data.remote.dto.PurchasingProduct
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment

/**
 * The callbacks are called from the store connector's listeners and from server request callbacks.
 * The class keeps at most one connector at a time.
 */
class BillingManager(
    private val context: Context,
    private val manager: FragmentManager,
    private val enableLogging: Boolean,
    private val autoRestore: Boolean,
    private val onBillingError: (success: Boolean, responseCode: Int) -> Unit,
    private val onProductsFetched: (products: IAPProducts, error: Error?) -> Unit,
    private val onPurchaseResult: (purchaseInfo: DataWrappers.PurchaseInfo?, success: Boolean, error: Error?) -> Unit
) {
    /**
     * connect replaces this with the server's list, and onPricesUpdated adds prices to it in
     * place. reset empties it. When a fetch fails, whatever it holds (empty or the previous list)
     * goes to onProductsFetched with the error.
     */
    private var products = IAPProducts()
    /**
     * This is null until the first successful server fetch, and again after reset. subscribe uses
     * that null to choose between buying now and queuing the purchase.
     */
    private var iapConnector: IapConnector? = null
    /**
     * Holds only one product. A second subscribe before the connection replaces the first one and
     * starts another fetch.
     */
    private var pendingProduct: PurchasingProduct? = null

    private val subscriptionServiceListener = object : SubscriptionServiceListener {
        override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>) {
            products.updateProductDetails(iapKeyPrices)
            onProductsFetched(products, null)
            // The field is cleared before subscribe runs, so a later price update does not start
            // the same purchase a second time. By this point the connector exists, so subscribe
            // goes straight to the store.
            pendingProduct?.let { pendingProduct = null; subscribe(it) }
        }

        override fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?) {
            // A missing response code shows in the message as the text "null".
            onPurchaseResult(purchaseInfo, false, Error("billing response code: $billingResponseCode"))
        }

        override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) = verify(purchaseInfo)

        // A purchase is always verified, but a restore is only verified when autoRestore is on;
        // otherwise it is dropped without any callback.
        override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
            if (autoRestore) verify(purchaseInfo)
        }
    }

    fun fetchProducts() {
        // On error nothing connects, so a queued pendingProduct waits until a later fetch
        // succeeds.
        RequestManager.router.getIAPProducts().send(
            onSuccess = { _, _, iapProducts -> connect(iapProducts) },
            onError = { _, _, error -> onProductsFetched(products, error) }
        )
    }

    private fun connect(iapProducts: IAPProducts) {
        products = iapProducts
        // All connectors share subscriptionServiceListener, so the old one is destroyed before it
        // is replaced, leaving a single connector reporting to that listener.
        iapConnector?.destroy()
        iapConnector = IapConnector(context, subscriptionKeys = iapProducts.iAPProductIDs, enableLogging = enableLogging).apply {
            addBillingClientConnectionListener(object : BillingClientConnectionListener {
                override fun onConnected(status: Boolean, billingResponseCode: Int) {
                    // Only a failed connection is reported. A working connection shows up later as
                    // a call to onPricesUpdated.
                    if (!status) onBillingError(false, billingResponseCode)
                }
            })
            addSubscriptionListener(subscriptionServiceListener)
        }
    }

    fun subscribe(purchasingProduct: PurchasingProduct) {
        val connector = iapConnector
        if (connector == null) {
            pendingProduct = purchasingProduct
            // The queued purchase resumes in onPricesUpdated. If the connection fails, it stays
            // queued.
            fetchProducts()
            return
        }
        // The purchase runs in the activity carried by purchasingProduct, with the selected
        // offer's id.
        with(purchasingProduct) { connector.subscribe(activity, product.iAPProductID, product.selectedOffer.offerId) }
    }

    /** Subscriptions are cancelled in the Play Store's subscription page. */
    fun unsubscribe(activity: Activity, product: ProductModel) {
        // The result looks like …/subscriptions?sku=<product id>&package=<app package>, which
        // opens that product's subscription entry.
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
            .buildUpon()
            .appendQueryParameter("sku", product.iAPProductID)
            .appendQueryParameter("package", activity.packageName)
            .build()
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun reset() {
        iapConnector?.destroy()
        iapConnector = null
        // After reset, the next subscribe queues its product and fetches everything again.
        pendingProduct = null
        products = IAPProducts()
    }

    /** The server checks the purchase token with Google Play; only a valid subscription counts. */
    private fun verify(purchaseInfo: DataWrappers.PurchaseInfo) {
        RequestManager.router.verifyPurchaseToken(
            mutableMapOf(
                "productID" to purchaseInfo.sku,
                "purchaseToken" to purchaseInfo.purchaseToken,
                "packageName" to context.packageName
            )
        ).send(
            onSuccess = { _, _, subscription ->
                if (subscription.isValid()) {
                    // The user is refreshed before success is reported, so the success callback
                    // runs after the user data has been reloaded. A failed refresh counts as a
                    // failed purchase.
                    RequestManager.getUser(
                        context,
                        { onPurchaseResult(purchaseInfo, true, null) },
                        { notifyPurchaseProcessingFailure(purchaseInfo, it) }
                    )
                } else {
                    // An invalid subscription, a failed refresh and a failed request all end in
                    // notifyPurchaseProcessingFailure.
                    notifyPurchaseProcessingFailure(purchaseInfo, Error("the subscription is not valid"))
                }
            },
            onError = { _, _, error -> notifyPurchaseProcessingFailure(purchaseInfo, error) }
        )
    }

    private fun notifyPurchaseProcessingFailure(purchaseInfo: DataWrappers.PurchaseInfo, error: Error) {
        // The warning is shown first, then the failure is reported. An error without a message
        // shows an empty text under the alert title.
        MaterialAlertDialogFragment.safeShowWarning(manager, context.getString(R.string.alert_view_title_alert), error.message ?: "")
        onPurchaseResult(purchaseInfo, false, error)
    }
}
