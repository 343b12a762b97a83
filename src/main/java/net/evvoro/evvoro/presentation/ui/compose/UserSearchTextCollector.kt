/*
 * Collects a snapshot flow over the given search text and pushes that text into the user list view
 * model; the call suspends while collection runs.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

internal suspend fun collectSearchText(
    searchText: String,
    userDataListViewModel: UserDataListViewModel
) {
    snapshotFlow { searchText }.collect {
        userDataListViewModel.searchText = searchText
    }
}
