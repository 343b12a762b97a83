/*
 * Compose disposal hook that calls unsubscribe on the PreferenceViewModel it was built with when
 * its DisposableEffect leaves composition or restarts.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

internal class BottomRightControlDisposable(
    private val visibleProBadgesViewModel: PreferenceViewModel<*>
) : DisposableEffectResult {
    override fun dispose() {
        visibleProBadgesViewModel.unsubscribe()
    }
}
