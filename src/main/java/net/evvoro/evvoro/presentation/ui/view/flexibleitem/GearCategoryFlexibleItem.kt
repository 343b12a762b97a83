/*
 * Builds one row of a FlexibleAdapter gear-category list, either a real category or the
 * GearCategory.add placeholder. The item keeps the category, gear count, edit-mode flag and the
 * FragmentManager and navigation it needs, and hands them to its inner view holder on every bind.
 * The holder draws the row, hides rows for empty non-placeholder categories, and in edit mode
 * wires the edit and delete buttons. Deleting goes through a confirmation dialog, then a delete
 * request. On success an event is posted and navigation pops to the root; on failure a warning
 * dialog shows the error.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Objects
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.databinding.ItemFlexibleGearCategoryBinding
import net.evvoro.evvoro.domain.enums.GearCategoryAttribute
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearCategoryEditorFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.loadDrawable
import net.evvoro.evvoro.presentation.util.extensions.loadUrl
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import org.greenrobot.eventbus.EventBus

class GearCategoryFlexibleItem(
    val gearCategory: GearCategory,
    private val isCategoryDeletable: Boolean,
    private val numGears: Int,
    private val isEditMode: Boolean,
    private val context: Context,
    private val manager: FragmentManager,
    private val fragmentNavigation: BaseFragment.FragmentNavigation?,
) : AbstractFlexibleItem<GearCategoryFlexibleItem.GearCategoryViewHolder>() {

    /**
     * Two items are equal only when they have the same category id and the same edit mode, so
     * changes to numGears or isCategoryDeletable alone do not make items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GearCategoryFlexibleItem

        if (gearCategory.id != other.gearCategory.id) return false
        if (isEditMode != other.isEditMode) return false

        return true
    }

    override fun hashCode(): Int = Objects.hashCode(gearCategory) + Objects.hash(isEditMode)

    override fun getLayoutRes(): Int = R.layout.item_flexible_gear_category

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: GearCategoryViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // Payloads are ignored, so every bind redraws the whole row from the item's constructor
        // values.
        holder.bindView(gearCategory,
                        isCategoryDeletable,
                        numGears,
                        isEditMode,
                        context)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
    ): GearCategoryViewHolder {
        val binding = ItemFlexibleGearCategoryBinding.bind(view)
        return GearCategoryViewHolder(binding, adapter)
    }

    /**
     * Declared inner so that click handlers can reach the outer item's manager and
     * fragmentNavigation, which bindView does not receive as parameters.
     */
    inner class GearCategoryViewHolder(
        val binding: ItemFlexibleGearCategoryBinding,
        adapter: FlexibleAdapter<*>?,
    ) : EvvoroFlexibleViewHolder(
        binding.root,
        adapter,
    ) {

        fun bindView(
            gearCategory: GearCategory,
            isCategoryDeletable: Boolean,
            numGears: Int,
            isEditMode: Boolean,
            context: Context,
        ) {
            // A category that is empty is hidden unless it is the add placeholder, and binding
            // stops here. Because the holder may be reused, the else branch must set the row
            // visible again.
            if (gearCategory.isEmpty() && gearCategory != GearCategory.add) {
                binding.root.visibility = View.GONE
                return
            } else {
                binding.root.visibility = View.VISIBLE
            }

            // The add placeholder shows a plus icon and a label instead of the category image, and
            // hides the gear count.
            if (gearCategory == GearCategory.add) {
                binding.imageView.loadDrawable(context.getDrawable(R.drawable.ic_plus), context, null, null, null)
                binding.textViewNumberOfGears.visibility = View.GONE
                binding.textViewName.text = context.getString(R.string.my_gears_view_button_add_category)
            } else {
                binding.imageView.loadUrl(gearCategory.imageURL, context, null, null)
                // Gear count is wrapped in parentheses; for example, numGears 3 shows "(3)".
                binding.textViewNumberOfGears.text = "(${numGears})"
                binding.textViewNumberOfGears.visibility = View.VISIBLE
                binding.textViewName.text = gearCategory.l10nName(context)
            }

            // Edit and delete controls are shown and their listeners set only in edit mode.
            // Outside edit mode the views are hidden rather than unwired.
            if (isEditMode) {
                binding.editContainer.visibility = View.VISIBLE
                binding.imageViewDelete.visibility = View.VISIBLE

                // Opens the editor bottom sheet for this row's category on the item's
                // FragmentManager.
                binding.editButton.setOnClickListener {
                    GearCategoryEditorFragment
                        .newInstance(gearCategory)
                        .safeShow(manager)
                }

                // Delete does not act at once. It first shows a warning dialog with Delete and
                // Cancel actions, and only the Delete action runs the logic below.
                binding.imageViewDelete.setOnClickListener {
                    // Inside apply, this is the FragmentManager, which every safeShowWarning call
                    // below receives as its first argument.
                    manager.apply {
                        val title = context.getString(R.string.alert_view_title_delete_this_gear_category)
                        val message = context.getString(R.string.alert_view_message_delete_this_gear_category)
                        val delete = AlertDialogAction(context.getString(R.string.general_delete)) {
                            // When the category may be deleted, its encodedID is sent to the
                            // server. A response posts MessageGearCategoryDidDelete with this
                            // category and pops navigation to the root. A failure shows a warning
                            // built from the error's user-friendly message.
                            if (isCategoryDeletable) {
                                RequestManager.router
                                    .deleteGearCategory(gearCategory.encodedID)
                                    .send(
                                        success = { _, _, _ ->
                                            EventBus.getDefault().post(MessageEvent.MessageGearCategoryDidDelete(gearCategory))
                                            fragmentNavigation?.popFragmentToRoot(true)
                                        },
                                        failure = { _, _, error ->
                                            val failureTitle = context.getString(R.string.alert_view_title_unable_to_delete_this_gear_category)
                                            MaterialAlertDialogFragment.safeShowWarning(
                                                this,
                                                failureTitle,
                                                error.userFriendlyMessage
                                            )
                                        },
                                    )
                            } else {
                                // When deletion is not allowed, no request is sent and only a
                                // warning about the last category is shown.
                                val failureTitle = context.getString(R.string.alert_view_title_the_last_gear_category_cannot_be_deleted)
                                MaterialAlertDialogFragment.safeShowWarning(this, failureTitle)
                            }
                            // The Delete action returns true on both branches, whether or not a
                            // request was sent.
                            true
                        }
                        // Cancel has no handler of its own.
                        val cancel = AlertDialogAction(context.getString(R.string.general_cancel))

                        MaterialAlertDialogFragment.safeShowWarning(
                            this,
                            title,
                            message,
                            delete,
                            cancel,
                        )
                    }
                }
            } else {
                binding.editContainer.visibility = View.GONE
                binding.imageViewDelete.visibility = View.GONE
            }

            // The attribute icon is hidden first so a reused holder does not keep a previous row's
            // icon. Only CONSUMABLE and WEAR show one again.
            binding.imageAttribute.visibility = View.GONE
            when (gearCategory.attribute) {
                GearCategoryAttribute.CONSUMABLE -> {
                    binding.imageAttribute.loadDrawable(context.getDrawable(R.drawable.ic_consumable), context, null, null, null)
                    binding.imageAttribute.visibility = View.VISIBLE
                }
                GearCategoryAttribute.WEAR -> {
                    binding.imageAttribute.loadDrawable(context.getDrawable(R.drawable.ic_wear), context, null, null, null)
                    binding.imageAttribute.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }
}
