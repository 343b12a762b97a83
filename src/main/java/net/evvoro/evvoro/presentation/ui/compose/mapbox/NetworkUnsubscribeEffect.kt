/*
 * Disposal handle for a Compose DisposableEffect that unsubscribes the network view model when the
 * effect leaves composition.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel

class NetworkUnsubscribeEffect(
    val networkViewModel: NetworkViewModel
) : DisposableEffectResult {
    override fun dispose() {
        networkViewModel.unsubscribe()
    }
}
