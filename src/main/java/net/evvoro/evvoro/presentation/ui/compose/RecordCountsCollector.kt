/*
 * Takes each pair of record and track segment counts, stores them on the activity, and recomputes
 * two UI flags from it: whether the activity should be downloaded and whether it shows as not
 * uploaded.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType

internal class RecordCountsCollector(
    private val activity: Hike,
    private val activitiesViewType: ActivitiesViewType,
    private val shouldDownload: MutableState<Boolean>,
    private val isNotUploaded: MutableState<Boolean>
) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        // The counts go onto the activity before the flag checks, so any activity method that
        // reads them sees the new values.
        activity.numRecords = value.first
        activity.numTrackSegment = value.second
        shouldDownload.value = activity.isEmpty() && activity.isOnEvvoroCloud()
        isNotUploaded.value = activity.isSyncable() && !activity.isOnEvvoroCloud() && activitiesViewType !is ActivitiesViewType.ReferenceRoutes
    }
}
