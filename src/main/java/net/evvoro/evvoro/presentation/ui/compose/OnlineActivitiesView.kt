/*
 * Renders a pull-to-refresh list of online activities for one ActivitySource. For Nearby sources
 * only, two feeds follow it: local activities first, then worldwide ones, loaded in turn once the
 * nearby list reaches its end. OnlineActivitiesView keeps an OnlineActivityViewModel, an
 * EventBusViewModel and two FeedViewModels across recompositions, subscribes them when the
 * lifecycle owner is set and unsubscribes on dispose. Search text changes, scroll-to-top events,
 * login and logout events and pull-to-refresh all trigger reloads through the model. When the list
 * is empty, a chain of checks picks one empty-state view, and OnlineActivityEmptyStateView
 * supplies the message and button action for each source.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ActivityPostView
import net.evvoro.evvoro.common.extensions.getSortedUniqueActivityTypes
import net.evvoro.evvoro.data.enums.ActivitySource
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.FeedType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.GuestEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NotActivatedEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.locale
import net.evvoro.evvoro.presentation.util.extensions.shareText
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Opts into the experimental Material pull-refresh API. The show and pushFragment callbacks are
 * only passed down to item, feed and empty-state views, which use them to open web pages and
 * fragments.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OnlineActivitiesView(
    activitySource: ActivitySource,
    searchText: String,
    modifier: Modifier,
    pushFragment: (fragment: Fragment) -> Unit,
    show: (url: Uri, options: WebViewOptions?) -> Unit
) {
    val context = LocalContext.current

    // Logic Holder
    val model = remember { OnlineActivityViewModel(activitySource, context, searchText) }

    // Synchronize search state
    LaunchedEffect(searchText) {
        // The effect also runs on the first composition, so fetchDataWithoutReset is called once
        // at start as well as after every change of the search text.
        model.searchText = searchText
        model.fetchDataWithoutReset()
    }
    val eventBusViewModel = remember { EventBusViewModel() }

    // Feeds
    val feedViewModelLocal = remember { FeedViewModel(FeedType.LATEST_LOCAL_ACTIVITIES, fetchOnCreate = false) }
    val feedViewModelInternational = remember { FeedViewModel(FeedType.LATEST_ACTIVITIES, fetchOnCreate = false) }

    // Local State for UI
    var currentAddress by remember {
        // Starts from an address built from the device locale and the worldwide label, and is
        // replaced when the reverse lookup in the lifecycle effect returns.
        mutableStateOf(LocationUtils.initAddress(context.locale, context.getString(R.string.general_worldwide)))
    }
    // Null means no type filter. It is only changed by the dropdown that appears for Joined.
    var activityType by remember { mutableStateOf<ActivityType?>(null) }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Full reload: the model refetches at the current location and both feeds are reset, so the
    // feeds start over together with the main list. It is used for scroll-to-top at the top, for
    // login and logout on Mine, and for the location-error button.
    val refetchData = {
        model.refetchDataWithCurrentLocation(context)
        feedViewModelLocal.reset()
        feedViewModelInternational.reset()
    }

    // Lifecycle: Subscribe / Dispose
    DisposableEffect(LocalLifecycleOwner.current) {
        // Keyed on the lifecycle owner: if the owner changes, onDispose runs first and then
        // everything is subscribed again.
        model.subscribe()
        feedViewModelLocal.subscribe()
        eventBusViewModel.subscribe { event ->
            if (event is MessageEvent.MessageScrollToTopOnlineActivitiesView) {
                // Compares runtime classes rather than values, so any two Nearby instances match
                // whatever their periods are, while an object source matches only itself.
                if (event.activitySource.javaClass == activitySource.javaClass) {
                    // Scroll back to the top first; reload only when already there
                    if (listState.firstVisibleItemIndex > 0) {
                        // A first scroll-to-top event while scrolled down only animates to item 0.
                        // A second event, arriving at the top, reaches the else branch and
                        // reloads.
                        scope.launch { listState.animateScrollToItem(0) }
                    } else {
                        refetchData()
                    }
                }
            } else if ((event is MessageEvent.MessageLogin || event is MessageEvent.MessageLogout) &&
                activitySource == ActivitySource.Mine
            ) {
                // Login and logout only matter to the Mine list, whose content depends on the
                // account. Other sources ignore these events.
                refetchData()
            }
        }
        // Reverse-looks up the last known location once per subscription. An error is only logged,
        // and whatever address the callback supplies is still assigned, which recomposes the local
        // feed items.
        LocationUtils.getAddress(LocationHelper.getLastLocation(), context) { address, error ->
            if (error != null) {
                Log.e("OnlineActivitiesView", error.toString())
            }
            currentAddress = address ?: currentAddress
        }
        onDispose {
            // Runs when the effect leaves composition or its key changes, and releases the
            // subscriptions listed here.
            model.unsubscribe()
            eventBusViewModel.unsubscribe()
            feedViewModelLocal.unsubscribe()
        }
    }

    // Pagination Logic
    LaunchedEffect(model.isEnd) {
        // Chains the pagination: once the Nearby list reaches its end, the local feed loads. If
        // the local feed has already ended too, the worldwide feed loads instead. The effect
        // reruns whenever isEnd changes.
        if (model.isEnd && model.activitySource is ActivitySource.Nearby) {
            if (feedViewModelLocal.isEnd) {
                feedViewModelInternational.fetchData()
            } else {
                feedViewModelLocal.fetchData()
            }
        }
    }
    // Covers the local feed ending after the main list has already ended. For example, model.isEnd
    // turns true, the local feed loads its pages, its isEnd turns true, and this effect then
    // starts the worldwide feed.
    LaunchedEffect(feedViewModelLocal.isEnd) {
        if (feedViewModelLocal.isEnd) {
            feedViewModelInternational.fetchData()
        }
    }

    // Pull Refresh
    val pullRefreshState = rememberPullRefreshState(
        refreshing = model.isRefreshing,
        onRefresh = {
            model.refetchDataWithCurrentLocation(context)
        }
    )

    // Pull-to-refresh reloads only the main list through the model and, unlike refetchData, leaves
    // both feeds as they are. The indicator is drawn last, so it sits over the list at the top
    // centre.
    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {

        // Container Style
        val containerModifier = Modifier.fillMaxWidth()
            .heightIn(min = dimensionResource(id = R.dimen.size_empty_state_view))
            .padding(dimensionResource(id = R.dimen.spacing_x_large))
            .background(
                colorResource(id = R.color.secondary_system_grouped_background),
                RoundedCornerShape(dimensionResource(id = R.dimen.radius_x_large))
            )

        // Mine and any Nearby source get edge-to-edge rows, with zero horizontal list padding. The
        // same flag is passed to renderActivityItem for each row.
        val isClip = activitySource == ActivitySource.Mine || activitySource is ActivitySource.Nearby

        val horizontalPadding = if (isClip) 0.dp else dimensionResource(id = R.dimen.spacing_x_large)

        // Content
        CenterLazyColumn(
            modifier.fillMaxSize().background(colorResource(id = R.color.system_grouped_background), RectangleShape),
            listState,
            PaddingValues(
                start = horizontalPadding,
                top = dimensionResource(id = R.dimen.spacing_x_large),
                end = horizontalPadding,
                bottom = dimensionResource(id = R.dimen.spacing_x_large)
            ),
            Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_large))
        ) {
            // Checks run in order: account state for Mine first, then loading or searching,
            // connectivity, the model error, the search text, and finally the message for the
            // source. Only the first match is shown.
            if (model.activities.isEmpty()) {
                item {
                    if (activitySource == ActivitySource.Mine && !User.isUserAuthenticated) {
                        GuestEmptyStateView(
                            stringResource(R.string.online_activities_view_empty_state_view_title_unable_to_show_your_activities_on_evvoro_cloud),
                            stringResource(R.string.online_activities_view_empty_state_view_message_please_log_in_first_to_show_your_activities_on_evvoro_cloud),
                            containerModifier
                        )
                    } else if (activitySource == ActivitySource.Mine && !User.isActivatedUser) {
                        NotActivatedEmptyStateView(
                            stringResource(R.string.online_activities_view_empty_state_view_title_unable_to_show_your_activities_on_evvoro_cloud),
                            containerModifier,
                            show
                        )
                    } else if (model.progressScenario != ProgressScenario.LOADING && !model.isSearching) {
                        // Reached only when not loading and not searching. While either is true,
                        // the else branch below shows a spinner instead.
                        if (!NetworkManager.isNetworkReachable()) {
                            NoInternetConnectionEmptyStateView(containerModifier)
                        } else if (model.error != null) {
                            // The error is classified by a substring of its string form. Any other
                            // error shows its own text under the source's error title, with a
                            // reload button.
                            if (model.error.toString().contains("unable to get your current location")) {
                                EmptyStateView(
                                    modifier = containerModifier,
                                    drawable = context.getDrawable(R.drawable.ic_empty_state_error),
                                    title = stringResource(R.string.online_activities_view_empty_state_view_title_unable_to_get_your_current_location),
                                    message = stringResource(R.string.online_activities_view_empty_state_view_message_unable_to_get_your_current_location),
                                    cta = stringResource(R.string.alert_view_title_allow_location)
                                ) {
                                    // The allow-location button runs the full reload, feeds
                                    // included, whereas the generic error button below only
                                    // refetches the model.
                                    refetchData()
                                }
                            } else {
                                EmptyStateView(
                                    modifier = containerModifier,
                                    drawable = context.getDrawable(R.drawable.ic_empty_state_error),
                                    title = stringResource(activitySource.errorStringID),
                                    message = model.error?.toString() ?: "",
                                    cta = stringResource(R.string.general_reload)
                                ) {
                                    model.refetchDataWithCurrentLocation(context)
                                }
                            }
                        } else if (model.searchText.isNotBlank()) {
                            // A blank-free search with no matches shows a bare no-results message,
                            // without the container styling or a button.
                            EmptyStateView(
                                title = stringResource(R.string.hikes_view_empty_state_view_message_no_matched_results)
                            )
                        } else {
                            OnlineActivityEmptyStateView(
                                model = model,
                                containerModifier = containerModifier
                            )
                        }
                    } else {
                        // Shown while the first page is loading or a search is running, and the
                        // list is still empty.
                        ProgressView()
                    }
                }
            } else {
                // Activity Type Dropdown for 'Joined'
                if (activitySource == ActivitySource.Joined) {
                    // The dropdown only appears when the loaded activities contain more than one
                    // distinct type. With a single type, filtering would change nothing.
                    val sortedUniqueActivityTypes = model.activities.getSortedUniqueActivityTypes()
                    if (sortedUniqueActivityTypes.size > 1) {
                        item {
                            ActivityTypeDropdownMenu(
                                activityType = activityType,
                                activityTypes = sortedUniqueActivityTypes,
                                onActivityTypeSelected = { type ->
                                    activityType = type
                                }
                            )
                        }
                    }
                }

                // With a type selected, a filtered copy replaces the list, and the indices below
                // refer to that copy. The selection survives reloads; if nothing matches, no rows
                // appear and no empty state is drawn, because model.activities is not empty.
                var filteredActivities = model.activities
                // Copied into a local val because a delegated var cannot be smart-cast to
                // non-null.
                val selectedActivityType = activityType
                if (selectedActivityType != null) {
                    filteredActivities = model.activities.filter { it.activityTypeEnum == selectedActivityType }
                }

                itemsIndexed(filteredActivities) { index, hike ->
                    renderActivityItem(
                        model = model,
                        item = hike,
                        index = index,
                        isClip = isClip,
                        show = show,
                        pushFragment = pushFragment
                    )
                }

                // The footer spinner marks paged loading, but not a pull refresh, since the
                // refresh indicator covers that case.
                if (model.progressScenario == ProgressScenario.LOADING && !model.isRefreshing) {
                    item {
                        ProgressView()
                    }
                } else if (model.isEnd && activitySource is ActivitySource.Nearby) {
                    item {
                        // For Nearby at its end, this footer offers to drop the period filter.
                        // With no filter set and rows present, it draws nothing.
                        OnlineActivityEmptyStateView(
                            model = model,
                            containerModifier = containerModifier
                        )
                    }
                }
            }

            // Appended after both branches, so the feeds appear below the Nearby list even when
            // the list itself is empty.
            if (activitySource is ActivitySource.Nearby) {
                // The orders hold feed ids only, and FeedItemView looks up each entry in its
                // FeedViewModel by id.
                val remoteFeedsLocal = feedViewModelLocal.orders
                // An empty feed shows a spinner while loading and otherwise takes no rows at all.
                if (remoteFeedsLocal.isEmpty()) {
                    if (feedViewModelLocal.progressScenario == ProgressScenario.LOADING) {
                        item {
                            ProgressView()
                        }
                    }
                } else {
                    // Only local feed items receive the resolved address.
                    itemsIndexed(remoteFeedsLocal) { _, id ->
                        FeedItemView(
                            feedViewModel = feedViewModelLocal,
                            id = id,
                            pushFragment = pushFragment,
                            show = show,
                            address = currentAddress
                        )
                    }
                    // A trailing spinner while the next page of the local feed loads beneath the
                    // rows already shown.
                    if (feedViewModelLocal.progressScenario == ProgressScenario.LOADING) {
                        item {
                            ProgressView()
                        }
                    }
                }

                // The worldwide feed follows the same empty, loading and rows pattern as the local
                // feed, just without the address.
                val remoteFeedsInt = feedViewModelInternational.orders
                if (remoteFeedsInt.isEmpty()) {
                    if (feedViewModelInternational.progressScenario == ProgressScenario.LOADING) {
                        item {
                            ProgressView()
                        }
                    }
                } else {
                    itemsIndexed(remoteFeedsInt) { _, id ->
                        FeedItemView(
                            feedViewModel = feedViewModelInternational,
                            id = id,
                            pushFragment = pushFragment,
                            show = show
                        )
                    }
                    if (feedViewModelInternational.progressScenario == ProgressScenario.LOADING) {
                        item {
                            ProgressView()
                        }
                    }
                }
            }
        }

        // Its refreshing flag comes from the same model state as pullRefreshState, so the
        // indicator and the gesture stay in step.
        PullRefreshIndicator(
            refreshing = model.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(id = R.color.system_gray)
        )
    }
}

/**
 * Picks the empty-state copy and button action for the model's source. It is called when the main
 * list is empty and as the Nearby footer once the list has ended.
 */
@Composable
private fun OnlineActivityEmptyStateView(
    model: OnlineActivityViewModel,
    containerModifier: Modifier
) {
    val context = LocalContext.current
    // The source is bound to a local val so the Nearby branch can smart-cast it and read periods.
    when (val activitySource = model.activitySource) {
        ActivitySource.Mine -> {
            EmptyStateView(
                modifier = containerModifier,
                drawable = context.getDrawable(R.drawable.ic_empty_state_online_activities),
                title = stringResource(R.string.online_activities_view_empty_state_view_title_no_my_activities_on_evvoro_cloud),
                message = stringResource(R.string.online_activities_view_empty_state_view_message_my_activities_on_evvoro_cloud_will_be_shown_here),
                cta = stringResource(R.string.hikes_view_empty_state_view_button_start_recording)
            ) {
                // Posts a tab-switch event for the map menu item, which other subscribers of the
                // default EventBus handle.
                EventBus.getDefault().post(MessageEvent.MessageSwitchTab(R.id.menu_item_map))
            }
        }
        ActivitySource.Claps -> {
            EmptyStateView(
                modifier = containerModifier,
                title = stringResource(R.string.online_activities_view_empty_state_view_title_no_activities_i_clapped),
                message = stringResource(R.string.online_activities_view_empty_state_view_message_activities_i_clapped_will_be_shown_here),
                cta = stringResource(R.string.online_activities_view_empty_state_view_button_explore_amazing_activities)
            ) {
                // Claps and Downloads post the same explore event with argument 0.
                EventBus.getDefault().post(MessageEvent.MessageExplore(0))
            }
        }
        ActivitySource.Downloads -> {
            EmptyStateView(
                modifier = containerModifier,
                title = stringResource(R.string.online_activities_view_empty_state_view_title_no_activities_that_were_downloaded),
                message = stringResource(R.string.online_activities_view_empty_state_view_message_activities_that_were_downloaded_will_be_shown_here),
                cta = stringResource(R.string.online_activities_view_empty_state_view_button_explore_amazing_activities)
            ) {
                EventBus.getDefault().post(MessageEvent.MessageExplore(0))
            }
        }
        is ActivitySource.Popular -> {
            // Popular has no button, only a title and a message.
            EmptyStateView(
                modifier = containerModifier,
                title = stringResource(R.string.online_activities_view_empty_state_view_title_no_weekly_popular_activities),
                message = stringResource(R.string.online_activities_view_empty_state_view_message_no_weekly_popular_activities)
            )
        }
        is ActivitySource.Nearby -> {
            // With a period filter set, offer to drop it and show past activities
            if (activitySource.periods != null) {
                EmptyStateView(
                    modifier = containerModifier,
                    drawable = context.getDrawable(R.drawable.ic_empty_state_nearby),
                    title = stringResource(R.string.online_activities_view_empty_state_view_title_no_nearby_activities_recently),
                    message = stringResource(R.string.online_activities_view_empty_state_view_message_no_nearby_activities_recently),
                    cta = stringResource(R.string.online_activities_view_empty_state_view_button_view_past_nearby_activities)
                ) {
                    (model.activitySource as? ActivitySource.Nearby)?.periods = null
                    // The filter is cleared on the model's own source object, then data is fetched
                    // again with the current search text. If the list is still empty, the next
                    // composition falls through to the branch below.
                    model.fetchDataWithoutReset()
                }
            } else if (model.activities.isEmpty()) {
                EmptyStateView(
                    modifier = containerModifier,
                    drawable = context.getDrawable(R.drawable.ic_empty_state_nearby),
                    title = stringResource(R.string.online_activities_view_empty_state_view_title_no_nearby_activities),
                    message = stringResource(R.string.online_activities_view_empty_state_view_message_no_nearby_activities)
                )
            }
        }

        is ActivitySource.Joined -> {
            EmptyStateView(
                modifier = containerModifier,
                title = stringResource(R.string.online_activities_view_empty_state_view_title_no_my_joined_activities),
                message = stringResource(R.string.online_activities_view_empty_state_view_message_no_my_joined_activities),
                cta = stringResource(R.string.online_activities_view_empty_state_view_button_invite_friends)
            ) {
                // The invite share only happens when a user is stored in preferences. Otherwise
                // the button does nothing.
                val user = PreferencesHelper.getUser()
                if (user != null) {
                    context.shareText(context.getString(R.string.share_sign_up), user.signUpUrl)
                }
            }
        }
    }
}

/**
 * One row of the list: an activity post card with claps when isClip, otherwise an activity item.
 * A row within five of the end of the list loads the next page.
 */
@Composable
private fun renderActivityItem(
    model: OnlineActivityViewModel,
    item: Hike,
    index: Int,
    isClip: Boolean,
    show: (url: Uri, options: WebViewOptions?) -> Unit,
    pushFragment: (fragment: Fragment) -> Unit
) {
    if (isClip) {
        // Without a clap view model for this position, the row draws nothing.
        model.getClapViewModel(index)?.let {
            ActivityPostView(item, it, pushFragment = pushFragment, show = show)
        }
    } else {
        ActivityItemView(item, null, ActivitiesViewType.OnlineActivities, Modifier.fillMaxWidth(), pushFragment, null)
    }
    if (index >= model.activities.lastIndex - 5) {
        model.fetchData()
    }
}
