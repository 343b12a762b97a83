/*
 * Watches the current speed type in Compose state and hands each new value to one
 * LastUIUpdateCollector. That collector gets the same metrics map, both activities, track state,
 * panel flag, update-date state and both speed-type states given to this class.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.icu.util.Measure
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.domain.enums.TrackState
import java.util.Date

internal class SpeedTypeCollector(
    private val currentSpeedType: MutableState<SpeedType>,
    private val metrics: SnapshotStateMap<Int, Measure>,
    private val mainActivity: Hike,
    private val secondaryActivity: Hike,
    private val trackState: TrackState,
    private val isCurrentActivityPanel: Boolean,
    private val lastUIUpdateDate: MutableState<Date>,
    private val averageSpeedType: MutableState<SpeedType>
) {
    suspend fun CoroutineScope.collectSpeedType() {
        // snapshotFlow emits the value it reads when collection starts, then again only after a
        // snapshot change makes that value differ, so reassigning the same speed type sends
        // nothing. collect suspends until the calling scope is cancelled.
        snapshotFlow { currentSpeedType.value }
            .collect(
                AverageSpeedMetricsCollector(
                    metrics,
                    mainActivity,
                    secondaryActivity,
                    trackState,
                    isCurrentActivityPanel,
                    lastUIUpdateDate,
                    averageSpeedType,
                    currentSpeedType
                )
            )
    }
}
