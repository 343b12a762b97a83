/*
 * Cleanup result for a DisposableEffect: when the effect leaves composition, it cancels the given
 * job and then unsubscribes the pro view model.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel

class MapboxViewDisposable(
    private val job: Job,
    private val proViewModel: ProViewModel
) : DisposableEffectResult {
    override fun dispose() {
        job.cancel()
        proViewModel.unsubscribe()
    }
}
