/*
 * Disposal result for a composition effect: when disposed, it unsubscribes the activities view
 * model, but only if isInited was false.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import androidx.compose.runtime.DisposableEffectResult

import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel

internal class DashboardViewDisposableEffect(private val isInited: Boolean,
                                             private val activitiesViewModel: ActivitiesViewModel) : DisposableEffectResult {
    override fun dispose() {
        if (!isInited) activitiesViewModel.unsubscribe()
    }
}
