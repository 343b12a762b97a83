/*
 * Shows a people-to-follow screen that switches between tabbed browsing and search, depending on
 * the search text. With blank text, a tab row picks among recommendations, Facebook friends and
 * contacts, each backed by its own FollowViewModel. With any other text, a user search result list
 * is shown instead. Web links from search results open by pushing a ProgressWebViewFragment
 * through the caller's pushFragment callback.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel

@Composable
fun FollowUsersView(
    searchText: String,
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit
) {
    val context = LocalContext.current

    // The three models are remembered without keys, so each survives recomposition and tab
    // switches and keeps the context from the first composition.
    val recommendationUserModel = remember { FollowViewModel(FollowType.RECOMMENDATION, WeakReference(context), null, 20, false) }
    val facebookFriendsModel = remember { FollowViewModel(FollowType.FACEBOOK_FRIENDS, WeakReference(context), null, 24, false) }
    val contactsModel = remember { FollowViewModel(FollowType.CONTACTS, WeakReference(context), null, 24, false) }

    // The order of this list sets both each tab's title and which list view the dispatch below
    // picks for that index.
    val tabs = listOf(
        R.string.follow_users_view_title_recommendations,
        R.string.follow_users_view_title_facebook_friends,
        R.string.follow_users_view_title_contacts
    )

    Column(modifier = modifier) {
        if (searchText.isBlank()) {
            // This state is remembered inside the blank-search branch. Typing search text removes
            // it from composition, so clearing the text starts again on the first tab.
            var selectedTabIndex by remember { mutableIntStateOf(0) }

            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier.fillMaxWidth(),
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                        color = colorResource(id = R.color.brand_red_primary)
                    )
                }
            ) {
                tabs.forEachIndexed { index, titleRes ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = { selectedTabIndex = index },
                        text = {
                            Text(stringResource(id = titleRes))
                        }
                    )
                }
            }

            // The dispatch matches the resource id at the selected index, so reordering tabs keeps
            // each title paired with its view.
            when (tabs[selectedTabIndex]) {
                // weight(1f, true) makes the list fill the column height left below the tab row.
                R.string.follow_users_view_title_recommendations -> FollowingRecommendationListView(followViewModel = recommendationUserModel, modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true), pushFragment)
                R.string.follow_users_view_title_facebook_friends -> FollowFacebookFriendsView(viewModel = facebookFriendsModel, modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true), pushFragment)
                R.string.follow_users_view_title_contacts -> FollowContactsView(followViewModel = contactsModel, modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true), pushFragment)
            }

        } else {
            // Search mode has no tab row, so the result list takes the whole column.
            UserSearchResultView(searchText, modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true), showWebView = { url, options ->
                openWebView(pushFragment, url, options)
            })
        }
    }
}

/**
 * Turns the Uri into a string for the fragment factory and hands the new fragment to the caller to
 * display.
 */
private fun openWebView(pushFragment: (Fragment) -> Unit, url: Uri, options: WebViewOptions) {
    pushFragment(
        ProgressWebViewFragment.newInstance(
            url.toString(),
            options
        )
    )
}
