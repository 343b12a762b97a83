/*
 * Waits for the nearby-trails view model to reach the NONE progress scenario, then compares its
 * first trail's representative location with the activity's. When both locations exist and the
 * flat distance is at most 10 km, the activity gets the trail's ID and is saved. After the save,
 * the trail view model receives the trail.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.domain.enums.DistanceType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel

internal suspend fun observeNearbyTrails(
    nearbyTrailsViewModel: TrailsViewModel,
    activityViewModel: ActivityViewModel
) {
    snapshotFlow {
        nearbyTrailsViewModel.progressScenario
    }
        .collect {
            // Every other scenario is skipped, and each new emission of NONE runs the check again.
            if (it == ProgressScenario.NONE) {
                // Only the first trail is considered, and an empty list does nothing.
                val trail: Trail? = nearbyTrailsViewModel.trails.firstOrNull()
                if (trail != null) {
                    val activityCenter = activityViewModel.activity.getRepresentativeLocation()
                    val trailCenter = trail.hike.getRepresentativeLocation()
                    if (activityCenter != null && trailCenter != null) {
                        val distance: Double =
                            activityCenter.distance(trailCenter, DistanceType.FLAT)
                        // The distance is in meters, so 8,500 m converts to 8.5 km and passes the
                        // limit, while 10,001 m gives 10.001 km and fails.
                        val measureDistance: Measure = Measure(distance, MeasureUnit.METER)
                        // Link the nearest trail only when it lies within 10 km of the activity
                        if (measureDistance.converted(MeasureUnit.KILOMETER).number.toDouble() <= 10.0) {
                            activityViewModel.activity.trailID = trail.id
                            // updateTrail is passed as the upsert's completion, so the trail view
                            // model changes only after the save finishes.
                            activityViewModel.upsert(completion = { activityViewModel.trailViewModel.updateTrail(trail) })
                        }
                    }
                }
            }
        }
}
