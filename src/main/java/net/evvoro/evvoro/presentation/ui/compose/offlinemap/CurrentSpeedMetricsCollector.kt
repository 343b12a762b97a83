/*
 * Adapts updateMetrics to a flow collector of speed types, refreshing metrics with elapsed times
 * included on each emission, with the same inputs and behaviour as the average speed collector.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.s_2
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.domain.enums.TrackState

/**
 * The activity, track state and panel flag stay fixed for the collector's lifetime, while the
 * three MutableState fields are read again on every emission.
 */
internal class CurrentSpeedMetricsCollector(
    private val metrics: s_2,
    private val mainActivity: Hike,
    private val secondaryActivity: Hike,
    private val trackState: TrackState,
    private val isCurrentActivityPanel: Boolean,
    private val lastUIUpdateDate: MutableState<Date>,
    private val averageSpeedType: MutableState<SpeedType>,
    private val currentSpeedType: MutableState<SpeedType>
) : FlowCollector<SpeedType> {
    /**
     * The emitted value is ignored, so the current speed type given to updateMetrics is whatever
     * currentSpeedType holds when emit runs.
     */
    override suspend fun emit(value: SpeedType) {
        updateMetrics(
            metrics = metrics,
            mainActivity = mainActivity,
            secondaryActivity = secondaryActivity,
            trackState = trackState,
            lastUIUpdateDate = lastUIUpdateDate.value,
            isCurrentActivityPanel = isCurrentActivityPanel,
            shouldUpdateTimes = true,
            averageSpeedType = averageSpeedType.value,
            currentSpeedType = currentSpeedType.value,
            setLastUIUpdateDate = { lastUIUpdateDate.value = it }
        )
    }
}
