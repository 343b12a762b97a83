/*
 * RecyclerView decoration that adds horizontal gaps between items. Inner items get spacing on both
 * sides, the first item only on its right and the last only on its left. Neighbouring items
 * therefore end up 2×spacing apart, and the list's outer edges get no padding.
 */
package net.evvoro.evvoro.presentation.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacesDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * The three Rects are built once and copied field by field into outRect, so no Rect is
     * allocated per layout pass.
     */
    private val rect = Rect(spacing, 0, spacing, 0)
    private val firstRect = Rect(0, 0, spacing, 0)
    private val lastRect = Rect(spacing, 0, 0, 0)

    private fun setOutRect(out: Rect, rect: Rect) {
        out.left = rect.left
        out.right = rect.right
        out.bottom = rect.bottom
        out.top = rect.top
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewRect: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
        val viewPosition = viewRect.viewLayoutPosition
        val itemCount = parent.adapter?.itemCount ?: 0

        when {
            viewPosition <= 0 -> setOutRect(outRect, firstRect)
            // A single item at position 0 takes the first branch; with a null adapter itemCount is
            // 0, so every position above 0 takes lastRect.
            viewPosition >= itemCount - 1 -> setOutRect(outRect, lastRect)
            else -> setOutRect(outRect, rect)
        }
    }
}
