/*
 * Passes the given text through a snapshotFlow into SearchTextCollector, so the view model's
 * searchText takes that value while this call collects.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel

suspend fun collectSearchText(
    searchText: String,
    onlineActivityViewModel: OnlineActivityViewModel,
) {
    snapshotFlow { searchText }
        .collect(SearchTextCollector(onlineActivityViewModel))
}
