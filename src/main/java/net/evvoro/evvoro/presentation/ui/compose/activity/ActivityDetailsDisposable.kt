/*
 * Effect result for a DisposableEffect: when Compose disposes the effect, because it leaves
 * composition or its keys change, it unsubscribes the clap view model and then the team members
 * view model.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

class ActivityDetailsDisposable(
    private val activityClapViewModel: ActivityClapViewModel,
    private val teamMembersViewModel: UserDataListViewModel
) :
    DisposableEffectResult {
    override fun dispose() {
        activityClapViewModel.unsubscribe()
        teamMembersViewModel.unsubscribe()
    }
}
