/*
 * Writes each string it receives into the online activity view model's searchText, acting as the
 * collector for a search text flow.
 */
package net.evvoro.evvoro.presentation.ui.compose

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel

class SearchTextCollector(
    private val onlineActivityViewModel: OnlineActivityViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        onlineActivityViewModel.searchText = value
    }
}
