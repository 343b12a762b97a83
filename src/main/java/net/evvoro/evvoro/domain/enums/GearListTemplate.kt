/*
 * Offers two gear checklist templates, for a one-day hike and for a multi-day hike. Each template
 * builds an Advertisement entry from a localized title, a fixed link to a shared checklist
 * document and a background drawable.
 */
package net.evvoro.evvoro.domain.enums

import android.content.Context
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.Advertisement

enum class GearListTemplate {

    ONE_DAY,
    MULTIPLE_DAYS;

    /**
     * Builds a new Advertisement on every call. Only the title depends on the context's language.
     */
    fun advertisement(context: Context): Advertisement {
        return when (this) {
            ONE_DAY -> Advertisement(
                title = context.getString(R.string.gear_list_template_day_hike_gear_checklist),
                ctaURL = "https://drive.google.com/file/d/1I_ND_rMbxodEu0h68MfH0WmtVFhj5jBZ/view?usp=sharing",
                drawableID = R.drawable.ic_1_day_gear_list_background
            )
            MULTIPLE_DAYS -> Advertisement(
                title = context.getString(R.string.gear_list_template_multi_day_hike_gear_checklist),
                ctaURL = "https://drive.google.com/file/d/1DAbbYvGmIvzW5G-d2vLL74dxqBQUnqhs/view?usp=sharing",
                drawableID = R.drawable.ic_n_day_gear_list_background
            )
        }
    }
}
