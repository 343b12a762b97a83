/*
 * Two lists of the follow-users screen. FollowFacebookFriendsView lists the user's Facebook
 * friends on this service (fetched with the current Facebook session, if any) in the same
 * section as the recommendations. UserSearchResultView runs a user search for the given text and
 * lists the results, asking for the next page when the last row is composed.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.facebook.AccessToken
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.UserDataViewLayout
import net.evvoro.evvoro.presentation.model.WebViewOptions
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
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            event = AnalyticsEvent.SCREEN_VIEW,
            parameters = mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "FollowFacebookFriendsView")
        )
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        viewModel.subscribe()
        // Without a Facebook session nothing is fetched, and the section shows the follow type's
        // empty state.
        val accessToken = AccessToken.getCurrentAccessToken()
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
    val viewModel = remember { UserDataListViewModel() }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        viewModel.subscribe()
        onDispose {
            viewModel.unsubscribe()
        }
    }
    // Setting the text restarts the model's debounce timer, which then runs the search.
    LaunchedEffect(searchText) {
        viewModel.searchText = searchText
    }
    CenterLazyColumn(
        modifier = modifier.background(color = colorResource(R.color.system_grouped_background)),
        contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_x_large))
    ) {
        itemsIndexed(viewModel.userData) { index, userDataViewModel ->
            UserDataView(userDataViewModel, UserDataViewLayout.HORIZONTAL, false, showWebView)
            if (index == viewModel.userData.lastIndex && !viewModel.isEnd && !viewModel.isSearching) {
                viewModel.fetchData()
            }
        }
        if (viewModel.isSearching) {
            item(content = firstUserSearchLoadingItem)
        }
    }
}
