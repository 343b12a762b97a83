/*
 * Shows the user's gear categories as a three-column grid, with a gear count on each tile and a
 * banner pager of advertisements above it. Two independent network calls fill the shared gears and
 * gearCategories lists. Every later change to either list goes through updateDataSet, which
 * rebuilds the adapter items on the grid's message queue: fetch results, editor callbacks and
 * delete events alike. Outside edit mode a sentinel add category sits at the end of the category
 * list, and inside edit mode it is stripped. A failure shows a dialog when the grid already has
 * items; otherwise it is recorded once in apiError and shown in the empty-state view.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import com.bumptech.glide.request.RequestOptions
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.MarginPageTransformer
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.databinding.FragmentMyGearsBinding
import net.evvoro.evvoro.domain.enums.GearListTemplate
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.Scene
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearCategoryEditorFragment
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.BannerAdapter
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.GearCategoryFlexibleItem
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.reload
import net.evvoro.evvoro.presentation.util.extensions.loadDrawable
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity

/**
 * Implements the connectivity listener so a reconnect can refetch while the grid is still empty;
 * registration is tied to onStart and onStop.
 */
class MyGearsFragment : BaseFragment<FragmentMyGearsBinding>(),
    ConnectivityProvider.ConnectivityStateListener {

    /*
    ============================================================
        Raw Properties
    ============================================================
    */

    private var apiError: Error? = null

    /**
     * Changed only through setEditMode. updateDataSet, the item factory and the click listener
     * read it to decide whether the add tile appears and what a tap opens.
     */
    private var isEditMode = false

    /*
    ============================================================
        Local Adapters
    ============================================================
    */

    private val gearCategoriesAdapter = FlexibleAdapter<IFlexible<*>>(emptyList(), null)

    /**
     * Holds all of the user's gears. A successful fetch replaces it wholesale, while addOrEditGear
     * and delete events patch it in place; it is only used to count and filter gears by
     * categoryID.
     */
    private var gears: MutableList<Gear> = mutableListOf()

    /**
     * Categories in display order. Outside edit mode the last element is GearCategory.add, and
     * addOrEditGearCategory relies on that when it inserts.
     */
    private var gearCategories: MutableList<GearCategory> = mutableListOf()

    /**
     * Pull-to-refresh handler. Clearing apiError first lets the next failure of either fetch be
     * recorded afresh, because the failure callbacks keep only the first error.
     */
    private val swipeRefreshLayoutOnRefreshListener = SwipeRefreshLayout.OnRefreshListener {

        apiError = null

        fetchGearCategories()
        fetchAllGears()
    }

    /*
    ============================================================
        Network
    ============================================================
    */

    private fun fetchAllGears() {

        // Returns early when User.isActivatedUser is false. In that case the spinner is never
        // started here and gears keeps its current contents.
        if (!User.isActivatedUser) {
            return
        }

        binding?.swipeRefreshLayout?.isRefreshing = true

        // Runs alongside fetchGearCategories with no ordering between them. Whichever succeeds
        // first renders with the other list as it currently stands, and the second success
        // re-renders with correct counts. A null list on success changes nothing, and this call
        // then leaves the spinner as it is.
        RequestManager.router.getGears().send(success = { _, _, list ->
            list?.let {
                gears = list.toMutableList()
                updateDataSet()
            }

        }, failure = { _, _, error ->
            binding?.swipeRefreshLayout?.isRefreshing = false

            val fragment = this@MyGearsFragment

            if (fragment.gearCategoriesAdapter.mainItemCount > 0) {

                // When categories are already on screen, a failed refresh keeps the old grid and
                // only warns with a title.
                fragment.safeShowWarningDialog(
                    fragment.safeGetString(R.string.alert_view_title_unable_to_fetch_gears)
                )

            } else {

                // Only the first error since the last reset is kept, so when both fetches fail the
                // empty state shows whichever failed first.
                if (fragment.apiError == null) {

                    fragment.apiError = error
                }

                fragment.updateEmptyStateView()
            }
        })
    }

    private fun fetchGearCategories() {

        // Both fetches turn the spinner on. It is turned off by the posted block in updateDataSet
        // or by a failure callback.
        binding?.swipeRefreshLayout?.isRefreshing = true

        RequestManager.router.getGearCategories().send(success = { _, _, list ->
            list?.let {
                // The add sentinel is appended after the server's categories, so [Tent, Cooking]
                // becomes [Tent, Cooking, add]. In edit mode updateDataSet strips it again before
                // rendering.
                gearCategories = (list + listOf(GearCategory.add)).toMutableList()
                updateDataSet()
            }

        }, failure = { _, _, error ->
            binding?.swipeRefreshLayout?.isRefreshing = false

            val fragment = this@MyGearsFragment

            if (fragment.gearCategoriesAdapter.mainItemCount > 0) {

                // Unlike the gears warning, this one also carries the error's user-friendly
                // message.
                fragment.safeShowWarningDialog(
                    fragment.safeGetString(R.string.alert_view_title_unable_to_fetch_gear_categories),
                    error.getUserFriendlyMessage()
                )

            } else {

                if (fragment.apiError == null) {

                    fragment.apiError = error
                }

                fragment.updateEmptyStateView()
            }
        })
    }

    /*
    ============================================================
        Fragment Lifecycle
    ============================================================
    */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(safeGetString(R.string.main_menu_item_gears))

        initGearCategoryRecyclerView()
        initAdvertisementViewPager()

        fetchGearCategories()
        fetchAllGears()

        // Runs before any fetch returns. With no network and an empty adapter, the no-connection
        // message therefore shows at once.
        updateEmptyStateView()

        // updatePro only re-renders the grid through updateDataSet.
        updatePro()

        binding?.swipeRefreshLayout?.setOnRefreshListener(swipeRefreshLayoutOnRefreshListener)

        // Loads the triangle warning drawable into the image that updateEmptyStateView makes
        // visible.
        binding?.emptyStateView?.imageView?.loadDrawable(
            requireContext().getDrawable(R.drawable.ic_exclamation_triangle),
            requireContext(),
            RequestOptions().fitCenter(),
            null,
            null
        )

        // Entering edit mode is gated twice. User.authorization must return true, and a user who
        // is not Pro is sent to the pricing screen for category customization instead of toggling
        // the mode.
        binding?.buttonEdit?.setOnClickListener {

            AnalyticsManager.logEvent(AnalyticsEvent.GEAR_CATEGORY_EDIT_BUTTON_CLICK)

            if (!User.authorization(
                    parentFragmentManager,
                    errorTitle = safeGetString(R.string.alert_view_title_unable_to_add_or_update_category),
                    loginErrorMessage = safeGetString(R.string.alert_view_message_please_log_in_first_to_add_or_update_categories),
                    context = requireContext(),
                    navigation = fragmentNavigation
                )
            ) return@setOnClickListener

            if (!User.isPro) {

                requireContext().startPricingActivity(PricingSource.GEAR_CATEGORY_CUSTOMIZATION)

                return@setOnClickListener
            }

            setEditMode(!isEditMode)
        }

        // Done always leaves edit mode, because setEditMode shows it only while editing.
        binding?.buttonDone?.setOnClickListener {

            setEditMode(!isEditMode)
        }
    }

    /*
    ============================================================
        Initializers
    ============================================================
    */

    private fun initGearCategoryRecyclerView() {

        binding?.recyclerViewGearCategory?.adapter = gearCategoriesAdapter
        binding?.recyclerViewGearCategory?.setHasFixedSize(true)
        binding?.recyclerViewGearCategory?.itemAnimator = null
        binding?.recyclerViewGearCategory?.isNestedScrollingEnabled = false
        // Three columns, matching the span count given to the spacing decoration below, which uses
        // zero spacing and no edge spacing.
        binding?.recyclerViewGearCategory?.layoutManager = GridLayoutManager(requireContext(), 3)

        for (i in 0 until (binding?.recyclerViewGearCategory?.itemDecorationCount ?: 0)) {

            binding?.recyclerViewGearCategory?.removeItemDecorationAt(i)
        }

        binding?.recyclerViewGearCategory?.addItemDecoration(
            GridSpacingItemDecoration(3, 0, false)
        )

        // Taps are handled by GearCategoryItemOnClickListener, which reads the adapter item at the
        // tapped position.
        gearCategoriesAdapter.addListener(GearCategoryItemOnClickListener())
    }

    private fun initAdvertisementViewPager() {

        // One local banner per GearListTemplate entry is set right away, so the pager has content
        // while the request runs.
        val advertisements = GearListTemplate.entries.map { it.advertisement(requireContext()) }

        binding?.viewPager?.adapter = BannerAdapter(
            advertisements,
            requireContext(),
            fragmentNavigation
        )

        binding?.viewPager?.offscreenPageLimit = 3
        binding?.viewPager?.setPageTransformer(MarginPageTransformer(requireContext().resources.getDimension(R.dimen.spacing_large).toInt()))

        // A successful response puts the fetched advertisements in front of the local ones in a
        // fresh adapter. No failure handler is given, so a failed request leaves the local banners
        // in place. The country code falls back to a fixed value when there is no stored user or
        // code.
        RequestManager.router.getAdvertisements(
            scenes = listOf(Scene.GEAR_MANAGEMENT.value),
            countryCode = PreferencesHelper.user?.isoA3CountryCode ?: "TWN"
        ).send(success = { _, _, fetchedAdvertisements ->
            fetchedAdvertisements?.let {

                binding?.viewPager?.adapter = BannerAdapter(
                    it + advertisements,
                    requireContext(),
                    fragmentNavigation
                )
            }
        })
    }

    /*
    ============================================================
        UI Actions
    ============================================================
    */

    fun addOrEditGear(gear: Gear) {

        // Matches by id: a known gear is replaced in place and an unknown one is appended, so a
        // repeated callback for the same gear never duplicates it.
        val index = gears.indexOfFirst { it.id == gear.id }

        if (index != -1) {

            gears[index] = gear
        } else {

            gears.add(gear)
        }

        updateDataSet()
    }

    fun addOrEditGearCategory(gearCategory: GearCategory) {

        val index = gearCategories.indexOfFirst { it.id == gearCategory.id }

        if (index != -1) {

            gearCategories[index] = gearCategory
        } else {

            // Inserts just before the last element, which outside edit mode keeps the add tile
            // last. For example, [Tent, Cooking, add] with lastIndex 2 becomes [Tent, Cooking,
            // New, add].
            gearCategories.add(gearCategories.lastIndex, gearCategory)
        }

        updateDataSet()
    }

    private fun setEditMode(editMode: Boolean) {

        isEditMode = editMode

        if (isEditMode) {

            binding?.buttonEdit?.visibility = GONE
            binding?.buttonDone?.visibility = VISIBLE

            // Entering edit mode drops the add tile, so only real categories can be tapped for
            // editing.
            gearCategories = gearCategories.filter {

                it != GearCategory.add
            }.toMutableList()
            
        } else {

            binding?.buttonEdit?.visibility = VISIBLE
            binding?.buttonDone?.visibility = GONE

            // Leaving edit mode puts the tile back at the end. It was removed on entry and kept
            // out by updateDataSet while editing, so exactly one copy returns.
            gearCategories.add(GearCategory.add)
        }

        updateDataSet()
    }

    /*
    ============================================================
        UI Controls
    ============================================================
    */

    private fun updateDataSet() {

        // Fetch results can bring the add tile back while editing. Filtering here keeps it out
        // whichever path called.
        if (isEditMode) {

            gearCategories = gearCategories.filter {

                it != GearCategory.add
            }.toMutableList()
        }

        // The adapter is updated on the grid's message queue and only while the fragment is
        // attached, so a callback that arrives late does not touch a detached fragment.
        binding?.recyclerViewGearCategory?.post {

            checkIfFragmentAttached {

                // Items are rebuilt from scratch on every call. count is the number of gears whose
                // categoryID equals the category's id. isCategoryRemovable is true when the list
                // has more than one entry: editing [Tent] gives false, and editing [Tent, Cooking]
                // gives true.
                gearCategoriesAdapter.updateDataSet(
                    gearCategories.map { gearCategory ->

                        GearCategoryFlexibleItem(
                            gearCategory = gearCategory,
                            isCategoryDeletable = gearCategories.size > 1,
                            numGears = gears.count { it.categoryID == gearCategory.id },
                            isEditMode = isEditMode,
                            context = this,
                            manager = parentFragmentManager,
                            fragmentNavigation = fragmentNavigation
                        )
                    }
                )
            }

            // Sits outside the attach check, so the spinner is stopped in the posted block either
            // way.
            binding?.swipeRefreshLayout?.isRefreshing = false
        }

        updateEmptyStateView()
    }

    private fun updateEmptyStateView() {

        // Decides from the adapter's item count, not from the list sizes. Offline takes priority
        // over an API error. When online with no error, the empty-state views are left as they
        // were, such as while the first fetch is still pending.
        if (gearCategoriesAdapter.mainItemCount <= 0) {

            binding?.emptyStateView?.imageView?.visibility = VISIBLE
            binding?.emptyStateView?.buttonCta?.visibility = GONE

            if (!NetworkManager.isNetworkReachable()) {

                binding?.emptyStateView?.textViewTitle?.text = safeGetString(R.string.general_no_internet_connection)
                binding?.emptyStateView?.textViewMessage?.text = safeGetString(R.string.alert_view_message_check_your_settings_and_make_sure_your_device_is_connected_to_the_internet)
                binding?.emptyStateView?.root?.visibility = VISIBLE
                binding?.recyclerViewGearCategory?.visibility = GONE
            } else if (apiError != null) {

                binding?.emptyStateView?.textViewTitle?.text = safeGetString(R.string.my_gears_view_empty_state_view_title_unable_to_show_gear_info)
                // Shows the stored error's toString, not the friendlier message used in the
                // warning dialog.
                binding?.emptyStateView?.textViewMessage?.text = apiError?.toString()
                binding?.emptyStateView?.root?.visibility = VISIBLE
                binding?.recyclerViewGearCategory?.visibility = GONE
            }
        } else {

            // Any item in the grid, even the lone add tile, hides the empty state.
            binding?.emptyStateView?.root?.visibility = GONE
            binding?.recyclerViewGearCategory?.visibility = VISIBLE
        }
    }

    private fun updatePro() {

        updateDataSet()
    }

    private fun scrollToTop(animation: Boolean = true) {

        // The nested scroll offset; 0 means the view is already at the top.
        val scrollY = binding?.nestedScrollView?.scrollY ?: 0

        // A scroll-to-top request that arrives at the top becomes a refresh instead. The spinner
        // is shown by hand because the listener is called directly, not by the pull gesture.
        if (scrollY <= 0 && animation) {

            binding?.swipeRefreshLayout?.isRefreshing = true
            swipeRefreshLayoutOnRefreshListener.onRefresh()

            return
        }

        // Otherwise animates scrollY from its current value down to 0 over 400 ms. With animation
        // false at the top, it animates from 0 to 0.
        val animator = ObjectAnimator.ofInt(
            binding?.nestedScrollView,
            "scrollY",
            *intArrayOf(scrollY, 0)
        )

        animator.duration = 400
        animator.start()
    }

    /*
    ============================================================
        Event Receivers
    ============================================================
    */

    override fun onConnectivityStateChange(available: Boolean) {

        // Losing the connection only shows a toast; the grid keeps what it has.
        if (!available) {

            ToastManager.show(requireContext(), safeGetString(R.string.general_no_internet_connection))

            return
        }

        // A reconnect refetches only when the grid is empty; a filled grid waits for a manual
        // refresh.
        if (gearCategoriesAdapter.mainItemCount <= 0) {

            lifecycleScope.launch {

                apiError = null

                fetchGearCategories()
                fetchAllGears()

                // Passes reload a placeholder item, built from an empty GearCategory with zero
                // count and not removable, while the two fetches are pending.
                gearCategoriesAdapter.reload(
                    GearCategoryFlexibleItem(
                        gearCategory = GearCategory(),
                        isCategoryDeletable = false,
                        numGears = 0,
                        isEditMode = false,
                        context = requireContext(),
                        manager = parentFragmentManager,
                        fragmentNavigation = fragmentNavigation
                    )
                )
            }
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)

        when (event) {

            is MessageEvent.MessageLogin -> {

                // Login and logout both re-render and refetch. When User.isActivatedUser is false,
                // fetchAllGears returns early and gears keeps its previous contents.
                updatePro()

                fetchGearCategories()
                fetchAllGears()
            }

            is MessageEvent.MessageLogout -> {

                gears.clear()

                updatePro()

                fetchGearCategories()
                fetchAllGears()
            }

            is MessageEvent.MessageGearCategoryDidDelete -> {

                // Removes by equality with the event's object, and updateDataSet then drops that
                // tile.
                gearCategories.remove(event.gearCategory)
                updateDataSet()
            }

            is MessageEvent.MessageGearDidDelete -> {

                // Removes by equality, so the owning category's count drops by one on the next
                // render.
                gears.remove(event.gear)
                updateDataSet()
            }

            is MessageEvent.MessageAllGearsInCategoryDidDelete -> {

                // Matches gears by categoryID, so that category's tile then shows a count of 0
                // while the tile itself stays.
                gears.removeAll {

                    it.categoryID == event.gearCategory.id
                }
                updateDataSet()
            }

            is MessageEvent.MessageScrollToTop -> {

                // Acts only when the fragment is visible, so the event does nothing while it is
                // hidden.
                if (isVisible) {

                    scrollToTop()
                }
            }

            else -> {}
        }
    }

    /*
    ============================================================
        Override
    ============================================================
    */

    override fun onStart() {
        super.onStart()

        // Paired with removal in onStop, so connectivity callbacks arrive only while the fragment
        // is started.
        NetworkManager.addListener(this)
    }

    override fun onStop() {
        super.onStop()

        NetworkManager.removeListener(this)
    }

    /*
    ============================================================
        ViewBinding
    ============================================================
    */

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMyGearsBinding {

        return FragmentMyGearsBinding.inflate(inflater, container, false)
    }

    /*
    ============================================================
        ItemOnClickListener
    ============================================================
    */

    inner class GearCategoryItemOnClickListener : FlexibleAdapter.OnItemClickListener {

        /**
         * Returns false only when authorization blocks a tap on the add tile. Every other path
         * returns true, including a position with no item.
         */
        override fun onItemClick(view: View?, position: Int): Boolean {

            val gearCategoryFlexibleItem = gearCategoriesAdapter.getItem(position) as GearCategoryFlexibleItem?

            gearCategoryFlexibleItem?.let {

                val gearCategory = gearCategoryFlexibleItem.gearCategory

                // Compares against the shared sentinel. In edit mode the tile is stripped before
                // rendering, so this branch is reached only outside edit mode.
                if (gearCategory == GearCategory.add) {

                    AnalyticsManager.logEvent(AnalyticsEvent.GEAR_CATEGORY_ADD_BUTTON_CLICK)

                    if (!User.authorization(
                            parentFragmentManager,
                            errorTitle = safeGetString(R.string.alert_view_title_unable_to_add_or_update_category),
                            loginErrorMessage = safeGetString(R.string.alert_view_message_please_log_in_first_to_add_or_update_categories),
                            context = requireContext(),
                            navigation = fragmentNavigation
                        )
                    ) return false


                    if (!User.isPro) {

                        requireContext().startPricingActivity(PricingSource.GEAR_CATEGORY_CUSTOMIZATION)

                    } else {

                        // With no category argument, the editor opens for a new category.
                        val fragment = GearCategoryEditorFragment.newInstance()

                        fragment.safeShow(parentFragmentManager)
                    }

                    return true
                }

                // While editing, a tap opens the editor for that category instead of navigating to
                // its gears.
                if (isEditMode) {

                    val gearCategoryFlexibleItem = gearCategoriesAdapter.getItem(position) as GearCategoryFlexibleItem?

                    gearCategoryFlexibleItem?.let {

                        val fragment = GearCategoryEditorFragment.newInstance(gearCategory)

                        fragment.safeShow(parentFragmentManager)
                    }
                    return true
                }

                val gearCategoryFlexibleItem = gearCategoriesAdapter.getItem(position) as GearCategoryFlexibleItem?

                gearCategoryFlexibleItem?.let {

                    val gearCategory = gearCategoryFlexibleItem.gearCategory

                    // Only this category's gears go to GearsFragment, together with the full
                    // category list, which outside edit mode still ends with the add tile.
                    val gears = gears.filter { gear ->  

                        gear.categoryID == gearCategory.id
                    }

                    fragmentNavigation?.pushFragment(GearsFragment.newInstance(
                        gearCategory,
                        gears,
                        gearCategories
                    ))
                    return true
                }
            }

            return true
        }
    }

    /*
    ============================================================
        Companion Object
    ============================================================
    */

    companion object {

        fun newInstance() = MyGearsFragment()
    }
}
