/*
 * Passes a flushed location to LocationTrackingManager.add, the same call acquireCurrentLocation
 * uses.
 */
package net.evvoro.evvoro.presentation.service

import android.location.Location

suspend fun addFlushedLocation(flushedLocation: Location) {
    LocationTrackingManager.add(flushedLocation)
}
