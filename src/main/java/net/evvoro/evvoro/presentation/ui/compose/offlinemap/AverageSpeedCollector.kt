/*
 * Keeps metrics in step with the average speed setting by observing averageSpeedType and handing
 * each observed value to an AverageSpeedMetricsCollector. That collector calls updateMetrics with
 * the other inputs, which are captured once at the start.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.icu.util.Measure
import java.util.Date
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.domain.enums.TrackState

// Refreshes the metrics each time the average speed type changes.
internal suspend fun collectAverageSpeed(
    averageSpeedType: MutableState<SpeedType>,
    metrics: SnapshotStateMap<Int, Measure>,
    mainActivity: Hike,
    secondaryActivity: Hike,
    trackState: TrackState,
    isCurrentActivityPanel: Boolean,
    lastUIUpdateDate: MutableState<Date>,
    currentSpeedType: MutableState<SpeedType>
) {
    // snapshotFlow emits the current value as soon as collection starts and afterwards only when
    // the value changes, so this call suspends until its coroutine is cancelled.
    snapshotFlow { averageSpeedType.value }
        .collect(
            AverageSpeedMetricsCollector(
                metrics = metrics,
                mainActivity = mainActivity,
                secondaryActivity = secondaryActivity,
                trackState = trackState,
                isCurrentActivityPanel = isCurrentActivityPanel,
                lastUIUpdateDate = lastUIUpdateDate,
                averageSpeedType = averageSpeedType,
                currentSpeedType = currentSpeedType
            )
        )
}
