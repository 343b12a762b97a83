/*
 * Adds pivot-based scaling to Compose matrices by translating to the pivot, scaling, then
 * translating back.
 */
package net.evvoro.evvoro.presentation.util.extensions

import androidx.compose.ui.graphics.Matrix

/**
 * Scales this matrix by [sx] and [sy] around the pivot point ([px], [py]).
 */
fun Matrix.scale(
    sx: Float,
    sy: Float,
    px: Float,
    py: Float,
) {
    this.translate(px, py)
    this.scale(sx, sy)
    this.translate(-px, -py)
}
