/*
 * Builds a speech-balloon outline for Compose: a rounded rectangle with a triangular pointer on
 * the side named by arrowPosition. createOutline converts the three Dp settings to pixels with the
 * density it is given, has createBalloonPath trace the border as one closed Path, and wraps that
 * path in Outline.Generic. The pointer is carved out of the given size rather than added to it, so
 * the body shrinks by arrowHeight on the pointer's side. Nothing is cached, and every call builds
 * a fresh path from the current size.
 */
package net.evvoro.evvoro.presentation.ui.compose.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import net.evvoro.evvoro.presentation.enums.ArrowPosition

/**
 * arrowHeight is how far the tip sticks out past the body, and arrowWidth is the pointer's base
 * along that side. The outline stays simple only when the pointer's side is at least arrowWidth
 * plus two radii long and the other axis exceeds arrowHeight plus two radii. Smaller sizes make
 * segments cross.
 */
class BalloonShape(
    private val arrowPosition: ArrowPosition,
    private val arrowHeight: Dp,
    private val arrowWidth: Dp,
    private val cornerRadius: Dp,
) : Shape {

    /**
     * layoutDirection is not read, so Left and Right keep their on-screen sides in right-to-left
     * layouts.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Generic(createBalloonPath(size, density))
    }

    private fun createBalloonPath(size: Size, density: Density): Path {
        val path = Path()
        // Pixel values follow the density passed for this call. For example, 8.dp at density 2.0
        // becomes 16 px.
        val arrowHeightPx = with(density) { arrowHeight.toPx() }
        val arrowWidthPx = with(density) { arrowWidth.toPx() }
        val cornerRadiusPx = with(density) { cornerRadius.toPx() }

        // Every branch starts where the top-left rounded corner ends and comes back to that point.
        // Left is traced counter-clockwise and the others clockwise, which does not change how a
        // single closed contour fills.
        when (arrowPosition) {
            ArrowPosition.Bottom -> {
                path.apply {
                    // Start from the top-left corner
                    moveTo(cornerRadiusPx, 0f)

                    // Top edge
                    lineTo(size.width - cornerRadiusPx, 0f)
                    // Each corner is a quadratic curve whose control point is the true rectangle
                    // corner. This rounds the corner close to, but not exactly on, a circular arc
                    // of cornerRadius.
                    quadraticBezierTo(
                        size.width, 0f,
                        size.width, cornerRadiusPx
                    )

                    // Right edge
                    lineTo(size.width, size.height - arrowHeightPx - cornerRadiusPx)
                    quadraticBezierTo(
                        size.width, size.height - arrowHeightPx,
                        size.width - cornerRadiusPx, size.height - arrowHeightPx
                    )

                    // Bottom edge with arrow
                    lineTo(size.width / 2 + arrowWidthPx / 2, size.height - arrowHeightPx)
                    // At density 1, take a 200 by 100 balloon with arrowHeight 10 and arrowWidth
                    // 20. The body's bottom sits at y 90, the base runs from x 110 back to x 90,
                    // and the tip lands at (100, 100) on the bottom of the bounds.
                    lineTo(size.width / 2, size.height)
                    lineTo(size.width / 2 - arrowWidthPx / 2, size.height - arrowHeightPx)
                    lineTo(cornerRadiusPx, size.height - arrowHeightPx)

                    // Bottom-left corner
                    quadraticBezierTo(
                        0f, size.height - arrowHeightPx,
                        0f, size.height - arrowHeightPx - cornerRadiusPx
                    )

                    // Left edge
                    lineTo(0f, cornerRadiusPx)
                    quadraticBezierTo(
                        0f, 0f,
                        cornerRadiusPx, 0f
                    )
                }
            }

            ArrowPosition.Top -> {
                path.apply {
                    // Start from the top-left corner below the arrow
                    moveTo(cornerRadiusPx, arrowHeightPx)

                    // Arrow at the top
                    lineTo(size.width / 2 - arrowWidthPx / 2, arrowHeightPx)
                    // The tip touches y 0 while the body starts arrowHeightPx lower, so the top
                    // corner curves use arrowHeightPx as their baseline.
                    lineTo(size.width / 2, 0f)
                    lineTo(size.width / 2 + arrowWidthPx / 2, arrowHeightPx)

                    // Top edge
                    lineTo(size.width - cornerRadiusPx, arrowHeightPx)
                    quadraticBezierTo(
                        size.width, arrowHeightPx,
                        size.width, arrowHeightPx + cornerRadiusPx
                    )

                    // Right edge
                    lineTo(size.width, size.height - cornerRadiusPx)
                    quadraticBezierTo(
                        size.width, size.height,
                        size.width - cornerRadiusPx, size.height
                    )

                    // Bottom edge
                    lineTo(cornerRadiusPx, size.height)
                    quadraticBezierTo(
                        0f, size.height,
                        0f, size.height - cornerRadiusPx
                    )

                    // Left edge
                    lineTo(0f, arrowHeightPx + cornerRadiusPx)
                    quadraticBezierTo(
                        0f, arrowHeightPx,
                        cornerRadiusPx, arrowHeightPx
                    )
                }
            }

            ArrowPosition.Left -> {
                path.apply {
                    // Start point
                    moveTo(arrowHeightPx, cornerRadiusPx)

                    // Left arrow
                    lineTo(arrowHeightPx, size.height / 2 - arrowWidthPx / 2)
                    // The pointer is centred vertically, and the body loses the pointer's depth
                    // from its width instead of its height.
                    lineTo(0f, size.height / 2)
                    lineTo(arrowHeightPx, size.height / 2 + arrowWidthPx / 2)

                    // Left edge
                    lineTo(arrowHeightPx, size.height - cornerRadiusPx)
                    quadraticBezierTo(
                        arrowHeightPx, size.height,
                        arrowHeightPx + cornerRadiusPx, size.height
                    )

                    // Bottom edge
                    lineTo(size.width - cornerRadiusPx, size.height)
                    quadraticBezierTo(
                        size.width, size.height,
                        size.width, size.height - cornerRadiusPx
                    )

                    // Right edge
                    lineTo(size.width, cornerRadiusPx)
                    quadraticBezierTo(
                        size.width, 0f,
                        size.width - cornerRadiusPx, 0f
                    )

                    // Top edge
                    lineTo(arrowHeightPx + cornerRadiusPx, 0f)
                    quadraticBezierTo(
                        arrowHeightPx, 0f,
                        arrowHeightPx, cornerRadiusPx
                    )
                }
            }

            ArrowPosition.Right -> {
                path.apply {
                    // Start from top-left
                    moveTo(cornerRadiusPx, 0f)

                    // Top edge
                    lineTo(size.width - arrowHeightPx - cornerRadiusPx, 0f)
                    quadraticBezierTo(
                        size.width - arrowHeightPx, 0f,
                        size.width - arrowHeightPx, cornerRadiusPx
                    )

                    // Right edge with arrow
                    lineTo(size.width - arrowHeightPx, size.height / 2 - arrowWidthPx / 2)
                    // This mirrors the Left case: the tip reaches the full width, so the
                    // right-hand corners sit at size.width minus arrowHeightPx.
                    lineTo(size.width, size.height / 2) // Arrow tip
                    lineTo(size.width - arrowHeightPx, size.height / 2 + arrowWidthPx / 2)
                    lineTo(size.width - arrowHeightPx, size.height - cornerRadiusPx)

                    // Bottom-right corner
                    quadraticBezierTo(
                        size.width - arrowHeightPx, size.height,
                        size.width - arrowHeightPx - cornerRadiusPx, size.height
                    )

                    // Bottom edge
                    lineTo(cornerRadiusPx, size.height)
                    quadraticBezierTo(
                        0f, size.height,
                        0f, size.height - cornerRadiusPx
                    )

                    // Left edge
                    lineTo(0f, cornerRadiusPx)
                    quadraticBezierTo(
                        0f, 0f,
                        cornerRadiusPx, 0f
                    )
                }
            }
        }
        // The last curve already ends at the starting point, so close only marks the contour as
        // closed and adds no visible segment.
        path.close()
        return path
    }
}
