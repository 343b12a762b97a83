/*
 * Adds position arithmetic for items grouped under section headers to FlexibleAdapter.
 * getPositionInSection turns a global adapter position into an index below its header, and
 * notifyItemRemovedInSection reports a removed range that starts just below the header's position.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import androidx.recyclerview.widget.RecyclerView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader

class SectionableAdapter<T : IFlexible<*>> : FlexibleAdapter<T> {

    constructor(list: List<T>?, listeners: Any?) : super(list, listeners)

    constructor(list: List<T>?) : super(list, null)

    /**
     * Example: with the header at 4, position 6 gives 6 - 4 - 1 = 1. Returns NO_POSITION when the
     * position has no section header.
     */
    fun getPositionInSection(position: Int): Int =
        getSectionHeader(position)?.let {
            position - getGlobalPositionOf(it) - 1
        } ?: RecyclerView.NO_POSITION

    /**
     * The section ends at the next header's position or, for the last header, at mainItemCount;
     * the header itself is not counted.
     */
    private fun getNumItemsInSection(header: IHeader<*>): Int =
        headerItems.indexOf(header).let { nextIndex ->
            (if (nextIndex < headerItems.lastIndex) getGlobalPositionOf(headerItems[nextIndex + 1])
            else mainItemCount) - getGlobalPositionOf(header) - 1
        }

    fun notifyItemRemovedInSection(header: IHeader<*>) =
        notifyItemRangeRemoved(
            getGlobalPositionOf(header) + 1,
            getNumItemsInSection(header)
        )
}
