/*
 * Shows the user's gear lists in a paged, pull-to-refresh RecyclerView, with an empty-state panel
 * and an upgrade banner header. Pages are requested from the remote router by position through the
 * endless-scroll listener. Each page's lists get their bound-hike counts from HikeViewModel before
 * the rows reach the adapter, and updateViews then picks the empty state and the banner. Event-bus
 * messages, connectivity callbacks and addOrEditGearList keep the adapter in step with edits,
 * copies, deletions and login changes. The isViewUpdating flag stops the adapter data observer
 * from re-entering updateViews while that method adds or removes the banner header itself.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import com.bumptech.glide.request.RequestOptions
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.databinding.FragmentGearListsBinding
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.Banner
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.banner.BannerView
import net.evvoro.evvoro.presentation.ui.compose.button.DeleteTextButton
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearListEditorFragment
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.ComposableFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.GearListFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.SectionableAdapter
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.loadDrawable
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.HikeViewModel

/**
 * Implements the connectivity listener so that coming back online can reload an empty list;
 * registration is tied to onStart and onStop below.
 */
class GearListsFragment : BaseFragment<FragmentGearListsBinding>(), ConnectivityProvider.ConnectivityStateListener {
    // An error that occurred while fetching gear info.
    private var apiError: Error? = null

    /**
     * True only while updateViews runs; the adapter data observer checks it so the banner header's
     * own insert or removal does not start another updateViews.
     */
    private var isViewUpdating = false

    // RecycleViewAdapter
    internal val gearListsAdapter: SectionableAdapter<IFlexible<*>> =
        SectionableAdapter<IFlexible<*>>(emptyList())
    /**
     * Number of gear lists asked for in each getGearLists request, sent together with the
     * lastPosition the adapter reports.
     */
    private val pageSize = 12

    /**
     * The same instance is given to the adapter for endless scrolling and called directly by
     * refetchGearLists, so both paths load pages the same way.
     */
    private val endlessScrollListener = EndlessScrollListener()

    // The view model for hikes
    internal val hikeViewModel: HikeViewModel by lazy {
        // Created on first use and scoped to this fragment; it supplies the hikes bound to each
        // gear list during page loads.
        ViewModelProvider(this)[HikeViewModel::class.java]
    }


    /**
     * Held in a field so scrollToTop can start the same refetch as a pull-to-refresh gesture.
     */
    private val swipeRefreshLayoutOnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener {
            refetchGearLists()
        }

    /**
     * Built once and reused, so removeScrollableHeader in updateViews finds this same instance
     * before deciding whether to add it back. The banner reads mainItemCount when it is composed.
     */
    private val bannerFlexibleItem: ComposableFlexibleItem =
        ComposableFlexibleItem {
            BannerView(
                Banner.GearListsView(gearListsAdapter.mainItemCount),
                Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_x_large),
                ),
            )
        }

    // Whether the selected gear list may still be copied
    private var canCopy: Boolean = true

    // The adapter data observer registered for the current view
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentGearListsBinding {
        // Passing false leaves attaching the root view to the container to the fragment framework.
        return FragmentGearListsBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Added in onStart and removed in onStop, so connectivity callbacks, which use the context
        // and the binding, reach the fragment only while it is started.
        NetworkManager.addListener(this)
    }

    override fun onStop() {
        super.onStop()

        NetworkManager.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(safeGetString(R.string.gear_management_paging_view_navigation_title_gears))

        // Sets up the adapter first; with a null savedInstanceState it also starts loading the
        // first page at once.
        initRecyclerView(savedInstanceState)

        // The empty-state view is skipped here because the first page has not arrived yet; only
        // the banner check runs, and the empty state is decided after a load completes.
        updateViews(updateEmptyStateView = false)

        // Loads the warning icon used by the offline and API-error empty states; the no-saved-list
        // state hides it.
        binding?.emptyStateView?.imageView?.loadDrawable(
            requireContext().getDrawable(R.drawable.ic_exclamation_triangle),
            requireContext(),
            RequestOptions().centerInside(),
            null,
            null,
        )

        // Event on empty state view button click
        binding?.emptyStateView?.buttonCta?.setOnClickListener {
            AnalyticsManager.logEvent(AnalyticsEvent.GEAR_LIST_ADD_BUTTON_CLICK)

            // The editor bottom sheet opens only when User.authorization returns true; the title
            // and message passed in concern logging in before adding or updating a list.
            val isLogin = User.authorization(
                parentFragmentManager,
                errorTitle = safeGetString(R.string.alert_view_title_unable_to_add_or_update_gear_list),
                loginErrorMessage = safeGetString(R.string.alert_view_message_please_log_in_first_to_add_or_update_gear_list),
                context = requireContext(),
                navigation = fragmentNavigation,
            )

            if (isLogin) {
                GearListEditorFragment.newInstance().safeShow(parentFragmentManager)
            }
        }

        // Event on pull to refresh
        binding?.swipeRefreshLayout?.setOnRefreshListener(swipeRefreshLayoutOnRefreshListener)

        // Registers an adapter data observer to watch inserts and removals
        adapterDataObserver?.let { gearListsAdapter.unregisterAdapterDataObserver(it) }
        adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            // A removal can leave the list empty, so the full update, including the empty-state
            // view, runs.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)

                if (!isViewUpdating) {
                    updateViews()
                }
            }

            // Inserts recheck the banner, and a list inserted (a new or copied one, as no page is
            // loaded after a short one) ends the empty state; the progress row's insert leaves it.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                if (!isViewUpdating) {
                    updateViews(updateEmptyStateView = gearListsAdapter.mainItemCount > 0)
                }
            }
        }.also { gearListsAdapter.registerAdapterDataObserver(it) }
    }

    private fun initRecyclerView(savedInstanceState: Bundle?) {
        // Initializes a vertical linear layout manager
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        binding?.recyclerView?.adapter = gearListsAdapter

        // Adapter changes do not resize the RecyclerView itself, so layout can skip re-measuring
        // it on updates.
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.addItemDecoration(
            FlexibleItemDecoration(
                requireContext(),
            ).apply {
                withDivider(R.drawable.recycle_divider, R.layout.item_flexible_gear_list)
                withDrawOver(true)
            },
        )

        // The GearListFlexibleItem built around an empty GearList is the progress row the adapter
        // shows while a page loads. A new page is requested once scrolling comes within 3 items of
        // the end.
        gearListsAdapter
            .setDisplayHeadersAtStartUp(true)
            .setStickyHeaders(true)
            .setEndlessScrollListener(
                endlessScrollListener,
                GearListFlexibleItem(GearList(), requireContext()),
            )
            .setEndlessScrollThreshold(3)
            // A page shorter than pageSize is the last one: loading more stops there, or each
            // rebind near the end (the banner header's, in updateViews) asks for an empty page again
            .setEndlessPageSize(pageSize)
            // Loads the first page automatically only on a fresh start
            .setLoadingMoreAtStartUp(savedInstanceState == null)
            .addListener(ItemClickListener())
            .addListener(ItemLongClickListener())
    }

    /** Clears the list and fetches gear lists from the first page. */
    private fun refetchGearLists() {
        // Clearing apiError first lets the empty-state view fall back to the offline or no-list
        // text if the new load finds nothing.
        apiError = null
        gearListsAdapter.clear()
        // Pages past a short page that ended loading more can be loaded again.
        gearListsAdapter.setEndlessProgressItem(GearListFlexibleItem(GearList(), requireContext()))
        // Position 0 makes the request start from the beginning, so the list is rebuilt from its
        // first page.
        endlessScrollListener.onLoadMore(0, 0)
    }

    private fun scrollToTop(smoothScroll: Boolean) {
        val startY = binding?.recyclerView?.scrollY ?: 0
        // At the top with smoothScroll set, the list is reloaded with the refresh spinner showing;
        // otherwise scrollY is animated back to 0 over 400 ms.
        if (startY <= 0 && smoothScroll) {
            binding?.swipeRefreshLayout?.isRefreshing = true
            swipeRefreshLayoutOnRefreshListener.onRefresh()
        } else {
            val anim = ObjectAnimator.ofInt(binding?.recyclerView, "scrollY", startY, 0)
            anim.duration = 400
            anim.start()
        }
    }

    private fun updateEmptyStateView() {
        // Chooses among three empty states in priority order: offline first, then an API error,
        // then no saved lists. mainItemCount leaves out the banner header, so the banner alone
        // never counts as content.
        if (gearListsAdapter.mainItemCount <= 0) {
            if (!NetworkManager.isNetworkReachable()) {
                // Displays empty state view for no internet connection
                binding?.emptyStateView?.textViewTitle?.text =
                    safeGetString(R.string.general_no_internet_connection)
                binding?.emptyStateView?.textViewMessage?.text =
                    safeGetString(R.string.alert_view_message_check_your_settings_and_make_sure_your_device_is_connected_to_the_internet)
                binding?.emptyStateView?.imageView?.visibility = View.VISIBLE
                binding?.emptyStateView?.buttonCta?.visibility = View.GONE

                binding?.emptyStateView?.root?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            } else {
                if (apiError != null) {
                    // Shows the empty state view for API error
                    binding?.emptyStateView?.textViewTitle?.text =
                        safeGetString(R.string.my_gears_view_empty_state_view_title_unable_to_show_gear_info)
                    // The message is the text from apiError's toString.
                    binding?.emptyStateView?.textViewMessage?.text = apiError?.toString()
                    binding?.emptyStateView?.imageView?.visibility = View.VISIBLE
                    binding?.emptyStateView?.buttonCta?.visibility = View.GONE

                    binding?.emptyStateView?.root?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.GONE
                } else {
                    binding?.recyclerView?.visibility = View.GONE

                    // Shows the empty state view for no saved gear
                    binding?.emptyStateView?.textViewTitle?.text =
                        safeGetString(R.string.gear_lists_view_empty_state_view_title_no_saved_gear_list)
                    binding?.emptyStateView?.textViewMessage?.text =
                        safeGetString(R.string.gear_lists_view_empty_state_view_message_your_gear_lists_will_be_shown_here)

                    // The warning icon is hidden here, and only this state shows the create-list
                    // button; the offline and error states hide it.
                    binding?.emptyStateView?.imageView?.visibility = View.GONE

                    binding?.emptyStateView?.buttonCta?.text =
                        safeGetString(R.string.gear_lists_view_empty_state_view_button_create_new_list)
                    binding?.emptyStateView?.buttonCta?.visibility = View.VISIBLE
                    binding?.emptyStateView?.root?.visibility = View.VISIBLE
                }
            }
        } else {
            // Hide the empty state view
            binding?.emptyStateView?.root?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Updates visible views.
     */
    private fun updateViews(updateEmptyStateView: Boolean = true) {
        // Set before the header is touched so that the data observer ignores the banner's own
        // insert or removal; reset at the end.
        isViewUpdating = true

        if (updateEmptyStateView) {
            updateEmptyStateView()
        }

        // The banner is always removed first and re-added only when needed, so it never appears
        // twice and goes away once the condition stops holding.
        gearListsAdapter.removeScrollableHeader(bannerFlexibleItem)

        // Non-Pro users see the banner once at most one more list fits under the limit. For
        // example, if the limit were 5, having 4 lists gives 5 - 4 = 1 and shows it, while 3 lists
        // gives 2 and hides it.
        val isInTrial = !User.isPro &&
                Limit.NUM_GEAR_LISTS.limit - gearListsAdapter.mainItemCount <= 1

        if (isInTrial) {
            gearListsAdapter.addScrollableHeader(bannerFlexibleItem)
        }

        isViewUpdating = false
    }

    /**
     * Matches rows by gearList.id. An existing list is replaced in place, and a new one is
     * inserted at the top and scrolled into view.
     */
    fun addOrEditGearList(gearList: GearList) {
        val gearListFlexibleItem = GearListFlexibleItem(gearList, requireContext())
        val index = gearListsAdapter.currentItems.indexOfFirst {
            it is GearListFlexibleItem && it.gearList.id == gearList.id
        }
        if (index != -1) {
            // updateItem receives only the new item and finds the row itself; the index above only
            // decides between updating and inserting.
            gearListsAdapter.updateItem(gearListFlexibleItem)
        } else {
            gearListsAdapter.addItem(0, gearListFlexibleItem)
            binding?.recyclerView?.smoothScrollToPosition(0)
        }
    }

    /**
     * Going offline only shows a toast and keeps whatever is loaded. Coming back online refetches
     * only when no list is shown, for example after a first load that failed.
     */
    override fun onConnectivityStateChange(available: Boolean) {
        if (!available) {
            // There is no Internet connection to update the view.
            ToastManager.show(
                requireContext(),
                safeGetString(R.string.general_no_internet_connection),
            )
        } else if (gearListsAdapter.mainItemCount <= 0) {
            refetchGearLists()
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)

        when (event) {
            is MessageEvent.MessageUserDidChange -> {
                // Only a change in Pro status matters here, because it decides whether the banner
                // is shown.
                if (event.previousUser.isPro != event.currentUser.isPro) {
                    updateViews()
                }
            }

            is MessageEvent.MessageLogin -> {
                // Logging in or out changes which lists belong on screen, so the list is rebuilt
                // from the first page.
                refetchGearLists()
            }

            is MessageEvent.MessageLogout -> {
                refetchGearLists()
            }

            is MessageEvent.MessageGearListDidDelete -> {
                // Finds the row by equality with a fresh GearListFlexibleItem built from the
                // deleted list.
                val index = gearListsAdapter.currentItems.indexOf(
                    GearListFlexibleItem(
                        gearList = event.gearList,
                        context = requireContext(),
                    ),
                )
                gearListsAdapter.removeItem(index)
            }

            is MessageEvent.MessageGearListDidCopy -> {
                // A copied list appears at the top, the same place addOrEditGearList puts a new
                // list.
                gearListsAdapter.addItem(
                    0,
                    GearListFlexibleItem(
                        gearList = event.gearList,
                        context = requireContext(),
                    ),
                )
                binding?.recyclerView?.smoothScrollToPosition(0)
            }

            is MessageEvent.MessageScrollToTop -> {
                // Only a visible fragment reacts, so a scroll-to-top message does not reload lists
                // on hidden screens.
                if (isVisible) {
                    scrollToTop(smoothScroll = true)
                }
            }
            else -> {}
        }
    }

    /**
     * Deletes the specified gear list and updates the adapter dataset.
     */
    private fun deleteGearList(gearList: GearList): Boolean {
        // The row is removed only in the success callback, after the server accepts the deletion.
        // On failure the list stays, and a warning dialog shows the error's user-friendly message.
        RequestManager.router.deleteGearList(gearList.encodedID).send(
            success = { _, _, _ ->
                val index = gearListsAdapter.currentItems.indexOf(
                    GearListFlexibleItem(gearList, requireContext()),
                )
                gearListsAdapter.removeItem(index)
            },
            failure = { _, _, error ->
                safeShowWarningDialog(
                    safeGetString(R.string.alert_view_title_unable_to_delete_this_gear_list),
                    error.userFriendlyMessage,
                )
            },
        )
        return true
    }

    inner class EndlessScrollListener : FlexibleAdapter.EndlessScrollListener {
        override fun noMoreLoad(newItemsSize: Int) {
        }

        override fun onLoadMore(lastPosition: Int, currentPage: Int) {
            // The spinner is shown for every page load, including endless-scroll ones, and cleared
            // when the request finishes either way.
            binding?.swipeRefreshLayout?.isRefreshing = true

            val request = RequestManager.router.getGearLists(
                lastPosition,
                pageSize,
            )
            request.send(
                success = { _, _, responseData ->
                    binding?.swipeRefreshLayout?.isRefreshing = false

                    if (!responseData.isNullOrEmpty()) {
                        // The page is held back until every list's bound-hike flow has emitted,
                        // because combine waits for one value from each flow before calling its
                        // transform. Each flow runs on the IO dispatcher.
                        lifecycleScope.launch {
                            combine(responseData.map {
                                hikeViewModel.fetchBoundGearListHikes(it.id)
                                    .flowOn(Dispatchers.IO)
                            }) {
                                it.toList()
                            }.collect {
                                // Update the number of boundHikes
                                for (i in it.indices) {
                                    // The combined values keep the order of responseData, so index
                                    // i pairs each list with its own hikes. For example, 3 bound
                                    // hikes sets numHikes to 3.
                                    responseData[i].numHikes = it[i].size
                                }

                                // Add the paged loaded items
                                gearListsAdapter.onLoadMoreComplete(
                                    responseData.map {
                                        // onLoadMoreComplete swaps the progress row for these rows
                                        // after a 500 ms delay, then updateViews refreshes the
                                        // empty state and the banner.
                                        GearListFlexibleItem(it, requireContext())
                                    }, 500L
                                )

                                // Display success or empty state
                                updateViews()
                            }
                        }
                    } else {
                        // A null or empty page tells the adapter nothing more was loaded, which
                        // ends the load and removes the progress row.
                        gearListsAdapter.onLoadMoreComplete(null, 500L)

                        // Display success or empty state
                        updateViews()
                    }
                },
                failure = { _, _, error ->
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    // Unable to show gear lists
                    apiError = error
                    gearListsAdapter.onLoadMoreComplete(null, 500L)

                    // Display success or empty state
                    updateViews()
                },
            )
        }
    }

    inner class ItemClickListener : FlexibleAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int): Boolean {
            gearListsAdapter.getItem(position)?.let {
                if (it is GearListFlexibleItem) {
                    val args = Bundle()

                    // Copying is allowed while the count is under the limit or for Pro users; the
                    // flag reaches GearListFragment through its arguments.
                    canCopy =
                        gearListsAdapter.mainItemCount < Limit.NUM_GEAR_LISTS.limit || User.isPro

                    args.safePutParcelable(BundleKey.GEAR_LIST, it.gearList)
                    args.putBoolean(BundleKey.GEAR_LIST_CAN_COPY.key, canCopy)

                    val fragment = GearListFragment().apply {
                        arguments = args
                    }
                    // The push goes through a nullable fragmentNavigation; when it is null, no
                    // screen is opened.
                    fragmentNavigation?.pushFragment(fragment)
                }
            }

            return true
        }
    }

    inner class ItemLongClickListener : FlexibleAdapter.OnItemLongClickListener {
        override fun onItemLongClick(position: Int) {
            gearListsAdapter.getItem(position)?.let {
                if (it is GearListFlexibleItem) {
                    // The sheet holds one delete button; tapping it closes the sheet before the
                    // delete request is sent.
                    showBottomSheet(dismissType = BottomSheetDismissType.DragToDismiss(false, false)) { hideBottomSheet, _ ->
                        Column {
                            val gearList = it.gearList

                            // Bound lists get a warning that gives the numbers of linked hikes and
                            // routes, while unbound lists get a plain prompt with an empty
                            // message.
                            DeleteTextButton(
                                title = stringResource(
                                    if (gearList.isBound()) R.string.alert_view_title_do_you_want_to_delete_this_linked_gear_list
                                    else R.string.alert_view_message_do_you_want_to_delete_it
                                ),
                                message = if (gearList.isBound()) stringResource(
                                    R.string.alert_view_message_it_wil_affect_activities_and_planned_routes_linked_to_this_list,
                                    gearList.numHikes,
                                    gearList.numRoutes
                                ) else "",
                                delete = {
                                    hideBottomSheet()
                                    deleteGearList(gearList)
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the lists are loaded from the server once the view is created.
         */
        fun newInstance() = GearListsFragment()
    }
}
