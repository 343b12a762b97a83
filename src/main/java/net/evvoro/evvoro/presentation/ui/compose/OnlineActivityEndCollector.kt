/*
 * Reacts to the online activity end flag. True refetches the local feed when it is empty and idle.
 * False resets both feed view models.
 */
package net.evvoro.evvoro.presentation.ui.compose

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel

class OnlineActivityEndCollector(
    private val latestLocalFeedViewModel: FeedViewModel,
    private val latestFeedViewModel: FeedViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Refetch only when nothing is loaded and no progress is running, so a repeated true
            // does not start a second load.
            if (latestLocalFeedViewModel.orders.isEmpty() && latestLocalFeedViewModel.progressScenario == ProgressScenario.NONE) {
                latestLocalFeedViewModel.refetchData()
            }
        } else {
            latestLocalFeedViewModel.reset()
            latestFeedViewModel.reset()
        }
    }
}
