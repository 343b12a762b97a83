/*
 * Ties an ActivityClapViewModel subscription to a Compose DisposableEffect so it ends with the
 * effect.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts

import androidx.compose.runtime.DisposableEffectResult

import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel

internal class ActivityClapDisposable(private val activityClapViewModel: ActivityClapViewModel) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its keys change.
     */
    override fun dispose() {
        activityClapViewModel.unsubscribe()
    }
}
