/*
 * Shows a title and a coordinate string as one row in a FlexibleAdapter list, and lets a long
 * press on the coordinate copy it. The adapter inflates the layout, wraps it in an inner holder,
 * then calls bindViewHolder, which passes both strings to the holder. The holder fills the text
 * views and attaches the long-press listener. Items count as equal when title and location match;
 * the context plays no part in equality.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.Context
import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Objects
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.copy
import net.evvoro.evvoro.databinding.ItemFlexibleCoordinateBinding

class CoordinateFlexibleItem(
    private val coordinateTitle: String,
    private val coordinateLocation: String,
    private val context: Context
) : AbstractFlexibleItem<CoordinateFlexibleItem.CoordinateViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_flexible_coordinate
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: CoordinateViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bindView(coordinateTitle, coordinateLocation)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): CoordinateViewHolder {
        return CoordinateViewHolder(ItemFlexibleCoordinateBinding.bind(view), adapter)
    }

    override fun hashCode(): Int {
        // The hash uses the same two fields that equals compares, so equal items always hash
        // alike, and the context is left out.
        return Objects.hash(coordinateTitle, coordinateLocation)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match means subclass instances are never equal. A null argument gives a
        // null class here and so returns false.
        if (other?.javaClass != CoordinateFlexibleItem::class.java)
            return false
        // The cast cannot fail, because the class was checked just above.
        other as CoordinateFlexibleItem
        if (coordinateTitle != other.coordinateTitle) {
            return false
        }
        if (coordinateLocation != other.coordinateLocation) {
            return false
        }
        return true
    }

    inner class CoordinateViewHolder(
        val binding: ItemFlexibleCoordinateBinding,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ) : EvvoroFlexibleViewHolder(
        binding.root, adapter
    ) {
        /**
         * This runs on every bind. Setting a new listener replaces the old one, so a recycled
         * holder never copies the previous item's coordinate.
         */
        fun bindView(coordinateTitle: String, coordinateLocation: String) {
            binding.coordinateTitle.text = coordinateTitle
            binding.coordinateLocation.text = coordinateLocation

            // Long press copies the coordinate to the clipboard
            binding.coordinateLocation.setOnLongClickListener {
                coordinateLocation.copy(context, "", "copy coordinate", coordinateLocation, javaClass.simpleName, "")
                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the view can still run after the copy.
                false
            }
        }
    }
}
