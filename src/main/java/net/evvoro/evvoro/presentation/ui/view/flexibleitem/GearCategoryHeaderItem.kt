/*
 * Draws a section header for one gear category: its localized name, its image, an attribute icon,
 * and an optional formatted weight. The item holds the category, weight and Context and passes
 * them to its inner holder on every bind, ignoring payloads. Headers cannot be swiped or selected,
 * and equality depends on both the category and the weight.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.Context
import android.icu.util.Measure
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Objects
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.databinding.ItemHeaderGearCategoryBinding
import net.evvoro.evvoro.domain.enums.GearCategoryAttribute
import net.evvoro.evvoro.presentation.util.extensions.loadDrawable
import net.evvoro.evvoro.presentation.util.extensions.loadUrl

class GearCategoryHeaderItem(
    private val gearCategory: GearCategory,
    private val weight: Measure? = null,
    private val context: Context,
) : AbstractHeaderItem<GearCategoryHeaderItem.GearCategoryHeaderViewHolder>() {

    /**
     * Headers opt out of swipe and selection so that adapter gestures act only on ordinary rows.
     */
    init {
        isSwipeable = false
        isSelectable = false
    }

    /**
     * The whole GearCategory and the weight are compared, so a header with a new weight counts as
     * a different item. A null weight equals only another null weight.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GearCategoryHeaderItem

        if (gearCategory != other.gearCategory) return false
        if (weight != other.weight) return false

        return true
    }

    /**
     * Gives the name of the category's attribute enum constant.
     */
    val attribute : String get() = gearCategory.attribute.name

    override fun hashCode(): Int = Objects.hash(
        gearCategory,
        weight,
    )

    override fun getLayoutRes(): Int = R.layout.item_header_gear_category

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: GearCategoryHeaderViewHolder,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        // Payloads are ignored; each bind redraws every header field.
        holder.bindView(gearCategory, weight, context)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
    ): GearCategoryHeaderViewHolder {
        val binding = ItemHeaderGearCategoryBinding.bind(view)
        return GearCategoryHeaderViewHolder(binding, adapter)
    }

    inner class GearCategoryHeaderViewHolder(
        val binding: ItemHeaderGearCategoryBinding,
        adapter: FlexibleAdapter<*>?,
    ) : EvvoroFlexibleViewHolder(
        binding.root,
        adapter,
        true,
    ) {

        fun bindView(gearCategory: GearCategory, weight: Measure? = null, context: Context) {
            binding.title.text = gearCategory.l10nName(context)

            // The old image is cleared before the URL load so a reused header does not show the
            // previous category's picture while the new one loads.
            binding.icon.setImageDrawable(null)
            binding.icon.loadUrl(gearCategory.imageURL, context, null, null)

            // CONSUMABLE and WEAR map to their icons. Any other attribute yields null, and then
            // the elvis branch clears the attribute image.
            when (gearCategory.attribute) {
                GearCategoryAttribute.CONSUMABLE -> R.drawable.ic_consumable
                GearCategoryAttribute.WEAR -> R.drawable.ic_wear
                else -> null
            }?.let { resourceId ->
                binding.imageAttribute.loadDrawable(context.getDrawable(resourceId), context, null, null, null)
            } ?: binding.imageAttribute.setImageDrawable(null)

            // A null weight hides the weight text. Otherwise the text is set from
            // Measure.formattedString and made visible again, because the holder may have been
            // hidden by an earlier bind.
            if (weight == null) {
                binding.weight.visibility = View.GONE
            } else {
                binding.weight.text = weight.formattedString
                binding.weight.visibility = View.VISIBLE
            }
        }
    }
}
