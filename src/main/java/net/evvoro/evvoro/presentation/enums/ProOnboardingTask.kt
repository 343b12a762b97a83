/*
 * Describes the two Pro onboarding tasks. Each task maps to a title, a description, an icon, a
 * bottom-menu item and an analytics event. Every property is an exhaustive when, so adding a
 * constant requires a branch in each of them.
 */
package net.evvoro.evvoro.presentation.enums

import androidx.annotation.StringRes
import net.evvoro.evvoro.R

enum class ProOnboardingTask {
    PLANNING,
    START_ACTIVITY,
    ;

    @get: StringRes
    val titleStringID: Int
        get() {
            return when (this) {
                PLANNING -> R.string.pro_onboariding_task_title_planning
                START_ACTIVITY -> R.string.pro_onboariding_task_title_start_activity
            }
        }

    @get: StringRes
    val descriptionStringID: Int
        get() {
            return when (this) {
                PLANNING -> R.string.pro_onboariding_task_description_planning
                START_ACTIVITY -> R.string.pro_onboariding_task_description_start_activity
            }
        }

    val drawableID: Int
        get() {
            return when (this) {
                PLANNING -> R.drawable.ic_map_plan
                START_ACTIVITY -> R.drawable.ic_compass_circle
            }
        }

    /**
     * Despite its name, this returns a menu item resource ID, not a position in the tab bar.
     */
    val tabBarIndex: Int
        get() {
            return when (this) {
                PLANNING -> R.id.menu_item_route_planner
                START_ACTIVITY -> R.id.menu_item_map
            }
        }

    /**
     * Pairs each task with its own AnalyticsEvent constant, so both enums must change together.
     */
    val event: AnalyticsEvent
        get() {
            return when (this) {
                PLANNING -> AnalyticsEvent.PRO_ONBOARDING_TASK_PLANNING
                START_ACTIVITY -> AnalyticsEvent.PRO_ONBOARDING_TASK_START_ACTIVITY
            }
        }
}
