/*
 * Pushes a followings count to the setter whenever the user view model's engagement changes,
 * falling back to the stored preference count when engagement is null.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

private suspend fun followsSectionEngagementSync(
    userViewModel: UserViewModel,
    setNumFollowings: (Int) -> Unit,
) {
    // collect never returns by itself, so this must run in a cancellable coroutine such as an
    // effect.
    snapshotFlow { userViewModel.engagement }.collect {
        // Reads the current engagement again instead of the emitted one.
        val value = userViewModel.engagement
        setNumFollowings(value?.numFollowings ?: PreferencesHelper.numFollowings)
    }
}
