/*
 * Fills its parent with a radial gradient stretched into an ellipse that matches the box's shape,
 * then draws content over it. The outer box records its measured size, and that size sets how the
 * gradient layer is scaled.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

@Composable
fun EllipticalGradientBox(
    colors: List<Color>,
    content: @Composable () -> Unit,
) {
    // Zero until onSizeChanged reports the first layout, whose update triggers recomposition.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Example: 400x200 gives 2, so scaleX 2 and scaleY 1; unmeasured height 0 falls back to 1,
    // leaving a circle.
    val aspectRatio = if (size.height > 0) size.width.toFloat() / size.height else 1f

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .onSizeChanged { size = it },
    ) {
        // Stretch the radial gradient along the longer side so it becomes an ellipse.
        Box(
            modifier =
                Modifier
                    .matchParentSize()
                    .scale(
                        scaleX = maxOf(aspectRatio, 1f),
                        scaleY = maxOf(1f / aspectRatio, 1f),
                    )
                    .background(Brush.radialGradient(colors)),
        )
        // Placed after the gradient layer so it draws on top.
        content()
    }
}
