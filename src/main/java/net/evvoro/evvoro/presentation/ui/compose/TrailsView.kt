/*
 * Renders a pull-to-refresh, paged list of trails from a TrailsViewModel, or a spinner, offline
 * notice, error or empty state when there are no trails. TrailsView reads trails,
 * progressScenario, isRefreshing, isSearching, error and trailSource from the view model on each
 * composition. Pulling down calls refetchDataWithCurrentLocation, and rows near the end of the
 * list call fetchData to request more. The view model's subscribe and unsubscribe calls are tied
 * to the composable's time in composition, and TrailsEmptyStateView picks the empty-state text and
 * action by the concrete TrailSource subtype.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.TrailSource
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.trail.TrailItemView
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel
import org.greenrobot.eventbus.EventBus

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TrailsView(
    trailsViewModel: TrailsViewModel,
    modifier: Modifier,
    onClick: (Trail) -> Unit
) {
    val context = LocalContext.current
    // The indicator's refreshing flag comes from the view model, so the spinner stays up until the
    // view model clears isRefreshing; the captured context is passed to the location-based
    // refetch.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = trailsViewModel.isRefreshing,
        onRefresh = { trailsViewModel.refetchDataWithCurrentLocation(context) }
    )

    Box(
        modifier = modifier
            .background(colorResource(R.color.system_grouped_background))
            .pullRefresh(pullRefreshState)
    ) {
        // apply makes the current Context the receiver, which is how getDrawable in the error
        // branch resolves.
        LocalContext.current.apply {
            CenterLazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(dimensionResource(R.dimen.spacing_x_large)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
                content = {
                    if (trailsViewModel.trails.isEmpty()) {
                        // With no trails, a single full-height item is shown, and the order of the
                        // checks sets priority: loading or searching beats offline, offline beats
                        // a stored error, and an error beats the source-specific empty state. An
                        // error recorded while the network is down therefore shows the offline
                        // view, not the error text.
                        item {
                            if (trailsViewModel.progressScenario == ProgressScenario.LOADING || trailsViewModel.isSearching) {
                                ProgressView()
                            } else if (!NetworkManager.isNetworkReachable()) {
                                NoInternetConnectionEmptyStateView(
                                    modifier = Modifier.fillParentMaxSize()
                                )
                            } else if (trailsViewModel.error != null) {
                                EmptyStateView(
                                    modifier = Modifier.fillParentMaxSize(),
                                    title = stringResource(trailsViewModel.trailSource.errorStringID),
                                    message = trailsViewModel.error?.toString() ?: "",
                                    drawable = getDrawable(R.drawable.ic_exclamation_triangle)
                                )
                            } else {
                                TrailsEmptyStateView(
                                    model = trailsViewModel,
                                    modifier = Modifier.fillParentMaxSize()
                                )
                            }
                        }
                    } else {
                        val trails = trailsViewModel.trails
                        // Only Saved sources get a delete callback; for every other source
                        // onDelete is null.
                        items(
                            count = trails.size,
                            itemContent = { index ->
                                val item = trails[index]
                                TrailItemView(
                                    trail = item,
                                    canRemove = if (trailsViewModel.trailSource is TrailSource.Saved) { { trailsViewModel.delete(it) } } else null,
                                    onClick = { onClick.invoke(it) }
                                )
                                // Load the next page when nearing the end of the list
                                if (index >= trailsViewModel.trails.lastIndex - 3) trailsViewModel.fetchData()
                            }
                        )
                        // The footer spinner marks a paging load; during a pull-refresh it is left
                        // out because the PullRefreshIndicator already shows progress.
                        if (trailsViewModel.progressScenario == ProgressScenario.LOADING && !trailsViewModel.isRefreshing) {
                            item {
                                ProgressView()
                            }
                        }
                    }
                }
            )
        }
        // Placed after the list inside the Box, so it draws on top of the list at the top centre.
        PullRefreshIndicator(
            refreshing = trailsViewModel.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = Color.Transparent,
            contentColor = colorResource(R.color.system_gray)
        )
    }

    // Keyed on the lifecycle owner: subscribe runs when this enters composition, unsubscribe runs
    // when it leaves, and a new owner causes an unsubscribe followed by a fresh subscribe.
    DisposableEffect(LocalLifecycleOwner.current) {
        trailsViewModel.subscribe()
        onDispose {
            trailsViewModel.unsubscribe()
        }
    }
}

/**
 * Chooses the empty state by trail source. Completed and Saved show an explanatory message with an
 * action only when queries is null or empty; otherwise they show a bare no-trails title. Nearby
 * offers a retry that refetches with the current location. Search names the queries and links to
 * trail suggestion.
 */
@Composable
private fun TrailsEmptyStateView(
    model: TrailsViewModel,
    modifier: Modifier
) {
    val context = LocalContext.current
    when (model.trailSource) {
        is TrailSource.Completed -> {
            (model.trailSource as TrailSource.Completed).run {
                if (this.queries.isNullOrEmpty()) {
                    // The button opens supportCenterUri only when it is non-null; with a null
                    // value the tap does nothing.
                    EmptyStateView(
                        modifier = modifier,
                        title = stringResource(R.string.trails_view_empty_state_view_title_no_completed_trails),
                        message = stringResource(R.string.trails_view_empty_state_view_message_your_completed_trails_will_be_shown_here),
                        cta = stringResource(R.string.general_learn_more),
                        clickListener = {
                            supportCenterUri?.open(context, null)
                        }
                    )
                } else {
                    // No modifier is passed, so this title-only view does not fill the parent the
                    // way the other empty states do.
                    EmptyStateView(title = stringResource(R.string.general_no_trails))
                }
            }
        }

        is TrailSource.Saved -> {
            (model.trailSource as TrailSource.Saved).run {
                if (this.queries.isNullOrEmpty()) {
                    EmptyStateView(
                        modifier = modifier,
                        title = stringResource(R.string.trails_view_empty_state_view_title_no_saved_trails),
                        message = stringResource(R.string.trails_view_empty_state_view_message_your_saved_trails_will_be_shown_here),
                        cta = stringResource(R.string.trails_view_empty_state_view_button_explore_nearby_trails),
                        clickListener = {
                            EventBus.getDefault().post(MessageEvent.MessageExplore(1))
                        }
                    )
                } else {
                    EmptyStateView(title = stringResource(R.string.general_no_trails))
                }
            }
        }

        is TrailSource.Nearby -> {
            (model.trailSource as TrailSource.Nearby).run {
                // Retry uses the same refetchDataWithCurrentLocation call as pull-to-refresh,
                // passing the context captured at the top of this function.
                EmptyStateView(
                    modifier = modifier,
                    title = stringResource(R.string.trails_view_empty_state_view_title_no_nearby_trails),
                    message = stringResource(R.string.trails_view_empty_state_view_message_no_nearby_trails),
                    cta = stringResource(R.string.profile_view_empty_state_view_button_try_again),
                    clickListener = {
                        model.refetchDataWithCurrentLocation(context)
                    }
                )
            }
        }

        is TrailSource.Search -> {
            (model.trailSource as TrailSource.Search).run {
                // The queries are joined with a bare comma into the title format, so ["lake",
                // "ridge"] appears as "lake,ridge".
                EmptyStateView(
                    modifier = modifier,
                    title = stringResource(R.string.trails_view_empty_state_view_title_no_search_results, queries.joinToString(",")),
                    message = stringResource(R.string.trails_view_empty_state_view_message_no_search_results),
                    cta = stringResource(R.string.trail_connect_view_button_suggest_a_new_trail),
                    clickListener = {
                        Uri.parse(UrlString.OFFICIAL_TRAIL_SUGGESTION.url).open(context, null)
                    }
                )
            }
        }
    }
}
