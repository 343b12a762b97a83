/*
 * Calls unsubscribe on the followings-count preference view model when the owning DisposableEffect
 * leaves composition or restarts after a key change.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

private class FollowsSectionDisposable(
    private val numFollowingsViewModel: PreferenceViewModel<Int>,
) : DisposableEffectResult {
    override fun dispose() {
        numFollowingsViewModel.unsubscribe()
    }
}
