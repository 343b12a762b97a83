/*
 * Shows the details of one piece of gear and lets the user edit it, delete it, or change how many
 * of it belong to a gear list. onCreate reads the gear, the category list and an optional gear
 * list from the arguments, then renders them through setGear and updateViews. onViewCreated wires
 * up the preference listener, the hike and route counts for linked lists, the edit and delete
 * menu, pull-to-refresh and the banner sheet. Quantity changes go through setQuantityInGearList,
 * which confirms bound gear and then starts a debounced upsertGearList request. Incoming
 * MessageGearDidAddOrEdit events feed back into setGear, so gear, gearList and quantityInGearList
 * are the state every path shares.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.GearListItem
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.databinding.FragmentGearDetailsBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.Scene
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.BannerBottomSheetDialog
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearEditorFragment
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelableList
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.safeShowAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.viewmodel.HikeViewModel
import org.greenrobot.eventbus.EventBus

class GearDetailsFragment :
    BaseFragment<FragmentGearDetailsBinding>(){

    internal val hikeViewModel: HikeViewModel by lazy {
        ViewModelProvider(this)[HikeViewModel::class.java]
    }

    /**
     * Kept in a field so onViewCreated registers and onDestroy unregisters the same instance; it
     * re-renders the views when the measure system changes.
     */
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()

    /**
     * Replaced as a whole by setGear; updateGearLinkedData and upsertGearList also change its
     * fields in place.
     */
    private var gear = Gear()
    /**
     * Non-null only when the fragment was opened from a gear list; it then selects the
     * remove-from-list delete path and enables the quantity upload.
     */
    var gearList: GearList? = null

    private var gearCategories: List<GearCategory> = emptyList()

    /**
     * -1 means no value has been adopted yet: the first setQuantityInGearList call only stores its
     * value, and later different values are uploaded.
     */
    private var quantityInGearList = -1

    /**
     * Main-looper handler that debounces quantity uploads through upsertGearListWithDelay.
     */
    private val quantityChangeHandler = Handler(Looper.getMainLooper())

    /**
     * One shared Runnable instance, so removeCallbacks in updateQuantityInGearList can cancel an
     * upload that is still pending.
     */
    private val upsertGearListWithDelay = Runnable { upsertGearList() }

    private lateinit var bannerBottomSheetDialog: BannerBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, categories stay empty and gear stays a fresh Gear. In that case
        // updateViews' category lookup throws once the view is created.
        arguments?.let { arguments ->
            // Typed parcelable getters are used from API 33 on
            val bundledGearCategories: List<GearCategory>? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelableArrayList(
                        BundleKey.GEAR_CATEGORIES.key,
                        GearCategory::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelableArrayList<GearCategory>(BundleKey.GEAR_CATEGORIES.key)
                }
            } catch (e: Exception) {
                Log.e(arguments.TAG, e.toString())
                null
            }
            // Categories must be assigned before setGear runs, because setGear calls updateViews,
            // and updateViews looks up the gear's category in this list.
            gearCategories = bundledGearCategories ?: emptyList()

            val bundledGear: Gear? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable(BundleKey.GEAR.key, Gear::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>(BundleKey.GEAR.key) as? Gear
                }
            } catch (e: Exception) {
                Log.e(arguments.TAG, e.toString())
                null
            }
            // Because quantityInGearList is still -1 here, this first setGear only adopts the
            // bundled quantity and never uploads.
            setGear(bundledGear ?: Gear())

            // newInstance writes this key only when a list was given, so a missing key leaves
            // gearList null.
            if (arguments.containsKey(BundleKey.GEAR_LIST.key)) {
                gearList = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getParcelable(BundleKey.GEAR_LIST.key, GearList::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments.getParcelable<Parcelable>(BundleKey.GEAR_LIST.key) as? GearList
                    }
                } catch (e: Exception) {
                    Log.e(arguments.TAG, e.toString())
                    null
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGearDetailsBinding {
        return FragmentGearDetailsBinding.inflate(inflater, container, false)
    }

    /**
     * Unregisters in onDestroy, while registration happens in onViewCreated, so the listener stays
     * registered across a view teardown until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Routes an add or edit event into setGear. If its quantityInGearList differs from the
        // stored one, that also starts a quantity upload, with a confirmation first for bound
        // gear. An event that carries the same quantity only re-renders.
        if (event is MessageEvent.MessageGearDidAddOrEdit) {
            setGear(event.gear)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PreferencesHelper.registerOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )

        // Linked hike and route counts are loaded whenever the gear belongs to some lists, bound
        // or not yet counted. The counts then feed the bound-gear confirmation dialogs.
        if (!gear.gearListIDs.isNullOrEmpty()) {
            updateGearLinkedData()
        }

        updateViews()

        menuProvider = object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {}

            @SuppressLint("RestrictedApi")
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                checkIfFragmentAttached {
                    // Inflates only while the fragment is attached, since inflateWithTint takes
                    // this fragment as its tint context.
                    menuInflater.inflateWithTint(R.menu.menu_gear_details, menu, this)
                }
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                if (item.itemId == R.id.menu_item_edit) {
                    // Bound gear needs an extra confirmation that names how many activities and
                    // routes the edit affects. The editor is shown only after Continue.
                    if (gear.isBound()) {
                        safeShowAlertDialog(
                            safeGetString(R.string.alert_view_title_do_you_want_to_edit_this_gear_in_a_linked_gear_list),
                            safeGetString(
                                R.string.alert_view_message_it_wil_affect_activities_and_planned_routes_linked_to_this_list,
                                gear.numHikes,
                                gear.numRoutes
                            ),
                            positiveAction = AlertDialogAction(safeGetString(R.string.alert_view_action_continue_editing)) {
                                GearEditorFragment.newInstance(gear, gearList)
                                    .safeShow(parentFragmentManager)
                            },
                            negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel))
                        )
                    } else {
                        GearEditorFragment.newInstance(gear, gearList)
                            .safeShow(parentFragmentManager)
                    }
                } else if (item.itemId == R.id.menu_item_delete) {
                    // For bound gear there are two confirmations: this linked-list warning, then
                    // the dialog inside deleteGear. The counts come from gearList when present,
                    // otherwise from gear.
                    if (gear.isBound()) {
                        safeShowAlertDialog(
                            safeGetString(R.string.alert_view_title_do_you_want_to_delete_this_gear_in_a_linked_gear_list),
                            safeGetString(
                                R.string.alert_view_message_it_wil_affect_activities_and_planned_routes_linked_to_this_list,
                                gearList?.numHikes ?: gear.numHikes,
                                gearList?.numRoutes ?: gear.numRoutes
                            ),
                            positiveAction = AlertDialogAction(safeGetString(R.string.general_delete)) {
                                deleteGear()
                            },
                            negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel))
                        )
                    } else {
                        deleteGear()
                    }
                } else {
                    // Returning false for other items leaves them to other menu handlers.
                    return false
                }
                return true
            }

            override fun onMenuClosed(menu: Menu) {}
        }

        // Refreshing only re-renders the gear held in memory; updateViews also turns the spinner
        // off.
        binding?.swipeRefreshLayout?.setOnRefreshListener { updateViews() }

        // The banner sheet is set up only when the layout includes it. Its callback shows the
        // banner area when at least one banner is visible and hides it otherwise.
        binding?.bottomSheetBanner?.let { bottomSheetBanner ->
            bannerBottomSheetDialog =
                BannerBottomSheetDialog(
                    requireContext(),
                    fragmentNavigation,
                    bottomSheetBanner,
                    listOf(Scene.GEAR),
                    false
                ) { visibleBanners ->
                    bottomSheetBanner.root.visibility =
                        if (visibleBanners.isNotEmpty()) View.VISIBLE else View.GONE
                }
            bannerBottomSheetDialog.open()

        }

        // The quantity-in-list controls only make sense when the fragment belongs to a gear list.
        if (gearList == null) {
            binding?.layoutQuantityInGearList?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Returns a new instance
         */
        fun newInstance(
            gear: Gear,
            gearCategories: List<GearCategory>,
            gearList: GearList? = null
        ): GearDetailsFragment {

            // gearList is added only when non-null, which is what the containsKey check in
            // onCreate relies on.
            val args = Bundle().apply {
                safePutParcelable(BundleKey.GEAR, gear)
                safePutParcelableList(BundleKey.GEAR_CATEGORIES, gearCategories)
                gearList?.let { safePutParcelable(BundleKey.GEAR_LIST, it) }
            }

            val fragment = GearDetailsFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Asks once more before deleting. With a gear list, it removes the gear from that list only,
     * posts MessageGearDidDeleteFromGearList and closes the screen. Without one, it deletes the
     * gear itself and closes the screen. A failed request leaves the screen open and shows the
     * error.
     */
    private fun deleteGear(): Boolean {
        // Copied to a local so the callbacks keep the list captured here even if the gearList
        // field changes later.
        val gearListSafe = gearList
        if (gearListSafe != null) {
            safeShowAlertDialog(
                safeGetString(R.string.alert_view_title_remove_this_gear_from_current_list),
                positiveAction = AlertDialogAction(safeGetString(R.string.general_delete)) {
                    RequestManager.router.deleteGearInGearList(
                        gearListSafe.encodedID,
                        gear.encodedID
                    ).send(
                        success = { _, _, _ ->
                            EventBus.getDefault()
                                .post(
                                    MessageEvent.MessageGearDidDeleteFromGearList(
                                        gear,
                                        gearListSafe
                                    )
                                )
                            fragmentNavigation?.popFragment()
                        },
                        failure = { _, _, error ->
                            safeShowWarningDialog(
                                safeGetString(R.string.alert_view_title_unable_to_delete_this_gear_list),
                                error.getUserFriendlyMessage()
                            )
                        }
                    )
                    true
                },
                negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel))
            )
        } else {
            safeShowAlertDialog(
                safeGetString(R.string.alert_view_title_delete_this_gear),
                positiveAction = AlertDialogAction(safeGetString(R.string.general_delete)) {
                    RequestManager.router.deleteGear(gear.encodedID).send(
                        success = { _, _, _ ->
                            fragmentNavigation?.popFragment()
                        },
                        failure = { _, _, error ->
                            safeShowWarningDialog(
                                safeGetString(R.string.alert_view_title_unable_to_delete_this_gear),
                                error.getUserFriendlyMessage()
                            )
                        }
                    )
                    true
                },
                negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel))
            )
        }
        return true
    }

    /**
     * The order matters: gear is replaced first, so setQuantityInGearList reads the new isBound
     * state and numHikes and numRoutes before the views are redrawn.
     */
    private fun setGear(gear: Gear) {
        this.gear = gear
        setQuantityInGearList(gear.quantityInGearList)
        updateViews()
    }

    /**
     * Example: the stored value is -1 and the gear carries 2, so 2 is stored silently. A later
     * call with 3 on unbound gear stores 3 and schedules an upload. On bound gear it waits for the
     * Update confirmation, and Cancel leaves 2 in place.
     */
    private fun setQuantityInGearList(quantityInGearList: Int) {
        if (this.quantityInGearList <= -1) {
            this.quantityInGearList = quantityInGearList
        } else if (this.quantityInGearList >= 0 && this.quantityInGearList != quantityInGearList) {
            if (gear.isBound()) {
                safeShowAlertDialog(
                    safeGetString(R.string.alert_view_title_do_you_want_to_update_the_gear_quantity_in_this_linked_list),
                    safeGetString(R.string.alert_view_message_it_wil_affect_activities_and_planned_routes_linked_to_this_list, gear.numHikes, gear.numRoutes),
                    positiveAction = AlertDialogAction(safeGetString(R.string.general_update)) {
                        this.quantityInGearList = quantityInGearList
                        updateQuantityInGearList()
                        true
                    },
                    negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel))
                )
            } else {
                this.quantityInGearList = quantityInGearList
                updateQuantityInGearList()
            }
        }
    }

    /**
     * Example: gear.quantity 3 and 3 in the list disables Add, and 0 in the list disables Minus.
     * While the value is still -1, Minus is disabled and Add is enabled.
     */
    private fun updateAddAndMinusButtons() {
        binding?.buttonQuantityAdd?.isEnabled = quantityInGearList < gear.quantity
        binding?.buttonQuantityMinus?.isEnabled = quantityInGearList > 0
    }

    private fun updateGearLinkedData() {
        // Requests gear lists with bounds 0 and Int.MAX_VALUE, then keeps those whose id appears
        // in gear.gearListIDs. No fail callback is given, so on failure the counts keep their
        // current values.
        RequestManager.router.getGearLists(0, Int.MAX_VALUE).send(
            success = { _, _, result ->
                result?.let { gearLists ->
                    val boundGearLists =
                        gearLists.filter { gearList ->
                            gear.gearListIDs?.contains(gearList.id) ?: false
                        }

                    // The combined flow emits again whenever any list's hike flow emits. Its array
                    // keeps the order of boundGearLists, which is why index maps a result back to
                    // its list. numRoutes is summed as the lists already carry it; only numHikes
                    // is recounted from the fetched hikes. It runs in the view's scope, as the
                    // next view fetches again.
                    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                        combine(
                            boundGearLists.map { gearList ->
                                hikeViewModel.fetchBoundGearListHikes(gearList.id)
                                    .flowOn(Dispatchers.IO)
                            }
                        ) { it.toList() }.collect { result ->
                            result.forEachIndexed { index, hikes ->
                                boundGearLists[index].numHikes = hikes.size
                            }
                            gear.numHikes = boundGearLists.sumOf { it.numHikes }
                            gear.numRoutes = boundGearLists.sumOf { it.numRoutes }
                        }
                    }
                }
            }
        )
    }

    /**
     * Example: three taps within DelayMillis.MEDIUM cancel the first two scheduled runs, so only
     * one upload is sent, carrying the final quantity.
     */
    private fun updateQuantityInGearList() {
        // remove old one from queue. New one will overwrite old if its added within debounce time
        quantityChangeHandler.removeCallbacks(upsertGearListWithDelay)
        //add new one
        quantityChangeHandler.postDelayed(upsertGearListWithDelay, DelayMillis.MEDIUM.delay)
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        setTitle(gear.name)

        updateAddAndMinusButtons()
        binding?.textViewName?.text = gear.name
        binding?.textViewDescription?.text = gear.description
        binding?.textViewWeight?.text =
            MeasureSystemManager.formatGrams(
                gear.grams.toDouble(),
                MeasureSystemFormat.LOW
            ).getFormattedString()
        binding?.textViewCalories?.text = "${gear.calories} kcal"
        binding?.textViewQuantity?.text = gear.quantity.toString()
        binding?.editViewQuantityInGearList?.setText(quantityInGearList.toString())
        binding?.buttonQuantityAdd?.setOnClickListener {
            // setQuantityInGearList may only open a confirmation for bound gear, so the text set
            // next can still show the old value until Update is chosen.
            setQuantityInGearList(quantityInGearList + 1)
            binding?.editViewQuantityInGearList?.setText(quantityInGearList.toString())
            updateAddAndMinusButtons()
        }
        binding?.buttonQuantityMinus?.setOnClickListener {
            // Minus is also guarded here, so a click can never take the quantity below 0.
            if (quantityInGearList > 0) {
                setQuantityInGearList(quantityInGearList - 1)
                binding?.editViewQuantityInGearList?.setText(quantityInGearList.toString())
                updateAddAndMinusButtons()
            }
        }
        binding?.textViewQuantity?.text = gear.quantity.toString()
        // first throws if no category has the gear's categoryID, so gearCategories must contain
        // the gear's category.
        val gearCategory = gearCategories.first { gearCategory -> gearCategory.id == gear.categoryID }
        binding?.textViewGearCategory?.text = gearCategory.name
        binding?.textViewBrand?.text =
            if (gear.brand.isBlank()) safeGetString(R.string.general_unknown) else gear.brand
        binding?.textViewLink?.text =
            if (gear.link.isBlank()) safeGetString(R.string.general_unknown) else gear.link
        binding?.textViewModel?.text =
            if (gear.model.isBlank()) safeGetString(R.string.general_unknown) else gear.model
        binding?.textViewPrice?.text =
            if (gear.price != null) "${gear.priceISO4217Code} ${gear.price}" else safeGetString(R.string.general_unknown)
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Copies the debounced quantity into gear before sending, so the MessageGearDidAddOrEdit
     * posted on success carries the uploaded value. Without a gear list, nothing is sent.
     */
    private fun upsertGearList() {
        gear.quantityInGearList = quantityInGearList
        gearList?.let { gearListSafe ->
            RequestManager.router.putGearListItems(
                listOf(
                    GearListItem(
                        gearListSafe.id,
                        gear.id,
                        gear.quantityInGearList
                    )
                )
            ).send(
                success = { _, _, _ ->
                    EventBus.getDefault().post(MessageEvent.MessageGearDidAddOrEdit(gear))
                },
                failure = { _, _, error ->
                    safeShowWarningDialog(
                        safeGetString(R.string.alert_view_title_unable_to_update_quantity_in_this_list),
                        error.getUserFriendlyMessage()
                    )
                }
            )
        }
    }

    inner class SharedPreferenceChangeListener :
        SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences,
            key: String?
        ) {
            // Only a measure-system change re-renders, because the weight text is formatted
            // through MeasureSystemManager.
            if (key == PreferenceKey.MEASURE_SYSTEM.key) {
                updateViews()
            }
        }
    }
}
