/*
 * Four placements of a logo and an activity-type label on an activity image. The values carry no
 * data.
 */
package net.evvoro.evvoro.presentation.enums

enum class ActivityImageLayout {
  TOP_CENTER_LOGO_BOTTOM_START_ACTIVITY_TYPE,
  BOTTOM_CENTER_LOGO_BOTTOM_START_ACTIVITY_TYPE,
  TOP_START_LOGO_BOTTOM_END_ACTIVITY_TYPE,
  TOP_END_LOGO_BOTTOM_END_ACTIVITY_TYPE
}
