/*
 * Section header row that shows one fixed title, used as the header type for POIFlexibleItem
 * sections. The adapter binds item_header_text_view into a TextViewHeaderViewHolder, and
 * bindViewHolder passes the title to bindView, which writes it into the text view. Equality and
 * hash use only the title, so two headers with the same text count as equal, and items grouped
 * under either one match the same section.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Objects

import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.ItemHeaderTextViewBinding

class TextViewHeaderItem(private val title: String) :
    AbstractHeaderItem<TextViewHeaderItem.TextViewHeaderViewHolder>() {

    init {
        // Headers are made non-swipeable when they are built, so swipe gestures never remove a
        // section title.
        isSwipeable = false
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: TextViewHeaderViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Payloads are ignored; each bind simply rewrites the stored title.
        holder.bindView(title)
    }

    /**
     * Compares the exact class and the title, matching the single field that hashCode hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextViewHeaderItem

        if (title != other.title) return false

        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_header_text_view
    }

    override fun hashCode(): Int {
        return Objects.hash(title)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): TextViewHeaderViewHolder {
        // Binds the view already inflated from getLayoutRes instead of inflating it again.
        val viewBinding = ItemHeaderTextViewBinding.bind(view)
        return TextViewHeaderViewHolder(viewBinding, adapter)
    }

    inner class TextViewHeaderViewHolder(
        val binding: ItemHeaderTextViewBinding,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ) :
        EvvoroFlexibleViewHolder(binding.root, adapter, true) {

        fun bindView(title: String) {
            binding.title.text = title
        }
    }
}
