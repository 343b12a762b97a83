/*
 * Two lists of the follow-users screen. FollowFacebookFriendsView lists the user's Facebook
 * friends on this service (fetched with the current Facebook session, if any) in the same
 * section as the recommendations. UserSearchResultView runs a user search for the given text and
 * lists the results, asking for the next page when the last row is composed; a search without a
 * match says so and offers the followings recommendation.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.facebook.AccessToken
import java.lang.ref.WeakReference
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.UserDataViewLayout
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

@Composable
fun FollowFacebookFriendsView(
    viewModel: FollowViewModel,
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit
) {
    // Keyed on Unit, so the screen-view event is logged once each time this view enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            event = AnalyticsEvent.SCREEN_VIEW,
            parameters = mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "FollowFacebookFriendsView")
        )
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if the owner changes, onDispose runs first (unsubscribe) and
    // then this block runs again, so subscribe and unsubscribe stay paired.
    DisposableEffect(lifecycleOwner) {
        viewModel.subscribe()
        // Without a Facebook session nothing is fetched, and the section shows the follow type's
        // empty state.
        val accessToken = AccessToken.getCurrentAccessToken()
        // The isEmpty check keeps a rerun of this effect from fetching the friends again once rows
        // are already held.
        if (accessToken != null && viewModel.userData.isEmpty()) {
            viewModel.fetchFacebookFriends(accessToken)
        }
        onDispose {
            viewModel.unsubscribe()
        }
    }
    CenterLazyColumn(
        modifier = modifier.background(color = colorResource(R.color.system_grouped_background)),
        contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
    ) {
        item {
            // The section's web links are opened by wrapping the URI's string in a
            // ProgressWebViewFragment and handing that fragment to pushFragment.
            FollowingsRecommendationSection(
                followViewModel = viewModel,
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                show = { uri, options -> pushFragment(ProgressWebViewFragment.newInstance(uri.toString(), options)) }
            )
        }
    }
}

@Composable
fun UserSearchResultView(
    searchText: String,
    modifier: Modifier,
    showWebView: (Uri, WebViewOptions) -> Unit
) {
    val context = LocalContext.current
    // Both models are remembered without a key, so they outlive recompositions and a changed
    // searchText. A new search reuses the same UserDataListViewModel and only its searchText is
    // replaced.
    val viewModel = remember { UserDataListViewModel() }
    // The recommendations are fetched only when the no-results state's button asks for them.
    val followViewModel = remember { FollowViewModel(FollowType.RECOMMENDATION, WeakReference(context), fetch = false) }
    // Keyed on searchText, so typing a new text resets this flag to false. For example, after
    // "anna" with no match and a tap on the button, typing "annab" hides the recommendation until
    // the button is tapped again.
    var showsRecommendation by remember(searchText) { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        viewModel.subscribe()
        followViewModel.subscribe()
        onDispose {
            viewModel.unsubscribe()
            followViewModel.unsubscribe()
        }
    }
    // Setting the text restarts the model's debounce timer, which then runs the search.
    LaunchedEffect(searchText) {
        viewModel.searchText = searchText
    }
    // Either flag counts as loading, and it decides where a progress row appears and whether the
    // empty state may show.
    val loading = viewModel.isSearching || viewModel.progressScenario == ProgressScenario.LOADING
    CenterLazyColumn(
        modifier = modifier.background(color = colorResource(R.color.system_grouped_background)),
        contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_x_large))
    ) {
        // The first page's progress heads the list, the next pages' progress ends it.
        if (viewModel.userData.isEmpty() && loading) {
            item(content = firstUserSearchLoadingItem)
        }
        itemsIndexed(viewModel.userData) { index, userDataViewModel ->
            UserDataView(userDataViewModel, UserDataViewLayout.HORIZONTAL, false, showWebView)
            // Composing the last row asks for the next page. With 20 rows, composing index 19
            // calls fetchData unless isEnd is set or isSearching is true, and the isSearching
            // check is what keeps a recomposition of that row from calling it again while the flag
            // is set.
            if (index == viewModel.userData.lastIndex && !viewModel.isEnd && !viewModel.isSearching) {
                viewModel.fetchData()
            }
        }
        if (viewModel.userData.isNotEmpty() && loading) {
            item(content = secondUserSearchLoadingItem)
        }
        // A blank search text shows neither rows nor an empty state, so the list stays empty.
        if (viewModel.userData.isEmpty() && !loading && searchText.isNotBlank()) {
            item {
                searchResultItemContent(context, viewModel, searchText) {
                    // The flag is set before fetchData, so the recommendation item is added to the
                    // list in the same recomposition in which the fetch starts.
                    showsRecommendation = true
                    followViewModel.fetchData()
                }
            }
            // This item sits inside the empty-state branch, so it disappears as soon as results
            // arrive, loading starts or the text is cleared, even while showsRecommendation stays
            // true.
            if (showsRecommendation) {
                item {
                    // Unlike the Facebook friends list, links here go straight to the caller's
                    // showWebView, with no fragment built.
                    FollowingsRecommendationSection(
                        followViewModel = followViewModel,
                        modifier = Modifier.fillMaxWidth(1f).padding(dimensionResource(R.dimen.spacing_x_large)),
                        show = showWebView
                    )
                }
            }
        }
    }
}

/** The failed search, or no match with the button that shows the followings recommendation. */
@Composable
private fun searchResultItemContent(context: Context, viewModel: UserDataListViewModel, searchText: String, showRecommendation: () -> Unit) {
    // The error and no-match states share this modifier, so they get the same size, padding and
    // rounded background.
    val modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = dimensionResource(R.dimen.size_empty_state_view))
        .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
        .background(
            color = colorResource(R.color.secondary_system_grouped_background),
            shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
        )
    // An error wins over the no-match state. Its toString text becomes the message, and the empty
    // fallback applies only if error reads as null on the second access.
    if (viewModel.error != null) {
        EmptyStateView(
            modifier,
            context.getDrawable(R.drawable.ic_empty_state_error),
            stringResource(R.string.follow_users_view_empty_state_view_title_unable_to_show_search_results),
            viewModel.error?.toString() ?: ""
        )
    } else {
        // Only the no-match state has a button. Its click runs showRecommendation, which sets the
        // flag and starts the recommendations fetch in UserSearchResultView.
        EmptyStateView(
            modifier,
            context.getDrawable(R.drawable.ic_empty_state_error),
            stringResource(R.string.follow_users_view_empty_state_view_title_sorry_no_matched_results_for_your_search, searchText),
            cta = stringResource(R.string.user_search_result_view_empty_state_view_button_show_followings_recommendation),
            clickListener = { showRecommendation() }
        )
    }
}
