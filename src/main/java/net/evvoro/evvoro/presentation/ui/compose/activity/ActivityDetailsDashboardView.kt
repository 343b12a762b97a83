/*
 * Renders an activity's statistics dashboard: an optional day selector, a two-column grid of
 * metrics and an elevation profile chart, with single-day views held behind a Pro subscription.
 * The remembered selectedDay is the shared state. A value of 0 means the whole activity and
 * 1..numberOfDays picks one day. Changing it re-reads every metric for that day and pushes that
 * day's locations into the elevation profile view model. Chart gestures call
 * toggleUserScrollEnabled once when they start and once when they end, so the caller can pause
 * outer scrolling during a drag. ProViewModel stays subscribed while the view is composed, and its
 * isPro result decides whether the selected day is restricted, which turns off chart touch, hazes
 * the content and shows an upgrade prompt.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.view.MotionEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.haze
import dev.chrisbanes.haze.hazeChild
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.daysTo
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.common.extensions.valueString
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyRow
import net.evvoro.evvoro.presentation.util.extensions.hint
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.ElevationProfileViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel

/**
 * The caller owns userScrollEnabled and flips it through toggleUserScrollEnabled. While it is
 * false the day selector is not composed, so the row disappears for the length of a chart gesture.
 */
@Composable
fun ActivityDetailsDashboardView(
    activityViewModel: ActivityViewModel,
    userScrollEnabled: Boolean = true,
    toggleUserScrollEnabled: () -> Unit
) {
    val context = LocalContext.current
    // Truncated to Int. Day buttons are built from this value plus one, so a value of 3 gives four
    // buttons: the whole activity plus days 1 to 3. At 1 or below no selector is shown and
    // selectedDay stays 0.
    val numberOfDays = activityViewModel.activity.start.daysTo(activityViewModel.activity.end).toInt()
    // Remembered so that recompositions keep the same instance. Its subscription is tied to the
    // DisposableEffect below.
    val proViewModel = remember { ProViewModel() }
    // 0 stands for the whole activity, matching the label chosen for day 0 in the selector.
    var selectedDay by remember { mutableIntStateOf(0) }

    // Built once, with the locations for the day selected on first composition, which is 0. Later
    // day changes reach it through updateLocations instead of a rebuild. Because remember has no
    // keys, the listener keeps the toggleUserScrollEnabled lambda from the first composition, and
    // a different lambda passed later is not seen.
    val elevationProfileViewModel = remember {
        ElevationProfileViewModel(
            context,
            activityViewModel.mainLocationsByDate(selectedDay),
            onChartGestureListener = object : OnChartGestureListener {
                // Start and end both call the same toggle, so each complete gesture leaves a
                // toggling callback back in its original state.
                override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    toggleUserScrollEnabled()
                }

                override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    toggleUserScrollEnabled()
                }

                // The interface requires these callbacks. Only gesture start and end matter for
                // scroll handling.
                override fun onChartLongPressed(me: MotionEvent?) {}
                override fun onChartDoubleTapped(me: MotionEvent?) {}
                override fun onChartSingleTapped(me: MotionEvent?) {}
                override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}
                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}
                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
            }
        )
    }

    // Keyed on the lifecycle owner. If the owner changes, onDispose unsubscribes before the effect
    // subscribes again, so subscribe and unsubscribe always stay paired.
    DisposableEffect(LocalLifecycleOwner.current) {
        proViewModel.subscribe()
        onDispose {
            proViewModel.unsubscribe()
        }
    }

    // The effect restarts on every day change, and snapshotFlow emits the current value first.
    // Each restart therefore pushes that day's locations exactly once. The first run also sends
    // day 0, the same locations the view model was created with.
    LaunchedEffect(selectedDay) {
        snapshotFlow { selectedDay }
            .collect { newDay ->
                elevationProfileViewModel.updateLocations(
                    activityViewModel.mainLocationsByDate(newDay),
                    context
                )
            }
    }

    // The whole-activity view (0) is never restricted. For example, with selectedDay 2 and isPro
    // false, this is true, so the chart ignores touch and the content is hazed.
    val isProRestricted = selectedDay > 0 && !proViewModel.isPro
    // Runs on every recomposition, so chart touch always follows the current restriction.
    elevationProfileViewModel.isTouchEnable = isProRestricted.not()

    // Blurs the daily dashboard when it is restricted to Pro users
    val hazeState = remember { HazeState() }
    // Restricted style: the system background with its alpha scaled by 0.7, so an opaque colour
    // becomes 70% opaque. Color.Unspecified is passed through unchanged instead of being scaled.
    val hazeStyle = if (isProRestricted) {
        val background = colorResource(R.color.bg_system)
        HazeStyle(
            backgroundColor = if (background != Color.Unspecified) {
                background.copy(alpha = background.alpha * 0.7f)
            } else {
                background
            },
            tint = null
        )
    } else {
        // Unrestricted style: a transparent background, a near-zero blur radius and no noise. The
        // content shows essentially unblurred while the haze modifiers stay in the same place in
        // the chain.
        HazeStyle(
            backgroundColor = colorResource(R.color.transparent),
            tint = null,
            blurRadius = 0.001.dp,
            noiseFactor = 0f
        )
    }

    val cardBackground = colorResource(R.color.bg_system)

    // Six metrics in a fixed order, filling three rows of the two-column grid. The fifth depends
    // on the activity's speed type and falls back to SpeedType.SPEED when none is set. The when
    // block below has a dedicated branch for AVERAGE_PACE.
    val metrics = listOf(
        DashboardMetric.DISTANCE,
        DashboardMetric.DURATION,
        DashboardMetric.ELEVATION_GAIN,
        DashboardMetric.ELEVATION_LOSS,
        (activityViewModel.speedType ?: SpeedType.SPEED).averageSpeedMetric,
        DashboardMetric.ESTIMATED_CALORIES,
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
    ) {
        // Shown only when there is more than one day and the outer scroll is enabled.
        if (numberOfDays > 1 && userScrollEnabled) {
            CenterLazyRow(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
            ) {
                // Index 0 is the whole activity and 1..numberOfDays are single days. The selected
                // button is marked by its fill and text colour.
                items(numberOfDays + 1) { day ->
                    TextButton(
                        onClick = { selectedDay = day },
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.textButtonColors(
                            backgroundColor = colorResource(
                                if (selectedDay == day) R.color.quaternary_system_fill else R.color.transparent
                            ),
                            contentColor = colorResource(
                                if (selectedDay == day) R.color.text_body else R.color.text_body_secondary
                            )
                        ),
                        contentPadding = PaddingValues(
                            horizontal = dimensionResource(R.dimen.spacing_large),
                            vertical = dimensionResource(R.dimen.spacing_medium)
                        )
                    ) {
                        Text(
                            text = if (day == 0) {
                                stringResource(R.string.general_activity_all_duration)
                            } else {
                                // The day index is passed as the format argument of the per-day
                                // label.
                                stringResource(R.string.general_activity_each_day, day)
                            },
                            fontSize = fontDimensionResource(R.dimen.body_small),
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
            }
        }

        // The same HazeState is both the haze source and the child, so hazeStyle covers the metric
        // grid and the chart together. This column is why a restricted day looks blurred.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .haze(hazeState)
                .hazeChild(state = hazeState, style = hazeStyle),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
        ) {
            // Grid scrolling is off and its height is capped at 300dp, so it never competes with
            // the outer scroll and still sizes to its content.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .heightIn(max = 300.dp)
                    .wrapContentHeight()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8x_large)),
                userScrollEnabled = false
            ) {
                items(metrics) { metric ->
                    val measure = activityViewModel.activity.measurement(metric, selectedDay)
                    if (measure != null) {
                        Column {
                            Text(
                                text = stringResource(metric.stringID),
                                color = colorResource(R.color.text_body_tertiary),
                                fontSize = fontDimensionResource(R.dimen.caption12)
                            )
                            // The formatting depends on the metric. Duration is a single formatted
                            // string with no unit. Pace uses the value string plus the pace symbol
                            // from MeasureSystemManager. Calories pass 0 to valueString. Every
                            // other metric formats its number with MeasureSystemManager's decimal
                            // format and then shows the unit symbol of the measure.
                            when (metric) {
                                DashboardMetric.DURATION -> {
                                    Text(
                                        text = measure.getFormattedString(),
                                        fontSize = fontDimensionResource(R.dimen.headline_small),
                                        fontWeight = FontWeight.Normal
                                    )
                                }
                                DashboardMetric.AVERAGE_PACE -> {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
                                        verticalAlignment = Alignment.Bottom
                                    ) {
                                        Text(
                                            text = measure.valueString(),
                                            fontSize = fontDimensionResource(R.dimen.headline_small),
                                            fontWeight = FontWeight.Normal
                                        )
                                        Text(
                                            text = MeasureSystemManager.paceUnitSymbol(true),
                                            fontSize = fontDimensionResource(R.dimen.body_small),
                                            fontWeight = FontWeight.Normal
                                        )
                                    }
                                }
                                DashboardMetric.ESTIMATED_CALORIES -> {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
                                        verticalAlignment = Alignment.Bottom
                                    ) {
                                        Text(
                                            text = measure.valueString(0),
                                            fontSize = fontDimensionResource(R.dimen.headline_small),
                                            fontWeight = FontWeight.Normal
                                        )
                                        Text(
                                            text = measure.unit.symbol,
                                            fontSize = fontDimensionResource(R.dimen.body_small),
                                            fontWeight = FontWeight.Normal
                                        )
                                    }
                                }
                                else -> {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
                                        verticalAlignment = Alignment.Bottom
                                    ) {
                                        Text(
                                            text = MeasureSystemManager.decimalFormat().format(measure.number),
                                            fontSize = fontDimensionResource(R.dimen.headline_small),
                                            fontWeight = FontWeight.Normal
                                        )
                                        Text(
                                            text = measure.unit.symbol,
                                            fontSize = fontDimensionResource(R.dimen.body_small),
                                            fontWeight = FontWeight.Normal
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Placed inside the hazed column, so it is blurred along with the grid when
            // restricted. Its touch state comes from setTouchEnable above.
            ElevationProfileView(
                elevationProfileViewModel,
                Modifier
                    .height(200.dp)
                    .padding(bottom = dimensionResource(R.dimen.spacing_medium))
            )
        }

        // The upgrade prompt appears below the hazed content only while a single day is
        // restricted. Tapping it opens the pricing screen with DAILY_ACTIVITY_ANALYSIS as the
        // source.
        if (isProRestricted) {
            val hint = Hint.INFO
            val upgradeHint = stringResource(R.string.activity_detail_view_button_upgrade_to_pro_unlock_daily_dashboard)
            Text(
                modifier = Modifier
                    .clickable {
                        context.startPricingActivity(PricingSource.DAILY_ACTIVITY_ANALYSIS)
                    }
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
                    .hint(hint),
                color = colorResource(hint.textColorID),
                text = upgradeHint,
                fontSize = fontDimensionResource(R.dimen.caption12),
                textAlign = TextAlign.Center,
                style = TextStyle()
            )
        }
    }
}
