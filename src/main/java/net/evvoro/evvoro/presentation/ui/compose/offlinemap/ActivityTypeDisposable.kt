/*
 * Serves as a DisposableEffect result that unsubscribes the preference view model when the effect
 * leaves composition or its keys change.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

internal class ActivityTypeDisposable(
    private val activityTypeViewModel: PreferenceViewModel<*>
) : DisposableEffectResult {
    override fun dispose() {
        activityTypeViewModel.unsubscribe()
    }
}
