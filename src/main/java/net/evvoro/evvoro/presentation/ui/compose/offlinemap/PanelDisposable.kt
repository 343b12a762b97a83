/*
 * Ends the panel's three subscriptions together when Compose disposes the effect that returned
 * this object.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

internal class PanelDisposable(
    private val trackStateViewModel: PreferenceViewModel<*>,
    private val trackingReminderDateViewModel: PreferenceViewModel<*>,
    private val eventBusViewModel: EventBusViewModel
) : DisposableEffectResult {

    /**
     * Compose calls this when the owning DisposableEffect leaves composition or its keys change,
     * so each of the three view models is unsubscribed.
     */
    override fun dispose() {
        trackStateViewModel.unsubscribe()
        trackingReminderDateViewModel.unsubscribe()
        eventBusViewModel.unsubscribe()
    }
}
