/*
 * Shows the gears of one gear category in a sticky-header list and lets the user open, add or
 * delete gears, and edit or delete the category itself. The category, its gears and the full
 * category list arrive as arguments, which onCreate reads. onViewCreated then builds the adapter
 * from the gears field and starts a background fetch that fills in each gear's linked hike and
 * route counts. Changes made on other screens come back through onMessageEvent, and deletions made
 * here are posted on EventBus. A preference listener is registered in onViewCreated and
 * unregistered in onDestroy, and it redraws the rows when the measure system changes.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.stringResource
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.FlexibleAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.databinding.FragmentGearsBinding
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.button.DeleteTextButton
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearCategoryEditorFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearEditorFragment
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.GearFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.SectionableAdapter
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.contentView
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelableList
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.safeShowAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.viewmodel.HikeViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Holds the gears field and the adapter rows built from it. The event handler, the delete
 * callbacks and the empty-state check all read or change one of them.
 */
class GearsFragment : BaseFragment<FragmentGearsBinding>() {

    /**
     * Starts empty. initFlexibleItemList fills it, and the click listeners look items up in it by
     * adapter position, so they see exactly what is on screen.
     */
    private val gearsAdapter =
        SectionableAdapter<GearFlexibleItem>(emptyList())
    /**
     * One instance is kept so that the object unregistered in onDestroy is the same object
     * registered in onViewCreated.
     */
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()
    /**
     * Lazy, so the view model is only created when the linked-data coroutine first asks for it. It
     * is scoped to this fragment.
     */
    private val hikeViewModel: HikeViewModel by lazy {
        ViewModelProvider(this)[HikeViewModel::class.java]
    }

    /**
     * Only setGearCategory replaces this. Its id decides whether incoming events concern this
     * screen, and it is handed to the editor as the category for new gears.
     */
    private var gearCategory: GearCategory = GearCategory()
    /**
     * The source the adapter rows are built from. Its size drives the empty state and the
     * visibility of "delete all", and updateGearsLinkedDataSuccess writes counts into its entries.
     */
    private var gears: MutableList<Gear> = ArrayList()
    /**
     * Passed on to the details screen. Its size is the guard checked before a category may be
     * deleted.
     */
    private var gearCategories: MutableList<GearCategory> = ArrayList()

    /**
     * Opens the details of the tapped gear and passes along the category list so that screen can
     * offer a category choice.
     */
    inner class ItemClickListener : FlexibleAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int): Boolean {
            // The item is read through the adapter rather than the gears list, because the click
            // position refers to the adapter's rows.
            val item = gearsAdapter.getItem(position)
            if (item != null) {
                fragmentNavigation?.pushFragment(
                    GearDetailsFragment.newInstance(item.gear, gearCategories)
                )
            }
            return true
        }
    }

    /**
     * Shows a bottom sheet with a single delete button. Its wording depends on whether the gear
     * belongs to a linked gear list.
     */
    inner class ItemLongClickListener : FlexibleAdapter.OnItemLongClickListener {
        override fun onItemLongClick(position: Int) {
            showBottomSheet(
                dismissType = BottomSheetDismissType.DragToDismiss(false, false)
            ) { hideBottomSheet, _ ->
                Column {
                    // The item is looked up when the sheet is composed, using the position
                    // captured at the long press.
                    val adapterItem = gearsAdapter.getItem(position)
                    val gear = adapterItem?.gear
                    // A missing item or gear counts as not bound, so the plain delete prompt is
                    // shown.
                    val isBound = gear?.isBound() ?: false
                    val title = stringResource(
                        if (isBound) R.string.alert_view_title_do_you_want_to_delete_this_gear_in_a_linked_gear_list
                        else R.string.alert_view_message_do_you_want_to_delete_it
                    )
                    // numHikes and numRoutes are filled in asynchronously by
                    // updateGearsLinkedDataSuccess. If that has not finished, the counts shown are
                    // the ones the gear arrived with.
                    val description = if (isBound) stringResource(
                        R.string.alert_view_message_it_wil_affect_activities_and_planned_routes_linked_to_this_list,
                        gear!!.numHikes, gear.numRoutes
                    ) else ""

                    // Hides the sheet before sending the delete request. The row is only removed
                    // later, in onDeleteGearSuccess.
                    DeleteTextButton(title, description) {
                        hideBottomSheet()
                        gear?.let { deleteGear(it) }
                        true
                    }
                }
            }
        }
    }

    /**
     * Reacts only to the measure-system key. It rebinds every row so each one re-reads the
     * setting; any other key is ignored.
     */
    inner class SharedPreferenceChangeListener :
        SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            if (key == PreferenceKey.MEASURE_SYSTEM.key) {
                gearsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Maps each gear, in order, to a row and replaces the whole data set. It then hides the
     * loading view that onViewCreated showed. An empty gears list gives an empty adapter; the
     * empty-state view is handled separately.
     */
    private fun initFlexibleItemList() {
        val list = gears.map { gear -> GearFlexibleItem(gear, false) }
        gearsAdapter.updateDataSet(list)
        hideLoadingView()
    }

    private fun initRecyclerView(savedInstanceState: Bundle?) {
        binding?.recyclerView?.setLayoutManager(LinearLayoutManager(context))
        binding?.recyclerView?.adapter = gearsAdapter
        binding?.recyclerView?.setHasFixedSize(true)
        // The divider is tied to the gear row layout and drawn over the items.
        binding?.recyclerView?.addItemDecoration(
            FlexibleItemDecoration(requireContext()).apply {
                withDivider(R.drawable.recycle_divider, R.layout.item_flexible_gear)
                withDrawOver(true)
            }
        )
        // Header, sticky and listener settings are applied before any data is set. The rows are
        // loaded last, by the call below.
        gearsAdapter.setDisplayHeadersAtStartUp(true)
            .setStickyHeaders(true)
            .addListener(ItemClickListener())
            .addListener(ItemLongClickListener())
        initFlexibleItemList()
    }

    /**
     * Keeps the field and the toolbar title in step. requireContext means this may only run while
     * the fragment is attached, as it is in onCreate and in event handling.
     */
    private fun setGearCategory(category: GearCategory) {
        gearCategory = category
        setTitle(category.l10nName(requireContext()))
    }

    private fun showLoadingView() {
        binding?.loadingView?.show(contentView)
    }

    private fun hideLoadingView() {
        binding?.loadingView?.hide()
    }

    /**
     * The message line is always hidden. The check reads the gears list, not the adapter, so
     * callers must update gears before calling this, as the add and delete-all branches do.
     */
    private fun updateEmptyStateView() {
        binding?.emptyStateView?.textViewMessage?.visibility = View.GONE
        if (gears.size == 0) {
            binding?.recyclerView?.visibility = View.GONE
            binding?.emptyStateView?.textViewTitle?.text =
                safeGetString(R.string.gear_lists_view_empty_state_view_title_no_saved_gears)
            binding?.emptyStateView?.buttonCta?.text =
                safeGetString(R.string.gears_view_empty_state_view_button_add_a_gear_now)
            binding?.emptyStateView?.root?.visibility = View.VISIBLE
        } else {
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.emptyStateView?.root?.visibility = View.GONE
        }
    }

    /**
     * Sends at most one request: the first gear with linked list ids triggers a fetch of every
     * gear list (page 0, size Int.MAX_VALUE), and break stops the loop there. With no gears, or no
     * linked ones, nothing is fetched and the counts stay as received.
     */
    private fun updateGearsLinkedData() {
        if (gears.isNotEmpty()) {
            for (gear in gears) {
                if (gear.gearListIDs?.isNotEmpty() == true) {
                    RequestManager.router.getGearLists(0, Int.MAX_VALUE).send(
                        onSuccess = { _, _, payload ->
                            updateGearsLinkedDataSuccess(payload)
                        }
                    )
                    break
                }
            }
        }
    }

    /**
     * For each gear, it picks the gear lists whose id appears in that gear's gearListIDs and
     * launches one coroutine. That coroutine combines a hikes flow per list and, on every
     * emission, recomputes the totals. Example: a gear linked to list A (3 hikes, 1 route) and
     * list B (2 hikes, 4 routes) ends with numHikes 5 and numRoutes 5. A null payload changes
     * nothing.
     */
    private fun updateGearsLinkedDataSuccess(payload: List<GearList>?) {
        if (view == null) return
        gears.forEach { gear ->
            if (payload != null) {
                val relatedGearLists = payload.filter { gearList ->
                    gear.gearListIDs?.contains(gearList.id) ?: false
                }
                // Collection is tied to the view lifecycle, so it stops when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Count the hikes of each linked gear list, then total them on the gear
                    combine(relatedGearLists.map {
                        // Fetching runs on the IO dispatcher, while collection and the writes to
                        // the gear objects stay on the launching dispatcher.
                        hikeViewModel.fetchBoundGearListHikes(it.id).flowOn(Dispatchers.IO)
                    }) { it.toList() }
                        .collect {
                            // combine emits values in the order of its input flows, so flowIndex
                            // lines up with relatedGearLists. A gear with no linked lists gives an
                            // empty combine that emits nothing, so its counts are left unchanged.
                            it.forEachIndexed { flowIndex, hikes ->
                                relatedGearLists[flowIndex].numHikes = hikes.size
                            }
                            // Hikes are recounted from the fetched flows, while routes are summed
                            // from the numRoutes values the gear lists arrived with.
                            gear.numHikes = relatedGearLists.sumOf { gearList -> gearList.numHikes }
                            gear.numRoutes = relatedGearLists.sumOf { gearList -> gearList.numRoutes }
                        }
                }
            }
        }
    }

    /**
     * Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the three arguments written by newInstance. Each read sits in its own try, so a
        // value that fails to read falls back without losing the others.
        arguments?.let { args ->
            val category: GearCategory? = try {
                // API 33 and later use the typed getter. Older versions read an untyped Parcelable
                // and safe-cast it, so a value of the wrong type becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(BundleKey.GEAR_CATEGORY.key, GearCategory::class.java)
                } else {
                    args.getParcelable<Parcelable>(BundleKey.GEAR_CATEGORY.key) as? GearCategory
                }
            } catch (e: Exception) {
                Log.e(args.TAG, e.toString())
                null
            }
            // A missing or unreadable category becomes an empty GearCategory, and its name still
            // sets the title.
            setGearCategory(category ?: GearCategory())
            val gearList: ArrayList<Gear>? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelableArrayList(BundleKey.GEARS.key, Gear::class.java)
                } else {
                    args.getParcelableArrayList<Gear>(BundleKey.GEARS.key)
                }
            } catch (e: Exception) {
                Log.e(args.TAG, e.toString())
                null
            }
            // The gears are copied into a mutable list that this fragment owns and edits in place.
            gears = gearList?.toMutableList() ?: ArrayList()
            val categoryList: ArrayList<GearCategory>? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelableArrayList(BundleKey.GEAR_CATEGORIES.key, GearCategory::class.java)
                } else {
                    args.getParcelableArrayList<GearCategory>(BundleKey.GEAR_CATEGORIES.key)
                }
            } catch (e: Exception) {
                Log.e(args.TAG, e.toString())
                null
            }
            gearCategories = categoryList?.toMutableList() ?: ArrayList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated, so the preferences stop calling into this
        // fragment once it is destroyed.
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    /**
     * Applies changes made on other screens to this one. Anything that does not concern this
     * category is ignored.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event) {
            is MessageEvent.MessageGearDidAddOrEdit -> {
                // Matching relies on Gear equality, and updateItem and indexOf below rely on
                // GearFlexibleItem equality, with a freshly built item.
                val gearExist = gears.contains(event.gear)
                val sameCategory = gearCategory.id == event.gear.categoryID
                val adapterItem = GearFlexibleItem(event.gear, false)
                // There are four outcomes. A known gear in the same category replaces its row. A
                // known gear moved to another category loses its row. A new gear in this category
                // is inserted at the top of both the adapter and gears. A new gear in another
                // category is ignored.
                if (gearExist && sameCategory) {
                    gearsAdapter.updateItem(adapterItem)
                } else if (gearExist && !sameCategory) {
                    val index = gearsAdapter.getCurrentItems().indexOf(adapterItem)
                    gearsAdapter.removeItem(index)
                    gears.remove(event.gear)
                    updateEmptyStateView()
                } else if (!gearExist && sameCategory) {
                    gearsAdapter.addItem(0, adapterItem)
                    gears.add(0, event.gear)
                    // Scrolls to show the gear just inserted at the top, then refreshes the empty
                    // state, which may switch from empty to the list.
                    gearsAdapter.smoothScrollToPosition(0)
                    updateEmptyStateView()
                }
            }
            is MessageEvent.MessageGearCategoryDidAddOrEdit -> {
                // A category edit only changes the title when it is this screen's own category.
                if (gearCategory.id == event.gearCategory.id) {
                    setGearCategory(event.gearCategory)
                }
            }
            is MessageEvent.MessageGearCategoryDidDelete -> {
                // Keeps the list used by the delete-category size check current. A deletion of
                // this screen's own category also arrives here, because showMoreMenu posts the
                // same event.
                gearCategories.remove(event.gearCategory)
            }
            is MessageEvent.MessageAllGearsInCategoryDidDelete -> {
                // Fired by this screen's own delete-all request, among others. Both the adapter
                // and gears are cleared, so the empty-state check sees zero gears.
                if (gearCategory.id == event.gearCategory.id) {
                    gearsAdapter.clear()
                    gears.clear()
                    updateEmptyStateView()
                }
            }
            else -> {}
        }
    }

    /**
     * Order matters here. The loading view is shown first, the list build then hides it, and the
     * empty state is evaluated after the gears are in place. Only then does the linked-data fetch
     * start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingView()
        initRecyclerView(savedInstanceState)
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        updateEmptyStateView()
        updateGearsLinkedData()
        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Inflates the menu only while the fragment is attached, with icons tinted using
                // this fragment's context.
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(R.menu.menu_gears, menu, this)
                }
            }

            override fun onPrepareMenu(menu: Menu) {}

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // Adding a gear requires login. The new gear comes back through
                    // MessageGearDidAddOrEdit, which inserts it at the top.
                    R.id.menu_item_add -> {
                        val authorised = User.authorization(
                            parentFragmentManager,
                            safeGetString(R.string.alert_view_title_unable_to_add_or_update_gear),
                            safeGetString(R.string.alert_view_message_please_log_in_first_to_add_or_update_gear),
                            requireContext()
                        )
                        if (authorised) {
                            AnalyticsManager.logEvent(AnalyticsEvent.GEAR_ADD_BUTTON_CLICK)
                            // No gear is passed, only this category's id, so the editor starts a
                            // new gear preset to this category.
                            GearEditorFragment.newInstance(null, null, gearCategory.id)
                                .safeShow(parentFragmentManager)
                        }
                        true
                    }
                    R.id.menu_item_more -> {
                        checkIfFragmentAttached {
                            // showMoreMenu lives in the companion, so it receives the fragment
                            // explicitly to reach its fields.
                            showMoreMenu(
                                fragment = this@GearsFragment,
                                context = this,
                                menuItem = menuItem
                            )
                        }
                        true
                    }
                    else -> false
                }
            }

            override fun onMenuClosed(menu: Menu) {}
        }
        // Same flow as the add menu item, except the analytics event is logged before the login
        // check instead of after it.
        binding?.emptyStateView?.buttonCta?.setOnClickListener {
            AnalyticsManager.logEvent(AnalyticsEvent.GEAR_ADD_BUTTON_CLICK)
            val authorised = User.authorization(
                parentFragmentManager,
                safeGetString(R.string.alert_view_title_unable_to_add_or_update_gear),
                safeGetString(R.string.alert_view_message_please_log_in_first_to_add_or_update_gear),
                requireContext()
            )
            if (authorised) {
                GearEditorFragment.newInstance(null, null, gearCategory.id)
                    .safeShow(parentFragmentManager)
            }
        }
    }

    /**
     * Networking
     */
    private fun deleteGear(gear: Gear) {
        // Calls the server with the gear's encoded id. On success the row is removed and other
        // screens are notified; on failure a warning dialog is shown.
        RequestManager.router.deleteGear(gear.encodedID)
            .send(onSuccess = { _, _, _ -> onDeleteGearSuccess(gear) },
                onError = { _, _, error -> onDeleteGearError(error) })
    }

    private fun onDeleteGearSuccess(gear: Gear) {
        // Finds the row through GearFlexibleItem equality with a freshly built item for the same
        // gear.
        val index = gearsAdapter.getCurrentItems().indexOf(
            GearFlexibleItem(gear, false)
        )
        gearsAdapter.removeItem(index)
        gears.remove(gear)
        updateEmptyStateView()
        // Tells other screens that the gear is gone.
        EventBus.getDefault().post(MessageEvent.MessageGearDidDelete(gear))
    }

    private fun onDeleteGearError(error: Error) {
        this.safeShowWarningDialog(
            safeGetString(R.string.alert_view_title_unable_to_delete_this_gear),
            error.getUserFriendlyMessage()
        )
    }

    /**
     * Inflated without attaching to the container; BaseFragment holds the resulting binding.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGearsBinding = FragmentGearsBinding.inflate(inflater, container, false)

    companion object {
        /**
         * Argument & instance
         */
        fun newInstance(
            gearCategory: GearCategory,
            gears: List<Gear>,
            gearCategories: List<GearCategory>
        ): GearsFragment {
            // All three values go into the arguments, so they survive the fragment being recreated
            // and are read back in onCreate.
            val fragment = GearsFragment()
            val args = Bundle().apply {
                safePutParcelable(BundleKey.GEAR_CATEGORY, gearCategory)
                safePutParcelableList(BundleKey.GEARS, gears)
                safePutParcelableList(BundleKey.GEAR_CATEGORIES, gearCategories)
            }
            fragment.arguments = args
            return fragment
        }

        // Anchors the popup to the view in the activity whose id matches the tapped menu item.
        private fun showMoreMenu(fragment: GearsFragment, context: Context, menuItem: MenuItem) {
            val popupMenu = PopupMenu(context, fragment.requireActivity().findViewById<View>(menuItem.itemId)!!)
            popupMenu.menuInflater.inflate(R.menu.menu_gears_more, popupMenu.menu)
            // "Delete all gears" is offered only while this screen holds at least one gear.
            popupMenu.menu.findItem(R.id.menu_item_delete_all_gears_in_category).isVisible =
                fragment.gears.isNotEmpty()
            popupMenu.setOnMenuItemClickListener { popupMenuItem: MenuItem ->
                when (popupMenuItem.itemId) {
                    // Editing requires login and then Pro. Users who are logged in but not Pro are
                    // sent to the pricing screen with this feature as the source.
                    R.id.menu_item_edit_category -> {
                        AnalyticsManager.logEvent(AnalyticsEvent.GEAR_CATEGORY_EDIT_BUTTON_CLICK)
                        val authorised = User.authorization(
                            fragment.parentFragmentManager,
                            fragment.safeGetString(R.string.alert_view_title_unable_to_add_or_update_category),
                            fragment.safeGetString(R.string.alert_view_message_please_log_in_first_to_add_or_update_categories),
                            context
                        )
                        if (authorised) {
                            if (!User.isPro) {
                                context.startPricingActivity(PricingSource.GEAR_CATEGORY_CUSTOMIZATION)
                            } else {
                                GearCategoryEditorFragment.newInstance(fragment.gearCategory)
                                    .safeShow(fragment.parentFragmentManager)
                            }
                        }
                        true
                    }
                    // The chain is login, then Pro, then a confirm dialog, then a category-count
                    // check. Only after all of these is the delete request sent.
                    R.id.menu_item_delete_category -> {
                        fragment.checkIfFragmentAttached {
                            val authorised = User.authorization(
                                fragment.parentFragmentManager,
                                fragment.safeGetString(R.string.alert_view_title_unable_to_delete_this_gear_category),
                                fragment.safeGetString(R.string.alert_view_message_please_log_in_first_to_delete_gear_category),
                                this
                            )
                            if (authorised) {
                                if (!User.isPro) {
                                    startPricingActivity(PricingSource.GEAR_CATEGORY_CUSTOMIZATION)
                                } else {
                                    fragment.safeShowAlertDialog(
                                        fragment.safeGetString(R.string.alert_view_title_delete_this_gear_category),
                                        fragment.safeGetString(R.string.alert_view_message_delete_this_gear_category),
                                        null,
                                        AlertDialogAction(fragment.safeGetString(R.string.general_delete)) {
                                            // Uses this screen's own category list, which ends
                                            // with My gears' add tile. With three entries the
                                            // request is sent; with two, the "last category
                                            // cannot be deleted" warning is shown instead.
                                            if (fragment.gearCategories.size > 2) {
                                                // On success, other screens are notified and this
                                                // screen is popped, since its category no longer
                                                // exists.
                                                RequestManager.router
                                                    .deleteGearCategory(fragment.gearCategory.encodedID)
                                                    .send(onSuccess = { _, _, _ ->
                                                        EventBus.getDefault().post(
                                                            MessageEvent.MessageGearCategoryDidDelete(fragment.gearCategory)
                                                        )
                                                        fragment.fragmentNavigation?.popFragment()
                                                    }, onError = { _, _, error ->
                                                        fragment.safeShowWarningDialog(
                                                            fragment.safeGetString(R.string.alert_view_title_unable_to_delete_this_gear_category),
                                                            error.getUserFriendlyMessage()
                                                        )
                                                    })
                                            } else {
                                                fragment.safeShowWarningDialog(
                                                    fragment.safeGetString(R.string.alert_view_title_the_last_gear_category_cannot_be_deleted)
                                                )
                                            }
                                            true
                                        },
                                        AlertDialogAction(fragment.safeGetString(R.string.general_cancel))
                                    )
                                }
                            }
                        }
                        true
                    }
                    // Requires login and a confirm dialog. On success the posted event comes back
                    // to this fragment's onMessageEvent, which clears the list and shows the empty
                    // state.
                    R.id.menu_item_delete_all_gears_in_category -> {
                        fragment.checkIfFragmentAttached {
                            val authorised = User.authorization(
                                fragment.parentFragmentManager,
                                fragment.safeGetString(R.string.alert_view_title_unable_to_delete_all_gears_in_this_category),
                                fragment.safeGetString(R.string.alert_view_message_please_log_in_first_and_try_again),
                                this
                            )
                            if (authorised) {
                                fragment.safeShowAlertDialog(
                                    fragment.safeGetString(R.string.alert_view_title_do_you_want_to_delete_all_gears_in_this_category),
                                    "",
                                    null,
                                    AlertDialogAction(fragment.safeGetString(R.string.general_delete)) {
                                        RequestManager.router
                                            .deleteAllGearsInCategory(fragment.gearCategory.encodedID)
                                            .send(onSuccess = { _, _, _ ->
                                                EventBus.getDefault().post(
                                                    MessageEvent.MessageAllGearsInCategoryDidDelete(fragment.gearCategory)
                                                )
                                            }, onError = { _, _, error ->
                                                fragment.safeShowWarningDialog(
                                                    fragment.safeGetString(R.string.alert_view_title_unable_to_delete_all_gears_in_this_category),
                                                    error.getUserFriendlyMessage()
                                                )
                                            })
                                        true
                                    },
                                    AlertDialogAction(fragment.safeGetString(R.string.general_cancel))
                                )
                            }
                        }
                        true
                    }
                    else -> false
                }
            }
            // Shown only after every item and the click listener are set up.
            popupMenu.show()
        }
    }
}
