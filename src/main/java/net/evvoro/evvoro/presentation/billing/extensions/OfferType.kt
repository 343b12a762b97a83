/*
 * Models which promotional offer a pricing screen shows, if any, and maps each variant to the
 * string resource IDs for its title and subtitle.
 */
package net.evvoro.evvoro.presentation.billing.extensions

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.OneTimeOffer
import net.evvoro.evvoro.data.remote.dto.ProCampaign

sealed class OfferType {

    data class Campaign(val proCampaign: ProCampaign) : OfferType()
    data class OneTime(val oneTimeOffer: OneTimeOffer) : OfferType()
    data object None : OfferType()

    fun getTitleStringID(): Int? = when (this) {
        is Campaign -> R.string.pricing_offer_view_title_campaign_offer
        is OneTime -> R.string.pricing_offer_view_title_one_time_offer
        None -> null
    }

    /**
     * Only one-time offers have a subtitle, so campaigns get a title alone, and None yields null
     * for both.
     */
    fun getSubtitleStringID(): Int? = when (this) {
        is Campaign -> null
        is OneTime -> R.string.pricing_offer_view_subtitle_one_time_offer
        None -> null
    }
}
