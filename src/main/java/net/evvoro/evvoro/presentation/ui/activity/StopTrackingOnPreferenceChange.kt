/*
 * Suspending MainActivity extension that passes the activity to
 * LocationTrackingManager.stopTracking and returns when that call returns.
 */
package net.evvoro.evvoro.presentation.ui.activity

import net.evvoro.evvoro.presentation.service.LocationTrackingManager

suspend fun MainActivity.stopTrackingOnPreferenceChange() {
    LocationTrackingManager.stopTracking(this)
}
