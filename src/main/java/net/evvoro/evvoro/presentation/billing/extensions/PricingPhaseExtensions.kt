/*
 * Turns a pricing phase into display values: the billing period is parsed as an ISO-8601 Period
 * and the currency code as a Currency, and both feed period text, plan titles and price strings.
 * Prices can be rescaled to another period, converted through the shared ExchangeRates table, or
 * compared per day.
 */
package net.evvoro.evvoro.presentation.billing.extensions

import android.content.Context
import com.limurse.iap.DataWrappers
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.div
import net.evvoro.evvoro.common.extensions.isValueLargerThanOne
import net.evvoro.evvoro.common.extensions.round
import net.evvoro.evvoro.common.extensions.string
import net.evvoro.evvoro.data.remote.dto.ExchangeRates
import java.time.Period
import java.util.Currency

val DataWrappers.PricingPhase.isPayUpFront: Boolean
    get() = (billingCycleCount ?: 0.0).equals(1)


val DataWrappers.PricingPhase.billingPeriodObj: Period?
    get() = try {
        // Any parse failure, including a null e, yields null instead of an exception.
        Period.parse(billingPeriod)
    } catch (_: Exception) {
        null
    }

val DataWrappers.PricingPhase.currency : Currency?
get() =
    try {
        Currency.getInstance(priceCurrencyCode)
    } catch (_: Exception) {
        null
    }

fun DataWrappers.PricingPhase.localizedPeriod(period: Period?, abbreviated: Boolean, context: Context): String? {
    billingCycleCount?.toInt()?.let {
        // With abbreviated text and a d of 3, this gives "3 " followed by the unabbreviated period
        // string; otherwise the period string is used alone.
        val periodStr = if (abbreviated && it > 1) {
            "$it ${period?.string(false, context)}"
        } else {
            period?.string(abbreviated, context)
        }

        if (periodStr != null) {
            return periodStr
        }
    }

    return period?.string(abbreviated, context)
}

fun DataWrappers.PricingPhase.localizedPeriod(abbreviated: Boolean, context: Context): String? {
    return billingPeriodObj?.let { localizedPeriod(it, abbreviated, context) }
}


fun DataWrappers.PricingPhase.localizedPlanTitle(context: Context): String? {
    billingPeriodObj?.let {
        if (it.years > 0) return context.getString(R.string.subscription_annual_plan)
        if (it.months > 0) return context.getString(R.string.subscription_monthly_plan)
        // Units are checked from largest to smallest, so P1Y2M reads as annual and a 10-day period
        // as weekly; a zero period gives null.
        if (it.days >= 7) return context.getString(R.string.subscription_weekly_plan)
        if (it.days > 0) return context.getString(R.string.subscription_daily_plan)
    }

    return null
}

fun DataWrappers.PricingPhase.localizedPrice(abbreviated: Boolean, context: Context, period: Period? = null): String {
    var priceStr = price ?: ""

    // When a period is given, the text from a is replaced by the currency symbol plus the price
    // rescaled to that period.
    period?.let {
        price(period)?.let { price ->
            val currencySymbol = currency?.symbol ?: ""
            priceStr = currencySymbol + price
        }
    }

    billingPeriod?.let {
        // We only show the period for "pay as you go" & free trial
        if (abbreviated && (!isPayUpFront || period != null)) {
            val p = period ?: billingPeriodObj
            val periodStr = p?.let { localizedPeriod(it, it.isValueLargerThanOne, context) }
            priceStr = "$priceStr / $periodStr"
        }
    }

    return priceStr
}

fun DataWrappers.PricingPhase.price(period: Period): Double? {
    // E.g. Yearly plan: $49.99, period = monthly --> priceForPeriod = 49.99 / 12

    val periodValue = billingPeriodObj?.div(period) ?: 1.0
    return priceAmount?.div(periodValue)?.round(2)
}

fun DataWrappers.PricingPhase.price(currencyCode: String): Double? {

    val basePhaseCurrencyCode = this.priceCurrencyCode
    val basePhasePriceAmount = this.priceAmount
    if (basePhaseCurrencyCode == currencyCode) {
        return basePhasePriceAmount
    }

    val rates = ExchangeRates.allRates.rates

    val currentRate = rates[basePhaseCurrencyCode]
    val convertedRate = rates[currencyCode]
    // Otherwise b is multiplied by the target rate and divided by the source rate, so b = 10 with
    // rates 2 and 5 gives 25; a missing rate for either code gives null.
    if (currentRate == null || convertedRate == null) {
        return null
    }

    // 1 * 32/5 = 6.4
    return basePhasePriceAmount?.let { convertedRate * it / currentRate }
}

fun DataWrappers.PricingPhase.discount(basePricePhase: DataWrappers.PricingPhase): Double {
    val period = Period.ofDays(1)
    val basePrice = basePricePhase.price(period) ?: 0.0
    val price = price(period) ?: 0.0
    // Returns a ratio rather than a percentage: a per-day price of 0.5 against a base of 1.0 gives
    // 0.5, and a missing or zero base price gives 1.0.
    return if (basePrice > 0) price / basePrice else 1.0
}

/**
 * Only an exact b of 0.0 counts, so a null b is not a free trial.
 */
val DataWrappers.PricingPhase.isFreeTrial: Boolean
    get() = priceAmount == 0.0
