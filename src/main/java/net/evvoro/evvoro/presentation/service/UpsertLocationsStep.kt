/*
 * Defers one call to upsertLocations on the given manager. The locations and callback are held
 * until invoke runs, and the manager decides when onSuccess fires.
 */
package net.evvoro.evvoro.presentation.service

import android.location.Location

class UpsertLocationsStep(
    private val manager: LocationTrackingManager,
    private val locations: List<Location>,
    private val onSuccess: (List<Location>) -> Unit
) {
    suspend operator fun invoke() {
        manager.upsertLocations(
            locations = locations,
            onSuccess = onSuccess
        )
    }
}
