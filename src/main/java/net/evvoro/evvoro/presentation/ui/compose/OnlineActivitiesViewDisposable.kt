/*
 * Cleanup for the online activities view, returned from a DisposableEffect so that view model
 * subscriptions end when the effect leaves composition or its keys change.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel

class OnlineActivitiesViewDisposable(
    private val onlineActivityViewModel: OnlineActivityViewModel,
    private val eventBusViewModel: EventBusViewModel,
    private val latestFeedViewModel: FeedViewModel,
) : DisposableEffectResult {
    /**
     * Unsubscribes the three held view models in order; no local feed view model is held here.
     */
    override fun dispose() {
        onlineActivityViewModel.unsubscribe()
        eventBusViewModel.unsubscribe()
        latestFeedViewModel.unsubscribe()
    }
}
