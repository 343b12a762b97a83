/*
 * Shows a bottom sheet where the user creates or edits a gear category by choosing a name, an icon
 * from a list fetched from the server, and an attribute (base, wear or consumable). onCreate reads
 * the category passed in the arguments into the mutable gearCategory, and every control writes
 * straight into that object. Icons load asynchronously into a FlexibleAdapter, which marks the
 * item matching gearCategory.imageURL as selected; taps move that selection. Pressing Done sends
 * non-pro users to pricing. Otherwise it checks the name and icon, shows inline warnings, and
 * sends the category, then posts an EventBus event and dismisses on success.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.databinding.FragmentGearCategoryEditorBinding
import net.evvoro.evvoro.domain.enums.GearCategoryAttribute
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.Presentation
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.ImageFlexibleItem
import net.evvoro.evvoro.presentation.util.KeyboardUtils
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.contentView
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import org.greenrobot.eventbus.EventBus

class GearCategoryEditorFragment : BaseBottomSheetDialogFragment<FragmentGearCategoryEditorBinding>() {
    // MARK: - Variables
    private var gearCategory = GearCategory()
    /**
     * Starts with no items; setAllGearCategoryIcons fills it when the icon request returns.
     */
    private val gearCategoryIconAdapter: FlexibleAdapter<IFlexible<*>>
            = FlexibleAdapter(listOf(), null)
    /**
     * Non-null when the last Done press found the name blank. upsertGearCategory sends only when
     * both warnings are null.
     */
    private var missingNameWarning: Error? = null
    private var missingIconWarning: Error? = null
    /**
     * Kept in the same order as the adapter items, so a click position indexes this list directly.
     */
    private var allGearCategoryIcons: List<String> = listOf()

    companion object {
        // MARK: - Constructor
        fun newInstance(gearCategory: GearCategory? = null): GearCategoryEditorFragment {
            val fragment = GearCategoryEditorFragment()

            val args = Bundle()
            gearCategory?.let {
                args.safePutParcelable(BundleKey.GEAR_CATEGORY, it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    // MARK: - Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(BundleKey.GEAR_CATEGORY.key)) {
                var gearCategory: GearCategory? = null
                try {
                    // API 33 added the typed getParcelable. Older releases use the untyped call
                    // plus a type check, so a value of the wrong type gives null instead of a cast
                    // failure.
                    gearCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(BundleKey.GEAR_CATEGORY.key, GearCategory::class.java)
                    } else {
                        val ret = it.getParcelable<Parcelable>(BundleKey.GEAR_CATEGORY.key)
                        if (ret is GearCategory) {
                            ret
                        } else {
                            null
                        }
                    }
                } catch (e: Exception) {
                    Log.e(it.TAG, e.toString())
                }
                // A read that throws or returns the wrong type falls back to an empty category,
                // which means add mode.
                this.gearCategory = gearCategory ?: GearCategory()
            }
        }

        presentation = Presentation.MODALLY
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        // The adapter object exists from construction and results reach it through updateDataSet,
        // so it does not matter whether the request finishes before or after the adapter is
        // attached below.
        fetchGearCategoryIcons()
        initRecyclerView()
        initName()
        initAttribute()
    }

    // MARK: - ViewBinding

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGearCategoryEditorBinding = FragmentGearCategoryEditorBinding.inflate(
        inflater, container, false)

    // MARK: Helpers

    private fun fetchGearCategoryIcons() {
        // A successful response with a null list changes nothing. On error a warning dialog
        // appears and the grid stays empty.
        RequestManager.router.getGearCategoryIcons().send(
            onSuccess = { _, _, icons ->
                icons?.let {
                    setAllGearCategoryIcons(it)
                }
            },
            onError = { _, _, _ ->
                safeShowWarningDialog(
                    safeGetString(R.string.alert_view_title_unable_to_access_gear_icon)
                )
            }
        )
    }

    private fun setAllGearCategoryIcons(
        gearCategoryIcons: List<String>
    ) {
        val context = this.context ?: return
        allGearCategoryIcons = gearCategoryIcons
        // An item starts selected when its URL equals the category's current imageURL, so in edit
        // mode the saved icon appears highlighted.
        val flexibleItems = allGearCategoryIcons.map { categoryIcon ->
            ImageFlexibleItem(
                categoryIcon,
                (categoryIcon == gearCategory.imageURL),
                context
            ) { imageView ->
                imageView.setColorFilter(
                    context.getColor(R.color.text_body_secondary)
                )
                // Padding is in pixels and applies to every icon, together with the secondary text
                // tint.
                imageView.setPadding(50, 50, 50, 50)
            }
        }
        gearCategoryIconAdapter.updateDataSet(flexibleItems)
    }

    // MARK: UI

    private fun initToolbar() {
        binding?.toolbar?.inflateMenu(R.menu.menu_done)
        binding?.toolbar?.title = getTitle()
        binding?.toolbar?.navigationIcon?.setTint(
            requireContext().getColor(R.color.brand_red_primary))

        // Done hides the keyboard first and then saves; returning true marks the click as
        // consumed.
        binding?.toolbar?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_item_done -> {
                    if (KeyboardUtils.isKeyboardShowing(requireContext())) {
                        KeyboardUtils.hideKeyboard(requireContext())
                    }
                    upsertGearCategory()
                    true
                }
                else -> false
            }
        }
        binding?.toolbar?.setNavigationOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Evaluated once in initToolbar from the category read in onCreate. An empty category gives
     * the add title; anything else gives the edit title.
     */
    private fun getTitle(): String =
        if (gearCategory.isEmpty()) {
            safeGetString(
                R.string.gear_category_editor_navigation_title_add_new_gear_category)
        } else {
            safeGetString(
                R.string.gear_category_editor_navigation_title_edit_gear_category)
        }

    private fun initRecyclerView() {
        binding?.recyclerViewGearCategoryIcons?.apply {
            adapter = gearCategoryIconAdapter
            setHasFixedSize(true)
            setItemAnimator(null)
        }
        initrecyclerViewGearCategoryIconsLayout()

        gearCategoryIconAdapter.addListener(IconClickListener())
    }

    /**
     * Ignores taps on the icon that is already selected and on positions outside the icon list. It
     * always reports the click as handled.
     */
    inner class IconClickListener: FlexibleAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int): Boolean {
            if (gearCategory.imageURL != allGearCategoryIcons.getOrNull(position))
                allGearCategoryIcons.getOrNull(position)?.let {
                    updateSelectedGearCategoryIcons(position)
                }
            return true
        }
    }

    private fun initName() {
        if (gearCategory.isEmpty()) {
            binding?.editTextGearCategoryNameHolder?.isHintEnabled = true
        } else {
            binding?.editTextGearCategoryNameHolder?.isHintEnabled = false
            binding?.editTextGearCategoryName?.setText(gearCategory.l10nName(requireContext()))
        }
    }

    private fun initAttribute() {
        // Any attribute other than WEAR or CONSUMABLE, including none, preselects the base button.
        var defaultCheckedId: Int? = when (gearCategory.attribute) {
            GearCategoryAttribute.WEAR -> binding?.editGearAttributeWear?.id
            GearCategoryAttribute.CONSUMABLE -> binding?.editGearAttributeConsummable?.id
            else -> binding?.editGearAttributeBase?.id
        }
        // The initial check happens before the listener is added, so it does not write back into
        // gearCategory.
        defaultCheckedId?.let {
            binding?.gearAttributePicker?.check(it)
        }
        // Only the newly checked button updates the attribute; uncheck events are ignored.
        binding?.gearAttributePicker?.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.edit_gear_attribute_base ->
                        gearCategory.attribute = GearCategoryAttribute.BASE
                    R.id.edit_gear_attribute_wear ->
                        gearCategory.attribute = GearCategoryAttribute.WEAR
                    R.id.edit_gear_attribute_consummable ->
                        gearCategory.attribute = GearCategoryAttribute.CONSUMABLE
                }
            }
        }
    }

    private fun initrecyclerViewGearCategoryIconsLayout() {
        // Five columns, matching the span count given to the spacing decoration below.
        binding?.recyclerViewGearCategoryIcons?.layoutManager = StaggeredGridLayoutManager(
            5,
            StaggeredGridLayoutManager.VERTICAL
        )

        for (index in 0 until (binding?.recyclerViewGearCategoryIcons?.itemDecorationCount ?: 0)) {
            binding?.recyclerViewGearCategoryIcons?.removeItemDecorationAt(index)
        }
        binding?.recyclerViewGearCategoryIcons?.addItemDecoration(
            GridSpacingItemDecoration(
                5,
                10,
                false
            )
        )
    }

    private fun updateSelectedGearCategoryIcons(selectedIndex: Int) {
        // Deseclect previous
        if (gearCategory.imageURL != "") {
            // Items are found by URL rather than by position. Each cast assumes the adapter holds
            // only ImageFlexibleItem.
            gearCategoryIconAdapter.currentItems.firstOrNull {
                (it as ImageFlexibleItem).imageURL == gearCategory.imageURL
            }?.let {
                (it as ImageFlexibleItem).isSelected = false
                gearCategoryIconAdapter.updateItem(it)
            }
        }

        // selected new
        val categoryURL = allGearCategoryIcons[selectedIndex]
        // The model is set before the new item is marked, so the category and the grid agree once
        // updateItem redraws the item.
        gearCategory.imageURL = categoryURL

        gearCategoryIconAdapter.currentItems.firstOrNull {
            (it as ImageFlexibleItem).imageURL == categoryURL
        }?.let {
            (it as ImageFlexibleItem).isSelected = true
            gearCategoryIconAdapter.updateItem(it)
        }
    }

    private fun upsertGearCategory() {
        // Non-pro users go to the pricing screen, and nothing is checked or saved.
        if (!User.isPro) {
            requireContext().startPricingActivity(PricingSource.GEAR_CATEGORY_CUSTOMIZATION)
            return
        }

        // The name is read from the text field only here; the icon and attribute were already
        // written by their listeners.
        updateGearCategoryFromUI()
        // Each check both stores and shows its warning, so a field that has been corrected clears
        // its message on the next press.
        setMissingNameWarning(if (gearCategory.name.isBlank()) {
            Error(
                safeGetString(
                    R.string.general_is_required,
                    safeGetString(R.string.gear_category_editor_text_category_name)
                )
            )
        } else {
            null
        })

        setMissingIconWarning(if (gearCategory.imageURL.isBlank()) {
            Error(
                safeGetString(
                    R.string.general_is_required,
                    safeGetString(R.string.gear_category_editor_text_category_icon)
                )
            )
        } else {
            null
        })

        // Both fields must be filled. For example, a name with no icon shows only the icon warning
        // and sends nothing.
        if (missingNameWarning == null && missingIconWarning == null) {
            showLoadingView()
            // The endpoint takes a list, so the single category is wrapped in one. The first item
            // returned is posted as the saved result.
            val gearCategories = listOf(gearCategory)
            RequestManager.router.putGearCategories(gearCategories).send(
                onSuccess = { _, _, data ->
                    data?.firstOrNull()?.let {
                        EventBus.getDefault().post(MessageEvent.MessageGearCategoryDidAddOrEdit(it))
                    }
                    hideLoadingView()
                    dismissAllowingStateLoss()
                },
                onError = { _, _, error ->
                    hideLoadingView()
                    safeShowWarningDialog(
                        safeGetString(R.string.alert_view_title_unable_to_add_or_update_category),
                        error.userFriendlyMessage
                    )
                }
            )
        }
    }

    private fun updateGearCategoryFromUI() {
        // Whitespace-only input becomes an empty string, which the blank-name check then rejects.
        gearCategory.name = binding?.editTextGearCategoryName?.text.toString().let {
            if (it.isBlank()) {
                ""
            } else {
                it
            }
        }
    }

    /**
     * Shows the message under the name field, or hides it with GONE so it takes no space.
     */
    private fun setMissingNameWarning(error: Error?) {
        missingNameWarning = error
        if (missingNameWarning != null) {
            binding?.gearCategoryNameMissing?.text = missingNameWarning?.message
            binding?.gearCategoryNameMissing?.visibility = View.VISIBLE
        } else {
            binding?.gearCategoryNameMissing?.visibility = View.GONE
        }
    }

    /**
     * Same as the name warning, but for the icon row.
     */
    private fun setMissingIconWarning(error: Error?) {
        missingIconWarning = error
        if (missingIconWarning != null) {
            binding?.gearCategoryIconMissing?.text = missingIconWarning?.message
            binding?.gearCategoryIconMissing?.visibility = View.VISIBLE
        } else {
            binding?.gearCategoryIconMissing?.visibility = View.GONE
        }
    }

    private fun showLoadingView() {
        // The loading view covers the content view while the request is in flight; both the
        // success and error callbacks hide it.
        binding?.loadingView?.show(contentView)
    }

    private fun hideLoadingView() {
        binding?.loadingView?.hide()
    }
}
