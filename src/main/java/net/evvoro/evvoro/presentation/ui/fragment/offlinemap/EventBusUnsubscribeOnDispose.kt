/*
 * Wraps an event bus view model as a Compose disposable-effect result, so leaving the composition
 * unsubscribes it from the event bus.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel

private class EventBusUnsubscribeOnDispose(
    private val eventBusViewModel: EventBusViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        eventBusViewModel.unsubscribe()
    }
}
