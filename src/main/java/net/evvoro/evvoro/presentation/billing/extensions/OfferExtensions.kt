/*
 * Classifies a d_2 offer by scanning its d list of pricing phases. A free-trial phase takes
 * precedence; otherwise the first phase with a positive b decides between pay-up-front and
 * pay-as-you-go. The trial end date adds the trial phase's parsed period to today's date, and the
 * trial day count runs from now to that date.
 */
package net.evvoro.evvoro.presentation.billing.extensions

import com.limurse.iap.d_2
import com.limurse.iap.e_2
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.toDate
import net.evvoro.evvoro.common.extensions.toLocalDate
import net.evvoro.evvoro.domain.enums.PaymentMode
import java.util.Date
import java.util.concurrent.TimeUnit

val d_2.paymentMode: PaymentMode?
    get() {
        if (freeTrialPhase != null) {
            return PaymentMode.FREE_TRIAL
        }
        // Without any phase whose b is above zero, the payment mode is null.
        val offerPricing = offerPricePhase ?: return null
        return if (offerPricing.isPayUpFront) {
            PaymentMode.PAY_UP_FRONT
        } else {
            PaymentMode.PAY_AS_YOU_GO
        }
    }

val d_2.fullPricePhase: e_2?
    get() = d.firstOrNull()

val d_2.offerPricePhase: e_2?
    get() = d.filterNotNull().firstOrNull {
        (it.b ?: 0.0) > 0.0
    }

val d_2.freeTrialPhase: e_2?
    get() = d.filterNotNull().firstOrNull {
        it.isFreeTrial
    }

val d_2.freeTrialDays: Int?
    get() {
        val endDate = freeTrialEndDate ?: return null
        // One is added to the day count that durationSince returns.
        return (endDate.durationSince(Date(), TimeUnit.DAYS).toInt() + 1)
    }

val d_2.freeTrialEndDate: Date?
    get() {
        val period = freeTrialPhase?.billingPeriodObj ?: return null
        val toDate = Date().toLocalDate()
        return toDate.plus(period).toDate()
    }
