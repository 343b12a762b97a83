/*
 * Asks LocationTrackingManager to update GPS accuracy, passing null instead of a value.
 */
package net.evvoro.evvoro.presentation.service

suspend fun scheduleUpdateGpsAccuracy() {
    LocationTrackingManager.updateGPSAccuracy(null)
}
