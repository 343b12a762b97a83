// Stand-in for limurse Google-IAP (com.github.limurse:Google-IAP): product data and a connector that answers unpaid (no store here).
package com.limurse.iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class DataWrappers {
    /** One pricing phase; amounts are in currency units, [billingPeriod] is ISO-8601 (P1M). */
    data class PricingPhase(
        val price: String?,
        val priceAmount: Double?,
        val priceCurrencyCode: String?,
        val billingCycleCount: Int?,
        val billingPeriod: String?,
        val recurrenceMode: Int?,
    )

    data class Offer(val offerId: String?, val offerToken: String?, val offerTags: List<String>?, val pricingPhases: List<PricingPhase>)

    data class ProductDetails(val title: String?, val description: String?, val offers: List<Offer>?)

    data class PurchaseInfo(val sku: String, val purchaseToken: String, val orderId: String?)
}

interface BillingClientConnectionListener {
    fun onConnected(status: Boolean, billingResponseCode: Int)
}

interface BillingServiceListener {
    fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>)
    fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?)
}

interface PurchaseServiceListener : BillingServiceListener {
    fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo)
    fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo)
}

interface SubscriptionServiceListener : BillingServiceListener {
    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)
}

/**
 * No store is reachable here: connecting reports BILLING_UNAVAILABLE, no prices or purchases are
 * ever delivered, and every purchase or subscription attempt fails with that code.
 */
class IapConnector @JvmOverloads constructor(
    context: Context,
    val nonConsumableKeys: List<String> = emptyList(),
    val consumableKeys: List<String> = emptyList(),
    val subscriptionKeys: List<String> = emptyList(),
    key: String? = null,
    enableLogging: Boolean = false,
) {
    private val main = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<BillingServiceListener>()

    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) {
        main.post { listener.onConnected(false, BILLING_UNAVAILABLE) }
    }

    fun addPurchaseListener(listener: PurchaseServiceListener) { listeners += listener }
    fun addSubscriptionListener(listener: SubscriptionServiceListener) { listeners += listener }

    fun purchase(activity: Activity, sku: String) = fail()
    fun subscribe(activity: Activity, sku: String, offerId: String? = null) = fail()
    fun destroy() = listeners.clear()

    private fun fail() {
        main.post { listeners.toList().forEach { it.onPurchaseFailed(null, BILLING_UNAVAILABLE) } }
    }

    companion object {
        /** BillingClient.BillingResponseCode.BILLING_UNAVAILABLE */
        const val BILLING_UNAVAILABLE = 3
    }
}
