/*
 * Runs one full metrics refresh with elapsed times included. The activities and track state are
 * passed to updateMetrics unchanged, each MutableState is passed as its current value, and only
 * lastUIUpdateDate is written back, through a callback.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.icu.util.Measure
import java.util.Date
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.domain.enums.TrackState

internal suspend fun launchMetricsUpdate(
    metrics: SnapshotStateMap<Int, Measure>,
    mainActivity: Hike,
    secondaryActivity: Hike,
    trackState: TrackState,
    isCurrentActivityPanel: Boolean,
    lastUIUpdateDate: MutableState<Date>,
    averageSpeedType: MutableState<SpeedType>,
    currentSpeedType: MutableState<SpeedType>
) {
    // The speed types and last update date are read once here, so later changes to those states do
    // not reach this call.
    updateMetrics(
        measures = metrics,
        displayedHike = mainActivity,
        referenceHike = secondaryActivity,
        trackState = trackState,
        dateOfLastUIUpdate = lastUIUpdateDate.value,
        hasMeasures = isCurrentActivityPanel,
        forceUpdate = true,
        averageSpeedType = averageSpeedType.value,
        currentSpeedType = currentSpeedType.value,
        updateDate = { lastUIUpdateDate.value = it }
    )
}
