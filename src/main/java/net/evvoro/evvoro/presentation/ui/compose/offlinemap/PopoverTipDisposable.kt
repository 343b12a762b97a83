/*
 * Compose disposal hook that calls unsubscribe on the PopoverTipViewModel it was built with when
 * its DisposableEffect leaves composition or restarts.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.PopoverTipViewModel

internal class PopoverTipDisposable(
    private val popoverTipViewModel: PopoverTipViewModel
) : DisposableEffectResult {
    override fun dispose() {
        popoverTipViewModel.unsubscribe()
    }
}
