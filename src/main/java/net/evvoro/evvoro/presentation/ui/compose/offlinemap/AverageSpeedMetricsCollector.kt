/*
 * Adapts updateMetrics to a flow collector of speed types, so that every emission triggers a
 * refresh with elapsed times included.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.icu.util.Measure
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.domain.enums.TrackState

/**
 * The activity, track state and panel inputs stay fixed for the collector's lifetime, while the
 * three MutableState fields are read fresh on each emission.
 */
internal class AverageSpeedMetricsCollector(
    private val metrics: SnapshotStateMap<Int, Measure>,
    private val mainActivity: Hike,
    private val secondaryActivity: Hike,
    private val trackState: TrackState,
    private val isCurrentActivityPanel: Boolean,
    private val lastUIUpdateDate: MutableState<Date>,
    private val averageSpeedType: MutableState<SpeedType>,
    private val currentSpeedType: MutableState<SpeedType>
) : FlowCollector<SpeedType> {
    /**
     * The emitted value is not passed on; both speed types come from their MutableState fields at
     * the moment of the call, and lastUIUpdateDate is written back through the callback.
     */
    override suspend fun emit(value: SpeedType) {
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
}
