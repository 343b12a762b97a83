/*
 * Forwards the preference view model's current data, then each distinct change, to the setter
 * until the collecting coroutine is cancelled.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

private suspend fun followsSectionFollowingsCountSync(
    numFollowingsViewModel: PreferenceViewModel<Int>,
    setNumFollowings: (Int) -> Unit,
) {
    snapshotFlow { numFollowingsViewModel.data }.collect { setNumFollowings(it) }
}
