/*
 * Provides composable pieces for a closing onboarding screen: a start-button label, a centered
 * title with a tertiary-colored subtitle, and a Pro mark with a heading. animatedContent wraps
 * only the title block in a centered column with extra-large spacing. outdoorSafetyContent is not
 * part of that block, so it has to be placed separately.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.pricing.EvvoroProView
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.domain.logic.extension.proShield
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.ProOnboardingTask
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ProOnboardingTasksView
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.util.extensions.scale

/**
 * The RowScope receiver lets this be used directly as a Material button's content lambda, since
 * that lambda runs in a RowScope.
 */
@Composable
fun RowScope.startButtonContent() = Text(text = stringResource(R.string.onboarding_finish_view_button_start), style = EvvoroTypography.bodyMediumTextStyle())

@Composable
fun ColumnScope.notOnlyThatContent() {
    Text(text = stringResource(R.string.pro_onboarding_finish_view_title_not_only_that), textAlign = TextAlign.Center, style = EvvoroTypography.titleLargeTextStyle());
    Text(text = stringResource(R.string.pro_onboarding_finish_view_subtitle_not_only_that), style = EvvoroTypography.bodyMediumTextStyle(), color = colorResource(R.color.text_body_tertiary), textAlign = TextAlign.Center)
}

@Composable
fun ColumnScope.outdoorSafetyContent() {
    // The Pro mark takes the size_2x_large dimension, and the heading below it is centered to line
    // up under it.
    EvvoroProView(dimensionResource(R.dimen.size_2x_large))
    Text(text = stringResource(R.string.pricing_view_title_outdoor_safty), textAlign = TextAlign.Center, style = EvvoroTypography.titleMediumTextStyle())
}

/**
 * The AnimatedVisibilityScope receiver only lets this be called from an AnimatedVisibility content
 * lambda. The scope itself is not used, and the enter and exit animation applies to the whole
 * centered column.
 */
@Composable
fun AnimatedVisibilityScope.animatedContent() = CenterColumn(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) { notOnlyThatContent() }

/*
 * Shows the last Pro onboarding screen: a background image is visible only through a shield-shaped
 * mask. Tapping the button bar fades out the text and buttons, grows the shield past the screen
 * edges, fills the rest with a ring, and then shows a task list. The tap launches
 * startCompletionSequence in the composition's coroutine scope. That sequence sets shouldFadeOut,
 * then drives the two Animatable values read by the drawWithCache block, and finally sets
 * isProOnboardingTasksVisible. finish is never called here; it is handed to
 * ProOnboardingTasksView.
 */
/**
 * modifier applies to the outer box. finish goes unchanged to the task list once it appears.
 */
@Composable
fun ProOnboardingFinishView(
    modifier: Modifier,
    finish: (ProOnboardingTask?) -> Unit
) {
    // Back presses are ignored on this screen
    BackHandler {}

    val density = LocalDensity.current
    // Window height in pixels, read at composition. It sets both the shield's final scale and the
    // spacer that places the lower content.
    val screenHeightPx = LocalWindowInfo.current.containerSize.height
    // Shield width in pixels at scale 1; at density 3 this is 720.
    val imageWidthPx = with(density) { 240.dp.toPx() }

    // Set only by the completion sequence and never reset here, so the fade-outs below run once
    // and the button bar does not return.
    var shouldFadeOut by remember { mutableStateOf(false) }
    var isProOnboardingTasksVisible by remember { mutableStateOf(false) }

    val shieldScaleAnim = remember { Animatable(1f) }
    // Ring fill, from 0 (no ring) to 1 (ring covers everything inside outerRadius).
    val donutAnim = remember { Animatable(0f) }

    // Used both by the text fade-out spec and by the first wait in the sequence, so the shield
    // starts growing only after that fade has had its full duration.
    val fadeOutDurationMs = DelayMillis.MEDIUM.delay

    val scope: CoroutineScope = rememberCoroutineScope()

    // Runs its steps strictly in order, because animateTo suspends until its animation ends: fade,
    // shield growth, ring fill, pause, then task list.
    suspend fun startCompletionSequence() {
        val shieldDurationMs = DelayMillis.LONG.delay
        val donutDurationMs = DelayMillis.SHORT.delay
        val finishDelayMs = DelayMillis.MEDIUM.delay

        shouldFadeOut = true

        delay(fadeOutDurationMs)
        // Scale at which the shield's width reaches 1.6 window heights. For a 2400 px window and a
        // 720 px shield: 2400 × 1.6 / 720 ≈ 5.33, so the shield overflows the screen.
        val targetShieldScale = screenHeightPx * 1.6f / imageWidthPx

        shieldScaleAnim.animateTo(
            targetValue = targetShieldScale,
            animationSpec = tween(durationMillis = shieldDurationMs.toInt(), delayMillis = 0)
        )

        // Starts only once the shield animation has finished.
        donutAnim.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = donutDurationMs.toInt(), delayMillis = 0)
        )

        // Wait a bit before showing the tasks
        delay(finishDelayMs)
        isProOnboardingTasksVisible = true
    }

    Box(modifier = modifier.fillMaxSize()) {
        // Places the shield 74 dp above the vertical centre; at density 3 this is −222 px.
        val shieldOffsetYPx = with(density) { (-74).dp.toPx() }

        Box(
            modifier = Modifier
                .fillMaxSize()
                // Offscreen layer so the SrcIn blending below only affects this box
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithCache {
                    // Both animatable values are read in this cache block, so it is rebuilt
                    // whenever they change during an animation. Example for a 1080 × 2400 box at
                    // density 3: halfShieldWidth 360, left 180, top 1200 − 222 − 360 = 618,
                    // centerX 540.
                    val halfShieldWidth = imageWidthPx / 2f
                    val left = size.width / 2f - halfShieldWidth
                    val top = size.height / 2f + shieldOffsetYPx - halfShieldWidth
                    val centerX = left + halfShieldWidth
                    // Works out to height / 2 plus four thirds of shieldOffsetYPx: −74 + 360 + 618
                    // = 904 in the example. It is the scale pivot and the ring centre.
                    val centerY = shieldOffsetYPx / 3 + (halfShieldWidth + top)

                    val path = Path()
                    path.proShield(imageWidthPx)

                    val matrix = Matrix()
                    // At scale 1 the scale step is skipped, and the path is only moved by left and
                    // top.
                    if (shieldScaleAnim.value != 1f) {
                        matrix.scale(shieldScaleAnim.value, shieldScaleAnim.value, centerX, centerY)
                    }
                    matrix.translate(left, top)
                    path.transform(matrix)

                    // Half the larger side plus centerY: 1200 + 904 = 2104 px in the example,
                    // which is farther than any corner of the box is from the centre.
                    val outerRadius = size.maxDimension / 2 + centerY
                    // Equals donutAnim.value × outerRadius. The stroke is centred at outerRadius −
                    // ringWidth / 2, so the ring spans outerRadius − ringWidth to outerRadius. It
                    // thickens inward and becomes a full disc at 1.
                    val ringWidth = (1f - (1f - donutAnim.value)) * outerRadius

                    onDrawWithContent {
                        val canvas = drawContext.canvas

                        // Mask: the shield and the growing donut ring
                        drawPath(path, Color.Black)
                        // At 0 the ring is skipped, leaving the shield as the only mask.
                        if (ringWidth > 0f) {
                            drawCircle(
                                color = Color.Black,
                                radius = outerRadius - ringWidth / 2,
                                center = Offset(centerX, centerY),
                                style = Stroke(width = ringWidth)
                            )
                        }

                        // Draw the content only where the mask was drawn
                        val paint = Paint().apply { blendMode = BlendMode.SrcIn }
                        // Content drawn into this layer is kept only where the black mask already
                        // has alpha, so the image shows inside the shield and ring and nowhere
                        // else.
                        canvas.saveLayer(Rect(Offset.Zero, size), paint)
                        try {
                            drawContent()
                        } finally {
                            // Restoring in finally keeps the canvas save stack balanced even if
                            // drawing the content throws.
                            canvas.restore()
                        }
                    }
                }
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_pro_onboarding_finish_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column the height left above the button bar.
            CenterColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = dimensionResource(R.dimen.spacing_3x_large))
                    .padding(top = dimensionResource(R.dimen.spacing_4x_large)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
            ) {
                CenterColumn(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                ) {
                }

                // Pushes the following content down to about half the window height less 113 dp,
                // below the shield.
                Spacer(modifier = Modifier.height(screenHeightPx.toDp() / 2 - 113.dp))

                // The exit fade uses fadeOutDurationMs, matching the delay before the shield
                // grows.
                AnimatedVisibility(
                    visible = !shouldFadeOut,
                    enter = fadeIn(),
                    exit = fadeOut(animationSpec = tween(durationMillis = fadeOutDurationMs.toInt()))
                ) {
                }
            }

            // This fade uses the default duration, not fadeOutDurationMs.
            AnimatedVisibility(
                visible = !shouldFadeOut,
                exit = fadeOut()
            ) {
                ButtonBar(
                    primaryAction = ButtonBarAction.Button {
                        // rememberCoroutineScope cancels the sequence if this view leaves
                        // composition.
                        scope.launch {
                            startCompletionSequence()
                        }
                    },
                    primaryContent = {
                        startButtonContent()
                    }
                )
            }

            // Becomes true only at the end of the sequence, so the task list appears over the
            // fully revealed background.
            if (isProOnboardingTasksVisible) {
                // Shown on a translucent panel with rounded top corners.
                ProOnboardingTasksView(
                    true,
                    Modifier
                        .background(
                            colorResource(R.color.bg_system).copy(alpha = 0.85f),
                            RoundedCornerShape(
                                topStart = dimensionResource(R.dimen.radius_x_large),
                                topEnd = dimensionResource(R.dimen.radius_x_large)
                            )
                        )
                        .padding(top = dimensionResource(R.dimen.spacing_2x_large)),
                    finish
                ) {
                }
            }
        }
    }
}
