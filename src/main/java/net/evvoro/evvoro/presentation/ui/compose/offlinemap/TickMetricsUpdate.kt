/*
 * Runs a metrics refresh for a timer tick, the same as the launch refresh except that elapsed
 * times are refreshed only on some ticks. State values are read once per call, and
 * lastUIUpdateDate is written back through the callback.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.icu.util.Measure
import java.util.Date
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.domain.enums.TrackState

internal suspend fun tickMetricsUpdate(
    metrics: SnapshotStateMap<Int, Measure>,
    mainActivity: Hike,
    secondaryActivity: Hike,
    trackState: TrackState,
    isCurrentActivityPanel: Boolean,
    tickTime: Long,
    lastUIUpdateDate: MutableState<Date>,
    averageSpeedType: MutableState<SpeedType>,
    currentSpeedType: MutableState<SpeedType>
) {
    // Times are updated only when tickTime is zero or negative: a tickTime of 0 gives true, and a
    // tickTime of 1000 gives false.
    updateMetrics(
        measures = metrics,
        displayedHike = mainActivity,
        referenceHike = secondaryActivity,
        trackState = trackState,
        dateOfLastUIUpdate = lastUIUpdateDate.value,
        hasMeasures = isCurrentActivityPanel,
        forceUpdate = tickTime <= 0L,
        averageSpeedType = averageSpeedType.value,
        currentSpeedType = currentSpeedType.value,
        updateDate = { lastUIUpdateDate.value = it }
    )
}
