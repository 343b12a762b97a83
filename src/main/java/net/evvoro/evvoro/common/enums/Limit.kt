/*
 * Holds numeric caps for media, maps, gear lists, imports and update staleness, with the per-tier
 * limits chosen by User.isPro each time they are read.
 */
package net.evvoro.evvoro.common.enums

import net.evvoro.evvoro.data.remote.dto.User

enum class Limit(val limit: Int) {
    NUM_MEDIAS_PER_HIKE(10),
    NUM_DOWNLOADED_MAPS(2),
    NUM_GEAR_LISTS(3),
    PRO_MAPS_GRACE_PERIOD(3),
    NUM_IMPORTED_ACTIVITIES_FOR_FREE(100),
    NUM_IMPORTED_ACTIVITIES_FOR_PRO(200),
    NUM_MEDIAS_PER_WAYPOINT_FOR_FREE(1),
    NUM_MEDIAS_PER_WAYPOINT_FOR_PRO(10),
    IN_APP_UPDATE_STALENESS_DAYS(30);

    /**
     * Gives 80% of the limit, truncated: 10 becomes 8, and 3 becomes 2 from 2.4.
     */
    val limitForWarning get() = (limit * 0.8).toInt()

    companion object {
        val NUM_MEDIAS_PER_WAYPOINT
            get() = if (User.isPro()) NUM_MEDIAS_PER_WAYPOINT_FOR_PRO else NUM_MEDIAS_PER_WAYPOINT_FOR_FREE

        val NUM_IMPORTED_ACTIVITIES
            get() = if (User.isPro()) NUM_IMPORTED_ACTIVITIES_FOR_PRO else NUM_IMPORTED_ACTIVITIES_FOR_FREE
    }
}
