/*
 * Drives FeedEndCollector from the local feed's isEnd, so the local feed ending refetches or
 * resets the latest feed.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel

suspend fun collectFeedEnd(
    latestLocalFeedViewModel: FeedViewModel,
    latestFeedViewModel: FeedViewModel,
) {
    snapshotFlow { latestLocalFeedViewModel.isEnd }
        .collect(FeedEndCollector(latestFeedViewModel))
}
