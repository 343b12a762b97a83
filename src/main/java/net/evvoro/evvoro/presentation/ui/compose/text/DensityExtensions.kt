/*
 * Converts between pixels and Dp with the current composition's density.
 */
package net.evvoro.evvoro.presentation.ui.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/** Pixels to Dp. */
@Composable
@ReadOnlyComposable
fun Float.toDp(): Dp = with(LocalDensity.current) { this@toDp.toDp() }

/** Pixels to Dp. */
@Composable
@ReadOnlyComposable
fun Int.toDp(): Dp = with(LocalDensity.current) { this@toDp.toDp() }

/** Dp to pixels. */
@Composable
@ReadOnlyComposable
fun Dp.toFloatPx(): Float = with(LocalDensity.current) { this@toFloatPx.toPx() }

/** A pixel value rounded to whole pixels, for offsets. */
fun Float.toIntPx(): Int = roundToInt()

/** Pixels to Dp. */
@Composable
@ReadOnlyComposable
@JvmName("pixelsToDp")
fun toDp(pixels: Int): Dp = pixels.toDp()
