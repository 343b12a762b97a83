/*
 * Lists the pages of the save-activity flow.
 */
package net.evvoro.evvoro.presentation.enums

enum class SaveActivityPage {
    CONGRATULATIONS,
    COMPLETED_TRAIL,
    ROUTE_INFORMATION,
    ACTIVITY_NAME,
    ACTIVITY_IMAGE
}
