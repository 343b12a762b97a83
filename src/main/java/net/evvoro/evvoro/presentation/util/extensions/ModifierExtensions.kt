/*
 * Compose modifier extensions for sheets, borders, shadows, hint boxes, field heights, touch
 * handling and keyboard padding. Each helper only chains standard modifiers or draws in a draw
 * block, and none shares state with another. The two sheet helpers work as a pair that reads one
 * AnchoredDraggableState: the height modifier both receives the drags and shrinks the layout,
 * while the alpha modifier fades content from the same state. Most helpers are @Composable because
 * they read resources, the theme or remembered state, so they must be called during composition.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.DraggableAnchor
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.enums.Presentation
import net.evvoro.evvoro.presentation.ui.compose.text.toDp

@Composable
fun Modifier.anchoredDraggableDynamicHeight(
    anchoredDraggableState: AnchoredDraggableState<DraggableAnchor>,
): Modifier {
    // A NaN offset, which means the state has no position yet, counts as 0 so the content keeps
    // its full height. Reading the offset here makes the caller recompose whenever the drag moves.
    val currentOffset =
        if (anchoredDraggableState.offset.isNaN()) 0f else anchoredDraggableState.offset
    // Vertical drags update the state's offset, and that offset drives the height below.
    val offsetModifier = anchoredDraggable(
        anchoredDraggableState,
        Orientation.Vertical
    )

    // The measured height shrinks by the current drag offset.
    return offsetModifier.layout(
        remember<MeasureScope.(Measurable, Constraints) -> MeasureResult>(currentOffset) {
            { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The content is measured once at full size and placed at the top, and only the
                // reported height changes. For example, a 500px placeable with offset 120 reports
                // 380px, and with offset 600 it reports -100, which becomes 0 below.
                val measuredHeight = (placeable.height - currentOffset).roundToInt()
                var coercedHeight = measuredHeight
                if (measuredHeight < 0) {
                    coercedHeight = 0
                }
                layout(
                    placeable.width,
                    height = coercedHeight,
                    placementBlock = { placeable.place(0, 0) }
                )
            }
        }
    )
}


/**
 * Draws borders on the left, top, right and bottom edges over the content.
 * */
@Composable
fun Modifier.borders(
    left: Dp = 0.dp,
    top: Dp = 0.dp,
    right: Dp = 0.dp,
    bottom: Dp = 0.dp,
    color: Color
): Modifier = drawWithContent {
    // The content is drawn first, so every border paints over it.
    drawContent()
    val borderSize = size

    // left border
    if (left.value > 0) {
        // A line's stroke is centred on its path, so each line is moved half a stroke inward to
        // lie fully inside the bounds. For example, a 4px stroke at x = 2 covers 0 to 4. Zero or
        // negative widths draw nothing, and where two edges meet their lines overlap at the
        // corner.
        val strokeWidth = left.toPx()
        drawLine(
            color = color,
            start = Offset(x = strokeWidth / 2, y = 0f),
            end = Offset(x = strokeWidth / 2, y = borderSize.height),
            strokeWidth = strokeWidth
        )
    }
    // top border
    if (top.value > 0) {
        val strokeWidth = top.toPx()
        drawLine(
            color = color,
            start = Offset(x = 0f, y = strokeWidth / 2),
            end = Offset(x = borderSize.width, y = strokeWidth / 2),
            strokeWidth = strokeWidth
        )
    }
    // right border
    if (right.value > 0) {
        val strokeWidth = right.toPx()
        drawLine(
            color = color,
            start =
            Offset(x = borderSize.width - (strokeWidth / 2), y = 0f),
            end = Offset(
                x = borderSize.width - (strokeWidth / 2),
                y = borderSize.height
            ),
            strokeWidth = strokeWidth
        )
    }
    // bottom border
    if (bottom.value > 0) {
        val strokeWidth = bottom.toPx()
        drawLine(
            color = color,
            start = Offset(x = 0f, y = borderSize.height - (strokeWidth / 2)),
            end = Offset(x = borderSize.width, y = borderSize.height - (strokeWidth / 2)),
            strokeWidth = strokeWidth
        )
    }
}


@Composable
fun Modifier.collapseWithDraggableAnchor(
    anchoredDraggableState: AnchoredDraggableState<DraggableAnchor>,
    anchor: DraggableAnchor? = DraggableAnchor.COLLAPSED,
): Modifier = graphicsLayer {
    // Alpha is set inside the graphicsLayer block, so it is computed when the layer updates rather
    // than in the composition that applies this modifier.
    val collapsedContentAlpha = anchoredDraggableState.collapsedContentAlpha(anchor)
    alpha = collapsedContentAlpha
}

/**
 * 1 at the EXPANDED position, falling to 0 as the state is dragged to [anchor]'s position; 1 while
 * the state has no position yet or the anchor is not set.
 */
fun AnchoredDraggableState<DraggableAnchor>.collapsedContentAlpha(
    anchor: DraggableAnchor? = DraggableAnchor.COLLAPSED,
): Float {
    val start = anchors.positionOf(DraggableAnchor.EXPANDED).takeUnless { it.isNaN() } ?: 0f
    val end = anchor?.let { anchors.positionOf(it) } ?: Float.NaN
    if (offset.isNaN() || end.isNaN() || end == start) return 1f
    return ((end - offset) / (end - start)).coerceIn(0f, 1f)
}



/**
 * Draws a dashed rounded rectangle over the content.
 *
 * @param intervals Each pair of elements forms an interval, i.e. a part made of
 * a drawn area and a non-drawn area.
 * @param cornerRadius Radius of the corners.
 * @param color Colour of the dash.
 * @param strokeWidth Thickness of the line; the rectangle is inset by the same amount.
 */
@Composable
fun Modifier.dashedBorder(
    intervals: List<Float>,
    cornerRadius: Dp,
    color: Color,
    strokeWidth: Dp,
): Modifier = drawWithContent {
    // The dashed outline is drawn after the content, so it sits on top.
    drawContent()
    val stroke = drawContext.canvas
    val paint = Paint()
    paint.strokeWidth = strokeWidth.toPx()
    paint.color = color
    paint.style = PaintingStyle.Stroke
    // A phase of 0 starts the dash pattern at the beginning of the rectangle's path.
    paint.pathEffect = PathEffect.dashPathEffect(
        intervals = intervals.toFloatArray(),
        phase = 0f
    )

    // The rectangle is inset by a full stroke width while the stroke extends half a width to each
    // side of it. With a 2px stroke on a 100px-wide box, the path runs from 2 to 98 and the paint
    // covers 1 to 99.
    stroke.drawRoundRect(
        left = strokeWidth.toPx(),
        top = strokeWidth.toPx(),
        right = size.width - strokeWidth.toPx(),
        bottom = size.height - strokeWidth.toPx(),
        radiusX = cornerRadius.toPx(),
        radiusY = cornerRadius.toPx(),
        paint = paint
    )
}


/**
 * Adds a black drop shadow with the specified shape, offset 1dp downwards.
 */
@Composable
public fun Modifier.defaultShadow(
    shape: Shape,
): Modifier {
    // The blur radius comes from a dimension resource, which is why this helper must be called
    // during composition.
    val radius = dimensionResource(
        id = R.dimen.radius_small
    )
    return dropShadow(
        shape = shape,
        shadow = Shadow(
            radius = radius,
            color = Color.Black,
            spread = 0.dp,
            offset = DpOffset(0.dp, 1.dp),
            alpha = 0.4f
        )
    )
}

/**
 * Draws a blurred shadow of [shape] behind the content. In dark theme the shadow is lighter
 * and a white glow is added in the opposite direction.
 */
@Composable
fun Modifier.dropFigmaAdaptiveShadow(
    shape: Shape,
    color: Color = Color.Black.copy(alpha = 0.1f),
    blur: Dp = 20.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
) = composed {
    // composed lets each call site read the system theme. Both draw blocks capture that theme
    // value when this composition runs.
    val isDarkTheme = isSystemInDarkTheme()
    val drawList = Modifier.drawBehind {
        drawIntoCanvas { canvas ->

            val paint = Paint()
            paint.style = PaintingStyle.Fill

            // In dark theme the shadow alpha is scaled by 0.8, so the default 0.1 becomes 0.08.
            val shadowColor = if (isDarkTheme) {
                color.copy(alpha = color.alpha * 0.8f)
            } else {
                color
            }

            val frameworkPaint = paint.asFrameworkPaint()

            frameworkPaint.color = shadowColor.toArgb()

            // The blur mask is set only when blur is above 0, so a zero blur draws a hard-edged
            // shape.
            if (blur > 0.dp) {
                frameworkPaint.maskFilter = (BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL))
            }

            val shadowPath = Path()

            // The outline is enlarged by twice the spread and then shifted back by one spread, so
            // it grows equally on every side. A 100x50 box with a 4px spread gives a 108x58
            // outline covering -4 to 104 horizontally.
            val shadowOutline = shape.createOutline(Size(size.width + spread.toPx() * 2, size.height + spread.toPx() * 2), layoutDirection, this)

            shadowPath.addOutline(shadowOutline)

            // save and restore keep the translation from affecting anything drawn later on this
            // canvas.
            canvas.save()
            canvas.translate(offsetX.toPx() - spread.toPx(), offsetY.toPx() - spread.toPx())
            canvas.drawPath(shadowPath, paint)
            canvas.restore()

        }
    }

    // The dark-theme glow uses half the spread and the opposite offset. For example, a shadow
    // shifted 4px down gets a white glow shifted 4px up.
    val drawListModifier = if (isDarkTheme) {
        val firstShadowModifier = Modifier.drawBehind {
            drawIntoCanvas { canvas ->
                val paint = Paint()
                paint.style = PaintingStyle.Fill

                val frameworkPaint = paint.asFrameworkPaint()
                frameworkPaint.color = Color.White.copy(alpha = 0.2f).toArgb()

                if (blur > 0.dp) {
                    frameworkPaint.maskFilter = (BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL))
                }

                val halfSpread = spread.toPx() * 0.5f
                val glowPath = Path()
                val glowOutline = shape.createOutline(Size(size.width + 2 * halfSpread, size.height + 2 * halfSpread), layoutDirection, this)
                glowPath.addOutline(glowOutline)

                canvas.save()
                canvas.translate(-offsetX.toPx() - halfSpread, -offsetY.toPx() - halfSpread)
                canvas.drawPath(glowPath, paint)
                canvas.restore()
            }
        }
        firstShadowModifier
    } else {
        Modifier
    }

    // An outer drawBehind draws before the inner one, so the glow lies beneath the shadow and both
    // lie beneath the content. In light theme the first modifier is the plain Modifier and adds
    // nothing.
    this.then(drawListModifier).then(drawList)
}


/**
 * Width fills the parent fully, and height takes the heightRatio fraction of the available height
 * after converting it to Float.
 */
@Composable
fun Modifier.fullPageSheet(): Modifier = this
    .fillMaxWidth(fraction = 1f)
    .fillMaxHeight(fraction = Presentation.MODALLY.heightRatio.toFloat())


@Composable
fun Modifier.hint(
    hint: Hint,
    shape: Shape? = null
): Modifier {
    // When no shape is given, a rounded rectangle with the small radius resource is used.
    val backgroundShape = shape ?: RoundedCornerShape(
        dimensionResource(
            R.dimen.radius_x_small
        )
    )

    val background = Modifier
        .fillMaxWidth()
        .background(
            color = colorResource(hint.backgroundColorID),
            shape = backgroundShape
        )

    val padding = Modifier.padding(
        horizontal = dimensionResource(
            R.dimen.spacing_medium
        ),
        vertical = dimensionResource(
            R.dimen.spacing_medium
        )
    )

    // The background comes before the padding, so the colour fills the whole padded area and the
    // medium spacing insets only the content.
    return this
        .then(background)
        .then(padding)
}




@Composable
fun Modifier.multipleLinesTextFieldHeightIn(
    min: Dp = 132.dp,
    max: Dp = 280.dp,
): Modifier {
    // requiredHeightIn enforces these bounds even when they conflict with the parent's
    // constraints. Without arguments the height stays between 132dp and 280dp.
    return this.requiredHeightIn(min = min, max = max)
}


@Composable
fun Modifier.blockAllTouchEvents(): Modifier =
    pointerInput(Unit) {
        // With the key Unit, recomposition never restarts this handler. It waits for a single
        // pointer event and then its block returns.
        awaitPointerEventScope<Unit> {
            awaitPointerEvent()
        }
    }


/**
 * This modifier applies IME padding only for the part of the IME that overlaps the composable,
 * by consuming the space between the composable's bottom edge and the bottom of the root.
 */
fun Modifier.positionAwareImePadding(): Modifier = composed {
    // The state holds the distance in pixels from the composable's bottom edge to the root's
    // bottom. composed and remember give each call site its own value.
    var contentHeightPx by remember { mutableIntStateOf(0) }
    val contentHeight = toDp(
        pixels = contentHeightPx
    )
    this
        .onPlaced { coordinates ->
            val rootCoordinates = coordinates.findRootCoordinates()
            // Example: with a root height of 2000, a top of 1200 and a height of 500, the bottom
            // is at 1700, so 300px is consumed. An 800px keyboard then adds only 500px of padding.
            val composableBottomY = coordinates.positionInWindow().y + coordinates.size.height
            // The value is coerced to 0 when the composable reaches below the root. Writing the
            // state during placement triggers a recomposition, and the new padding takes effect
            // then.
            contentHeightPx = max(0, (rootCoordinates.size.height - composableBottomY).toInt())
        }
        .consumeWindowInsets(
            PaddingValues(
                bottom = contentHeight,
            )
        )
        .imePadding()
}
