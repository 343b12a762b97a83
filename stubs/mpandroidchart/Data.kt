// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): entries, data sets and chart data.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.components.YAxis

open class Entry @JvmOverloads constructor(var x: Float = 0f, var y: Float = 0f, var icon: Drawable? = null) {
    var data: Any? = null
    override fun toString() = "Entry, x: $x y: $y"
}

class BarEntry(x: Float, y: Float) : Entry(x, y)

class PieEntry @JvmOverloads constructor(value: Float, var label: String? = null) : Entry(0f, value) {
    val value: Float get() = y
}

open class DataSet<T : Entry>(val entries: List<T>, var label: String?) {
    val colors = mutableListOf(Color.rgb(140, 234, 255))
    var color: Int
        get() = colors.first()
        set(value) { colors.clear(); colors += value }
    var highLightColor = Color.rgb(255, 187, 115)
    var isHighlightEnabled = true
    var axisDependency = YAxis.AxisDependency.LEFT
    var isDrawValuesEnabled = true
        private set
    var isDrawIconsEnabled = true
        private set

    val entryCount get() = entries.size
    val xMin get() = entries.minOfOrNull { it.x } ?: 0f
    val xMax get() = entries.maxOfOrNull { it.x } ?: 0f
    val yMin get() = entries.minOfOrNull { it.y } ?: 0f
    val yMax get() = entries.maxOfOrNull { it.y } ?: 0f

    /**
     * An index out of range gives null here, while MPAndroidChart's method throws.
     */
    fun getEntryForIndex(index: Int): T? = entries.getOrNull(index)
    fun setColors(vararg colors: Int) { this.colors.clear(); this.colors += colors.toList() }
    fun setColors(colors: List<Int>) { this.colors.clear(); this.colors += colors }
    fun setDrawValues(enabled: Boolean) { isDrawValuesEnabled = enabled }
    fun setDrawIcons(enabled: Boolean) { isDrawIconsEnabled = enabled }
}

open class BarLineScatterCandleBubbleDataSet<T : Entry>(entries: List<T>, label: String?) : DataSet<T>(entries, label) {
    var fillAlpha = 85
    var fillDrawable: Drawable? = null
    /**
     * The width is kept as given, starting at 1, where MPAndroidChart's line data sets start at
     * 2.5 and convert the width from dp to pixels.
     */
    var lineWidth = 1f
    var highlightLineWidth = 0.5f
    var isDrawFilledEnabled = false
        private set
    var isDrawCirclesEnabled = true
        private set
    var isHorizontalHighlightIndicatorEnabled = true
        private set
    var isVerticalHighlightIndicatorEnabled = true
        private set

    fun setDrawFilled(enabled: Boolean) { isDrawFilledEnabled = enabled }
    fun setDrawCircles(enabled: Boolean) { isDrawCirclesEnabled = enabled }
    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) { isHorizontalHighlightIndicatorEnabled = enabled }
    fun setDrawVerticalHighlightIndicator(enabled: Boolean) { isVerticalHighlightIndicatorEnabled = enabled }
}

class LineDataSet(entries: List<Entry>, label: String?) : BarLineScatterCandleBubbleDataSet<Entry>(entries, label)

class BarDataSet(entries: List<BarEntry>, label: String?) : BarLineScatterCandleBubbleDataSet<BarEntry>(entries, label)

class PieDataSet(entries: List<PieEntry>, label: String?) : DataSet<PieEntry>(entries, label)

open class ChartData<T : DataSet<out Entry>>(val dataSets: List<T>) {
    val dataSetCount get() = dataSets.size
    val entryCount get() = dataSets.sumOf { it.entryCount }
    val xMin get() = dataSets.filter { it.entryCount > 0 }.minOfOrNull { it.xMin } ?: 0f
    val xMax get() = dataSets.filter { it.entryCount > 0 }.maxOfOrNull { it.xMax } ?: 0f

    fun getDataSetByIndex(index: Int): T? = dataSets.getOrNull(index)
}

class LineData(vararg dataSets: LineDataSet) : ChartData<LineDataSet>(dataSets.toList())

class BarData(vararg dataSets: BarDataSet) : ChartData<BarDataSet>(dataSets.toList())

class PieData(dataSet: PieDataSet) : ChartData<PieDataSet>(listOf(dataSet))
