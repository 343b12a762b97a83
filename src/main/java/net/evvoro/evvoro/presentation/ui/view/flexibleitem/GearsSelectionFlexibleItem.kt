/*
 * Shows a gear as a tickable row in a gear picker, grouped under a GearCategoryHeaderItem.
 * bindViewHolder passes the stored gear, isInGearList and isSelected into bindView. bindView
 * collapses empty gears, formats the weight, and sets the tick, clickability and enabled state.
 * isSelected is read only at bind time, so the tick reflects whatever value the item held at its
 * last bind. Equality follows the wrapped Gear.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.Context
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
import net.evvoro.evvoro.databinding.ItemFlexibleGearsSelectionBinding
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

class GearsSelectionFlexibleItem(
    var gear: Gear = Gear(),
    private val gearCategoryHeaderItem: GearCategoryHeaderItem? = null,
    private val isInGearList: Boolean = false,
    private var isSelected: Boolean = false,
    private val context: Context
) : AbstractSectionableItem<GearsSelectionFlexibleItem.GearsSelectionViewHolder, GearCategoryHeaderItem>(
    gearCategoryHeaderItem
) {

    inner class GearsSelectionViewHolder(
        val binding: ItemFlexibleGearsSelectionBinding,
        adapter: FlexibleAdapter<*>?
    ) : EvvoroFlexibleViewHolder(binding.root, adapter) {
        /**
         * With the default arguments, calling bindView with just a gear gives a clickable,
         * unticked, enabled row.
         */
        fun bindView(gear: Gear, isInGearList: Boolean = false, isSelected: Boolean = false) {
            // Empty gears keep their adapter position but collapse to GONE. The VISIBLE below is
            // needed so that a recycled holder reappears for a real gear.
            if (gear.isEmpty()) {
                binding.root.visibility = View.GONE
                return
            }
            binding.root.visibility = View.VISIBLE

            binding.textViewGearListCellGearName.text = gear.name
            // Always uses gear.grams, never totalGrams, whatever isInGearList is.
            binding.textViewGearListCellGearWeight.text = MeasureSystemManager.formatGrams(
                gear.grams.toDouble(), MeasureSystemFormat.LOW
            ).getFormattedString()

            // Gears already in the list are shown ticked but can't be picked again
            binding.root.isClickable = !isInGearList
            binding.textViewGearListCellGearName.isEnabled = !isInGearList
            binding.textViewGearListCellGearWeight.isEnabled = !isInGearList
            binding.textViewWeightUnit.isEnabled = !isInGearList
            binding.imageViewTick.isEnabled = !isInGearList
            // The tick shows for either reason. With isInGearList false and isSelected true, the
            // tick is visible and enabled. With isInGearList true, the tick is visible but
            // disabled, whatever isSelected is.
            binding.imageViewTick.isVisible = isInGearList || isSelected
        }
    }

    override fun getLayoutRes() = R.layout.item_flexible_gears_selection

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): GearsSelectionViewHolder {

        return GearsSelectionViewHolder(ItemFlexibleGearsSelectionBinding.bind(view), adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: GearsSelectionViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so selection changes only show up through a full rebind of the
        // row.
        holder.bindView(gear, isInGearList, isSelected)
    }

    /**
     * Equal when the class matches and the wrapped Gear values are equal, with hashCode below
     * built from the same gear.
     */
    override fun equals(other: Any?): Boolean {
        return if (other === this) true
        else if (other?.javaClass != GearsSelectionFlexibleItem::class.java) false
        else gear == (other as GearsSelectionFlexibleItem).gear
    }

    override fun hashCode(): Int {
        return Objects.hashCode(gear)
    }

}
