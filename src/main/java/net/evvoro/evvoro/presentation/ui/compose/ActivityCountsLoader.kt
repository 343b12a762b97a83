/*
 * Starts the count loading: it wraps the activity in a snapshot flow and collects that flow with
 * ActivityCountsFlowCollector, which then watches the counts.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType

internal class ActivityCountsLoader(
    private val activity: Hike,
    private val activitiesViewType: ActivitiesViewType,
    private val shouldDownload: MutableState<Boolean>,
    private val isNotUploaded: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The block reads only the captured reference and no snapshot state, so it yields the
        // activity once and never runs again.
        val flow = snapshotFlow { activity }
        val activityCountsFlowCollector = ActivityCountsFlowCollector(activity, activitiesViewType, shouldDownload, isNotUploaded)
        flow.collect(activityCountsFlowCollector)
    }
}
