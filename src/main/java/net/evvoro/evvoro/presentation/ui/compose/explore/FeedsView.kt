/*
 * Shows one scrolling feed built from three stacked sections: activities from followed users, then
 * the latest activities near the device's location, then the latest activities worldwide. Each
 * section has its own FeedViewModel. Only the following section is started at once; each lower
 * section is fetched once the section above reports isEnd, and is reset whenever that section
 * stops being at its end. Location fixes are reverse-geocoded into an address whose country name
 * appears in section titles. All subscriptions start in a DisposableEffect tied to the lifecycle
 * owner. Pull-to-refresh, scroll-to-top taps, login and logout all go through refetchFeeds.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.ActivityFeedSource
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.ActivityFeed
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.FeedType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.fragment.explore.FollowUsersFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.getLocale
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel
import net.evvoro.evvoro.presentation.viewmodel.LocationViewModel
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

/**
 * pushFragment opens FollowUsersFragment from the empty-state buttons and is passed to every
 * FeedView together with show.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedsView(
    modifier: Modifier,
    pushFragment: (fragment: Fragment) -> Unit,
    show: (subId: Uri, options: WebViewOptions) -> Unit,
) {
    // The local and worldwide models are built with initData = false and only load through the
    // refetchData calls in refetchFeeds and the isEnd effects below.
    val followingFeedViewModel = remember { FeedViewModel(FeedType.FOLLOWING_ACTIVITIES) }
    val latestLocalFeedViewModel = remember { FeedViewModel(FeedType.LATEST_LOCAL_ACTIVITIES, fetchOnCreate = false) }
    val latestFeedViewModel = remember { FeedViewModel(FeedType.LATEST_ACTIVITIES, fetchOnCreate = false) }
    // remember keeps these objects across recompositions, so they live as long as this
    // composition; their subscriptions are opened and closed by the DisposableEffect below.
    val eventBusViewModel = remember { EventBusViewModel() }
    // Its data is compared with 0 further down to choose between the "has followings" and "no
    // followings" empty states.
    val numFollowingsViewModel =
        remember { PreferenceViewModel(PreferenceKey.NUM_FOLLOWINGS, PreferencesHelper.numFollowings) }
    val locationViewModel = remember { LocationViewModel() }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Starts from LocationUtils.initAddress with the localized worldwide label. It is replaced
    // only by a geocoded address whose countryName is non-null, so titles never show a missing
    // country.
    var address by
        remember { mutableStateOf(LocationUtils.initAddress(context.getLocale(), context.getString(R.string.general_worldwide))) }

    // Shared by the list and the scroll-to-top event handler, which reads firstVisibleItemIndex.
    val listState = rememberLazyListState()

    val owner = LocalLifecycleOwner.current

    // Geocodes the current location off the main thread. On success it stops location updates, so
    // one good fix is enough. On error it only logs and stays subscribed, so the next location
    // change retries. Writing address, a mutableStateOf, recomposes the titles that use
    // countryName.
    val updateAddress: () -> Unit = {
        coroutineScope.launch(Dispatchers.IO) {
            LocationUtils.getAddress(locationViewModel.location, context) { addr, error ->
                if (error != null) {
                    Log.e("FeedsView", error.toString())
                } else {
                    locationViewModel.unsubscribe()
                }
                if (addr?.countryName != null) {
                    address = addr
                }
            }
        }
    }

    // First restarts location updates if a successful geocode stopped them. isEmpty is read before
    // refetchData, which may change orders. If the following list was empty, the local section is
    // fetched right away. Otherwise it is reset and waits for the following section to reach its
    // end. The worldwide section is always reset and is restarted through the local isEnd chain.
    // Example: a user with no feed items gets the following and local sections fetched at once.
    val refetchFeeds: () -> Unit = {
        if (!locationViewModel.isActive()) {
            locationViewModel.subscribe(context)
        }
        val isEmpty = followingFeedViewModel.orders.isEmpty()
        followingFeedViewModel.refetchData()
        if (isEmpty) {
            latestLocalFeedViewModel.refetchData()
        } else {
            latestLocalFeedViewModel.reset()
        }
        latestFeedViewModel.reset()
    }

    // Keyed on the lifecycle owner: if the owner changes, onDispose runs and every subscription is
    // made again for the new owner.
    DisposableEffect(owner) {
        locationViewModel.subscribe(context)
        followingFeedViewModel.subscribe()
        latestLocalFeedViewModel.subscribe()
        latestFeedViewModel.subscribe()
        numFollowingsViewModel.subscribe()
        // For a scroll-to-top event, if the list is scrolled (for example firstVisibleItemIndex is
        // 5) it animates to the top. If the list is already at index 0, the same tap refreshes the
        // feeds instead.
        eventBusViewModel.subscribe {
            when (it) {
                is MessageEvent.MessageScrollToTopFeedsView -> {
                    if (listState.firstVisibleItemIndex > 0) {
                        coroutineScope.launch {
                            listState.animateScrollToItem(0)
                        }
                    } else {
                        refetchFeeds()
                    }
                }

                is MessageEvent.MessageLogin,
                is MessageEvent.MessageLogout -> {
                    // Login and logout change what the following feed returns, so every section is
                    // reloaded.
                    refetchFeeds()
                }

                else -> {}
            }
        }
        // Unsubscribes the same six objects subscribed above, so no listener outlives this
        // composition or owner.
        onDispose {
            locationViewModel.unsubscribe()
            followingFeedViewModel.unsubscribe()
            latestLocalFeedViewModel.unsubscribe()
            eventBusViewModel.unsubscribe()
            latestFeedViewModel.unsubscribe()
            numFollowingsViewModel.unsubscribe()
        }
    }

    // snapshotFlow emits the current location and then every change, and each emission starts a
    // new geocode through updateAddress.
    LaunchedEffect(locationViewModel.location) {
        snapshotFlow { locationViewModel.location }
            .collect {
                updateAddress()
            }
    }

    // Chains the local section behind the following section. When isEnd becomes true, the local
    // section is fetched only if it is empty and idle (ProgressScenario.NONE), so repeated true
    // values do not start a second load. When isEnd goes back to false, for example after a
    // refetch, both lower sections are cleared so they reload in order afterwards.
    LaunchedEffect(followingFeedViewModel.isEnd) {
        snapshotFlow { followingFeedViewModel.isEnd }
            .collect {
                if (it) {
                    if (latestLocalFeedViewModel.orders.isEmpty() &&
                        latestLocalFeedViewModel.progressScenario == ProgressScenario.NONE
                    ) {
                        latestLocalFeedViewModel.refetchData()
                    }
                } else {
                    latestLocalFeedViewModel.reset()
                    latestFeedViewModel.reset()
                }
            }
    }

    // Chains the worldwide section behind the local section, using the same empty-and-idle check;
    // a local section that is no longer at its end clears the worldwide one.
    LaunchedEffect(latestLocalFeedViewModel.isEnd) {
        snapshotFlow { latestLocalFeedViewModel.isEnd }
            .collect {
                if (it) {
                    if (latestFeedViewModel.orders.isEmpty() &&
                        latestFeedViewModel.progressScenario == ProgressScenario.NONE
                    ) {
                        latestFeedViewModel.refetchData()
                    }
                } else {
                    latestFeedViewModel.reset()
                }
            }
    }

    // The spinner follows only the following feed's isRefreshing, even though a pull reloads all
    // three sections through refetchFeeds.
    val refreshing = followingFeedViewModel.isRefreshing
    val pullRefreshState = rememberPullRefreshState(refreshing, { refetchFeeds() })

    Box(
        modifier = Modifier.pullRefresh(pullRefreshState)
    ) {
        // Shared styling for every empty-state card in the list: full width, a minimum height and
        // a rounded grouped background.
        val emptyStateModifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.size_empty_state_view))
            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
            .background(
                colorResource(R.color.secondary_system_grouped_background),
                RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
            )
        CenterLazyColumn(
            modifier.background(colorResource(R.color.system_grouped_background)),
            listState,
            PaddingValues(vertical = dimensionResource(R.dimen.spacing_x_large)),
        ) {
            // With no following items, exactly one item is shown, picked in priority order:
            // loading, offline, error, has followings, none. Example: offline with numFollowings 3
            // shows the no-connection view, not the reload card.
            if (followingFeedViewModel.orders.isEmpty()) {
                item {
                    when {
                        followingFeedViewModel.progressScenario == ProgressScenario.LOADING -> {
                            ProgressView()
                        }
                        !NetworkManager.isNetworkReachable() -> {
                            NoInternetConnectionEmptyStateView(emptyStateModifier)
                        }
                        followingFeedViewModel.error != null -> {
                            EmptyStateView(
                                emptyStateModifier,
                                context.getDrawable(R.drawable.ic_empty_state_error),
                                stringResource(R.string.feeds_view_empty_state_view_title_unable_to_show_feeds),
                                followingFeedViewModel.error?.toString() ?: "",
                            )
                        }
                        numFollowingsViewModel.data > 0 -> {
                            // The user follows people but no feed came back, so a reload button
                            // calls refetchFeeds.
                            EmptyStateView(
                                emptyStateModifier,
                                context.getDrawable(R.drawable.ic_empty_state_feeds_for_followings),
                                stringResource(R.string.feeds_view_empty_state_view_title_you_have_had_followings_now),
                                stringResource(R.string.feeds_view_empty_state_view_message_you_have_had_followings_now),
                                stringResource(R.string.general_reload),
                                { refetchFeeds() },
                            )
                        }
                        else -> {
                            // The user follows nobody, so the button opens FollowUsersFragment.
                            EmptyStateView(
                                emptyStateModifier,
                                context.getDrawable(R.drawable.ic_empty_state_followings),
                                stringResource(R.string.feeds_view_empty_state_view_title_no_any_followings),
                                stringResource(R.string.feeds_view_empty_state_view_message_no_any_followings),
                                stringResource(R.string.feeds_view_empty_state_view_button_follow_users),
                                { pushFragment(FollowUsersFragment.newInstance()) },
                            )
                        }
                    }
                }
            } else {
                // Only ActivityFeed items get a heading. POPULAR uses the address country name.
                // CLAPPED and JOINED use the followed user's displayName and give null when
                // followingUserData is missing. Other sources get no title.
                itemsIndexed(followingFeedViewModel.orders) { index, _ ->
                    followingFeedViewModel.getFeed(index)?.let { feed ->
                        val title = if (feed is ActivityFeed) {
                            when (feed.source) {
                                ActivityFeedSource.POPULAR -> stringResource(
                                    R.string.general_weekly_popular_activities,
                                    address.countryName
                                )
                                ActivityFeedSource.CLAPPED -> feed.activity.followingUserData?.let {
                                    stringResource(
                                        R.string.activity_post_view_title_clap_the_activity,
                                        it.displayName
                                    )
                                }
                                ActivityFeedSource.JOINED -> feed.activity.followingUserData?.let {
                                    stringResource(
                                        R.string.activity_post_view_title_join_the_activity,
                                        it.displayName,
                                        stringResource(feed.activity.activityTypeEnum.stringID)
                                    )
                                }
                                else -> null
                            }
                        } else {
                            null
                        }
                        FeedView(feed, title, pushFragment, show)
                    }
                    // Load the next page when nearing the end of the list
                    if (index >= followingFeedViewModel.orders.lastIndex - 3) {
                        // Example: with 20 orders, lastIndex is 19, so composing any item from
                        // index 16 to 19 calls fetchData for the next page.
                        followingFeedViewModel.fetchData()
                    }
                }
                // Footer of the following section: a spinner while loading, otherwise an
                // end-of-feed card once isEnd is true; nothing is shown while more pages may
                // remain.
                if (followingFeedViewModel.progressScenario == ProgressScenario.LOADING) {
                    item {
                        ProgressView()
                    }
                } else if (followingFeedViewModel.isEnd) {
                    item {
                        // Both texts are formatted with followingFeedViewModel.month, and the
                        // button calls updateMonth(0).
                        if (followingFeedViewModel.hasActivityAfterMonth) {
                            EmptyStateView(
                                emptyStateModifier,
                                context.getDrawable(R.drawable.ic_empty_state_feeds_in_months),
                                stringResource(
                                    R.string.feeds_view_empty_state_view_title_no_feeds_in_months,
                                    followingFeedViewModel.month
                                ),
                                stringResource(
                                    R.string.feeds_view_empty_state_view_message_no_feeds_in_months,
                                    followingFeedViewModel.month
                                ),
                                stringResource(R.string.feeds_view_empty_state_view_button_view_past_feeds),
                                { followingFeedViewModel.updateMonth(0) },
                            )
                        } else {
                            // The followed users have nothing to show, so the button offers more
                            // users to follow.
                            EmptyStateView(
                                emptyStateModifier,
                                context.getDrawable(R.drawable.ic_empty_state_feeds),
                                stringResource(R.string.feeds_view_empty_state_view_title_no_feeds),
                                stringResource(R.string.feeds_view_empty_state_view_message_no_feeds),
                                stringResource(R.string.feeds_view_empty_state_view_button_follow_other_users),
                                { pushFragment(FollowUsersFragment.newInstance()) },
                            )
                        }
                    }
                }
            }
            // An empty local section shows a spinner only while loading. When idle it takes no
            // rows, so it stays invisible until the isEnd chain or refetchFeeds starts it.
            if (latestLocalFeedViewModel.orders.isEmpty()) {
                if (latestLocalFeedViewModel.progressScenario == ProgressScenario.LOADING) {
                    item {
                        ProgressView()
                    }
                }
            } else {
                itemsIndexed(latestLocalFeedViewModel.orders) { index, _ ->
                    latestLocalFeedViewModel.getFeed(index)?.let { feed ->
                        val title = if (index <= 0) {
                            stringResource(R.string.general_the_latest_activities, address.countryName)
                        } else {
                            null
                        }
                        FeedView(feed, title, pushFragment, show)
                    }
                    // Same paging threshold as the following section: the last four composed items
                    // request the next page.
                    if (index >= latestLocalFeedViewModel.orders.lastIndex - 3) {
                        latestLocalFeedViewModel.fetchData()
                    }
                }
                if (latestLocalFeedViewModel.progressScenario == ProgressScenario.LOADING) {
                    item {
                        ProgressView()
                    }
                }
            }
            // Mirrors the local section, but the heading uses the fixed worldwide label instead of
            // the address.
            if (latestFeedViewModel.orders.isEmpty()) {
                if (latestFeedViewModel.progressScenario == ProgressScenario.LOADING) {
                    item {
                        ProgressView()
                    }
                }
            } else {
                itemsIndexed(latestFeedViewModel.orders) { index, _ ->
                    latestFeedViewModel.getFeed(index)?.let { feed ->
                        val title = if (index <= 0) {
                            stringResource(
                                R.string.general_the_latest_activities,
                                stringResource(R.string.general_worldwide)
                            )
                        } else {
                            null
                        }
                        FeedView(feed, title, pushFragment, show)
                    }
                    // Pages the worldwide list with the same lastIndex - 3 threshold.
                    if (index >= latestFeedViewModel.orders.lastIndex - 3) {
                        latestFeedViewModel.fetchData()
                    }
                }
                if (latestFeedViewModel.progressScenario == ProgressScenario.LOADING) {
                    item {
                        ProgressView()
                    }
                }
            }
        }
        // Drawn after the list inside the Box so it sits on top, at the top center, driven by the
        // same refreshing flag and pull state.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(R.color.system_gray),
        )
    }
}
