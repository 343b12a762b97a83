/*
 * Models the discount a billing offer carries as one of four cases built from pricing phases, and
 * turns it into localized Compose text for a pricing screen. Every case derives a price ratio from
 * two of its phases. From that ratio, off gives the rounded percentage saved and isValid gates the
 * percentage-based cases. regularPriceInOfferPeriod restates the regular price over the offer
 * phase's billing period, and the text builders strike that figure through beside the offer price.
 * The builders only read the phases, so they can be called in any order.
 */
package net.evvoro.evvoro.domain.enums

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.limurse.iap.DataWrappers.PricingPhase
import java.time.Period
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.string
import net.evvoro.evvoro.presentation.billing.extensions.billingPeriodObj
import net.evvoro.evvoro.presentation.billing.extensions.currency
import net.evvoro.evvoro.presentation.billing.extensions.discount
import net.evvoro.evvoro.presentation.billing.extensions.localizedPeriod
import net.evvoro.evvoro.presentation.billing.extensions.localizedPrice
import net.evvoro.evvoro.presentation.billing.extensions.price
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

sealed class Discount {
    // Ratio of the discounted price to the regular price
    private val discount: Double
        get() = when (this) {
            is LIFETIME -> offerPricePhase.discount(regularPricePhase)
            is OFFER -> offerPricePhase.discount(regularPricePhase)
            is FREE_TRIAL -> lowestPricePhase.discount(fullPricePhase)
            is PAY_UP_FRONT -> offerPricePhase.discount(regularPricePhase)
        }

    /**
     * Percentage saved, rounded half to even by Math.rint: a ratio of 0.75 gives 25.0, and a ratio
     * of 0.125 gives 87.5, which rounds to 88.0.
     */
    val off: Double get() = Math.rint((1.0 - discount) * 100.0)

    /**
     * Only OFFER and LIFETIME require the ratio to be strictly between 0 and 1, so a ratio of 0,
     * or of 1 or more, marks them invalid. PAY_UP_FRONT and FREE_TRIAL always count as valid.
     */
    val isValid: Boolean
        get() = when (this) {
            is OFFER, is LIFETIME -> discount > 0 && discount < 1.0
            is PAY_UP_FRONT -> true
            is FREE_TRIAL -> true
        }

    data class OFFER(val offerPricePhase: PricingPhase, val regularPricePhase: PricingPhase) : Discount()

    data class PAY_UP_FRONT(val offerPricePhase: PricingPhase, val regularPricePhase: PricingPhase) : Discount()

    data class LIFETIME(val offerPricePhase: PricingPhase, val regularPricePhase: PricingPhase) : Discount()

    /**
     * The ratio for this case compares the lowest-price phase with the full-price phase; the free
     * trial phase only supplies the trial length.
     */
    data class FREE_TRIAL(
        val freeTrialPhase: PricingPhase,
        val lowestPricePhase: PricingPhase,
        val fullPricePhase: PricingPhase
    ) : Discount() {
        /**
         * Falls back to one day when the trial phase yields no billing period, so the trial label
         * always has a length to show.
         */
        val period: Period
            get() = freeTrialPhase.billingPeriodObj ?: Period.ofDays(1)
    }

    /**
     * Returns one or two label lines depending on the case. PAY_UP_FRONT returns an empty list
     * when either its localized period or the regular price over that period is missing.
     */
    fun discountAnnotatedStrings(context: Context): List<AnnotatedString> {
        return when (this) {
            is FREE_TRIAL ->
                listOf(
                    AnnotatedString(context.getString(R.string.general_free_trial)),
                    AnnotatedString(period.string(true, context))
                )
            is OFFER ->
                listOf(
                    AnnotatedString(context.getString(R.string.general_discount, off))
                )
            is PAY_UP_FRONT -> {
                offerPricePhase.localizedPeriod(true, context)?.let { period ->
                    regularPriceInOfferPeriod?.let { priceInPeriod ->
                        listOf(
                            AnnotatedString(context.getString(R.string.general_first, period)),
                            buildAnnotatedString {
                                // The offer price comes first, followed by the regular price for
                                // the same span struck through, so both figures cover equal time.
                                append("${offerPricePhase.localizedPrice(false, context)} ")
                                withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                                    append(priceInPeriod)
                                }
                            }
                        )
                    }
                } ?: listOf()
            }
            is LIFETIME ->
                listOf(
                    AnnotatedString(context.getString(R.string.general_lifetime)),
                    AnnotatedString(context.getString(R.string.general_discount, off))
                )
        }
    }

    fun priceAnnotatedString(context: Context): AnnotatedString {
        // Chooses the phase whose price is shown as current. For FREE_TRIAL this is the
        // lowest-price phase, not the free trial phase.
        val pricePhase = when (this) {
            is PAY_UP_FRONT -> offerPricePhase
            is OFFER -> offerPricePhase
            is FREE_TRIAL -> lowestPricePhase
            is LIFETIME -> offerPricePhase
        }
        return buildAnnotatedString {
            withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                append(regularPriceInOfferPeriod)
            }
            // The newline places the current price on its own line beneath the struck-through
            // regular price.
            append("\n${pricePhase.localizedPrice(true, context)}")
        }
    }

    fun offAnnotatedString(context: Context): AnnotatedString {
        return when (this) {
            is PAY_UP_FRONT -> buildAnnotatedString {
                // If the period or the regular price in that period is null, nothing is appended
                // and the builder yields empty text.
                val period = offerPricePhase.localizedPeriod(true, context)

                period?.let {
                    regularPriceInOfferPeriod?.let { priceInPeriod ->
                        append(
                            context.getString(R.string.general_first, period) +
                                " ${offerPricePhase.localizedPrice(false, context)} "
                        )
                        withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                            append(priceInPeriod)
                        }
                    }
                }
            }
            is OFFER ->
                AnnotatedString(context.getString(R.string.pricing_view_text_off, off))
            is FREE_TRIAL ->
                AnnotatedString(context.getString(R.string.pricing_view_text_off, off))
            is LIFETIME ->
                AnnotatedString(context.getString(R.string.pricing_view_text_off, off))
        }
    }

    /**
     * Returns null for an OFFER or LIFETIME whose isValid is false, so callers get no purchase
     * label rather than a meaningless percentage.
     */
    fun purchaseAnnotatedString(context: Context): AnnotatedString? {
        return when (this) {
            is OFFER -> if (isValid) {
                AnnotatedString(context.getString(R.string.general_upgrade_now_with_savings_percentage, off))
            } else null
            is PAY_UP_FRONT ->
                buildAnnotatedString {
                    // The upgrade string is formatted with an empty argument, and the period,
                    // offer price and struck-through regular price are then appended from
                    // offAnnotatedString.
                    append(context.getString(R.string.general_upgrade_now_with_price, ""))
                    append(offAnnotatedString(context))
                }
            is FREE_TRIAL ->
                AnnotatedString(context.getString(R.string.general_start_free_trial))
            is LIFETIME -> if (isValid) {
                AnnotatedString(context.getString(R.string.general_upgrade_now_with_lifetime_discount, off))
            } else null
        }
    }

    /**
     * Regular price scaled to the offer phase's billing period, formatted as text, so it can be
     * compared directly with the offer price. It is null when that billing period is missing.
     */
    val regularPriceInOfferPeriod: String?
        get() {
            // Price of the phase over the given period, prefixed with its currency symbol
            val formatPriceWithCurrency = { phase: PricingPhase, period: Period ->
                val price = phase.price(period)
                val localizer = MeasureSystemManager.decimalFormat(2, 2)
                val currencySymbol = phase.currency?.symbol ?: ""
                "${currencySymbol}${localizer.format(price)}"
            }
            return when (this) {
                is FREE_TRIAL -> {
                    // For FREE_TRIAL, the lowest-price phase's period is combined with the
                    // full-price phase's price, matching the pair used for the ratio.
                    lowestPricePhase.billingPeriodObj?.let {
                        formatPriceWithCurrency(fullPricePhase, it)
                    }
                }
                is OFFER -> {
                    offerPricePhase.billingPeriodObj?.let {
                        formatPriceWithCurrency(regularPricePhase, it)
                    }
                }
                is LIFETIME -> {
                    offerPricePhase.billingPeriodObj?.let {
                        formatPriceWithCurrency(regularPricePhase, it)
                    }
                }
                is PAY_UP_FRONT -> {
                    offerPricePhase.billingPeriodObj?.let {
                        formatPriceWithCurrency(regularPricePhase, it)
                    }
                }
            }
        }
}
