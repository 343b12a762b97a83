/*
 * Hides the given tip element only when the auto-hide delay is positive; zero or negative delays
 * leave it unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import net.evvoro.evvoro.presentation.enums.TipElement

internal fun hideTipAfterDelay(
    autoHideDelayMs: Long,
    tipElement: TipElement
) {
    if (autoHideDelayMs > 0L) {
        tipElement.setVisible(false)
    }
}
