/*
 * Classifies an offer by scanning its list of pricing phases. A free-trial phase takes
 * precedence; otherwise the first phase with a positive price amount decides between pay-up-front and
 * pay-as-you-go. The trial end date adds the trial phase's parsed period to today's date, and the
 * trial day count runs from now to that date.
 */
package net.evvoro.evvoro.presentation.billing.extensions

import com.limurse.iap.DataWrappers
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.toDate
import net.evvoro.evvoro.common.extensions.toLocalDate
import net.evvoro.evvoro.domain.enums.PaymentMode
import java.util.Date
import java.util.concurrent.TimeUnit

val DataWrappers.Offer.paymentMode: PaymentMode?
    get() {
        if (freeTrialPhase != null) {
            return PaymentMode.FREE_TRIAL
        }
        // Without any phase whose price amount is above zero, the payment mode is null.
        val offerPricing = offerPricePhase ?: return null
        return if (offerPricing.isPayUpFront) {
            PaymentMode.PAY_UP_FRONT
        } else {
            PaymentMode.PAY_AS_YOU_GO
        }
    }

val DataWrappers.Offer.fullPricePhase: DataWrappers.PricingPhase?
    get() = pricingPhases.firstOrNull()

val DataWrappers.Offer.offerPricePhase: DataWrappers.PricingPhase?
    get() = pricingPhases.filterNotNull().firstOrNull {
        (it.priceAmount ?: 0.0) > 0.0
    }

val DataWrappers.Offer.freeTrialPhase: DataWrappers.PricingPhase?
    get() = pricingPhases.filterNotNull().firstOrNull {
        it.isFreeTrial
    }

val DataWrappers.Offer.freeTrialDays: Int?
    get() {
        val endDate = freeTrialEndDate ?: return null
        // One is added to the day count that durationSince returns.
        return (endDate.durationSince(Date(), TimeUnit.DAYS).toInt() + 1)
    }

val DataWrappers.Offer.freeTrialEndDate: Date?
    get() {
        val period = freeTrialPhase?.billingPeriodObj ?: return null
        val toDate = Date().toLocalDate()
        return toDate.plus(period).toDate()
    }
