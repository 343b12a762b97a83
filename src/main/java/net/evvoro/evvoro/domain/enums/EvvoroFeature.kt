/*
 * Lists the app's features, each flagged as free or not and as new or not, and maps each one to
 * the string resource for its title. Screens can use it to show feature names and to tell free
 * features apart from the rest.
 */
package net.evvoro.evvoro.domain.enums

import net.evvoro.evvoro.R

/**
 * isFree is true only for TRACKING, GPX and GEAR_MANAGEMENT. isNew is false for every constant, so
 * a filter on isNew currently matches nothing.
 */
enum class EvvoroFeature(val isFree: Boolean, val isNew: Boolean) {
    TRACKING(true, false),
    GPX(true, false),
    GEAR_MANAGEMENT(true, false),
    EVVORO_PRO_MAPS(false, false),
    ROUTE_PLANNER(false, false),
    SAFETY_WATCH(false, false),
    OFFLINE_SEARCH(false, false),
    OFF_ROUTE_ALERT(false, false),
    MULTIPLE_PHOTOS(false, false),
    GEAR_CATEGORY_CUSTOMIZATION(false, false),
    DELETE_TRACK(false, false),
    PRIVACY(false, false),
    MAP_3D(false, false),
    FLYOVER_3D(false, false),
    DAILY_ACTIVITY_ANALYSIS(false, false),
    VARIOUS_FILE_FORMATS_EXPORT(false, false),
    AD_FREE(false, false);

    /**
     * The when has no else branch, so it must stay exhaustive, and adding a constant without a
     * title branch fails to compile. Branch order differs from declaration order and has no
     * effect. DAILY_ACTIVITY_ANALYSIS takes the daily dashboard title.
     */
    fun getTitleStringID(): Int {
        return when (this) {
            TRACKING -> R.string.feature_title_tracking
            GPX -> R.string.feature_title_gpx
            GEAR_MANAGEMENT -> R.string.feature_title_gear_management
            EVVORO_PRO_MAPS -> R.string.feature_title_evvoro_pro_maps
            MAP_3D -> R.string.feature_title_map_3D
            FLYOVER_3D -> R.string.feature_title_flyover_3D
            ROUTE_PLANNER -> R.string.feature_title_route_planner
            DAILY_ACTIVITY_ANALYSIS -> R.string.feature_title_daily_dashboard
            SAFETY_WATCH -> R.string.feature_title_safety_watch
            MULTIPLE_PHOTOS -> R.string.feature_title_multiple_photos
            OFF_ROUTE_ALERT -> R.string.feature_title_off_route_alert
            OFFLINE_SEARCH -> R.string.feature_title_offline_search
            GEAR_CATEGORY_CUSTOMIZATION -> R.string.feature_title_gear_category_customization
            VARIOUS_FILE_FORMATS_EXPORT -> R.string.feature_title_various_file_formats_export
            DELETE_TRACK -> R.string.feature_title_delete_track
            PRIVACY -> R.string.feature_title_privacy
            AD_FREE -> R.string.feature_title_ad_free
        }
    }
}
