/*
 * Builds an elevation-profile chart model from nested location segments, turning each fix into an
 * entry whose x is the running flat distance in MeasureSystemManager's high length unit and whose
 * y is the altitude in its low length unit. updateLineData runs at construction and again through
 * updateLocations, and its result is published as Compose state in lineData. highlight maps a
 * location to a chart x value through findNearestLocation. This relies on entries and
 * flattenLocations keeping the same order.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.abs
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.common.extensions.round
import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.data.local.location.extension.isEqual
import net.evvoro.evvoro.data.local.location.extension.isNearby
import net.evvoro.evvoro.domain.enums.DistanceType
import net.evvoro.evvoro.domain.logic.kdtree.KDLocation
import net.evvoro.evvoro.domain.logic.kdtree.KDTreeNode
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.getLocale

class ElevationProfileViewModel(
    context: Context,
    private var locations: List<List<List<Location>>>,
    val composeEntryLabel: (Entry) -> String = { entry ->
        buildString {
            // The x value is rounded to two decimals before formatting, so an entry at x 1.2345 is
            // labelled 1.23 in the high unit.
            append(Measure(entry.x.toDouble().round(2), MeasureSystemManager.lengthHighUnit).getFormattedString())
            append("｜H ")
            append(Measure(entry.y, MeasureSystemManager.lengthLowUnit).getFormattedString())
        }
    },
    val onChartValueSelectedListener: OnChartValueSelectedListener? = null,
    val onChartGestureListener: OnChartGestureListener? = null
) : EvvoroViewModel() {

    // This is recomputed on every access from the current locations, so it always follows the list
    // swapped in by updateLocations.
    private val flattenLocations: List<Location>
        get() = locations.flatMap { it.flatten() }

    var lineData by mutableStateOf<LineData?>(null)
    // Holds an x value on the chart, not a list index. It is null when nothing is highlighted.
    var highlightIndex by mutableStateOf<Float?>(null)
    var isTouchEnable by mutableStateOf(true)

    init {
        updateLineData(context)
    }

    private fun updateLineData(context: Context) {
        val entries = mutableListOf<Entry>()
        val indices = mutableListOf<Int>()

        // The distance keeps running across outer lists. No distance is added between the end of
        // one segment and the start of the next, because prevLocation is null at index 0 of each
        // list. If a segment ends at x 2.0, the next one also starts at 2.0.
        var distance = 0.0

        locations.forEach { outerList ->
            if (outerList.isNotEmpty()) {
                // Records the entry index where each non-empty outer list begins, so that a start
                // dot can be drawn there.
                indices.add(entries.size)
            }

            val flattenInnerList = outerList.flatten()
            flattenInnerList.forEachIndexed { index, location ->
                val prevLocation = flattenInnerList.getOrNull(index - 1)

                if (prevLocation != null) {
                    distance += location.distance(prevLocation, DistanceType.FLAT)
                }

                // Both values are stored in meters and converted here, so the stored entries
                // already use the display units.
                val convertedDistance = Measure(distance, MeasureUnit.METER).converted(MeasureSystemManager.lengthHighUnit).number.toFloat()
                val convertedAltitude = Measure(location.altitude, MeasureUnit.METER).converted(MeasureSystemManager.lengthLowUnit).number.toFloat()

                entries.add(Entry(convertedDistance, convertedAltitude))
            }
        }
        // With no fixes at all there is nothing to draw, so lineData stays null and no icons are
        // placed.
        if (entries.isEmpty()) {
            lineData = null
            return
        }

        // Appends the very last entry so it gets the end dot. With a single entry, index 0 gets a
        // start dot first and then the end dot replaces it.
        indices.add(entries.lastIndex)

        val dataSet = LineDataSet(entries, "").apply {
            setDrawCircles(false)
            setDrawValues(false)
            setDrawFilled(true)
            setDrawIcons(true)
            setDrawHorizontalHighlightIndicator(false)
            isHighlightEnabled = true
            axisDependency = YAxis.AxisDependency.RIGHT
            fillAlpha = 1
            fillDrawable = context.getDrawable(R.drawable.fade_theme)
            color = context.getColor(R.color.brand_red_primary)
            highLightColor = context.getColor(R.color.text_info_dark)
            highlightLineWidth = 1.5F
            lineWidth = 1.5F

            // Mark the start of each segment and the end of the last one
            indices.forEachIndexed { index, value ->
                val entry = getEntryForIndex(value)
                // Every recorded index except the final one is a segment start.
                val iconDrawable = if (index < indices.lastIndex) {
                    context.getDrawable(R.drawable.ic_chart_start_dot)
                } else {
                    context.getDrawable(R.drawable.ic_chart_end_dot)
                }
                entry?.icon = iconDrawable
            }
        }

        lineData = LineData(dataSet)
    }

    // Each KDLocation is paired with its predecessor in the flattened order. The candidates from
    // nearestK are reduced to those isNearby accepts, and the one closest in timestamp to the
    // query wins. This separates passes over the same spot at different times. The result is null
    // if no candidate passes the filter.
    fun findNearestLocation(location: Location): Location? {
        val kdLocations = flattenLocations.mapIndexed { index, _location ->
            KDLocation(_location, flattenLocations.getOrNull(index - 1))
        }

        val nearestLocations = KDTreeNode(kdLocations)
            .nearestK(5, KDLocation(location, null))
            .filter {
                it.location.isNearby(location, false)
            }

        val nearestLocation = nearestLocations.minByOrNull { kdLocation ->
            abs(kdLocation.location.time - location.time)
        }
        return nearestLocation?.location
    }

    fun getHighestElevationLine(context: Context): LimitLine? {
        if (flattenLocations.isEmpty()) return null

        val highestLocation = flattenLocations.maxByOrNull { it.altitude }
        // The altitude is converted from meters to the low length unit. The label is the value
        // formatted with no decimals in the context's locale.
        val convertedAltitude = highestLocation?.altitude?.let { Measure(it, MeasureUnit.METER).converted(MeasureSystemManager.lengthLowUnit) }

        return convertedAltitude?.let {
            LimitLine(it.number.toFloat(), "%.0f".format(context.getLocale(), it.number)).apply {
                enableDashedLine(16f, 16f, 0f)
                lineColor = context.getColor(R.color.text_body_tertiary)
                textColor = context.getColor(R.color.text_body_tertiary)
                labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            }
        }
    }

    // This mirrors getHighestElevationLine but uses the minimum altitude. It returns null for an
    // empty track.
    fun getLowestElevationLine(context: Context): LimitLine? {
        if (flattenLocations.isEmpty()) return null

        val lowestLocation = flattenLocations.minByOrNull { it.altitude }
        val convertedAltitude = lowestLocation?.altitude?.let { Measure(it, MeasureUnit.METER).converted(MeasureSystemManager.lengthLowUnit) }

        return convertedAltitude?.let {
            LimitLine(it.number.toFloat(), "%.0f".format(context.getLocale(), it.number)).apply {
                enableDashedLine(16f, 16f, 0f)
                lineColor = context.getColor(R.color.text_body_tertiary)
                textColor = context.getColor(R.color.text_body_tertiary)
                labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            }
        }
    }

    fun highlight(location: Location?) {
        // The highlight is cleared first, so a failed lookup also removes the previous highlight.
        highlightIndex = null
        if (location != null) {
            val nearestLocation = findNearestLocation(location) ?: return
            // This index is also valid for the chart entries, because updateLineData adds exactly
            // one entry per location in the same flattened order.
            val index = flattenLocations.indexOfFirst { it.isEqual(nearestLocation) }
            if (index >= 0) {
                // If lineData is null or the index is out of range, the highlight stays null.
                highlightIndex = lineData?.dataSets?.firstOrNull()?.entries?.getOrNull(index)?.x
            }
        }
    }

    override fun reset() {
        super.reset()
        lineData = null
    }

    // reset clears lineData before the new locations are set. If the new data is empty, lineData
    // therefore stays null instead of keeping the old chart.
    fun updateLocations(locations: List<List<List<Location>>>, context: Context) {
        reset()
        this@ElevationProfileViewModel.locations = locations
        updateLineData(context)
    }
}
