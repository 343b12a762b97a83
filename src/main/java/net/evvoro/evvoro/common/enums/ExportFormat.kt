/*
 * Lists the hike export formats and maps each one to its icon, label, Pro requirement and
 * analytics event. export logs the event first. It then sends users who are not Pro to the pricing
 * screen for Pro-only formats. Otherwise it shares plain text directly or hands the hike and
 * format to the main fragment.
 */
package net.evvoro.evvoro.common.enums

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.shareText
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity

enum class ExportFormat {
    PLAIN_TEXT,
    GPX,
    KML,
    GEO_JSON;

    val drawableID
        @DrawableRes
        get() = when (this) {
            PLAIN_TEXT -> R.drawable.ic_plain_text
            GPX -> R.drawable.ic_gpx
            KML -> R.drawable.ic_kml
            GEO_JSON -> R.drawable.ic_geojson
        }

    val stringID
        @StringRes
        get() = when (this) {
            PLAIN_TEXT -> R.string.general_plain_text
            GPX -> R.string.gpx
            KML -> R.string.kml
            GEO_JSON -> R.string.geo_json
        }

    /**
     * Only PLAIN_TEXT and GPX are free; KML and GEO_JSON need Pro.
     */
    val isProOnly
        get() = when (this) {
            PLAIN_TEXT, GPX -> false
            else -> true
        }

    /**
     * PLAIN_TEXT has no event, so exporting as plain text logs nothing.
     */
    private val analyticsEvent
        get() = when (this) {
            PLAIN_TEXT -> null
            GPX -> AnalyticsEvent.GPX_EXPORT
            KML -> AnalyticsEvent.KML_EXPORT
            GEO_JSON -> AnalyticsEvent.GEO_JSON_EXPORT
        }

    /**
     * Executes export
     * @return Boolean if true: successful, if false: unsuccessful
     */
    fun export(context: Context, activity: Hike) : Boolean {
        // Logging happens before the Pro check, so an export that is then blocked is still
        // recorded with the hike's name.
        analyticsEvent?.let {
            AnalyticsManager.logEvent(
                it,
                mapOf(AnalyticsEventParameter.ACTIVITY.value to activity.requiredName)
            )
        }
        // A blocked export opens pricing with the ACTIVITY_EXPORTS source and returns false.
        if (isProOnly && !User.isPro()) {
            context.startPricingActivity(PricingSource.ACTIVITY_EXPORTS)
            return false
        }
        // File formats reach exportHike only when the context resolves to a MainActivity with a
        // mainFragment; in either case the method returns true.
        when (this) {
            PLAIN_TEXT -> {
                val title = context.getString(R.string.share_download_evvoro_app_to_quickly_share_all_waypoint_details_of_any_hike)
                val body = activity.wholeDescription(context)
                context.shareText(title, body)
            }
            else -> {
                (context.getActivity() as? MainActivity)?.mainFragment?.exportHike(activity, this)
            }
        }
        return true
    }
}
