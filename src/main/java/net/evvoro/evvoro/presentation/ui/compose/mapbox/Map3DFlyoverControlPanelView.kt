/*
 * Draws the control panel that sits over a map during a 3D flyover: a top row with an optional
 * overlay and a chip showing total distance and elevation gain, a snackbar slot, and a bottom card
 * with the title, the subtitle and a play/pause button or progress indicator. A view model built
 * from the map, the dataset and the caller's callbacks drives playback. The composables below only
 * read its state (isPlaying, isStop, progressScenario, currentScript, the totals) and call pause,
 * play or stop on it. Effects tie it to the screen: a screen-view event is logged on entry and
 * playback stops on dispose. Script changes can ask the caller for the pro feature introduction,
 * and playback pauses once that introduction is shown.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import kotlinx.coroutines.delay
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.common.extensions.valueString
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.Flyover3DScript
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.Flyover3DOptions
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.defaultShadow
import net.evvoro.evvoro.presentation.viewmodel.Map3DFlyoverControlPanelViewModel
import net.evvoro.evvoro.R

@Composable
fun Map3DFlyoverControlPanelView(
    mapboxMap: MapboxMap,
    dataset: Pair<FeatureCollection, FeatureCollection>,
    title: String,
    subtitle: String,
    isProFeatureIntroductionViewShown: Boolean,
    snackbarOverlay: (@Composable () -> Unit)?,
    snackbarView: @Composable () -> Unit,
    updateHighlightFeature: (Feature?) -> Unit,
    updateAnimatePathProgress: (Double) -> Unit,
    fitBounds: (bounds: Double, duration: Long) -> Unit,
    showProFeatureIntroductionViewIfNeed: (ProFeature) -> Unit,
) {

    val lifecycleOwner = LocalLifecycleOwner.current
    // remember has no keys, so the view model built on first composition is kept. Later values of
    // mapboxMap, dataset or the callbacks are not handed to it.
    val viewModel = remember {
        Map3DFlyoverControlPanelViewModel(
            mapboxMap,
            dataset,
            Flyover3DOptions(),
            updateHighlightFeature,
            updateAnimatePathProgress,
            fitBounds,
        )
    }

    // Keyed on lifecycleOwner. If the owner changes, the old effect is disposed, which stops
    // playback, and a new screen-view event is logged.
    DisposableEffect(lifecycleOwner) {
        registerScreenViewEffect(viewModel, this)
    }

    // The effect restarts whenever currentScript changes. A delay still pending for ANIMATE_PATH
    // is cancelled if the script moves on before it ends.
    LaunchedEffect(viewModel.getCurrentScript()) {
        when(viewModel.getCurrentScript()) {
            Flyover3DScript.ANIMATE_PATH -> {
                // ANIMATE_PATH waits DelayMillis.MEDIUM before asking for the introduction, while
                // ENDING asks at once.
                delay(DelayMillis.MEDIUM.delay)
                showProFeatureIntroductionViewIfNeed(ProFeature.FLYOVER_3D)
            }

            Flyover3DScript.ENDING -> {
                showProFeatureIntroductionViewIfNeed(ProFeature.FLYOVER_3D)
            }

            else -> { /** Do nothing **/ }
        }
    }

    // Only a true value acts here. When the introduction is dismissed, playback is not resumed,
    // and the user has to press play again.
    LaunchedEffect(isProFeatureIntroductionViewShown) {
        if (isProFeatureIntroductionViewShown) {
            viewModel.pause()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
    ) {
        // The top row with the overlay slot and the stats chip. spacedBy separates it, the
        // snackbar and the card with spacing_x_large gaps.
        renderOptionalRowContent(snackbarOverlay, viewModel)

        snackbarView()

        // Pushes the playback card to the bottom
        Spacer(modifier = Modifier.weight(1f))

        // The playback card uses the same shadow, background and corner radius as the stats chip
        // so the two read as one style.
        CenterRow(
            Modifier
                .fillMaxWidth()
                .defaultShadow(RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
                .background(colorResource(R.color.bg_system), RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
                .padding(dimensionResource(R.dimen.spacing_x_large))
        ) {
            renderTitleAndProgress(viewModel, title, subtitle)
        }
    }
}

/**
 * Runs as the body of the DisposableEffect. The event is logged each time the effect starts, and
 * the returned result stops the view model when the effect leaves composition.
 */
private fun registerScreenViewEffect(
    viewModel: Map3DFlyoverControlPanelViewModel,
    disposeEffectScope: DisposableEffectScope,
): DisposableEffectResult {

    AnalyticsManager.logEvent(
        AnalyticsEvent.SCREEN_VIEW,
        mapOf(
            AnalyticsEventParameter.SCREEN_CLASS.value to "Map3DFlyoverControlPanelView"
        )
    )

    return disposeEffectScope.onDispose {
        viewModel.stop()
    }
}

@Composable
private fun renderOptionalRowContent(
    snackbarOverlay: (@Composable () -> Unit)?,
    viewModel: Map3DFlyoverControlPanelViewModel,
) {
    // SpaceBetween keeps the overlay slot at the start and the stats chip at the end. The Box is
    // always emitted, even when snackbarOverlay is null, so the chip stays right-aligned.
    CenterRow(
        Modifier.fillMaxWidth(),
        Arrangement.SpaceBetween,
    ) {

        Box {
            snackbarOverlay?.invoke()
        }

        CenterRow(
            Modifier
                .defaultShadow(RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
                .background(colorResource(R.color.bg_system), RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_3x_large),
                    vertical = dimensionResource(R.dimen.spacing_large),
                )
        ) {
            renderTrackStats(viewModel)
        }
    }
}

@Composable
private fun renderTrackStats(viewModel: Map3DFlyoverControlPanelViewModel) {
    // Distance column: a tertiary caption over the value and its unit symbol. The value is
    // formatted with valueString(1, 1) and the unit comes from the same totalDistance object.
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {
        Text(
            text = stringResource(R.string.dashboard_metric_title_distance),
            color = colorResource(R.color.text_body_tertiary),
            fontSize = fontDimensionResource(R.dimen.caption12),
        )
        // Bottom alignment lines the smaller unit text up with the base of the larger value text.
        Row(
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = viewModel.getTotalDistance().valueString(1, 1),
                fontSize = fontDimensionResource(R.dimen.body_medium),
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = viewModel.getTotalDistance().unit.symbol,
                fontSize = fontDimensionResource(R.dimen.body_small),
                fontWeight = FontWeight.Bold,
            )
        }
    }

    // A thin vertical rule between the two stats, size_medium tall and border_medium wide.
    Divider(
        modifier = Modifier
            .height(dimensionResource(R.dimen.size_medium))
            .width(dimensionResource(R.dimen.border_medium)),
        color = colorResource(R.color.separator),
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {
        Text(
            text = stringResource(R.string.dashboard_metric_title_elevation_gain),
            color = colorResource(R.color.text_body_tertiary),
            fontSize = fontDimensionResource(R.dimen.caption12),
        )
        Row(
            verticalAlignment = Alignment.Bottom,
        ) {
            // Elevation gain uses valueString(0), a different format from the distance value
            // above.
            Text(
                text = viewModel.getTotalElevationGain().valueString(0),
                fontSize = fontDimensionResource(R.dimen.body_medium),
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = viewModel.getTotalElevationGain().unit.symbol,
                fontSize = fontDimensionResource(R.dimen.body_small),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * When playing, it pauses. Otherwise it calls play and passes isStop, so the view model is told
 * whether it is in its stopped state rather than paused.
 */
private fun togglePlayback(viewModel: Map3DFlyoverControlPanelViewModel) {
    if (viewModel.isPlaying()) {
        viewModel.pause()

    } else {
        viewModel.play(viewModel.isStop())
    }
}

@Composable
private fun renderPlayPauseIcon(viewModel: Map3DFlyoverControlPanelViewModel) {
    // The icon and its description both follow isPlaying. It shows pause while playing and play
    // otherwise, so it always offers the action a tap would take.
    Icon(
        painter = painterResource(if (viewModel.isPlaying()) R.drawable.ic_pause else R.drawable.ic_play),
        contentDescription = if (viewModel.isPlaying()) "pause" else "play"
    )
}

/**
 * The RowScope receiver is what allows weight(1f) below. The text column takes all width left
 * over, and the button or progress view sits at the row's end.
 */
@Composable
private fun RowScope.renderTitleAndProgress(
    viewModel: Map3DFlyoverControlPanelViewModel,
    title: String,
    subtitle: String,
) {
    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
    ) {
        // Both lines are limited to one line with an ellipsis so long names cannot push the button
        // out of the card.
        Text(
            text = title,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Text(
            text = subtitle,
            fontSize = fontDimensionResource(R.dimen.body_small),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    // The play/pause button appears only for ProgressScenario.NONE. Any other scenario replaces it
    // with ProgressView, so playback cannot be toggled while progress is shown.
    when(viewModel.progressScenario) {
        ProgressScenario.NONE -> {
            IconButton(onClick = { togglePlayback(viewModel) }) {
                renderPlayPauseIcon(viewModel)
            }
        }

        else -> {
            ProgressView()
        }
    }
}
