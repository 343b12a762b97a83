/*
 * Cleanup object for a Compose disposable effect: when the effect leaves composition or restarts,
 * it unsubscribes the follow view model.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel

internal class TeamMemberEditorFollowDisposable(
    private val followViewModel: FollowViewModel
) : DisposableEffectResult {
    override fun dispose() {
        followViewModel.unsubscribe()
    }
}
