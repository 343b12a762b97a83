/*
 * Shows one gear list as a swipeable row in a FlexibleAdapter, with its name, day count and a link
 * icon. The adapter builds GearListViewHolder through createViewHolder, then bindViewHolder passes
 * the stored gearList and context to bindView. The context is used only to look up the localized
 * "days" label. Identity rests on the gear list id alone, so an edited list with the same id
 * counts as the same row.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.Context
import android.view.View

import androidx.core.view.isVisible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Objects

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.databinding.ItemFlexibleGearListBinding

class GearListFlexibleItem(
    val gearList: GearList,
    private val context: Context
) : AbstractFlexibleItem<GearListFlexibleItem.GearListViewHolder>() {

    inner class GearListViewHolder(
        val binding: ItemFlexibleGearListBinding,
        adapter: FlexibleAdapter<*>?
    ) : EvvoroFlexibleViewHolder(binding.root, adapter) {

        fun bindView(gearList: GearList, context: Context) {
            // An empty gear list still holds an adapter position, but its row collapses with GONE.
            // Holders are recycled, so VISIBLE must be set again for every non-empty list, or a
            // reused row would stay hidden.
            if (gearList.isEmpty()) {
                binding.root.visibility = View.GONE
                return
            }
            binding.root.visibility = View.VISIBLE

            binding.textViewTitle.text = gearList.name
            // A list with 3 days reads "3 " followed by the localized days string.
            binding.textViewDays.text = "${gearList.days} ${context.getString(R.string.general_days)}"
            binding.imageViewLink.isVisible = gearList.isBound()
        }

        override fun getFrontView(): View {
            // Here gearListView is the part that slides, so it takes the ripple background.
            binding.gearListView.background = backgroundCompat
            return binding.gearListView
        }

        override fun getRearRightView(): View {
            return binding.rearRightView.root
        }

    }

    override fun getLayoutRes() = R.layout.item_flexible_gear_list

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): GearListViewHolder {
        return GearListViewHolder(ItemFlexibleGearListBinding.bind(view), adapter)
    }

    /**
     * Payloads are ignored, so every bind redraws the full row.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: GearListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bindView(gearList, context)
    }

    /**
     * Only ids are compared, so a change to the name or day count alone doesn't make the adapter
     * treat the row as a new item.
     */
    override fun equals(other: Any?): Boolean {
        return if (other === this) true
        else if (other?.javaClass != GearListFlexibleItem::class.java) false
        else gearList.id == (other as GearListFlexibleItem).gearList.id
    }

    /**
     * Hashes only the id, consistent with equals.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(gearList.id)
    }

}
