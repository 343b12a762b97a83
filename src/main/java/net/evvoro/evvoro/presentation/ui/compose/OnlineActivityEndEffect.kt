/*
 * Watches the online activity view model's isEnd through a snapshotFlow, which emits the current
 * value and then each changed value. Each value goes to OnlineActivityEndCollector, which acts on
 * both feeds.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel

suspend fun collectOnlineActivityEnd(
    onlineActivityViewModel: OnlineActivityViewModel,
    latestLocalFeedViewModel: FeedViewModel,
    latestFeedViewModel: FeedViewModel,
) {
    snapshotFlow { onlineActivityViewModel.isEnd }
        .collect(OnlineActivityEndCollector(latestLocalFeedViewModel, latestFeedViewModel))
}
