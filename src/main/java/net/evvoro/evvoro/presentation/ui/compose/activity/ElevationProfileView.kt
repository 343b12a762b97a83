/*
 * Shows the elevation profile held in ElevationProfileViewModel.lineData as an MPAndroidChart
 * LineChart embedded in Compose, or a no-data hint when there are no entries. The chart is built
 * once in the AndroidView factory and kept in the lineChart state; three LaunchedEffects then push
 * later changes of data, touch flag and highlight index into it. canPanLeft and canPanRight
 * compare the visible x range with the chart's full x extent and decide whether the arrow buttons
 * overlaid on the chart are composed. Every chart gesture is passed on to the view model's
 * optional listener after any local zoom or highlight handling, and updateLineChartLimits redraws
 * the highest and lowest elevation lines whenever the chart is built or its data changes.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveTextButton
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.view.BalloonMarkerView
import net.evvoro.evvoro.presentation.util.extensions.hint
import net.evvoro.evvoro.presentation.viewmodel.ElevationProfileViewModel

@Composable
fun ElevationProfileView(
    elevationProfileViewModel: ElevationProfileViewModel,
    modifier: Modifier = Modifier
) {
    // Compose state, so changing either flag recomposes and adds or removes the matching arrow
    // button.
    var canPanLeft by remember { mutableStateOf(false) }
    var canPanRight by remember { mutableStateOf(false) }
    // Null until the AndroidView factory has run, so every effect and callback below works through
    // lineChart?.let and does nothing before the chart exists.
    var lineChart by remember { mutableStateOf<LineChart?>(null) }
    val context = LocalContext.current

    // Show the pan buttons only while data lies outside the visible range
    val updateLineChartNavButtons: () -> Unit = {
        lineChart?.let { chart ->
            canPanLeft = chart.lowestVisibleX > chart.xChartMin
            // Example: with xChartMin 0, xChartMax 100 and a visible window of 40..60, both flags
            // become true; after fitScreen shows 0..100, both become false.
            canPanRight = chart.highestVisibleX < chart.xChartMax
        } ?: run {
            // Without a chart there is nothing to pan, so both buttons are hidden.
            canPanLeft = false
            canPanRight = false
        }
    }

    // Resets all zoom and pan to show the whole x range, then recomputes the buttons, which after
    // a full fit normally hide.
    val fitLineChart: () -> Unit = {
        lineChart?.fitScreen()
        updateLineChartNavButtons()
    }

    // Moves the window left by exactly one window width and sets the flags from the computed
    // target instead of re-reading the chart.
    val panChartLeft: () -> Unit = {
        lineChart?.let { chart ->
            val visibleRange = chart.highestVisibleX - chart.lowestVisibleX
            val targetMin = chart.lowestVisibleX - visibleRange
            chart.moveViewToX(targetMin)
            // Example: window 40..60 gives range 20 and targetMin 20, so the view moves to 20..40;
            // canPanLeft is 20 > xChartMin and canPanRight is 40 < xChartMax.
            canPanLeft = targetMin > chart.xChartMin
            canPanRight = targetMin + visibleRange < chart.xChartMax
        }
    }

    // The current right edge becomes the new left edge, so the window advances by one full width.
    val panChartRight: () -> Unit = {
        lineChart?.let { chart ->
            val visibleRange = chart.highestVisibleX - chart.lowestVisibleX
            val targetMin = chart.highestVisibleX
            chart.moveViewToX(targetMin)
            // Example: window 40..60 moves to 60..80; canPanLeft is 60 > xChartMin and canPanRight
            // is 80 < xChartMax.
            canPanLeft = targetMin > chart.xChartMin
            canPanRight = targetMin + visibleRange < chart.xChartMax
        }
    }

    // snapshotFlow emits the current value as soon as it is collected and again whenever lineData
    // changes, so the chart gets both the first and later data sets.
    LaunchedEffect(elevationProfileViewModel.lineData) {
        snapshotFlow { elevationProfileViewModel.lineData }.collect { data ->
            lineChart?.let { chart ->
                if (data != null) {
                    chart.data = data
                }
                chart.setTouchEnabled(elevationProfileViewModel.isTouchEnable)
                updateLineChartLimits(chart, elevationProfileViewModel, context)
            }
            // Every new data set resets zoom, so a stale zoom level never carries over to a
            // different profile.
            fitLineChart()
        }
    }

    LaunchedEffect(elevationProfileViewModel.isTouchEnable) {
        snapshotFlow { elevationProfileViewModel.isTouchEnable }.collect { isTouchEnable ->
            lineChart?.setTouchEnabled(isTouchEnable)
        }
    }

    // Lets the view model drive the marker from outside the chart, with null clearing it.
    LaunchedEffect(elevationProfileViewModel.highlightIndex) {
        snapshotFlow { elevationProfileViewModel.highlightIndex }.collect { highlightIndex ->
            if (highlightIndex != null) {
                // Highlight(x, dataSetIndex, stackIndex): the index is used as the x value, in the
                // first data set, with -1 for no stack entry.
                lineChart?.highlightValue(Highlight(highlightIndex, 0, -1))
            } else {
                lineChart?.highlightValue(null)
            }
        }
    }

    // Null lineData counts as zero entries, so the chart is built only when at least one entry
    // exists.
    if ((elevationProfileViewModel.lineData?.entryCount ?: 0) <= 0) {
        Text(
            text = stringResource(R.string.general_no_data),
            modifier = Modifier.hint(Hint.INFO),
            color = colorResource(Hint.INFO.textColorID),
            fontSize = fontDimensionResource(R.dimen.caption12),
            textAlign = TextAlign.Center
        )
    } else {
        Box(
            modifier = modifier
                .fillMaxSize()
        ) {
            // The factory runs once for this AndroidView and there is no update block, so later
            // view model changes reach the chart only through the LaunchedEffects above.
            AndroidView(
                factory = { context ->
                    val chart = LineChart(context).apply {
                        data = elevationProfileViewModel.lineData
                        // Keeps the value-count limit from hiding value labels however many
                        // entries the profile has.
                        setMaxVisibleValueCount(Integer.MAX_VALUE)
                        legend.isEnabled = false
                        description.isEnabled = false
                        setTouchEnabled(elevationProfileViewModel.isTouchEnable)
                        isScaleYEnabled = false  // Disable vertical scaling
                        setPanEnabled(false)
                        setExtraOffsets(16f, 0f, 16f, 0f)
                        // The left axis is off; the right axis stays enabled but draws no grid,
                        // labels or visible line, leaving it only as the carrier for the elevation
                        // limit lines.
                        axisLeft.isEnabled = false
                        axisRight.setDrawGridLines(false)
                        axisRight.setDrawZeroLine(false)
                        axisRight.setDrawLabels(false)
                        axisRight.axisLineColor = context.getColor(R.color.transparent)
                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        xAxis.textColor = context.getColor(R.color.text_body_tertiary)
                        val markerView: MarkerView = BalloonMarkerView(
                            context,
                            R.layout.balloon_marker_view,
                            elevationProfileViewModel.composeEntryLabel
                        )
                        // MarkerView uses chartView to keep the balloon inside the chart's bounds
                        // when it is drawn near an edge.
                        markerView.chartView = this
                        setMarkers(listOf(markerView))
                        updateLineChartLimits(this, elevationProfileViewModel, context)
                        // Draws the line in left to right over 1000 ms.
                        animateX(1000, Easing.EaseInOutCirc)

                        // Read once when the chart is built; a listener assigned to the view model
                        // later is not attached here.
                        elevationProfileViewModel.onChartValueSelectedListener?.let {
                            setOnChartValueSelectedListener(it)
                        }
                        // Each callback forwards to the view model's listener when one is set, so
                        // the local zoom, highlight and button handling runs whether or not it
                        // exists.
                        onChartGestureListener = object: OnChartGestureListener {
                            override fun onChartGestureStart(
                                me: MotionEvent?,
                                lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                                elevationProfileViewModel.onChartGestureListener?.onChartGestureStart(
                                    me,
                                    lastPerformedGesture)
                            }

                            override fun onChartGestureEnd(
                                me: MotionEvent?,
                                lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                                // Clears the marker as soon as a gesture ends, so a highlight made
                                // by touch does not stay on screen.
                                lineChart?.highlightValue(null)
                                elevationProfileViewModel.onChartGestureListener?.onChartGestureEnd(
                                    me,
                                    lastPerformedGesture)
                            }

                            override fun onChartLongPressed(me: MotionEvent?) {
                                elevationProfileViewModel.onChartGestureListener?.onChartLongPressed(me)
                            }

                            // Double tap toggles zoom: when zoomed in it fits the whole profile,
                            // and when fully zoomed out it zooms in around the tap point.
                            override fun onChartDoubleTapped(me: MotionEvent?) {
                                lineChart?.let { chart ->
                                    if (!chart.isFullyZoomedOut) {
                                        // Posted so the fit runs after the chart's touch handling
                                        // for this tap has finished.
                                        chart.post {
                                            fitLineChart()
                                        }
                                    } else if (me != null) {
                                        // Zooms x by a factor of 3 and y by 1 around the tap
                                        // position, so a window of 0..90 becomes about a third as
                                        // wide, centred near the tap.
                                        chart.zoom(3f, 1f, me.x, me.y)
                                        updateLineChartNavButtons()
                                    }
                                }
                                elevationProfileViewModel.onChartGestureListener?.onChartDoubleTapped(me)
                            }

                            override fun onChartSingleTapped(me: MotionEvent?) {
                                elevationProfileViewModel.onChartGestureListener?.onChartSingleTapped(me)
                            }

                            override fun onChartFling(
                                me1: MotionEvent?,
                                me2: MotionEvent?,
                                velocityX: Float,
                                velocityY: Float) {
                                elevationProfileViewModel.onChartGestureListener?.onChartFling(
                                    me1,
                                    me2,
                                    velocityX,
                                    velocityY)
                            }

                            // Pinch zoom changes the visible range, so the buttons are recomputed
                            // before forwarding.
                            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                                updateLineChartNavButtons()
                                elevationProfileViewModel.onChartGestureListener?.onChartScale(
                                    me,
                                    scaleX,
                                    scaleY)
                            }

                            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                                // Any movement of the viewport can open or close space on either
                                // side, so the buttons are recomputed here too.
                                updateLineChartNavButtons()
                                elevationProfileViewModel.onChartGestureListener?.onChartTranslate(
                                    me,
                                    dX,
                                    dY)
                            }
                        }
                        // Requests a redraw with the configuration applied above.
                        invalidate()
                    }
                    lineChart = chart
                    chart
                },
                modifier = Modifier
                    .matchParentSize(),
            )

            // Pan Left Button (only show if there is actually data to the left)
            if (canPanLeft) {
                // Sits in the same Box as the chart, so the button is drawn over its left edge at
                // full height instead of shrinking the chart.
                MinimumInteractiveTextButton(
                    onClick = panChartLeft,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                        .fillMaxHeight(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = colorResource(R.color.brand_red_primary).copy(alpha = 0.15f),
                        contentColor = colorResource(R.color.brand_red_primary)
                    ),
                    contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_2x_small)),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowLeft,
                            contentDescription = null
                        )
                    }
                )
            }

            // Pan Right Button (only show if there is actually data to the right)
            if (canPanRight) {
                // Mirrors the left button at the right edge and advances the window with
                // panChartRight.
                MinimumInteractiveTextButton(
                    onClick = panChartRight,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                        .fillMaxHeight(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = colorResource(R.color.brand_red_primary).copy(alpha = 0.15f),
                        contentColor = colorResource(R.color.brand_red_primary)
                    ),
                    contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_2x_small)),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                )
            }
        }
    }
}

/**
 * Called both when the chart is built and on each data change, so the lines always match the
 * current profile.
 */
private fun updateLineChartLimits(
    lineChart: LineChart,
    elevationProfileViewModel: ElevationProfileViewModel,
    context: Context
) {
    // Clearing first keeps repeated calls from stacking duplicate limit lines on the axis.
    lineChart.axisRight.removeAllLimitLines()
    // A line is added only when the view model returns one; null adds nothing, so zero, one or two
    // lines can be shown.
    elevationProfileViewModel.getHighestElevationLine(context)?.let {
        lineChart.axisRight.addLimitLine(it)
    }
    elevationProfileViewModel.getLowestElevationLine(context)?.let {
        lineChart.axisRight.addLimitLine(it)
    }
}
