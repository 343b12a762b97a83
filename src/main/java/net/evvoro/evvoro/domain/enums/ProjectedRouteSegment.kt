/*
 * Two profile segments, planned routes and saved trails, each resolving to its profile view item
 * title resource.
 */
package net.evvoro.evvoro.domain.enums

import androidx.annotation.StringRes
import net.evvoro.evvoro.R

enum class ProjectedRouteSegment {
    PLANNED_ROUTES,
    SAVED_TRAILS;

    @get:StringRes
    val stringId: Int get() {
        return when (this) {
            PLANNED_ROUTES -> R.string.profile_view_item_title_planned_routes
            SAVED_TRAILS -> R.string.profile_view_item_title_saved_trails
        }
    }
}
