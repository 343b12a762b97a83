/*
 * Backs an editable text row that belongs to a header section and keeps whatever is typed in the
 * mutable text property. On bind it writes text into the field, lets the supplied EditTextBinder
 * configure the surrounding TextInputLayout with the payloads, and then attaches one watcher that
 * the item owns. Unbind detaches that same watcher so a recycled view stops writing into this
 * item. Equality and hashing use text and the binder, so typing changes the item's equality.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.google.android.material.textfield.TextInputLayout

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Objects

import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.ItemFlexibleLocationEditTextBinding

class LocationEditTextFlexibleItem(var text: String,
                                   header: TextViewHeaderItem?,
                                   private val editTextBinder: EditTextBinder,
) : AbstractSectionableItem<LocationEditTextFlexibleItem.EditTextViewHolder, TextViewHeaderItem>(header) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocationEditTextFlexibleItem
        if (text != other.text) return false
        if (editTextBinder != other.editTextBinder) return false
        return true
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?,
                                holder: EditTextViewHolder,
                                position: Int,
                                payloads: List<Any>) {
        // The text is set before the watcher is added, so writing the stored value does not call
        // back into onTextChanged for this item.
        holder.binding.editTextValue.removeTextChangedListener(textWatcher)
        holder.binding.editTextValue.setText(
                text
        )
        editTextBinder.bind(
                holder.binding.editTextHolder,
                payloads
        )
        // Adds the item's single watcher instance, so the removal in unbindViewHolder undoes
        // exactly this registration.
        holder.binding.editTextValue.addTextChangedListener(textWatcher)
    }

    override fun createViewHolder(view: View,
                                  adapter: FlexibleAdapter<IFlexible<*>>): EditTextViewHolder {
        val binding = ItemFlexibleLocationEditTextBinding.bind(view)
        return EditTextViewHolder(
                binding,
                adapter
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_flexible_location_edit_text
    }

    /**
     * Uses the same two fields as equals, so any edit to text also changes the hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(text, editTextBinder)
    }

    override fun unbindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?,
                                  holder: EditTextViewHolder,
                                  position: Int) {
        super.unbindViewHolder(adapter, holder, position)
        // Without this removal, a recycled field would keep this item's watcher and copy input
        // meant for another row into this item's text.
        holder.binding.editTextValue.removeTextChangedListener(textWatcher)
    }

    /**
     * Called on every bind with the adapter's payloads, giving the owner a chance to set up the
     * TextInputLayout around the field.
     */
    interface EditTextBinder {
        fun bind(textInputLayout: TextInputLayout,
                 payloads: List<Any>)
    }

    inner class EditTextViewHolder(
            val binding: ItemFlexibleLocationEditTextBinding,
            adapter: FlexibleAdapter<IFlexible<*>>,
    ) : EvvoroFlexibleViewHolder(binding.root, adapter)

    // Keeps [text] in sync with what the user types.
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence,
                                       start: Int,
                                       count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(s: CharSequence,
                                   start: Int,
                                   before: Int,
                                   count: Int) {
            // Copies the whole current content on each change, so text always holds the latest
            // full value and is empty when the field is cleared.
            text = s.toString()
        }
    }
}
