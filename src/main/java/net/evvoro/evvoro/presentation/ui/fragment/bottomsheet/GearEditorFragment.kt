/*
 * Shows a bottom-sheet form for creating or editing one gear item and saves it to the server.
 * Arguments read in onCreate fill the shared `gear` object and the optional `gearList`. The init
 * methods then copy that object into the fields, and the category list is loaded from the server
 * in the background. Pressing Done first clears focus so the per-field reformatting runs, then
 * copies the fields back into `gear` and checks them. After that it sends a gears PUT and, when a
 * list was given, a second PUT that puts the item into that list. Success is posted on the
 * EventBus and closes the sheet.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.content.DialogInterface
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import java.net.URL
import java.util.Currency
import java.util.Locale
import java.util.UUID
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.common.extensions.round
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.GearListItem
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.databinding.FragmentGearEditorBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.Presentation
import net.evvoro.evvoro.presentation.ui.view.ClearFocusTextInputEditText
import net.evvoro.evvoro.presentation.util.KeyboardUtils
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.contentView
import net.evvoro.evvoro.presentation.util.extensions.locale
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import net.evvoro.evvoro.presentation.util.extensions.safeShowCurrencyDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowGearCategoryDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import org.greenrobot.eventbus.EventBus

class GearEditorFragment : BaseBottomSheetDialogFragment<FragmentGearEditorBinding>() {
    companion object {
        /**
         * Every argument is optional, and only non-null values are written to the bundle. onCreate
         * uses containsKey to tell a missing gear or category from a supplied one.
         */
        fun newInstance(
            gear: Gear? = null,
            gearList: GearList? = null,
            gearCategoryID: UUID? = null,
        ): GearEditorFragment {
            val fragment = GearEditorFragment()
            val args = Bundle()
            gear?.let { args.safePutParcelable(BundleKey.GEAR, it) }
            gearList?.let { args.safePutParcelable(BundleKey.GEAR_LIST, it) }
            gearCategoryID?.let {
                args.safePutSerializable(BundleKey.GEAR_CATEGORY_ID, it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-null only when the editor was opened for a list. It decides whether the saved gear also
     * gets a list-item PUT and a default in-list quantity.
     */
    private var gearList: GearList? = null
    /**
     * The one mutable model this editor edits in place. onCreate fills it, the pickers write the
     * category and currency straight into it, and updateGearFromUI overwrites the typed fields
     * just before saving.
     */
    private var gear: Gear = Gear()
    /**
     * Empty until fetchGearCategories succeeds. The category dialog and index lookups use whatever
     * this holds at the time of the click.
     */
    private var gearCategories: List<GearCategory> = emptyList()

    /**
     * Weights are shown and typed in this unit, but `gear.grams` is kept in grams. The conversion
     * happens in initGrams on the way in and in updateGearFromUI on the way out.
     */
    private val massMeasureUnit: MeasureUnit = MeasureSystemManager.massLowUnit

    /**
     * These three fields hold the current validation errors. A non-null value blocks the save in
     * upsertGear, and each one is set together with its warning label by the matching setter.
     */
    private var missingNameWarning: Error? = null
    private var missingGramsWarning: Error? = null
    private var invalidLinkWarning: Error? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and later the type-checked bundle getters are used; older releases use the
        // untyped getter with a safe cast. A read that fails is only logged and leaves a null
        // value.
        arguments?.apply {
            if (containsKey(BundleKey.GEAR.key)) {
                var _gear: Gear? = null
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        _gear = this.getParcelable(BundleKey.GEAR.key, Gear::class.java)
                    } else {
                        val bundleGear = this.getParcelable<Parcelable>(BundleKey.GEAR.key)
                        _gear = (bundleGear as? Gear?)
                    }
                } catch (e: Exception) {
                    Log.e(this.TAG, e.toString())
                }

                // A GEAR key that cannot be read still gives an empty Gear, so `gear` is never
                // null.
                this@GearEditorFragment.gear = _gear ?: Gear()
            }
            if (containsKey(BundleKey.GEAR_CATEGORY_ID.key)) {
                var gearCategoryID: UUID? = null
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        gearCategoryID = this.getSerializable(BundleKey.GEAR_CATEGORY_ID.key, UUID::class.java)
                    } else {
                        gearCategoryID = this.getSerializable(BundleKey.GEAR_CATEGORY_ID.key) as? UUID
                    }
                } catch (e: Exception) {
                    Log.e(this.TAG, e.toString())
                }
                // This step runs after the gear is read, so a supplied category ID replaces the
                // gear's own. If the key is present but cannot be read, a random UUID is used.
                // That UUID matches no fetched category, so initGearCategories will later fall
                // back to the first one.
                this@GearEditorFragment.gear.categoryID = gearCategoryID ?: UUID.randomUUID()
            }

            // There is no containsKey check here. An absent GEAR_LIST key just leaves `gearList`
            // null, which means the gear is saved alone.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    gearList = this.getParcelable(BundleKey.GEAR_LIST.key, GearList::class.java)
                } else {
                    gearList = this.getParcelable<Parcelable>(BundleKey.GEAR_LIST.key) as? GearList
                }
            } catch (e: Exception) {
                Log.e(this.TAG, e.toString())
            }
        }

        presentation = Presentation.MODALLY
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentGearEditorBinding {
        return FragmentGearEditorBinding.inflate(inflater, container, false)
    }

    /**
     * initToolbar runs before any field is filled, so the title depends only on the `gear` set in
     * onCreate. The category request starts before the fields are filled, and its callback fills
     * the category label whenever the response arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        fetchGearCategories()
        registerListeners()
        initName()
        initDescription()
        initGrams()
        initQuantity()
        initBrand()
        initLink()
        initCalories()
        initModel()
        initPrice()
    }

    private fun initToolbar() {
        binding?.apply {
            toolbar.inflateMenu(R.menu.menu_done)
            toolbar.title = getTitle()
            toolbar.navigationIcon?.setTint(requireContext().getColor(R.color.brand_red_primary))
            toolbar.setOnMenuItemClickListener(this@GearEditorFragment::onToolbarMenuItemClick)
            toolbar.setNavigationOnClickListener(this@GearEditorFragment::onToolbarNavigationClick)
        }
    }

    private fun fetchGearCategories() {
        // On success the list is stored and the category label is refreshed. A null body is
        // ignored. On failure a warning is shown, and the list stays empty, so the category picker
        // has nothing to offer.
        RequestManager.router.getGearCategories()
            .send(
                onSuccess = { _, _, data ->
                    data?.also { gearCategories ->
                        this@GearEditorFragment.gearCategories = gearCategories
                        initGearCategories()
                    }
                },
                onError = { _, _, error ->
                    safeShowWarningDialog(
                        title = safeGetString(R.string.alert_view_title_unable_to_fetch_gear_categories),
                        message = error.getUserFriendlyMessage()
                    )
                })
    }

    /**
     * If the gear's category is among the fetched ones, only its localized name is shown. If it is
     * not found, for example a random or missing ID, the first category is picked and written into
     * `gear.categoryID`. An empty list changes nothing.
     */
    private fun initGearCategories() {
        val selectedGearCategoryIndex = gearCategories.indexOfFirst { it.id == gear.categoryID }
        if (selectedGearCategoryIndex >= 0) {
            binding?.apply {
                textViewGearCategory.setText(
                    gearCategories[selectedGearCategoryIndex].l10nName(
                        requireContext()))
            }
        } else if (gearCategories.isNotEmpty()) {
            updateGearCategoryIDFromUI(gearCategories.first())
        }
    }

    private fun registerListeners() {
        binding?.apply {
            gearCategoryContainer.setOnClickListener(this@GearEditorFragment::onCategoryContainerClick)
            textViewCurrency.setOnClickListener(this@GearEditorFragment::onCurrencyClick)
        }
    }

    /**
     * The hint stays on only when the gear has no name. Otherwise the hint is turned off and the
     * gear's name is loaded. initDescription and initBrand follow the same pattern for
     * their fields.
     */
    private fun initName() {
        binding?.apply {
            if (gear.name.isEmpty()) {
                editTextGearNameHolder.isHintEnabled = true
            } else {
                editTextGearNameHolder.isHintEnabled = false
                editTextGearName.setText(gear.name)
            }
        }
    }

    private fun initDescription() {
        binding?.apply {
            if (gear.description.isEmpty()) {
                editTextGearDescriptionHolder.isHintEnabled = true
            } else {
                editTextGearDescriptionHolder.isHintEnabled = false
                editTextGearDescription.setText(gear.description)
            }
        }
    }

    private fun initGrams() {
        var measure = Measure(gear.grams, MeasureUnit.GRAM)
        measure = measure.converted(massMeasureUnit)
        val numberFormatter = MeasureSystemManager.decimalFormat()
        numberFormatter.isGroupingUsed = false
        binding?.apply {
            editTextGearWeight.setText(numberFormatter.format(measure.number))
            // When focus leaves the field, the typed text is parsed and passed through round(2).
            // Text that cannot be parsed, such as "1,5", becomes 0.0. The field is rewritten only
            // when the result differs from the initially loaded value, also rounded, so an
            // unchanged value keeps its original formatting.
            editTextGearWeight.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus.not()) {
                        (v as? ClearFocusTextInputEditText)?.let { editText ->
                            val weight =
                                editText.text.toString().toDoubleOrNull()?.round(2) ?: 0.0
                            if (weight != measure.number.toDouble().round(2)) {
                                editTextGearWeight.setText(numberFormatter.format(weight))
                            }
                        }
                    }
                }
            textViewWeightUnit.text = measure.unit.symbol
        }
    }

    private fun initQuantity() {
        binding?.apply {
            editViewGearQuantity.setText(gear.quantity.toString())
            // A one-element array holds the count so both click lambdas can change the same value.
            // The count starts from the text just written from `gear.quantity`.
            val quantity =
                intArrayOf(editViewGearQuantity.text.toString().toInt())
            buttonGearQuantityAdd.setOnClickListener {
                quantity[0] = editViewGearQuantity.text.toString().toIntOrNull() ?: quantity[0]
                quantity[0]++
                editViewGearQuantity.setText(quantity[0].toString())
                // The minus button is enabled only while the count is above 1. Because of that,
                // the buttons alone can never take the quantity below 1.
                buttonGearQuantityMinus.isEnabled = quantity[0] > 1
            }
            buttonGearQuantityMinus.isEnabled = quantity[0] > 1
            buttonGearQuantityMinus.setOnClickListener {
                quantity[0] = editViewGearQuantity.text.toString().toIntOrNull() ?: quantity[0]
                quantity[0]--
                editViewGearQuantity.setText(quantity[0].toString())
                buttonGearQuantityMinus.isEnabled = quantity[0] > 1
            }
        }
    }

    private fun initBrand() {
        binding?.apply {
            if (gear.brand.isEmpty()) {
                editTextGearBrandHolder.isHintEnabled = true
            } else {
                editTextGearBrandHolder.isHintEnabled = false
                editTextGearBrand.setText(gear.brand)
            }
        }
    }

    private fun initLink() {
        binding?.apply {
            if (gear.link.isEmpty()) {
                editTextGearLinkHolder.isHintEnabled = true
            } else {
                editTextGearLinkHolder.isHintEnabled = false
                editTextGearLink.setText(gear.link)
            }
            editTextGearLink.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus.not()) {
                        var link =
                            (v as? ClearFocusTextInputEditText)?.text?.toString() ?: ""
                        val formattedLink = formatLink(link)
                        if (formattedLink != link) {
                            editTextGearLink.setText(formattedLink)
                        }
                    }
                }
        }
    }

    private fun initCalories() {
        binding?.apply {
            editTextGearCalories.setText(gear.calories.toString())
        }
    }

    private fun initModel() {
        binding?.apply {
            editTextGearModel.setText(gear.model)
        }
    }

    private fun initPrice() {
        try {
            binding?.apply {
                // The currency label shows the gear's stored code if there is one, or else the
                // currency of the context locale. Currency.getInstance throws for locales it
                // cannot map, for example ones without a country, and in that case the catch shows
                // USD.
                textViewCurrency.text = gear.priceISO4217Code
                    ?: Currency.getInstance(requireContext().locale).currencyCode
            }
        } catch (exc: Exception) {
            binding?.textViewCurrency?.text =
                Currency.getInstance(Locale.US).currencyCode
        }
        // A null price leaves the field empty with its hint on. Any other value is shown using
        // Double's toString.
        if (gear.price == null) {
            binding?.editTextGearPriceHolder?.isHintEnabled = true
        } else {
            binding?.editTextGearPriceHolder?.isHintEnabled = false
            binding?.editTextGearPrice?.setText(gear.price.toString())
        }
        // Losing focus runs formatPrice on the text. Numeric text is passed through round(2), so
        // "12.5" stays "12.5", while text that does not parse clears the field. Gaining focus
        // turns the floating hint off.
        binding?.editTextGearPrice?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus.not()) {
                    val price =
                        (v as? ClearFocusTextInputEditText)?.text?.toString() ?: ""
                    val formattedPrice = formatPrice(price)
                    if (formattedPrice != price) {
                        binding?.editTextGearPrice?.setText(formattedPrice)
                    }
                } else {
                    binding?.editTextGearPriceHolder?.isHintEnabled = false
                }
            }
    }

    /**
     * The title depends on Gear.isEmpty, so it chooses between "add new gear" and "edit gear info"
     * from the gear passed in.
     */
    private fun getTitle(): String {
        return if (gear.isEmpty()) {
            safeGetString(R.string.gear_editor_navigation_title_add_new_gear)
        } else {
            safeGetString(R.string.gear_editor_navigation_title_edit_gear_info)
        }
    }

    /**
     * The dialog opens with the gear's current category checked, or with the first entry if that
     * category is not in the fetched list.
     */
    private fun onCategoryContainerClick(view: View) {
        var gearCategoryIndex = gearCategories
            .indexOfFirst { it.id == gear.categoryID }
        safeShowGearCategoryDialog(
            gearCategories = gearCategories,
            selectedCategoryIndex = if (gearCategoryIndex >= 0) gearCategoryIndex else 0,
            onClickListener = this::onCategorySelected
        )
    }

    /** The context locale's currency, or USD for a locale that Currency.getInstance cannot map. */
    private fun localeCurrencyCode(): String =
        runCatching { Currency.getInstance(requireContext().locale).currencyCode }
            .getOrElse { Currency.getInstance(Locale.US).currencyCode }

    /**
     * A blank or null stored code falls back to the locale currency. Like initPrice, a locale
     * that Currency.getInstance cannot map falls back to USD.
     */
    private fun onCurrencyClick(view: View) {
        val currencyCode = gear.priceISO4217Code?.takeIf { it.isNotBlank() }
            ?: localeCurrencyCode()
        safeShowCurrencyDialog(
            selectedCurrencyCode = currencyCode,
            onClickListener = this::onCurrencySelected
        )
    }

    /**
     * `which` is the position in the dialog. It indexes `gearCategories` directly, which assumes
     * the dialog lists the categories in the same order.
     */
    private fun onCategorySelected(dialog: DialogInterface, which: Int) {
        updateGearCategoryIDFromUI(gearCategories[which])
    }

    /**
     * This updates the model and the label together. It is used both when the user picks a
     * category and for the automatic first-category fallback.
     */
    private fun updateGearCategoryIDFromUI(category: GearCategory) {
        gear.categoryID = category.id
        binding?.apply {
            textViewGearCategory.setText(category.l10nName(requireContext()))
        }
    }

    private fun onCurrencySelected(dialog: DialogInterface, selectedCurrencyCode: String) {
        gear.priceISO4217Code = selectedCurrencyCode
        binding?.textViewCurrency?.text = selectedCurrencyCode
    }

    private fun onToolbarNavigationClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Focus is cleared before saving so that the focused field's focus-change listener runs. That
     * applies the weight, link and price reformatting and the link check before updateGearFromUI
     * reads the text. Without this, an unformatted value could be saved and a bad link would not
     * be flagged.
     */
    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_done) {
            if (KeyboardUtils.isKeyboardShowing(requireContext())) {
                KeyboardUtils.hideKeyboard(requireContext())
            }
            view?.clearFocus()
            upsertGear()
            return true
        }
        return false
    }

    private fun upsertGear() {
        checkIfFragmentAttached {
            // If the authorization check returns false, nothing is read or sent.
            if (User.authorization(
                    parentFragmentManager,
                    safeGetString(R.string.alert_view_title_unable_to_add_or_update_gear),
                    safeGetString(R.string.alert_view_message_please_log_in_first_to_add_or_update_gear),
                    this).not()
            ) {
                return@checkIfFragmentAttached
            }
            updateGearFromUI()
            // Gear saved into a list is given an in-list quantity of at least 1 when it had none.
            // That value later goes into the GearListItem.
            if (gearList != null &&
                gear.quantityInGearList == 0
            ) {
                gear.quantityInGearList = 1
            }
            // A name of exactly "" fails here. updateGearFromUI has already turned blank input
            // into "". The weight check fails for zero or negative grams, which includes weights
            // that cannot be parsed and values under one gram that truncate to 0.
            setMissingNameWarning(
                if (gear.name == "") Error(
                    safeGetString(
                        R.string.general_is_required,
                        safeGetString(R.string.gear_details_view_text_gear_name))) else null)
            setMissingGramsWarning(
                if (gear.grams <= 0) Error(
                    safeGetString(
                        R.string.general_is_required,
                        safeGetString(R.string.general_weight))) else null)

            // The link warning is not set here. It comes only from formatLink during the earlier
            // focus loss.
            if (missingNameWarning == null &&
                invalidLinkWarning == null &&
                missingGramsWarning == null
            ) {
                showLoadingView()
                // A single gear is sent as a one-element list. The loading view stays up until one
                // of the callbacks hides it.
                RequestManager.router.putGears(listOf(gear))
                    .send(
                        onSuccess = { _, _, data -> handleGearListItemSaved(data) },
                        onError = { _, _, error -> upsertGearSaved(error) })
            }
        }
    }

    private fun updateGearFromUI() {
        // Each blank text field becomes "", so whitespace-only input counts as empty in the name
        // check.
        gear.name = binding?.editTextGearName?.text.toString().let { if (it.isBlank()) "" else it }
        gear.description = binding?.editTextGearDescription?.text.toString().let {
            if (it.isBlank()) "" else it
        }
        // Blank weight text gives 0. Other text is parsed, with unparseable text becoming 0.0,
        // then read in the display unit, converted to grams and truncated by toInt. If the display
        // unit is grams, "150.7" becomes 150.
        gear.grams = if (binding?.editTextGearWeight?.text.toString()
                .isBlank()
        ) 0 else binding?.editTextGearWeight?.text.toString()
            .toDoubleOrNull().let { measureNumber ->
                Measure(measureNumber ?: 0.0, massMeasureUnit)
            }.converted(MeasureUnit.GRAM).number.toInt()
        // Blank or unparseable quantity text falls back to 1, and calories fall back to 0 the same
        // way.
        gear.quantity =
            if (binding?.editViewGearQuantity?.text.toString()
                    .isBlank()
            ) 1 else binding?.editViewGearQuantity?.text.toString()
                .toIntOrNull() ?: 1
        gear.brand = binding?.editTextGearBrand?.text.toString().let { if (it.isBlank()) "" else it }
        gear.link = binding?.editTextGearLink?.text.toString().let { if (it.isBlank()) "" else it }
        gear.calories = if (binding?.editTextGearCalories?.text.toString()
                .isBlank()
        ) 0 else binding?.editTextGearCalories?.text.toString().toIntOrNull() ?: 0
        gear.model = binding?.editTextGearModel?.text.toString().let { if (it.isBlank()) "" else it }
        gear.price = if (binding?.editTextGearPrice?.text.toString()
                .isBlank()
        ) null else binding?.editTextGearPrice?.text.toString().toDoubleOrNull()
        // The currency code is kept only while a price exists. Clearing the price also clears the
        // code, and a price with no code gets the locale currency.
        gear.let {
            if (it.price == null) {
                it.priceISO4217Code = null
            } else if (it.priceISO4217Code == null) {
                it.priceISO4217Code = localeCurrencyCode()
            }
        }
    }

    /**
     * On a failed gear PUT, the loading view is hidden and the sheet stays open so the user can
     * retry.
     */
    private fun upsertGearSaved(error: Error) {
        hideLoadingView()
        safeShowWarningDialog(
            title = safeGetString(R.string.alert_view_title_unable_to_add_or_update_gear),
            message = error.getUserFriendlyMessage()
        )
    }

    /**
     * When there is a list, a second request follows and the loading view stays up. Otherwise the
     * first gear the server returned, not the local `gear`, is posted, and the sheet closes. An
     * empty or null response closes the sheet without posting anything.
     */
    private fun handleGearListItemSaved(data: List<Gear>?) {
        gear.let {
            if (gearList != null) {
                upsertGearListItem()
            } else {
                data?.firstOrNull()?.let {
                    EventBus.getDefault().post(MessageEvent.MessageGearDidAddOrEdit(it))
                }
                hideLoadingView()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * This links `gear.id` to the list with the in-list quantity set in upsertGear. On success the
     * local `gear` is posted. On failure the sheet stays open, even though the gear itself has
     * already been saved.
     */
    private fun upsertGearListItem() {
        gearList?.let {
            showLoadingView()
            RequestManager.router
                .putGearListItems(listOf(
                    GearListItem(
                        gearListID = it.id,
                        gearID = gear.id,
                        quantity = gear.quantityInGearList)))
                .send(
                    onSuccess = { _, _, _ ->
                        EventBus.getDefault()
                            .post(MessageEvent.MessageGearDidAddOrEdit(gear))
                        hideLoadingView()
                        dismissAllowingStateLoss()
                    },
                    onError = { _, _, error ->
                        hideLoadingView()
                        safeShowWarningDialog(
                            title = safeGetString(R.string.alert_view_title_unable_to_add_gear_to_this_list),
                            message = error.getUserFriendlyMessage()
                        )
                    })
        }
    }

    private fun showLoadingView() {
        // The loading view is shown over `contentView`, the same target for both the gear request
        // and the list request.
        binding?.loadingView?.show(contentView)
    }

    private fun hideLoadingView() {
        binding?.loadingView?.hide()
    }

    /**
     * A non-null error shows its message under the name field, and null hides the label. The two
     * setters below behave the same way for weight and link.
     */
    private fun setMissingNameWarning(error: Error?) {
        missingNameWarning = error
        error?.apply {
            binding?.gearNameMissing?.text = message
            binding?.gearNameMissing?.visibility = View.VISIBLE
        } ?: binding?.gearNameMissing?.run { visibility = View.GONE }
    }

    private fun setMissingGramsWarning(error: Error?) {
        missingGramsWarning = error
        error?.apply {
            binding?.gearWeightMissing?.text = message
            binding?.gearWeightMissing?.visibility = View.VISIBLE
        } ?: binding?.gearWeightMissing?.run { visibility = View.GONE }
    }

    private fun setInvalidLinkWarning(error: Error?) {
        invalidLinkWarning = error
        error?.apply {
            binding?.gearLinkInvalid?.text = message
            binding?.gearLinkInvalid?.visibility = View.VISIBLE
        } ?: binding?.gearLinkInvalid?.run { visibility = View.GONE }
    }

    /**
     * Returns "" for blank input, and also when URL construction throws. In that case the
     * exception message becomes the invalid-link warning.
     */
    private fun formatLink(link: String): String {
        var formattedLink = ""
        setInvalidLinkWarning(null)
        if (link.isBlank().not()) {
            // Links without an http(s) scheme get "http://" in front
            val urlString = if (URLUtil.isHttpUrl(link) || URLUtil.isHttpsUrl(link)) {
                link
            } else {
                "http://$link"
            }
            try {
                formattedLink = URL(urlString).toString()
            } catch (e: Exception) {
                setInvalidLinkWarning(Error(e.message))
            }
        }
        return formattedLink
    }

    /**
     * Returns the round(2) result as a string, or "" when the text is null or not a number.
     */
    private fun formatPrice(price: String?): String {
        var formattedPrice = ""
        price?.toDoubleOrNull()?.apply {
            formattedPrice = this.round(2).toString()
        }
        return formattedPrice
    }
}
