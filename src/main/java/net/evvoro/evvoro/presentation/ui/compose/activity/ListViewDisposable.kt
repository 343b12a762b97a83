/*
 * Effect result for a DisposableEffect: when Compose disposes the effect, it unsubscribes the
 * event bus, gear list and team members view models, in that order.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearListViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

class ListViewDisposable(
    private val eventBusViewModel: EventBusViewModel,
    private val gearListViewModel: GearListViewModel,
    private val teamMembersViewModel: UserDataListViewModel
) :
    DisposableEffectResult {
    override fun dispose() {
        eventBusViewModel.unsubscribe()
        gearListViewModel.unsubscribe()
        teamMembersViewModel.unsubscribe()
    }
}
