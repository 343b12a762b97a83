/*
 * Describes one configurable list row as a sectionable FlexibleAdapter item that can sit under a
 * TextViewHeaderItem and be filtered by text. A row has a title, an optional value, a cover image,
 * an accessory icon, colours and click handlers. All settings are stored on the item, and
 * bindViewHolder hands them to CellViewHolder.bindView. bindView sets each visual part of the
 * recycled row, falling back to a default whenever a setting is null. filter decides whether the
 * row matches a search string, and equals and hashCode let the adapter tell whether two rows carry
 * the same content.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.view.ViewCompat

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Locale
import java.util.Objects

import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.ItemFlexibleCellViewBinding
import net.evvoro.evvoro.presentation.util.extensions.loadDrawable
import net.evvoro.evvoro.presentation.util.extensions.loadUrl

import com.bumptech.glide.request.RequestOptions

/**
 * value is the only var, and equals, hashCode and filter all read it. Changing it after the item
 * is in the adapter therefore changes how the item compares, hashes and filters.
 */
class CellViewFlexibleItem(val title: CharSequence,
                           private val context: Context,
                           var value: String = "",
                           val coverUrl: String? = null,
                           val coverDrawable: Drawable? = null,
                           val coverRequestOptions: RequestOptions? = null,
                           val accessoryDrawable: Drawable? = null,
                           val backgroundColor: Int? = null,
                           val titleTextColor: Int? = null,
                           val accessoryTintColor: Int? = null,
                           private val listener: View.OnClickListener? = null,
                           private val accessoryListener: View.OnClickListener? = null,
                           item: TextViewHeaderItem? = null
): AbstractSectionableItem<CellViewFlexibleItem.CellViewHolder, TextViewHeaderItem>(item), IFilterable<String> {

    inner class CellViewHolder(val binding: ItemFlexibleCellViewBinding,
                               adapter: FlexibleAdapter<IFlexible<*>>
    ) : EvvoroFlexibleViewHolder(binding.root, adapter) {

        fun bindView(title: CharSequence,
                     value: String,
                     coverUrl: String?,
                     coverDrawable: Drawable?,
                     accessoryDrawable: Drawable?,
                     backgroundColor: Int?,
                     titleTextColor: Int?,
                     accessoryTintColor: Int?,
                     listener: View.OnClickListener?,
                     accessoryListener: View.OnClickListener?
        ) {

            // backgroundColor is a drawable resource ID; falls back to the holder's default background
            backgroundColor?.let {

                // Any exception while resolving the ID, such as a missing resource, yields null.
                // Setting a null background removes the background entirely.
                val secondaryBackground = try {
                    binding.root.context.resources.getDrawable(it, binding.root.context.theme)
                } catch (exception: Exception) {
                    null
                }

                ViewCompat.setBackground(binding.root, secondaryBackground)
            } ?: run {
                ViewCompat.setBackground(binding.root, backgroundCompat)
            }

            // Each colour is applied on every bind, either the given value or a default, because
            // the view may be recycled from a row that had other colours.
            titleTextColor?.let {
                // titleTextColor and accessoryTintColor are used directly as colour ints.
                // backgroundColor, by contrast, is looked up as a resource.
                binding.textViewTitle.setTextColor(it)
            } ?: run {
                binding.textViewTitle.setTextColor(context.getColor(R.color.text_body))
            }

            accessoryTintColor?.let {
                binding.imageViewAccessory.setColorFilter(it)
            } ?: run {
                binding.imageViewAccessory.setColorFilter(context.getColor(R.color.system_gray))
            }

            binding.textViewTitle.text = title
            binding.textViewValue.text = value
            // An empty or whitespace-only value hides the value text, leaving only the title.
            binding.textViewValue.visibility = if (binding.textViewValue.text.isNotBlank()) View.VISIBLE else View.GONE

            // Cover precedence is coverDrawable first, then coverUrl, and otherwise the cover is
            // hidden. Both load paths pass coverRequestOptions, which may be null.
            coverDrawable?.let {
                binding.imageViewCover.visibility = View.VISIBLE
                binding.imageViewCover.loadDrawable(coverDrawable, context, coverRequestOptions, null, null)
            } ?: run {
                coverUrl?.let {
                    binding.imageViewCover.visibility = View.VISIBLE
                    binding.imageViewCover.loadUrl(coverUrl, context, coverRequestOptions, null)
                } ?: run {
                    binding.imageViewCover.visibility = View.GONE
                }
            }

            // The accessory click listener is only attached when an accessory drawable is present.
            accessoryDrawable?.let {
                binding.imageViewAccessory.visibility = View.VISIBLE
                binding.imageViewAccessory.setImageDrawable(accessoryDrawable)
                binding.imageViewAccessory.setOnClickListener(accessoryListener)
            } ?: run {
                binding.imageViewAccessory.visibility = View.GONE
            }

            // Passing a null listener here clears any click listener left over from a previous
            // row.
            binding.root.setOnClickListener(listener)
        }
    }

    /**
     * payloads are ignored, so any update rebinds the whole row.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: CellViewHolder, position: Int, payloads: List<Any>) {

        holder.bindView(title, value, coverUrl, coverDrawable, accessoryDrawable, backgroundColor,
            titleTextColor, accessoryTintColor, listener, accessoryListener)
    }

    /**
     * Matching is a case-insensitive substring search on the title or the value. For example,
     * "Trail" becomes "trail" and matches the title "Forest Trail". A null or blank constraint
     * keeps every item.
     */
    override fun filter(constraint: String?): Boolean {

        constraint?.let {

            if (constraint.isNotBlank()) {

                val locale = Locale.ROOT
                val lowercaseConstraint = constraint.lowercase(locale)

                return title.toString().lowercase(locale).contains(lowercaseConstraint) ||
                        value.lowercase(locale).contains(lowercaseConstraint)
            }
        }

        return true
    }

    override fun getLayoutRes() = R.layout.item_flexible_cell_view

    /**
     * coverUrl and coverRequestOptions are not compared, so two rows that differ only in those
     * fields count as equal.
     */
    override fun equals(obj: Any?): Boolean {

        if (this === (obj)) return true
        if (obj == null || javaClass != obj.javaClass) return false

        val that = obj as CellViewFlexibleItem

        if (title != that.title) return false
        if (value != that.value) return false
        if (coverDrawable != that.coverDrawable) return false
        if (accessoryDrawable != that.accessoryDrawable) return false
        if (backgroundColor != that.backgroundColor) return false
        if (titleTextColor != that.titleTextColor) return false
        if (accessoryTintColor != that.accessoryTintColor) return false
        if (listener != that.listener) return false
        if (accessoryListener != that.accessoryListener) return false
        return true
    }

    /**
     * Hashes the same nine fields that equals compares, so equal items always get equal hashes.
     */
    override fun hashCode(): Int {

        return Objects.hash(title, value, coverDrawable, accessoryDrawable, backgroundColor,
            titleTextColor, accessoryTintColor, listener, accessoryListener)
    }

    /**
     * Binds the view that FlexibleAdapter already inflated from getLayoutRes. No inflation happens
     * here.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): CellViewHolder {

        return CellViewHolder(ItemFlexibleCellViewBinding.bind(view), adapter)
    }
}
