/*
 * Handles the end flag for a single feed. True refetches the feed when it is empty and idle. False
 * resets it.
 */
package net.evvoro.evvoro.presentation.ui.compose

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel

class FeedEndCollector(
    private val latestFeedViewModel: FeedViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // An empty feed with ProgressScenario.NONE has nothing loaded and no load running; any
            // other state skips the refetch.
            if (latestFeedViewModel.orders.isEmpty() && latestFeedViewModel.progressScenario == ProgressScenario.NONE) {
                latestFeedViewModel.refetchData()
            }
        } else {
            latestFeedViewModel.reset()
        }
    }
}
