/*
 * Describes a purchasable product read from JSON through Gson's @Expose and @SerializedName
 * mapping, and joins it to billing data held as f_2 and d_2 values. Assigning productDetails seeds
 * selectedOffer from the first element of its c list, and every other member reads selectedOffer
 * through the billing extension functions. fullDescription and purchaseAnnotatedString turn the
 * chosen offer into localized text, calculateDiscount compares it with a base product to pick a
 * Discount, and eventParameters feeds analytics. Until an offer is assigned, all of them work on
 * the default offer built from nulls and an empty list.
 */
package net.evvoro.evvoro.data.remote.dto

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import com.limurse.iap.DataWrappers
import java.time.Period
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.Discount
import net.evvoro.evvoro.domain.enums.PaymentMode
import net.evvoro.evvoro.presentation.billing.extensions.freeTrialPhase
import net.evvoro.evvoro.presentation.billing.extensions.fullPricePhase
import net.evvoro.evvoro.presentation.billing.extensions.offerPricePhase
import net.evvoro.evvoro.presentation.billing.extensions.paymentMode
import net.evvoro.evvoro.presentation.billing.extensions.OfferType
import net.evvoro.evvoro.presentation.billing.extensions.isFreeTrial
import net.evvoro.evvoro.presentation.billing.extensions.isPayUpFront
import net.evvoro.evvoro.presentation.billing.extensions.localizedPeriod
import net.evvoro.evvoro.presentation.billing.extensions.localizedPrice
import net.evvoro.evvoro.presentation.billing.extensions.price
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter

data class ProductModel(
    //PROPERTIES
    @Expose @SerializedName("id") val id: String = "",
    @Expose @SerializedName("iAPProductID") val iAPProductID: String = "",
    @Expose @SerializedName("iAPSubscriptionGroupID") val iAPSubscriptionGroupID: String = "",
    @Expose @SerializedName("title") val title: String = "",
    @Expose @SerializedName("description") val description: String = "",
    @Expose @SerializedName("price") val price: Int = 0,
    @Expose @SerializedName("priceISO4217Code") val priceISO4217Code: String = "",
    @Expose @SerializedName("ecpayPeriodType") val ecpayPeriodType: String = "",
    @Expose @SerializedName("days") val days: Int = 0,
    @Expose @SerializedName("encodedID") val encodedID: String = "",
) {

    /**
     * Backing store for productDetails; it stays null until the setter runs.
     */
    private var _productDetails: DataWrappers.ProductDetails? = null

    var productDetails: DataWrappers.ProductDetails?
        get() = _productDetails
        set(value) {
            this._productDetails = value
            // Pick the first offer of the product when none is selected yet
            if (selectedOffer.offerId == null) {
                // If value is null or its c list is empty, selectedOffer keeps whatever offer it
                // already had.
                value?.offers?.firstOrNull()?.let {
                    this.selectedOffer = it
                }
            }
        }

    /**
     * Built from three nulls and an empty list, so a starts as null, which is what lets the
     * productDetails setter seed it; assigning selectedOffer directly skips that check.
     */
    var selectedOffer: DataWrappers.Offer = DataWrappers.Offer(
        null,
        null,
        null,
        emptyList()
    )
        set(value) {
            field = value
        }

    /**
     * 判斷是否為試用版
    */
    val isFreeTrial: Boolean
        get() {
            // A null payment mode counts as not a free trial.
            return selectedOffer.paymentMode?.let { it == PaymentMode.FREE_TRIAL } ?: false
        }

    /**
     * （完整）說明
     */
    fun fullDescription(
        minPeriod: Period, context: Context
    ): String {
        // Each element of selectedOffer.d becomes one localized phrase; the phrases are joined
        // with a comma plus an and-then separator and then wrapped in the one-sentence format.
        return selectedOffer
            .pricingPhases
            .map {
                when {
                    // Free-trial phases name only their length, with no price.
                    it.isFreeTrial -> {
                        context.getString(
                            R.string.subscription_free_trial,
                            it.localizedPeriod(true, context)
                        )
                    }
                    // Any phase other than the full-price one shows its price and length, followed
                    // by the same price scaled to minPeriod in parentheses.
                    it != selectedOffer.fullPricePhase -> {
                        context.getString(
                            R.string.subscription_offer_format,
                            it.localizedPrice(true, context),
                            it.localizedPeriod(true, context)
                        ) + " (" + it.localizedPrice(true, context, minPeriod) + ")"
                    }
                    else -> {
                        /*
                        Only display (X/week) like this: $38.99/month (4.50/week)
                        1. more than 2 pricing phases
                        2. one of the pricing phases is free trial
                         */
                        var result = it.localizedPrice(true, context)
                        // Example: trial, intro price and full price make three elements, so the
                        // full price gets its minPeriod rate; trial plus full price alone is only
                        // two, so it is shown bare.
                        if (isFreeTrial && selectedOffer.pricingPhases.count() > 2) {
                            result += " (${it.localizedPrice(true, context, minPeriod)})"
                        }
                        result
                    }
                }
            }.joinToString(
                separator = context.getString(
                    R.string.general_two_sentences_format_without_punctuation,
                    context.getString(R.string.general_comma),
                    context.getString(R.string.general_and_then) + " "
                )
            ).let {
                context.getString(R.string.general_one_sentence_format, it)
            }
    }

    /**
     * 計算折扣優惠
     */
    fun calculateDiscount(
        baseProduct: ProductModel,
        offerType: OfferType,
    ): Discount? {
        // Without a full-price phase on the base product there is nothing to compare against, so
        // no Discount is returned.
        val minProductAnnualPrice = baseProduct.selectedOffer.fullPricePhase
            ?: return null

        val maxProductAnnualPrice = selectedOffer.fullPricePhase

        // The LIFETIME comparison runs only when this product has a full-price phase and the offer
        // type is not None.
        if (maxProductAnnualPrice != null && offerType != OfferType.None) {
            // The price of maxProduct is higher than minProduct. e.g. Lifetime version is higher than annual version
            val price1 = maxProductAnnualPrice.price(Period.ofDays(1)) ?: 0.0
            val price2 = minProductAnnualPrice.price(Period.ofDays(1)) ?: 0.0
            // Example: 0.05 per day here against 0.10 per day for the base gives LIFETIME;
            // otherwise the checks below decide.
            if (price1 < price2) {
                return Discount.LIFETIME(
                    offerPricePhase = maxProductAnnualPrice,
                    regularPricePhase = minProductAnnualPrice
                )
            }
        }

        // Prefers an offer-price phase and falls back to the full price; if both are null the
        // method returns null.
        val maxDiscountPricingPhase = selectedOffer.offerPricePhase ?: selectedOffer.fullPricePhase
        return maxDiscountPricingPhase?.let {
            when {
                // A free-trial phase wins over pay-up-front and plain offers; the !! rests on the
                // same call having just returned non-null.
                selectedOffer.freeTrialPhase != null -> Discount.FREE_TRIAL(
                    freeTrialPhase = selectedOffer.freeTrialPhase!!,
                    lowestPricePhase = it,
                    fullPricePhase = minProductAnnualPrice,

                    )
                it.isPayUpFront -> Discount.PAY_UP_FRONT(it, minProductAnnualPrice)
                else -> Discount.OFFER(it, minProductAnnualPrice)
            }
        }
    }

    /**
     * 事件參數
     */
    val eventParameters: Map<String, String>
        get() {
            // The product ID is always present; offer ID and tags are added only when the selected
            // offer has them, with tags joined by commas.
            val parameters = mutableMapOf<String, String>(
                AnalyticsEventParameter.PRODUCT_ID.value to iAPProductID
            )
            selectedOffer.offerId?.let {
                parameters[AnalyticsEventParameter.OFFER_ID.value] = it
            }
            selectedOffer.offerTags?.let {
                parameters[AnalyticsEventParameter.OFFER_TAGS.value] = it.joinToString(separator = ",")
            }
            return parameters
        }

    /**
     * 購買註記字串
     */
    fun purchaseAnnotatedString(
        context: Context,
        discount: Discount?,
        pricingTextResID: Int = R.string.general_upgrade_now
    ):  AnnotatedString {
        // A non-null string from the discount is returned as is, skipping the fallback text below.
        discount?.let {
            it.purchaseAnnotatedString(context)?.let {
                return it
            }
        }

        var string: String = ""
        val spanStyleList = mutableListOf<AnnotatedString.Range<SpanStyle>>()

        // Order matters: a free-trial phase comes first, then more than one element in d, and only
        // then pricingTextResID, which defaults to general_upgrade_now.
        val text = when {
            selectedOffer.freeTrialPhase != null -> {
                context.getString(R.string.general_start_free_trial)
            }
            selectedOffer.pricingPhases.size > 1 -> {
                context.getString(R.string.general_upgrade_with_special_offer)
            }
            else -> {
                context.getString(pricingTextResID)
            }
        }
        string += text
        return AnnotatedString(
            string,
            spanStyleList.map { range ->
                range
            }
        )
    }

}
