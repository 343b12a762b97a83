// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): chart views that keep data, settings, highlight and viewport (plain background, no plotting).
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.animation.EasingFunction
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.abs

abstract class Chart<T : ChartData<out DataSet<out Entry>>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var data: T? = null
        set(value) { field = value; highlighted = null; notifyDataSetChanged() }
    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    var noDataText = "No chart data available."
        private set
    var noDataTextColor = 0
        private set
    var maxVisibleCount = 100
        private set
    var isTouchEnabled = true
        private set
    var extraOffsets = FloatArray(4)
        private set
    var markers: List<MarkerView> = emptyList()
        private set
    var highlighted: Highlight? = null
        private set
    var onChartGestureListener: OnChartGestureListener? = null
    private var selectionListener: OnChartValueSelectedListener? = null
    /** Animation progress along x and y, 0 to 1. */
    var phaseX = 1f
        private set
    var phaseY = 1f
        private set
    private var lastGesture = ChartGesture.NONE

    val xChartMin get() = data?.xMin ?: 0f
    val xChartMax get() = data?.xMax ?: 0f

    fun setNoDataText(text: String) { noDataText = text }
    fun setNoDataTextColor(color: Int) { noDataTextColor = color }
    fun setMaxVisibleValueCount(count: Int) { maxVisibleCount = count }
    fun setTouchEnabled(enabled: Boolean) { isTouchEnabled = enabled }
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) { extraOffsets = floatArrayOf(left, top, right, bottom) }
    fun setMarkers(markers: List<MarkerView>) { this.markers = markers }
    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener?) { selectionListener = listener }

    open fun notifyDataSetChanged() = invalidate()

    /** Highlights the entry [h] points at (null clears) and tells the selection listener and markers. */
    fun highlightValue(h: Highlight?) {
        val entry = h?.let { entryFor(it) }
        highlighted = if (entry == null) null else h
        // This one-argument form calls the selection listener here, whereas in MPAndroidChart it
        // does not, and only the overload with callListener true does.
        if (entry == null || h == null) {
            selectionListener?.onNothingSelected()
        } else {
            markers.forEach { it.refreshContent(entry, h) }
            selectionListener?.onValueSelected(entry, h)
        }
        invalidate()
    }

    private fun entryFor(h: Highlight): Entry? =
        data?.getDataSetByIndex(h.dataSetIndex)?.entries?.minByOrNull { abs(it.x - h.x) }

    fun animateX(durationMillis: Int, easing: EasingFunction) = animate(durationMillis, easing) { phaseX = it }

    fun animateXY(durationMillisX: Int, durationMillisY: Int, easing: EasingFunction) {
        animateX(durationMillisX, easing)
        animate(durationMillisY, easing) { phaseY = it }
    }

    private fun animate(duration: Int, easing: EasingFunction, set: (Float) -> Unit) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration.toLong()
            interpolator = easing
            addUpdateListener { set(it.animatedValue as Float); invalidate() }
        }.start()
    }

    /** The x value under the horizontal pixel [px] within the visible range. */
    protected fun xValueAt(px: Float) = lowestVisible() + (highestVisible() - lowestVisible()) * px / width.coerceAtLeast(1)
    protected open fun lowestVisible() = xChartMin
    protected open fun highestVisible() = xChartMax
    protected open fun translate(me: MotionEvent, dX: Float): Boolean = false

    /**
     * No pinch detector is set up, so two-finger zoom does nothing here, unlike MPAndroidChart.
     */
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            lastGesture = ChartGesture.SINGLE_TAP
            onChartGestureListener?.onChartSingleTapped(e)
            highlightAt(e)
            return true
        }
        // A double tap does not zoom here, while MPAndroidChart zooms in on a double tap by
        // default.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            lastGesture = ChartGesture.DOUBLE_TAP
            onChartGestureListener?.onChartDoubleTapped(e)
            return true
        }
        override fun onLongPress(e: MotionEvent) {
            lastGesture = ChartGesture.LONG_PRESS
            onChartGestureListener?.onChartLongPressed(e)
        }
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            lastGesture = ChartGesture.FLING
            onChartGestureListener?.onChartFling(e1, e2, velocityX, velocityY)
            return true
        }
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            lastGesture = ChartGesture.DRAG
            if (translate(e2, distanceX)) onChartGestureListener?.onChartTranslate(e2, -distanceX, -distanceY)
            else highlightAt(e2)
            return true
        }
    })

    private fun highlightAt(e: MotionEvent) {
        if (data == null) return
        // The touch x maps linearly across the whole view width, ignoring extra offsets and axis
        // space; MPAndroidChart converts through the chart's content area.
        val x = xValueAt(e.x)
        val index = data!!.dataSets.indices.minByOrNull { i ->
            data!!.dataSets[i].entries.minOfOrNull { abs(it.x - x) } ?: Float.MAX_VALUE
        } ?: return
        // For a PieChart every entry has x 0, so the nearest-x search picks the first slice
        // whatever is tapped, where MPAndroidChart picks the slice under the touch angle.
        highlightValue(Highlight(entryFor(Highlight(x, index))?.x ?: return, index))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTouchEnabled || data == null) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
            onChartGestureListener?.onChartGestureStart(event, lastGesture)
        }
        detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            onChartGestureListener?.onChartGestureEnd(event, lastGesture)
            lastGesture = ChartGesture.NONE
        }
        return true
    }
}

/** A chart with two y axes and an x viewport that can be zoomed and moved. */
abstract class BarLineChartBase<T : ChartData<out DataSet<out Entry>>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Chart<T>(context, attrs) {
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    var isScaleXEnabled = true
    var isScaleYEnabled = true
    var isPanEnabled = true
        private set
    private var viewMin: Float? = null
    private var viewMax: Float? = null

    val lowestVisibleX get() = lowestVisible()
    val highestVisibleX get() = highestVisible()
    val isFullyZoomedOut get() = lowestVisible() <= xChartMin && highestVisible() >= xChartMax

    override fun lowestVisible() = maxOf(xChartMin, viewMin ?: xChartMin)
    override fun highestVisible() = minOf(xChartMax, viewMax ?: xChartMax)

    fun setPanEnabled(enabled: Boolean) { isPanEnabled = enabled }

    /** Shows the whole x range again. */
    fun fitScreen() { viewMin = null; viewMax = null; invalidate() }

    /** Scales the visible x range by 1/[scaleX] around the value under pixel [x]; y stays whole. */
    fun zoom(scaleX: Float, scaleY: Float, x: Float, y: Float) {
        // scaleY only goes to the listener and is never applied, whereas MPAndroidChart scales the
        // y axis too.
        if (scaleX <= 0f) return
        val centre = xValueAt(x)
        val range = (highestVisible() - lowestVisible()) / scaleX
        val left = centre - (centre - lowestVisible()) / scaleX
        setView(left, range)
        onChartGestureListener?.onChartScale(null, scaleX, scaleY)
    }

    /** Moves the visible window so that it starts at [xValue]. */
    fun moveViewToX(xValue: Float) = setView(xValue, highestVisible() - lowestVisible())

    private fun setView(left: Float, range: Float) {
        val start = left.coerceIn(xChartMin, maxOf(xChartMin, xChartMax - range))
        viewMin = start
        viewMax = start + range
        invalidate()
    }

    override fun translate(me: MotionEvent, dX: Float): Boolean {
        if (!isPanEnabled || isFullyZoomedOut) return false
        moveViewToX(lowestVisible() + dX / width.coerceAtLeast(1) * (highestVisible() - lowestVisible()))
        return true
    }
}

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarLineChartBase<LineData>(context, attrs)

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarLineChartBase<BarData>(context, attrs)

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Chart<PieData>(context, attrs)
