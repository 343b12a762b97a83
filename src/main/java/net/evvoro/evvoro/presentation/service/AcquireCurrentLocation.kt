/*
 * Forwards an acquired location unchanged to LocationTrackingManager.add, with no filtering here.
 */
package net.evvoro.evvoro.presentation.service

import android.location.Location

suspend fun acquireCurrentLocation(location: Location) {
    LocationTrackingManager.add(location)
}
