/*
 * Chart marker that shows a label for the highlighted entry, built by the caller-supplied
 * function, and draws it centred horizontally above the touched point.
 */
package net.evvoro.evvoro.presentation.ui.view

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import net.evvoro.evvoro.R

class BalloonMarkerView(
    context: Context?,
    layoutResource: Int,
    private val composeEntryLabel: (Entry) -> String
) : MarkerView(context, layoutResource) {

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // If the layout has no text_view the label is not updated, but the base refresh below
        // still runs.
        findViewById<TextView>(R.id.text_view)?.let {
            it.text = composeEntryLabel(e)
        }

        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifts left by half the width (integer division) and up by the full height; for example,
        // a 100x40 marker gets offset (-50, -40), so its bottom centre sits on the point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
