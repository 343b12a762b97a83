/*
 * Enumerates sources from which a pricing view is reached, pairing each with two AnalyticsEvent
 * values. purchaseEvent comes from the IAP_BUTTON_CLICK_FROM_ family and presentPricingEvent from
 * the _TO_PRICING_VIEW family. The enum is Parcelable by constant name: writeToParcel writes the
 * name and CREATOR passes it back to valueOf, which restores both events.
 */
package net.evvoro.evvoro.data.enums

import android.os.Parcel
import android.os.Parcelable

import net.evvoro.evvoro.presentation.enums.AnalyticsEvent

/**
 * Both events are fixed per constant, so adding a source means supplying two existing
 * AnalyticsEvent constants.
 */
enum class PricingSource(
    val purchaseEvent: AnalyticsEvent,
    val presentPricingEvent: AnalyticsEvent
) : Parcelable {

    EVVORO_PRO_MAPS(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_EVVORO_PRO_MAPS, AnalyticsEvent.EVVORO_PRO_MAPS_TO_PRICING_VIEW),
    DELETE_TRACKING_POINTS(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_DELETE_TRACKING_POINTS, AnalyticsEvent.DELETE_TRACKING_POINTS_TO_PRICING_VIEW),
    START_POINT_REMINDER(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_START_POINT_REMINDER, AnalyticsEvent.START_POINT_REMINDER_TO_PRICING_VIEW),
    END_POINT_REMINDER(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_END_POINT_REMINDER, AnalyticsEvent.END_POINT_REMINDER_TO_PRICING_VIEW),
    ACTIVITY_PRIVACY(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_ACTIVITY_PRIVACY, AnalyticsEvent.ACTIVITY_PRIVACY_TO_PRICING_VIEW),
    ACTIVITY_EXPORTS(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_ACTIVITY_EXPORTS, AnalyticsEvent.ACTIVITY_EXPORTS_TO_PRICING_VIEW),
    ACTIVITY_IMPORTS(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_ACTIVITY_IMPORTS, AnalyticsEvent.ACTIVITY_IMPORTS_TO_PRICING_VIEW),
    ACTIVITY_ON_MAP(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_ACTIVITY_ON_MAP, AnalyticsEvent.ACTIVITY_ON_MAP_TO_PRICING_VIEW),
    PHOTO_FILTERS(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_PHOTO_FILTERS, AnalyticsEvent.PHOTO_FILTERS_TO_PRICING_VIEW),
    OFF_ROUTE_ALERT(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_OFF_ROUTE_ALERT, AnalyticsEvent.OFF_ROUTE_ALERT_TO_PRICING_VIEW),
    UNLIMITED_PHOTO_UPLOADS(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_UNLIMITED_PHOTO_UPLOADS, AnalyticsEvent.UNLIMITED_PHOTO_UPLOADS_TO_PRICING_VIEW),
    UNLIMITED_MAPS(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_UNLIMITED_MAPS, AnalyticsEvent.UNLIMITED_MAPS_TO_PRICING_VIEW),
    UNLIMITED_GEAR_LISTS(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_UNLIMITED_GEAR_LISTS, AnalyticsEvent.UNLIMITED_GEAR_LISTS_TO_PRICING_VIEW),
    UNLIMITED_IMPORTED_ACTIVITIES(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_UNLIMITED_IMPORTED_ACTIVITIES, AnalyticsEvent.UNLIMITED_IMPORTED_ACTIVITIES_TO_PRICING_VIEW),
    GEAR_CATEGORY_CUSTOMIZATION(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_GEAR_CATEGORY_CUSTOMIZATION, AnalyticsEvent.GEAR_CATEGORY_CUSTOMIZATION_TO_PRICING_VIEW),
    SAFETY_WATCH(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_SAFETY_WATCH, AnalyticsEvent.SAFETY_WATCH_TO_PRICING_VIEW),
    DAILY_ACTIVITY_ANALYSIS(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_DAILY_ACTIVITY_ANALYSIS, AnalyticsEvent.DAILY_ACTIVITY_ANALYSIS_TO_PRICING_VIEW),
    OFFLINE_SEARCH(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_OFFLINE_SEARCH, AnalyticsEvent.OFFLINE_SEARCH_TO_PRICING_VIEW),
    /**
     * Event names do not mirror the constant's word order: MAP_3D pairs with
     * IAP_BUTTON_CLICK_FROM_3D_MAP but MAP_3D_TO_PRICING_VIEW, so check each pair rather than
     * inferring it from a pattern.
     */
    MAP_3D(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_3D_MAP, AnalyticsEvent.MAP_3D_TO_PRICING_VIEW),
    FLYOVER_3D(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_3D_FLYOVER, AnalyticsEvent.FLYOVER_3D_TO_PRICING_VIEW),
    LAUNCH(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_LAUNCH, AnalyticsEvent.LAUNCH_TO_PRICING_VIEW),
    URL(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_URL, AnalyticsEvent.URL_TO_PRICING_VIEW),
    ONBOARDING(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_ONBOARDING, AnalyticsEvent.ONBOARDING_TO_PRICING_VIEW),
    WHATS_NEW(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_WHATS_NEW, AnalyticsEvent.WHATS_NEW_TO_PRICING_VIEW),
    PROFILE_PRO_BANNER(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_PROFILE_PRO_BANNER, AnalyticsEvent.PROFILE_PRO_BANNER_TO_PRICING_VIEW),
    BANNER(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_BANNER, AnalyticsEvent.BANNER_TO_PRICING_VIEW),
    /**
     * UNKNOWN is an ordinary constant. Nothing in this enum selects it automatically, and valueOf
     * throws on an unrecognised name instead of returning it.
     */
    UNKNOWN(AnalyticsEvent.IAP_BUTTON_CLICK_FROM_UNKNOWN, AnalyticsEvent.UNKNOWN_TO_PRICING_VIEW);

    /**
     * Parcelable
     */
    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors; only a string is written.
        return 0
    }

    /**
     * Parcelable
     */
    companion object {

        /**
         * Parcelable
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PricingSource> = object : Parcelable.Creator<PricingSource> {

            override fun createFromParcel(parcel: Parcel): PricingSource {
                // readString()!! throws on a null entry and valueOf throws
                // IllegalArgumentException for a name matching no constant; there is no fallback
                // to UNKNOWN.
                return PricingSource.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PricingSource?> {
                // Supplies the null-filled array that Parcelable machinery uses for arrays of this
                // type.
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Parcelable
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the name, e.g. SAFETY_WATCH; the events are not written, because valueOf
        // recovers them from the constant.
        dest.writeString(this.name)
    }

}
