/*
 * Names each in-app tip with a string id, used as the key into one shared visibility map held by
 * PreferencesHelper. isVisible reads that map and setVisible writes it, so a tip's state persists
 * wherever that helper keeps it. title turns a tip into localized text. getQueryParameters
 * supplies a "tip" parameter for the website and route-planner tips. The companion object switches
 * the free onboarding tips together.
 */
package net.evvoro.evvoro.presentation.enums

import android.content.Context
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

enum class TipElement(val id: String) {
    // Tips
    SHOW_ON_MAP_BUTTON("showOnMapButton"),
    SHOW_HIDE_ROUTE_BUTTON("showHideRouteButton"),
    START_TRACKING_BUTTON("startTrackingButton"),
    COMMUNITY_TAB("communityTab"),
    TRAIL_TAB("trailTab"),
    ADD_WAYPOINT_BUTTON("addWaypointButton"),
    TRACKING_SNACKBAR("trackingSnackbar"),
    DOWNLOAD_MAP_BUTTON("downloadMapButton"),
    MAP_DOWNLOADING_PROGRESS_VIEW("mapDownloadingProgressView"),
    FIRST_RECORD_ADDED("firstRecordAdded"),
    DOWNLOAD_ROUTE_BUTTON_ON_WEBSITE("downloadRouteButtonOnWebsite"),
    MAP_3D_BUTTON_ON_WEBSITE("map3DButtonOnWebsite"),
    ACTIVITY_EDIT_BUTTON("activityEditButton"),
    PRO_ONBOARDING_TASKS_BANNER("proOnboardingTasksBanner"),
    ME_TAB("meTab"),
    ACTIVITY_MORE_BUTTON("activityMoreButton"),
    ROUTE_PLANNER("routePlanner"),
    CRM_BUTTON("crmButton"),
    ;

    val message: String = ""

    /**
     * Only the two website tips and ROUTE_PLANNER yield a parameter, for example
     * MAP_3D_BUTTON_ON_WEBSITE gives tip=3d-map; every other tip returns an empty map.
     */
    val queryParameters: Map<String, List<String>> get() {
        return when (this) {
            DOWNLOAD_ROUTE_BUTTON_ON_WEBSITE -> mapOf("tip" to listOf("download-route"))
            MAP_3D_BUTTON_ON_WEBSITE -> mapOf("tip" to listOf("3d-map"))
            ROUTE_PLANNER -> mapOf("tip" to listOf("route-planner"))
            else -> emptyMap()
        }
    }

    /**
     * A tip whose id has never been stored counts as hidden, because a missing key falls back to
     * false.
     */
    val isVisible: Boolean
        get() = PreferencesHelper.tipVisibles[id] ?: false

    /**
     * The map is changed in place and then assigned back to tipVisibles, so the helper's setter
     * runs with the updated map instead of only its getter copy being modified.
     */
    fun setVisible(visible: Boolean) {
        PreferencesHelper.apply {
            tipVisibles =  tipVisibles.also {
                it[id] = visible
            }
        }
    }

    /**
     * Only DOWNLOAD_MAP_BUTTON and MAP_DOWNLOADING_PROGRESS_VIEW pass args as format arguments;
     * the others ignore them, and tips without a branch, such as ROUTE_PLANNER or
     * TRACKING_SNACKBAR, get an empty title.
     */
    fun title(context: Context, args: List<String> = listOf()) = when (this) {
        SHOW_ON_MAP_BUTTON -> context.getString(R.string.show_on_map_tip_title)
        SHOW_HIDE_ROUTE_BUTTON -> context.getString(R.string.show_route_tip_title)
        START_TRACKING_BUTTON -> context.getString(R.string.start_tracking_tip_title)
        COMMUNITY_TAB -> context.getString(R.string.community_tab_tip_title)
        TRAIL_TAB -> context.getString(R.string.trail_tab_tip_title)
        ADD_WAYPOINT_BUTTON -> context.getString(R.string.add_waypoint_tip_title)
        DOWNLOAD_MAP_BUTTON -> context.getString(R.string.download_map_tip_title, *args.toTypedArray())
        MAP_DOWNLOADING_PROGRESS_VIEW -> context.getString(R.string.map_downloading_tip_title, *args.toTypedArray())
        FIRST_RECORD_ADDED -> context.getString(R.string.first_record_added_tip_title)
        ACTIVITY_EDIT_BUTTON -> context.getString(R.string.activity_edit_tip_title)
        CRM_BUTTON -> context.getString(R.string.crm_tip_title)
        PRO_ONBOARDING_TASKS_BANNER -> context.getString(R.string.pro_onboarding_tasks_tip_title)
        ME_TAB -> context.getString(R.string.me_tab_tip_title)
        ACTIVITY_MORE_BUTTON -> context.getString(R.string.activity_more_tip_title)
        else -> ""
    }

    companion object {
        /**
         * Covers thirteen tips; PRO_ONBOARDING_TASKS_BANNER, ME_TAB, ACTIVITY_MORE_BUTTON,
         * ROUTE_PLANNER and CRM_BUTTON are left unchanged.
         */
        fun setAllFreeOnboardingTasks(visible: Boolean) {
            listOf(
                SHOW_ON_MAP_BUTTON,
                SHOW_HIDE_ROUTE_BUTTON,
                START_TRACKING_BUTTON,
                COMMUNITY_TAB,
                TRAIL_TAB,
                ADD_WAYPOINT_BUTTON,
                TRACKING_SNACKBAR,
                DOWNLOAD_MAP_BUTTON,
                MAP_DOWNLOADING_PROGRESS_VIEW,
                FIRST_RECORD_ADDED,
                DOWNLOAD_ROUTE_BUTTON_ON_WEBSITE,
                MAP_3D_BUTTON_ON_WEBSITE,
                ACTIVITY_EDIT_BUTTON
            ).forEach {
                it.setVisible(visible)
            }
        }
    }
}
