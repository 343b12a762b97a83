/*
 * Pauses location tracking by calling LocationTrackingManager.pauseTracking, suspending until that
 * call returns.
 */
package net.evvoro.evvoro.presentation.ui.activity

import net.evvoro.evvoro.presentation.service.LocationTrackingManager

private suspend fun pauseTrackingFromActivity() {
    LocationTrackingManager.pauseTracking()
}
