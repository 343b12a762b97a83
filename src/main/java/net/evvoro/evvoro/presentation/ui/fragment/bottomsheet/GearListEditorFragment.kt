/*
 * A bottom-sheet editor that creates or edits one gear list. onCreate reads an optional GearList
 * from the arguments, and onViewCreated copies its name, description and days into the views. The
 * toolbar's done item starts the save path: authorization first, then a free-tier count check for
 * non-pro users, then upsertGearList, which checks the name, sends the list and posts an EventBus
 * event with the returned copy. _gearList is the only shared state: the days picker writes into it
 * as the user edits, while name and description are copied from the text fields only at save time.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.databinding.FragmentGearListEditorBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.Presentation
import net.evvoro.evvoro.presentation.util.KeyboardUtils
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.util.extensions.getContentView
import org.greenrobot.eventbus.EventBus

class GearListEditorFragment : BaseBottomSheetDialogFragment<FragmentGearListEditorBinding>() {

    /**
     * Setting this field also updates the warning label. A non-null Error shows its message and
     * null hides the label, so each save attempt clears a stale warning once a name is present.
     */
    private var missingNameWarning: Error? = null
        set(value) {
            field = value
            if (value != null) {
                binding?.gearListNameMissing?.text = value?.message
                binding?.gearListNameMissing?.visibility = View.VISIBLE
            } else {
                binding?.gearListNameMissing?.visibility = View.GONE
            }
        }
    /**
     * Starts as a blank GearList and is replaced in onCreate when the arguments carry one. Its
     * isEmpty result picks the title and decides whether the free-tier limit applies.
     */
    private var _gearList : GearList = GearList()

    // region Fetch
    private fun upsertGearList() {
        // The text fields must be copied into _gearList before the name check, because only the
        // picker writes to it during editing.
        updateGearListFromUI()

        // For example, a name made only of spaces is stored as "" by updateGearListFromUI, so the
        // required-field warning appears and no request is sent.
        missingNameWarning = if (_gearList.name == "") {
            Error(
                safeGetString(
                R.string.general_is_required,
                safeGetString(R.string.gear_list_editor_text_list_name)
            )
            )
        } else null

        if (missingNameWarning != null) {
            return
        }

        showLoadingView()
        // The list is sent as a one-element list. On success only the first returned list is
        // broadcast. If the response is null or empty, no event is posted, but the sheet still
        // closes.
        RequestManager.router.putGearLists(listOf(_gearList)).send(
            onSuccess = { _, _, gearLists ->
                gearLists?.firstOrNull()?.let {
                    EventBus.getDefault().post(MessageEvent.MessageGearListDidAddOrEdit(it))
                }
                hideLoadingView()
                dismissAllowingStateLoss()
            },
            onError = { _, _, error ->
                hideLoadingView()
                safeShowWarningDialog(
                    safeGetString(R.string.alert_view_title_unable_to_add_or_update_gear_list),
                    error.getUserFriendlyMessage()
                )
            }
        )
    }
    // endregion

    // region Update Functions
    private fun updateGearListFromUI() {
        // Blank input is normalized to "", the value the name check compares against. Non-blank
        // input is stored untrimmed.
        _gearList.name = binding?.editTextGearListName?.text.toString().takeIf {
            !it.isBlank()
        } ?: ""

        _gearList.description = binding?.editTextGearListDescription?.text.toString().takeIf {
            !it.isBlank()
        } ?: ""
    }

    /**
     * Min and max are set before value, and the picker keeps its value within that range of 1 to
     * 365.
     */
    private fun updateNumberPicker() {
        binding?.daysPicker?.minValue = 1
        binding?.daysPicker?.maxValue = 365
        binding?.daysPicker?.value = _gearList.days
        binding?.daysPicker?.setOnValueChangedListener { picker, oldVal, newVal ->
            if (KeyboardUtils.isKeyboardShowing(requireContext())) {
                KeyboardUtils.hideKeyboard(requireContext())
                binding?.editTextGearListNameHolder?.clearFocus()
                binding?.editTextGearListDescription?.clearFocus()
            }
            // Days are written into _gearList on every change, unlike name and description.
            _gearList.days = newVal
        }
    }

    private fun updateName() {
        // If the list has no name, the hint is enabled and nothing is filled in. Otherwise the hint
        // is turned off and the stored name is set.
        if (_gearList.name.isEmpty()) {
            binding?.editTextGearListNameHolder?.isHintEnabled = true
            return
        }
        binding?.editTextGearListNameHolder?.isHintEnabled = false
        binding?.editTextGearListName?.setText(_gearList.name)
    }

    private fun updateDescription() {
        binding?.editTextGearListDescription?.setText(_gearList.description)
        // Puts the cursor at the end of the restored description.
        binding?.editTextGearListDescription?.setSelection(binding?.editTextGearListDescription?.text.toString().length)
    }
    // endregion

    // region UI
    private fun initToolbar() {
        binding?.toolbar?.inflateMenu(R.menu.menu_done)
        // The title getter chooses the new or edit wording from _gearList.isEmpty().
        binding?.toolbar?.title = this.title
        binding?.toolbar?.navigationIcon?.setTint(requireContext().getColor(R.color.brand_red_primary))
        // Only the done item is consumed. Returning false leaves other items unhandled here.
        binding?.toolbar?.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_item_done) {
                doneButtonDidClick()
                true
            } else {
                false
            }
        }
        binding?.toolbar?.setNavigationOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun showLoadingView() {
        binding?.loadingView?.show(getContentView())
    }
    // endregion

    // region Listeners
    private fun doneButtonDidClick(){
        // The block runs only while the fragment is attached, since it uses parentFragmentManager
        // and the context.
        checkIfFragmentAttached {
            // The prompt's title and message and this fragment are passed in. A false result ends
            // the save here.
            if (!User.authorization(
                    parentFragmentManager,
                    safeGetString(R.string.alert_view_title_unable_to_add_or_update_gear_list),
                    safeGetString(R.string.alert_view_message_please_log_in_first_to_add_or_update_gear_list),
                    this
                )
            ) {
                return@checkIfFragmentAttached
            }
            if (User.isPro) {
                upsertGearList()
            } else {
                // Non-pro users may only create a limited number of gear lists
                showLoadingView()
                RequestManager.router.getGearLists(0, Limit.NUM_GEAR_LISTS.limit).send(
                    onSuccess = { _, _, gearLists ->
                        hideLoadingView()
                        if (gearLists != null) {
                            // Only new lists are limited, so an existing list always goes on to
                            // upsertGearList. Example: with a limit of N, fetching up to N lists
                            // and getting N back means a new list would exceed it, so the pricing
                            // screen opens instead. A null response does nothing.
                            if (_gearList.isEmpty() && gearLists.size >= Limit.NUM_GEAR_LISTS.limit) {
                                requireContext().startPricingActivity(PricingSource.UNLIMITED_GEAR_LISTS)
                            } else {
                                upsertGearList()
                            }
                        }
                    },
                    onError = { _, _, error ->
                        hideLoadingView()
                        safeShowWarningDialog(
                            safeGetString(R.string.alert_view_title_unable_to_fetch_gear_lists),
                            error.getUserFriendlyMessage()
                        )
                    }
                )
            }
        }
    }
    // endregion

    private val title: String get() {
        // A blank list means create mode, and anything else means edit mode.
        return if (_gearList.isEmpty()) {
            safeGetString(R.string.gear_list_editor_navigation_title_new_gear_list)
        } else {
            safeGetString(R.string.gear_list_editor_navigation_title_edit_gear_list)
        }
    }

    private fun hideLoadingView() {
        binding?.loadingView?.hide()
    }

    // region Lifecycle
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGearListEditorBinding {
        return FragmentGearListEditorBinding.inflate(inflater,container,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            if (args.containsKey(BundleKey.GEAR_LIST.key)) {
                // API 33 and later use the typed getParcelable, and older versions use the
                // deprecated form with a safe cast. Any exception is logged and treated as no
                // list.
                val gearList = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        args.getParcelable(BundleKey.GEAR_LIST.key, net.evvoro.evvoro.data.remote.dto.GearList::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelable(BundleKey.GEAR_LIST.key) as? net.evvoro.evvoro.data.remote.dto.GearList
                    }
                } catch (e: Exception) {
                    Log.e(args.TAG, e.toString())
                    null
                }

                // A present but unreadable argument falls back to a fresh blank GearList, which
                // opens create mode.
                _gearList = gearList ?: net.evvoro.evvoro.data.remote.dto.GearList()
            }
        }
        // Tells the base bottom-sheet class to present this fragment modally.
        presentation = Presentation.MODALLY
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are filled from _gearList, which onCreate has already resolved before the view
        // exists.
        initToolbar()
        updateName()
        updateDescription()
        updateNumberPicker()
    }
    // endregion

    companion object {
        fun newInstance(gearList: net.evvoro.evvoro.data.remote.dto.GearList? = null): GearListEditorFragment {
            val fragment = GearListEditorFragment()
            val args = Bundle()
            // With a null gearList the bundle stays empty, so onCreate keeps the default blank
            // list and the editor opens in create mode.
            gearList?.let { args.safePutParcelable(BundleKey.GEAR_LIST, it) }
            fragment.arguments = args
            return fragment
        }
    }
}
