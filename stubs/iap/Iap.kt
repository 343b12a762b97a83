// Stand-in for limurse Google-IAP (com.github.limurse:Google-IAP): product data and a connector to a store where the user has bought nothing (every purchase stays unpaid).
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
 * A reachable store with a user who has bought nothing: connecting succeeds, each registered
 * product key gets its details with one plain placeholder price, nothing is owned (so nothing is
 * restored), and every purchase or subscription attempt fails unpaid.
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

    init {
        // Once connected, the store answers for the registered keys: one offer with one plain price each
        val prices = (nonConsumableKeys + consumableKeys + subscriptionKeys).associateWith {
            DataWrappers.ProductDetails(it, it, listOf(DataWrappers.Offer(null, it, emptyList(), listOf(
                DataWrappers.PricingPhase("$4.99", 4.99, "USD", 0, null, INFINITE_RECURRING)))))
        }
        main.post { listeners.toList().forEach { it.onPricesUpdated(prices) } }
    }

    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) {
        main.post { listener.onConnected(true, OK) }
    }

    fun addPurchaseListener(listener: PurchaseServiceListener) { listeners += listener }
    fun addSubscriptionListener(listener: SubscriptionServiceListener) { listeners += listener }

    fun purchase(activity: Activity, sku: String) = fail()
    fun subscribe(activity: Activity, sku: String, offerId: String? = null) = fail()
    fun destroy() = listeners.clear()

    /** Nothing is paid: as when the user leaves the store's payment sheet. */
    private fun fail() {
        main.post { listeners.toList().forEach { it.onPurchaseFailed(null, USER_CANCELED) } }
    }

    companion object {
        /** BillingClient.BillingResponseCode.OK and USER_CANCELED */
        const val OK = 0
        const val USER_CANCELED = 1
        /** ProductDetails.RecurrenceMode.INFINITE_RECURRING */
        const val INFINITE_RECURRING = 1
    }
}
