/*
 * Names the pro-tier features and maps each one to a pricing source, a display string and optional
 * introduction content. title is a lowercase label that init(String) looks up, and the second init
 * finds a feature by its display string resource. Only MAP_3D and FLYOVER_3D carry an introduction
 * title and introduction items. Every other feature returns null and an empty list, so those two
 * results always go together.
 */
package net.evvoro.evvoro.domain.enums

import androidx.annotation.StringRes
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.presentation.model.ProFeatureIntroduction

/**
 * title must be unique across constants, because init(String) returns the first match in
 * declaration order.
 */
enum class ProFeature(val title: String) {
    EVVORO_PRO_MAPS(title = "evvoro pro maps"),
    ROUTE_PLANNER(title = "route planner"),
    SAFETY_WATCH(title = "safety watch"),
    UNLIMITED_PHOTOS_UPLOADS(title = "unlimited photo uploads"),
    GEAR_MANAGEMENT(title = "gear management"),
    OFFLINE_SEARCH(title = "offline search"),
    DELETE_TRACKING_POINTS(title = "delete tracking points"),
    ACTIVITY_PRIVACY(title = "activity privacy"),
    OFF_ROUTE_ALERT(title = "off-route alert"),
    DAILY_ACTIVITY_ANALYSIS(title = "activity stats by day"),
    MAP_3D(title = "3d map"),
    FLYOVER_3D(title = "3d flyover"),
    OTHERS(title = "others");

    /**
     * ROUTE_PLANNER and OTHERS both map to BANNER, so the source alone cannot tell them apart;
     * GEAR_MANAGEMENT maps to GEAR_CATEGORY_CUSTOMIZATION rather than a source with the same name.
     */
    val pricingSource: PricingSource get() {
        return when(this) {
            EVVORO_PRO_MAPS -> PricingSource.EVVORO_PRO_MAPS
            GEAR_MANAGEMENT -> PricingSource.GEAR_CATEGORY_CUSTOMIZATION
            ROUTE_PLANNER -> PricingSource.BANNER
            SAFETY_WATCH -> PricingSource.SAFETY_WATCH
            UNLIMITED_PHOTOS_UPLOADS -> PricingSource.UNLIMITED_PHOTO_UPLOADS
            OFFLINE_SEARCH -> PricingSource.OFFLINE_SEARCH
            DELETE_TRACKING_POINTS -> PricingSource.DELETE_TRACKING_POINTS
            ACTIVITY_PRIVACY -> PricingSource.ACTIVITY_PRIVACY
            OFF_ROUTE_ALERT -> PricingSource.OFF_ROUTE_ALERT
            DAILY_ACTIVITY_ANALYSIS -> PricingSource.DAILY_ACTIVITY_ANALYSIS
            MAP_3D -> PricingSource.MAP_3D
            FLYOVER_3D -> PricingSource.FLYOVER_3D
            OTHERS -> PricingSource.BANNER
        }
    }

    @get:StringRes
    val stringID: Int get() {
        return when (this) {
            EVVORO_PRO_MAPS -> R.string.pro_feature_evvoro_pro_maps
            GEAR_MANAGEMENT -> R.string.pro_feature_gear_management
            ROUTE_PLANNER -> R.string.pro_feature_route_planner
            SAFETY_WATCH -> R.string.pro_feature_safety_watch
            UNLIMITED_PHOTOS_UPLOADS -> R.string.pro_feature_unlimited_photo_uploads
            OFFLINE_SEARCH -> R.string.pro_feature_offline_search
            DELETE_TRACKING_POINTS -> R.string.pro_feature_delete_tracking_points
            ACTIVITY_PRIVACY -> R.string.pro_feature_activity_privacy
            OFF_ROUTE_ALERT -> R.string.pro_feature_off_route_alert
            DAILY_ACTIVITY_ANALYSIS -> R.string.pro_feature_daily_activity_analysis
            MAP_3D -> R.string.pro_feature_3D_map
            FLYOVER_3D -> R.string.pro_feature_3D_flyover
            OTHERS -> R.string.general_others
        }
    }

    @get:StringRes
    val introductionStringID: Int? get() {
        return when (this) {
            EVVORO_PRO_MAPS -> null
            GEAR_MANAGEMENT -> null
            ROUTE_PLANNER -> null
            SAFETY_WATCH -> null
            UNLIMITED_PHOTOS_UPLOADS -> null
            OFFLINE_SEARCH -> null
            DELETE_TRACKING_POINTS -> null
            ACTIVITY_PRIVACY -> null
            OFF_ROUTE_ALERT -> null
            DAILY_ACTIVITY_ANALYSIS -> null
            MAP_3D -> R.string.map_3D_introduction_view_title_3D_map
            FLYOVER_3D -> R.string.pro_feature_title_3d_flyover
            OTHERS -> null
        }
    }

    /**
     * Builds a new list from resource ids on each call; an empty list means the feature has no
     * introduction items.
     */
    val introductions: List<ProFeatureIntroduction> get() {
        return when (this) {
            EVVORO_PRO_MAPS -> listOf()
            GEAR_MANAGEMENT -> listOf()
            ROUTE_PLANNER -> listOf()
            SAFETY_WATCH -> listOf()
            UNLIMITED_PHOTOS_UPLOADS -> listOf()
            OFFLINE_SEARCH -> listOf()
            DELETE_TRACKING_POINTS -> listOf()
            ACTIVITY_PRIVACY -> listOf()
            OFF_ROUTE_ALERT -> listOf()
            DAILY_ACTIVITY_ANALYSIS -> listOf()
            // Two items in display order: the 3D map itself, then elevation profile information.
            MAP_3D -> listOf(
                ProFeatureIntroduction(
                    titleStringID = R.string.map_3D_introduction_view_item_title_3D_map,
                    descriptionStringID = R.string.map_3D_introduction_view_item_description_3D_map,
                    drawableID = R.drawable.ic_map_3d
                ),
                ProFeatureIntroduction(
                    titleStringID = R.string.map_3D_introduction_view_item_title_elevation_profile_infomation,
                    descriptionStringID = R.string.map_3D_introduction_view_item_description_elevation_profile_infomation,
                    drawableID = R.drawable.ic_message
                )
            )
            // A single item, for the flyover.
            FLYOVER_3D -> listOf(
                ProFeatureIntroduction(
                    titleStringID = R.string.map_3D_introduction_view_item_title_3D_flyover,
                    descriptionStringID = R.string.map_3D_introduction_view_item_description_3D_flyover,
                    drawableID = R.drawable.ic_film
                )
            )
            OTHERS -> listOf()
        }
    }

    companion object {
        /**
         * An exact, case-sensitive match on title: init("route planner") gives ROUTE_PLANNER,
         * while init("Route Planner") gives null.
         */
        fun init(title: String): ProFeature? = ProFeature.entries.find { it.title == title }
        /**
         * A reverse lookup by string resource id, computed by calling getStringID on each
         * constant; R.string.general_others gives OTHERS, and an id of any unmapped resource gives
         * null.
         */
        fun init(i: Int): ProFeature? = ProFeature.entries.find { it.stringID == i }
    }
}
