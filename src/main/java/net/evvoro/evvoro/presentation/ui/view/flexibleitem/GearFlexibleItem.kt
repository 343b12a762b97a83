/*
 * Shows one gear as a swipeable row in a FlexibleAdapter list, optionally grouped under a
 * GearCategoryHeaderItem section header. The adapter calls createViewHolder to wrap the inflated
 * layout in a binding. bindViewHolder then passes the stored gear and isInGearList flag into
 * GearViewHolder.bindView, which fills the name, weight, brand, link icon and quantity. The holder
 * exposes the front and rear-right views used by the library's swipe handling. Equality follows
 * the wrapped Gear, so two items with equal Gear values count as the same row.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.view.View

import androidx.core.view.isVisible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Objects

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.databinding.ItemFlexibleGearBinding
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

/**
 * gear is a var that equals and hashCode both read, so reassigning it changes the item's identity
 * and hash.
 */
class GearFlexibleItem(
    var gear: Gear = Gear(),
    private val isInGearList: Boolean,
    private val gearCategoryHeaderItem: GearCategoryHeaderItem? = null,
) : AbstractSectionableItem<GearFlexibleItem.GearViewHolder, GearCategoryHeaderItem>(
    gearCategoryHeaderItem
) {

    inner class GearViewHolder(
        val binding: ItemFlexibleGearBinding,
        adapter: FlexibleAdapter<*>?
    ) : EvvoroFlexibleViewHolder(binding.root, adapter) {

        fun bindView(gear: Gear, isInGearList: Boolean) {
            binding.textViewName.text = gear.name
            // Inside a gear list the weight covers the whole quantity
            binding.textViewWeight.text =
                MeasureSystemManager.formatGrams(
                    (if (isInGearList) gear.getTotalGrams() else gear.grams).toDouble(),
                    MeasureSystemFormat.LOW
                ).getFormattedString()
            binding.textViewBrand.text = gear.brand
            // Reads back the text just assigned, so an empty or whitespace-only brand collapses
            // the brand line.
            binding.textViewBrand.isVisible = binding.textViewBrand.text.isNotBlank()
            binding.imageViewLink.isVisible = gear.isBound()
            // A quantityInGearList of 3 shows as "x 3". Both branches set visibility so that a
            // recycled holder never keeps a quantity from the row it showed before.
            if (isInGearList) {
                binding.textViewQuantity.text = "x ${gear.quantityInGearList}"
                binding.textViewQuantity.visibility = View.VISIBLE
            } else {
                binding.textViewQuantity.visibility = View.GONE
            }
        }

        override fun getFrontView(): View {
            // The sliding front view carries the shared ripple and activated background, so the
            // highlight moves with the row during a swipe.
            binding.frontView.background = backgroundCompat
            return binding.frontView
        }

        override fun getRearRightView(): View {
            return binding.rearRightView.root
        }
    }

    override fun getLayoutRes() = R.layout.item_flexible_gear

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): GearViewHolder {
        return GearViewHolder(ItemFlexibleGearBinding.bind(view), adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: GearViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every bind, including a partial update, redraws the whole row.
        holder.bindView(gear, isInGearList)
    }

    /**
     * Items are equal only when they are the same class and wrap equal Gear values.
     * FlexibleAdapter relies on equals to match items across list updates.
     */
    override fun equals(other: Any?): Boolean {
        return if (other === this) true
        else if (other?.javaClass != GearFlexibleItem::class.java) false
        else gear == (other as GearFlexibleItem).gear
    }

    /**
     * Hashes the same Gear that equals compares, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(gear)
    }

}
