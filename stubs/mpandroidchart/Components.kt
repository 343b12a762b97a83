// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): axes, legend, limit lines, markers and helpers.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

abstract class ComponentBase {
    var isEnabled = true
    var textColor = Color.BLACK
}

class Description : ComponentBase() {
    var text = "Description Label"
}

class Legend : ComponentBase()

class LimitLine @JvmOverloads constructor(val limit: Float, var label: String? = "") : ComponentBase() {
    enum class LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    var lineColor = Color.rgb(237, 91, 91)
    var labelPosition = LimitLabelPosition.RIGHT_TOP
    /** Dash on/off lengths and phase; null draws a solid line. */
    var dashedLine: FloatArray? = null
        private set

    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dashedLine = floatArrayOf(lineLength, spaceLength, phase)
    }
}

abstract class AxisBase : ComponentBase() {
    var axisLineColor = Color.GRAY
    var gridColor = Color.GRAY
    var isDrawGridLinesEnabled = true
        private set
    var isDrawLabelsEnabled = true
        private set
    var isDrawAxisLineEnabled = true
        private set
    var gridDashedLine: FloatArray? = null
        private set
    var isGranularityEnabled = false
    var granularity = 1f
        set(value) { field = value; isGranularityEnabled = true }
    /**
     * This stays null until set, while MPAndroidChart's getter creates a default formatter when
     * none is set.
     */
    var valueFormatter: ValueFormatter? = null
    /**
     * Nothing here computes a minimum from the data: axisMinimum reads back the last value set, or
     * 0, even after resetAxisMinimum, whereas MPAndroidChart computes it from the data when no
     * custom minimum is set.
     */
    var isAxisMinCustom = false
        private set
    /** The lower end set by the app; the chart's data minimum when none is set. */
    var axisMinimum = 0f
        set(value) { field = value; isAxisMinCustom = true }
    val limitLines = mutableListOf<LimitLine>()

    fun setDrawGridLines(enabled: Boolean) { isDrawGridLinesEnabled = enabled }
    fun setDrawLabels(enabled: Boolean) { isDrawLabelsEnabled = enabled }
    fun setDrawAxisLine(enabled: Boolean) { isDrawAxisLineEnabled = enabled }
    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDashedLine = floatArrayOf(lineLength, spaceLength, phase)
    }
    fun resetAxisMinimum() { isAxisMinCustom = false }
    fun addLimitLine(line: LimitLine) { limitLines += line }
    fun removeAllLimitLines() = limitLines.clear()
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

class YAxis(val axisDependency: AxisDependency = AxisDependency.LEFT) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }

    var isDrawZeroLineEnabled = false
        private set

    fun setDrawZeroLine(enabled: Boolean) { isDrawZeroLineEnabled = enabled }
}

/** A view inflated from [layoutResource] and refreshed with the highlighted entry. */
open class MarkerView(context: Context?, layoutResource: Int) : RelativeLayout(context) {
    var chartView: Chart<*>? = null

    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    open fun refreshContent(e: Entry, highlight: Highlight) {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(spec, spec)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    open fun getOffset(): MPPointF = MPPointF(0f, 0f)
}
