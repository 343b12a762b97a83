/*
 * Sends analytics to Firebase Analytics and Amplitude and reports crashes through Crashlytics, all
 * from one process-wide object. initialize must run first: it creates the Amplitude client, turns
 * collection on and applies the stored user. Until then, every Amplitude call is skipped through
 * the nullable client, while Firebase calls still go out. Both event overloads end in the string
 * logEvent, which converts the name once and sends it to both services. Revenue goes to Amplitude
 * alone, and setUser keeps the user identity of all three services in step.
 */
package net.evvoro.evvoro.presentation.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.Revenue
import com.amplitude.core.events.RevenueEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.LinkedHashMap

import kotlin.collections.emptyMap
import kotlin.collections.toMutableMap

import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.ProductModel
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.billing.extensions.OfferType
import net.evvoro.evvoro.presentation.billing.extensions.fullPricePhase
import net.evvoro.evvoro.presentation.billing.extensions.price
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent

object AnalyticsManager {

    // Firebase user property names and values are truncated to these lengths.
    private const val MAX_USER_PROPERTY_NAME_LENGTH = 24
    private const val MAX_USER_PROPERTY_VALUE_LENGTH = 36

    /**
     * Stays null until initialize runs, so every use goes through a null check.
     */
    private var amplitude: Amplitude? = null

    /**
     * Setup Firebase + Amplitude for crash reporting and event tracking.
     */
    fun initialize(context: Context) {
        // The client is created before setUser on the last line, so the stored user's ID also
        // reaches Amplitude.
        amplitude = com.amplitude.android.Amplitude(com.amplitude.android.Configuration("YOUR_AMPLITUDE_API_KEY", context))

        FirebaseAnalytics.getInstance(EvvoroApplication.appContext()).setAnalyticsCollectionEnabled(true)

        // Enables crash reporting
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        setUser(PreferencesHelper.getUser(), context)
    }

    // ---------------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------------


    /** Log a typed analytics event. */
    fun logEvent(event: AnalyticsEvent, parameters: Map<String, String> = emptyMap()) {
        logEvent(event.eventName, parameters)
    }

    /** Log an IAP product event with the offer's promo suffix appended. */
    fun logIAPProduct(event: AnalyticsEvent, product: ProductModel, offerType: OfferType) {
        val baseName = event.eventName
        // For example, base name "buy" with a campaign event name "x" becomes "buy_x_gpromo"; any
        // other offer type keeps "buy".
        val fullEventName = when (offerType) {
            is OfferType.Campaign -> "${baseName}_${offerType.proCampaign.eventName}_gpromo"
            is OfferType.OneTime  -> "${baseName}_${offerType.oneTimeOffer.eventName}_gpromo"
            else                  -> baseName
        }
        logEvent(fullEventName, product.eventParameters)
    }

    /**
     * Log a revenue event to Amplitude.
     *
     * @param product  The ProductModel that was purchased.
     * @param quantity The purchased quantity; values below 1 keep a quantity of 1.
     */
    fun logRevenue(product: ProductModel, quantity: Int) {
        val offer = product.selectedOffer
        // Nothing is logged when the offer has no full-price phase or no USD price.
        val fullPricePhase = offer.fullPricePhase ?: return
        val priceValue = fullPricePhase.price("USD")?.toDouble() ?: return

        val revenue = Revenue().apply {
            this.quantity = 1
            product.iAPProductID.takeIf { it.isNotEmpty() }?.let { productId = it }
            revenueType = "google play in-app billing"
            price = priceValue
            currency = product.priceISO4217Code
        }
        // A quantity of 0 or -2 keeps the 1 set above, while 3 replaces it.
        if (quantity > 0) {
            revenue.quantity = quantity
        }

        // Without an initialized client, the revenue built above is simply dropped.
        val amplitude = this.amplitude ?: return
        val price = revenue.price
        if (price == null) {
            amplitude.logger.error("Invalid revenue object, missing required fields")
            return
        }

        // Revenue fields are sent as Amplitude's reserved event properties
        val event: BaseEvent = RevenueEvent()
        // Optional fields that are null are left out of the map instead of being sent as null.
        val eventProperties = LinkedHashMap<String, Any?>()
        revenue.productId?.let { eventProperties["\$productId"] = it }
        eventProperties["\$quantity"] = revenue.quantity
        eventProperties["\$price"] = price
        revenue.revenueType?.let { eventProperties["\$revenueType"] = it }
        revenue.currency?.let { eventProperties["\$currency"] = it }
        event.eventProperties = eventProperties
        amplitude.track(event)
    }

    /**
     * Identify user to Firebase + Amplitude and push their attributes.
     * Pass null to clear identity.
     */
    fun setUser(user: User?, context: Context) {
        if (user != null) {
            // The same lowercased ID goes to all three services, so their records for one user
            // match.
            val code = user.id.toString().lowercase()

            // Firebase user ID
            FirebaseAnalytics.getInstance(EvvoroApplication.appContext()).setUserId(code)
            FirebaseCrashlytics.getInstance().setUserId(code)
            amplitude?.setUserId(code)

            // User properties
            setUserProperties(user.properties(context))
        }
        // Crashlytics takes "" to clear the user ID
        else {
            FirebaseAnalytics.getInstance(EvvoroApplication.appContext()).setUserId(null)
            FirebaseCrashlytics.getInstance().setUserId("")
            amplitude?.setUserId(null)
            amplitude?.identify(null)
        }
    }

    private fun setUserProperties(properties: Map<String, String>) {
        // Only the Firebase copies are lowercased and truncated; for example, a 30-character key
        // is cut to 24. Amplitude receives the original map unchanged.
        properties.forEach { (key, value) ->
            // Truncate names and values to the maximum lengths
            val safeKey = key
                .lowercase()
                .substring(0, minOf(MAX_USER_PROPERTY_NAME_LENGTH, key.length))
            val safeValue = value.substring(
                0,
                minOf(MAX_USER_PROPERTY_VALUE_LENGTH, value.length),
            )
            FirebaseAnalytics.getInstance(EvvoroApplication.appContext()).setUserProperty(safeKey, safeValue)
        }
        amplitude?.identify(properties)
    }

    /**
     * Log event to Firebase + Amplitude.
     */
    fun logEvent(event: String, parameters: Map<String, String> = emptyMap()) {
        // The converted name, not the raw argument, is used for both services and for the length
        // check.
        val name = event.toEventName()

        // Firebase logging
        val bundle = Bundle()
        parameters.forEach { (key, value) -> bundle.putString(key, value) }

        FirebaseAnalytics.getInstance(EvvoroApplication.appContext()).logEvent(name, bundle)

        // The check runs after sending, so an overlong name is still sent and only produces a log
        // line.
        if (name.length > 40) {
            Log.e(TAG, "Firebase event name '$name' (${name.length}/40 chars). Events exceeding 40 characters may not be properly tracked")
        }

        // Screen view events are not sent to Amplitude
        if (name != AnalyticsEvent.SCREEN_VIEW.eventName) {
            amplitude?.track(
                BaseEvent().apply {
                    eventType = name
                    // The parameters are copied into a mutable map for the event.
                    eventProperties = parameters.toMutableMap()
                }
            )
        }
    }
}

/** An event name as Firebase takes it: letters, digits and underscores ("evvoro pro maps" gives "evvoro_pro_maps"). */
fun String.toEventName(): String = replace(Regex("[^A-Za-z0-9_]+"), "_")
