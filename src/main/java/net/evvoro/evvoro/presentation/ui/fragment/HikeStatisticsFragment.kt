/*
 * Loads one hike by id through HikeViewModel and shows its totals as stat tiles above an
 * elevation-over-distance line chart. The id travels from newInstance through the arguments bundle
 * into the placeholder hike in onCreate. onViewCreated then installs the gear menu, shows the
 * loading view and starts collecting the hike flow. Each emitted hike replaces the shared hike
 * field and redraws the title, the tiles and the chart. The gear menu opens a bottom sheet that
 * switches speedType, and that change redraws only the average speed tile.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.common.extensions.round
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.databinding.FragmentHikeStatisticsBinding
import net.evvoro.evvoro.databinding.StatsViewBinding
import net.evvoro.evvoro.domain.enums.DistanceType
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.ui.compose.SpeedTypeView
import net.evvoro.evvoro.presentation.ui.view.BalloonMarkerView
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.getContentView
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.locale
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.HikeViewModel
import kotlin.math.roundToInt

class HikeStatisticsFragment : BaseFragment<FragmentHikeStatisticsBinding>() {

    /**
     * Placeholder that carries only the requested id until the first emission replaces the whole
     * object; every tile and the chart read from this field.
     */
    private var hike: Hike = Hike(PreferenceValue.NULL_ID.value)
    /**
     * Starts from the current activity type's default and changes only through setSpeedType; it is
     * not written back to preferences here.
     */
    private var speedType: SpeedType = PreferencesHelper.activityType.defaultSpeedType

    companion object {
        /**
         * The id goes into the arguments bundle so it survives the framework recreating the
         * fragment with its no-arg constructor.
         */
        fun newInstance(activityId: Long): HikeStatisticsFragment {
            return HikeStatisticsFragment().apply {
                arguments = Bundle().apply {
                    putLong(BundleKey.ACTIVITY_ID.key, activityId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the id stays at the NULL_ID preference value, and registerHikeFlow
        // still fetches with that value.
        arguments?.let {
            hike.id = it.getLong(BundleKey.ACTIVITY_ID.key)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHikeStatisticsBinding = FragmentHikeStatisticsBinding.inflate(inflater, container, false)

    override fun bottomNavigationViewVisibility(): Int = View.GONE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        menuProvider = 
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    checkIfFragmentAttached {
                        menuInflater.inflateWithTint(R.menu.menu_gear, menu, this)
                    }
                }

                override fun onPrepareMenu(menu: Menu) {}

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    when (menuItem.itemId) {
                        R.id.menu_item_gear -> {
                            // The sheet's callback applies the chosen type first, then closes the
                            // sheet through the hide function it was handed.
                            showBottomSheet { hideSpeedBottomSheet, _ ->
                                SpeedTypeView(speedType) {
                                    setSpeedType(it)
                                    hideSpeedBottomSheet()
                                }
                            }
                            true
                        }

                        else -> false
                    }

                override fun onMenuClosed(menu: Menu) {}
            }
        

        // Shown before collection starts so the content stays covered until the first hike arrives
        // and hideLoadingView runs.
        showLoadingView()
        registerHikeFlow()
    }

    /**
     * Resolved lazily on first use in registerHikeFlow, against this fragment's own
     * viewModelStore, so the instance is scoped to this fragment.
     */
    private val hikeViewModel: HikeViewModel by lazy { hikeViewModel() }

    private fun HikeStatisticsFragment.hikeViewModel(): HikeViewModel {
        return ViewModelProvider(
            this.viewModelStore,
            this.defaultViewModelProviderFactory,
            this.defaultViewModelCreationExtras,
        )[HikeViewModel::class.java]
    }

    private fun registerHikeFlow() {
        // Runs in the view lifecycle's lifecycleScope, which delivers the collect body on the main
        // thread. Views are reached through binding?., so an emission that arrives with no view
        // skips those updates.
        viewLifecycleOwner.lifecycleScope.launch {
            // flowOn moves only the upstream fetch work to the IO dispatcher; the block below
            // still runs on the collector's main-thread context.
            hikeViewModel.fetchHikeById(hike.id, true).flowOn(Dispatchers.IO).filterNotNull().collect {
                // Runs on each emitted hike before it becomes current, so generateLineData reads
                // mainLocationsByDate after the cache reset.
                it.clearMainLocationsByDateCache()
                // Must be assigned before the calls below, because the title, tiles and chart all
                // read the hike field.
                hike = it
                setTitle(hike.name)
                initStatsViews()
                setUpChart()
                hideLoadingView()
            }
        }
    }

    private fun showLoadingView() {
        binding?.loadingView?.show(getContentView())
    }

    private fun hideLoadingView() {
        binding?.loadingView?.hide()
    }

    /**
     * Each tile shows the hike's measurement, or a zero fallback when measurement returns null.
     * Distance falls back to meters, elevations to zero converted to lengthLowUnit, duration to
     * milliseconds and calories to kilocalories.
     */
    private fun initStatsViews() {
        binding?.layoutDistance?.let {
            val metric = DashboardMetric.DISTANCE
            val measurement = hike.measurement(metric) ?: Measure(0, MeasureUnit.METER)
            setUpStatsView(
                binding = it,
                valueText = measurement.formattedString,
                description = safeGetString(metric.stringID),
                units = listOf(measurement.unit.symbol)
            )
        }

        binding?.layoutAscentAltitude?.let {
            val metric = DashboardMetric.ELEVATION_GAIN
            val measurement = hike.measurement(metric)
                ?: Measure(0, MeasureUnit.METER).converted(MeasureSystemManager.lengthLowUnit)
            setUpStatsView(
                binding = it,
                valueText = measurement.formattedString,
                description = safeGetString(metric.stringID),
                units = listOf(measurement.unit.symbol)
            )
        }

        binding?.layoutDescentAltitude?.let {
            val metric = DashboardMetric.ELEVATION_LOSS
            val measurement =
                hike.measurement(metric) ?: Measure(0, MeasureUnit.METER)
                    .converted(MeasureSystemManager.lengthLowUnit)
            setUpStatsView(
                binding = it,
                valueText = measurement.formattedString,
                description = safeGetString(metric.stringID),
                units = listOf(measurement.unit.symbol)
            )
        }

        // Uses the literal "hr" and "min" strings as the parts to shrink, and takes its label from
        // general_time rather than from the metric.
        binding?.layoutTime?.let {
            val metric = DashboardMetric.DURATION
            val measurement = hike.measurement(metric) ?: Measure(0, MeasureUnit.MILLISECOND)
            setUpStatsView(
                binding = it,
                valueText = measurement.formattedString,
                description = safeGetString(R.string.general_time),
                units = listOf("hr", "min")
            )
        }

        // Kept in its own method so setSpeedType can redraw this one tile without rebuilding the
        // others.
        updateSpeedStatsView()

        binding?.layoutCalories?.let {
            val metric = DashboardMetric.ESTIMATED_CALORIES
            val measurement = hike.measurement(metric) ?: Measure(0, MeasureUnit.KILOCALORIE)
            setUpStatsView(
                binding = it,
                valueText = measurement.formattedString,
                description = safeGetString(metric.stringID),
                units = listOf(measurement.unit.symbol)
            )
        }
    }

    /**
     * Shrinks the first occurrence of each unit string in the value to 75% size. For "12.3 km"
     * with unit "km", indexOf returns 5 and the span covers characters 5 to 7. A unit that does
     * not appear in the text is skipped.
     */
    private fun setUpStatsView(
        binding: StatsViewBinding,
        valueText: String,
        description: String,
        units: List<String>
    ) {
        val spannable = SpannableString(valueText)
        units.forEach { unit ->
            val startIndex = valueText.indexOf(unit).takeIf { it >= 0 } ?: return@forEach
            spannable.setSpan(
                RelativeSizeSpan(0.75f),
                startIndex,
                startIndex.plus(unit.length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.textViewTitle.text = spannable
        binding.textViewDescription.text = description
    }

    private fun updateSpeedStatsView() {
        binding?.layoutAverageSpeed?.let {
            // Exhaustive over SpeedType, so adding a new type forces a case here.
            val metric = when (speedType) {
                SpeedType.SPEED -> DashboardMetric.AVERAGE_SPEED
                SpeedType.PACE -> DashboardMetric.AVERAGE_PACE
            }
            // The zero fallback uses speedHighUnit for both speed and pace.
            val measurement = hike.measurement(metric) ?: Measure(0, MeasureSystemManager.speedHighUnit)
            setUpStatsView(
                binding = it,
                valueText = measurement.formattedString,
                description = safeGetString(metric.stringID),
                units = listOf(measurement.unit.symbol)
            )
        }
    }

    private fun setUpChart() {
        binding?.lineChart?.let { lineChart ->

            lineChart.setNoDataText(safeGetString(R.string.chart_view_no_data_no_available_data))
            lineChart.setNoDataTextColor(requireContext().getColor(R.color.text_body))

            // Data is assigned only when entries exist. A new chart with no data shows the no-data
            // text set above.
            val lineData = generateLineData()
            if (lineData != null) {
                lineChart.data = lineData
            }

            // Lifts the entry-count limit that MPAndroidChart checks before drawing value labels.
            lineChart.setMaxVisibleValueCount(Int.MAX_VALUE)

            lineChart.legend.isEnabled = false

            lineChart.description.isEnabled = false

            // Pinch zoom works only along the distance axis, so the elevation range stays fixed.
            lineChart.isScaleYEnabled = false

            lineChart.setExtraOffsets(16f, 0f, 16f, 0f)

            lineChart.apply {
                // The dataset and the limit lines both use the right axis, so it stays enabled but
                // shows no labels, no grid and a transparent axis line.
                axisLeft.isEnabled = false
                axisRight.setDrawGridLines(false)
                axisRight.setDrawZeroLine(false)
                axisRight.setDrawLabels(false)
                axisRight.axisLineColor = context.getColor(R.color.transparent)

                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.textColor = context.getColor(R.color.text_body_tertiary)

                setMarkers(
                    listOf(
                        BalloonMarkerView(
                            context, R.layout.balloon_marker_view, ::formatChartLabel
                        ).apply {
                            // The marker needs its chart so it can keep the balloon inside the
                            // chart's bounds.
                            chartView = lineChart
                        }
                    )
                )

            }

            // Runs after the data is set so the dashed lines share the right axis scale with the
            // plotted line.
            updateLineChartLimits(lineChart)

            lineChart.animateX(1000, Easing.EaseInOutCirc)

            lineChart.onChartGestureListener = object : OnChartGestureListener {
                override fun onChartGestureStart(
                    me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?
                ) {
                    /* Ignored */
                }

                override fun onChartGestureEnd(
                    me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?
                ) {
                    // Clears the highlight once the touch gesture ends, so the balloon marker
                    // disappears when the finger lifts.
                    lineChart.highlightValue(null)
                }

                override fun onChartLongPressed(me: MotionEvent?) { /* Ignored */
                }

                override fun onChartDoubleTapped(me: MotionEvent?) { /* Ignored */
                }

                override fun onChartSingleTapped(me: MotionEvent?) { /* Ignored */
                }

                override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) { /* Ignored */
                }

                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) { /* Ignored */
                }

                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) { /* Ignored */
                }
            }

            lineChart.invalidate()
        }
    }

    /**
     * Draws dashed lines at the highest and lowest elevation, each labelled with its value rounded
     * to no decimals in the context locale; 1234.6 becomes "1235". A missing value falls back to
     * zero in lengthLowUnit.
     */
    private fun updateLineChartLimits(lineChart: LineChart) {
        // Highest altitude
        val highestAltitude = hike.measurement(DashboardMetric.HIGHEST_ELEVATION) ?: Measure(0, MeasureSystemManager.lengthLowUnit)
        val highestLimitLine = LimitLine(
            highestAltitude.number.toFloat(),
            String.format(requireContext().locale, "%.0f", highestAltitude.number.toDouble())
        ).apply {
            // Dashes are 16 units on and 16 off, starting at phase 0.
            enableDashedLine(16f, 16f, 0f)
            lineColor = requireContext().getColor(R.color.text_body_tertiary)
            textColor = requireContext().getColor(R.color.text_body_tertiary)
            labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        }

        // Lowest altitude
        val lowestAltitude = hike.measurement(DashboardMetric.LOWEST_ELEVATION) ?: Measure(0, MeasureSystemManager.lengthLowUnit)
        val lowestLimitLine = LimitLine(
            lowestAltitude.number.toFloat(),
            String.format(requireContext().locale, "%.0f", lowestAltitude.number.toDouble())
        ).apply {
            enableDashedLine(16f, 16f, 0f)
            lineColor = requireContext().getColor(R.color.text_body_tertiary)
            textColor = requireContext().getColor(R.color.text_body_tertiary)
            labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        }

        // The existing lines are cleared first, so repeated emissions replace the two lines
        // instead of stacking more.
        lineChart.axisRight.removeAllLimitLines()
        lineChart.axisRight.addLimitLine(highestLimitLine)
        lineChart.axisRight.addLimitLine(lowestLimitLine)
    }

    /**
     * Walks each day's location list in map iteration order and skips empty days. The running
     * distance carries across days, but the gap between one day's last point and the next day's
     * first point is never added, because getOrNull looks back only within the same list. With
     * flat gaps of 100 m and 200 m, x reaches 0.3 in lengthHighUnit when that unit is kilometers,
     * and the next day starts at 0.3. Each y value is the altitude converted from meters to
     * lengthLowUnit.
     */
    private fun generateLineData(): LineData? {
        val locationEntries = mutableListOf<Entry>()
        val dayStartIndices = mutableListOf<Int>()
        var cumulativeDistance = 0.0
        hike.mainLocationsByDate.values.map { it.flatten() }.forEach { locations ->
            if (locations.isEmpty()) return@forEach
            // Records the entry index where each non-empty day begins, for the start-dot icons
            // below.
            dayStartIndices.add(locationEntries.size)
            locations.forEachIndexed { index, location ->
                locations.getOrNull(index - 1)?.let { previousLocation ->
                    cumulativeDistance += location.distance(
                        previousLocation, DistanceType.FLAT
                    )
                }
                locationEntries += Entry(
                    Measure(cumulativeDistance, MeasureUnit.METER)
                        .converted(MeasureSystemManager.lengthHighUnit).number.toFloat(),
                    Measure(location.altitude, MeasureUnit.METER)
                        .converted(MeasureSystemManager.lengthLowUnit).number.toFloat()
                )
            }
        }
        // Returning null leaves the chart without data so it shows the no-data text.
        if (locationEntries.isEmpty()) return null

        // Appends the final index as the end marker. Days of 3 and 2 points give [0, 3, 4]:
        // entries 0 and 3 get start dots and entry 4 gets the end dot. With a single point the
        // list is [0, 0], and the end dot set last replaces the start dot.
        dayStartIndices.add(locationEntries.lastIndex)

        val lineDataSet = LineDataSet(locationEntries, "").apply {
            setDrawCircles(false)
            setDrawValues(false)
            setDrawFilled(true)
            // Required for the start and end dot icons attached to entries below to be drawn.
            setDrawIcons(true)
            setDrawHorizontalHighlightIndicator(false)
            isHighlightEnabled = true
            // Binds the line to the right axis, the same axis that holds the elevation limit
            // lines.
            axisDependency = YAxis.AxisDependency.RIGHT
            fillAlpha = 1
            fillDrawable = requireContext().getDrawable(R.drawable.fade_theme)
            color = requireContext().getColor(R.color.brand_red_primary)
            highLightColor = requireContext().getColor(R.color.text_info_dark)
            highlightLineWidth = 1.5f
            lineWidth = 1.5f
        }

        // Only the last element of dayStartIndices reaches the end-dot branch; every earlier
        // element gets a start dot.
        dayStartIndices.forEachIndexed { index, i ->
            lineDataSet.getEntryForIndex(i)?.apply {
                icon = requireContext().getDrawable(
                    if (index >= dayStartIndices.lastIndex) {
                        R.drawable.ic_chart_end_dot
                    } else {
                        R.drawable.ic_chart_start_dot
                    }
                )
            }
        }

        return LineData(lineDataSet)
    }

    /**
     * Choosing the current type again does nothing. Any other choice redraws only the speed tile
     * and leaves the chart unchanged.
     */
    private fun setSpeedType(type: SpeedType) {
        if (speedType == type) return
        speedType = type

        updateSpeedStatsView()
    }
}

/**
 * Builds the balloon text from a chart entry. It assumes x is already in lengthHighUnit and y in
 * lengthLowUnit, as generateLineData produces them. x is rounded to two decimals and y to a whole
 * number, so x=3.456 and y=1234.6 give 3.46 and 1235, joined by a fullwidth vertical bar and "H ".
 */
private fun formatChartLabel(entry: Entry): String {
    return "${
        Measure(entry.x.toDouble().round(2), MeasureSystemManager.lengthHighUnit).formattedString
    }\uff5cH ${
        Measure(entry.y.roundToInt(), MeasureSystemManager.lengthLowUnit).formattedString
    }"
}
