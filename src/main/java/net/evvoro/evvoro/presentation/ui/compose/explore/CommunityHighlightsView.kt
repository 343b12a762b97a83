/*
 * Builds the explore feed of community highlights as a pull-to-refresh lazy column: a fixed band
 * of curations, then user-story posts split around a follow-suggestions card, then popular
 * activities. Four view models are kept with remember, and the curation and post models stay
 * subscribed while the composable is in the composition, alongside an event-bus listener. Loading
 * is chained through effects: posts load first, activities are fetched once posts reach their end,
 * and follow recommendations are refetched when posts or, failing that, activities first appear.
 * When both posts and activities are empty, one loading, offline, error or empty state is picked
 * in a fixed order.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.location.Address
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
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
import androidx.compose.runtime.mutableIntStateOf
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
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.ActivitySource
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.Scene
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.FollowUsersPostView
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyRow
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getLocale
import net.evvoro.evvoro.presentation.viewmodel.CurationViewModel
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.PostViewModel

/**
 * Draws the feed into the caller's modifier and hands any screen it opens, whether a web page or a
 * follow-related screen, to pushFragment rather than navigating itself.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CommunityHighlightsView(modifier: Modifier, pushFragment: (Fragment) -> Unit) {
    val context = LocalContext.current
    // remember without keys keeps the same view model instances across recompositions; they are
    // created again only if this composable leaves and re-enters the composition.
    val curationVM = remember { CurationViewModel(scenes = listOf(Scene.ACTIVITIES)) }
    val postVM = remember { PostViewModel(scenes = listOf(Scene.USER_STORIES)) }
    // The popular-activity source captures the last known location once, at creation, and the list
    // is capped at four activities.
    val activityVM = remember { OnlineActivityViewModel(ActivitySource.Popular(LocationHelper.getLastLocation()), context, limit = 4, fetchOnInit = false) }
    val followVM = remember { FollowViewModel(followType = FollowType.RECOMMENDATION, context = WeakReference(context), limit = 6, fetch = false) }
    val msgbus = remember { EventBusViewModel() }
    // The starting label comes from the locale, with the worldwide string as the fallback, and the
    // geocoding callback in the effect below later replaces it.
    val addressState = remember { mutableStateOf<Address?>(LocationUtils.initAddress(locale = context.getLocale(), countryName = context.getString(R.string.general_worldwide))) }

    // Posts before this index are listed above the follow-users suggestions, the rest below them.
    var postCount by remember { mutableIntStateOf(0) }
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Delegating to addressState lets the asynchronous address callback assign a plain variable
    // and still recompose the activity cards that show it.
    var address by addressState

    // Only activities, curations and posts are reloaded directly; follow recommendations and the
    // activity fetch follow through the effects keyed on post and activity state.
    val onPullToRefresh: () -> Unit = { activityVM.reset(); curationVM.refetchData(); postVM.refetchData() }

    // Keyed on the lifecycle owner, so subscriptions are torn down and set up again if the owner
    // changes, and onDispose always pairs with the three subscribe calls.
    DisposableEffect(LocalLifecycleOwner.current) {
        curationVM.subscribe()
        postVM.subscribe()
        msgbus.subscribe {
            when (it) {
                is MessageEvent.MessageScrollToTopCommunityHighlightsView -> {
                    // A scroll-to-top event does one of two things: if the list starts at item 3,
                    // the first event animates back to item 0, and an event that arrives while
                    // already at the top refreshes the feed instead.
                    if (lazyListState.firstVisibleItemIndex > 0) {
                        coroutineScope.launch {
                            lazyListState.animateScrollToItem(0)
                        }
                    } else {
                        onPullToRefresh()
                    }
                }
                else -> {}
            }
        }
        // Only a Popular source carries a location, so any other source passes null to the address
        // lookup.
        LocationUtils.getAddress(activityVM.activitySource.let { (it as? ActivitySource.Popular)?.location }, context) { currentAddress, e ->
            if (e != null) {
                Log.e("CommunityHighlightsView", e.toString())
            }
            // The address is assigned even when an error is reported, so the label takes whatever
            // value the callback supplied.
            address = currentAddress
        }

        onDispose { curationVM.unsubscribe(); postVM.unsubscribe(); msgbus.unsubscribe() }
    }

    // Reruns whenever the post count changes. The first non-empty list sets postCount, so those
    // posts sit above the follow card and later pages go below it; an empty list leaves postCount
    // untouched.
    LaunchedEffect(postVM.posts.size) {
        if (postVM.posts.isNotEmpty()) {
            followVM.refetchData()
            if (postCount == 0) {
                postCount = postVM.posts.size
            }
        }
    }

    // Activities are requested only after the post model reports its last page, so they always
    // come after every post in the column.
    LaunchedEffect(postVM.isEnd) {
        if (postVM.isEnd) {
            activityVM.fetchData()
        }
    }

    // When activities arrive and no post has been counted, this is the only path that refetches
    // follow recommendations, because the post-size effect never got a non-empty list.
    LaunchedEffect(activityVM.activities.size) {
        if (activityVM.activities.isNotEmpty() && postCount == 0) {
            followVM.refetchData()
        }
    }

    val openUrl: (Uri, WebViewOptions) -> Unit = { uri, options ->
        pushFragment(ProgressWebViewFragment.newInstance(uri.toString(), options))
    }

    // The indicator keeps spinning while any one of the three models is still refreshing.
    val isRefreshing = curationVM.isRefreshing || postVM.isRefreshing || activityVM.isRefreshing
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = { onPullToRefresh() })
    val backgroundColor = colorResource(R.color.system_grouped_background)
    val cardColor = colorResource(R.color.secondary_system_grouped_background)
    val mainCardShape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
    val cardModifier = Modifier
        .fillMaxWidth()
        .heightIn(min = dimensionResource(R.dimen.size_empty_state_view))
        .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
        .background(cardColor, mainCardShape)
    val spacerHeight = dimensionResource(R.dimen.spacing_x_large)

    // Passing true keeps the pull gesture enabled at all times, including during an ongoing
    // refresh.
    Box(modifier = Modifier.pullRefresh(pullRefreshState, true)) {

        CenterLazyColumn(
            modifier.background(backgroundColor, RectangleShape),
            lazyListState,
            PaddingValues(bottom = spacerHeight),
        ) {
            item {
                CenterColumn(
                    Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.secondary_system_grouped_background), RectangleShape)
                        .height(130.dp)
                ) {
                    // With no curations, the 130dp band shows a spinner only while loading; in any
                    // other scenario it stays blank rather than collapsing.
                    if (curationVM.curations.isEmpty()) {
                        if (curationVM.progressScenario == ProgressScenario.LOADING) {
                            CenterRow(Modifier.fillMaxSize()) {
                                ProgressView()
                            }
                        }
                    } else {
                        CenterLazyRow(
                            Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                        ) {
                            items(curationVM.curations) { curation ->
                                CurationView(curation, openUrl)
                            }
                        }
                    }
                }
            }
            // The states are checked in order, so loading wins over being offline, offline wins
            // over a post error, and a post error wins over an activity error; only when none
            // apply does the empty message show.
            if (postVM.posts.isEmpty() && activityVM.activities.isEmpty()) {
                item {
                    when {
                        postVM.progressScenario == ProgressScenario.LOADING || activityVM.progressScenario == ProgressScenario.LOADING -> {
                            ProgressView()
                        }
                        !NetworkManager.isNetworkReachable() -> {
                            NoInternetConnectionEmptyStateView(modifier = cardModifier)
                        }
                        postVM.error != null -> {
                            EmptyStateView(
                                modifier = cardModifier, drawable = context.getDrawable(R.drawable.ic_empty_state_error), title = stringResource(R.string.community_highlights_view_empty_state_view_title_unable_to_show_community_highlights),
                                message = postVM.error?.toString() ?: "", cta = stringResource(R.string.general_reload), clickListener = View.OnClickListener { onPullToRefresh() }
                            )
                        }
                        activityVM.error != null -> {
                            EmptyStateView(
                                modifier = cardModifier, drawable = context.getDrawable(R.drawable.ic_empty_state_error), title = stringResource(R.string.community_highlights_view_empty_state_view_title_unable_to_show_community_highlights),
                                message = activityVM.error?.toString() ?: "", cta = stringResource(R.string.general_reload), clickListener = View.OnClickListener { onPullToRefresh() }
                            )
                        }
                        else -> {
                            EmptyStateView(
                                modifier = cardModifier, drawable = context.getDrawable(R.drawable.ic_empty_state_store), title = stringResource(R.string.community_highlights_view_empty_state_view_title_community_highlights_are_empty),
                                message = stringResource(R.string.evvoro_store_view_empty_state_view_message_evvoro_store_is_empty)
                            )
                        }
                    }
                }
            } else {
                // Posts with an index below postCount go above the follow card. The list is
                // filtered again on every pass of the lazy scope, so it follows postCount as soon
                // as the effect updates it.
                itemsIndexed(postVM.posts.filterIndexed { index, _ -> index < postCount }) { index, post ->
                    PostView(post, openUrl)
                    // When no post lies below the follow card, the last post here asks for the
                    // next page.
                    if (index == postVM.posts.lastIndex && !postVM.isEnd) {
                        postVM.fetchData()
                    }
                }
                // The follow card appears only after the post-size effect has counted at least one
                // post.
                if (postCount > 0) {
                    item {
                        FollowUsersPostView(followVM, pushFragment)
                    }
                }
                // Holds the posts loaded after postCount was last set, which are drawn below the
                // follow card.
                val remainingPosts = postVM.posts.filterIndexed { index, _ -> index >= postCount }
                itemsIndexed(remainingPosts) { index, post ->
                    PostView(post, openUrl)
                    // Composing the last remaining post while more pages exist asks the post model
                    // for the next page.
                    if (index == remainingPosts.lastIndex && !postVM.isEnd) {
                        postVM.fetchData()
                    }
                }
                // Activities are drawn after all posts. An empty list shows a spinner only while
                // loading and otherwise adds nothing.
                if (activityVM.activities.isEmpty()) {
                    if (activityVM.progressScenario == ProgressScenario.LOADING) {
                        item {
                            ProgressView()
                        }
                    }
                } else {
                    itemsIndexed(activityVM.activities) { index, hike ->
                        PopularActivityView(index, hike, address, activityVM, pushFragment, openUrl)
                    }
                }
            }
        }
        // Declared after the column, so it is drawn on top of it and pinned to the top centre of
        // the Box.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(R.color.system_gray)
        )
    }
}
