/*
 * Renders one explore-feed item by checking its runtime type and handing it to the matching post
 * view. Activity feeds, posts, events, advertisements and curations go straight to their views
 * with the show callback. Only activity feeds also get the title and pushFragment. A list is
 * treated as a batch of user recommendations: its UserData entries are pulled out and wrapped in a
 * FollowViewModel for a follow-users card.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import net.evvoro.evvoro.data.remote.dto.ActivityFeed
import net.evvoro.evvoro.data.remote.dto.Advertisement
import net.evvoro.evvoro.data.remote.dto.Event
import net.evvoro.evvoro.data.remote.dto.ExploreCuration
import net.evvoro.evvoro.data.remote.dto.Post
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ActivityPostView
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.AdvertisementPostView
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.CurationPostView
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.EventPostView
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.FollowUsersPostView
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.PostPostView
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel

@Composable
fun FeedView(
    feed: Any,
    title: String?,
    pushFragment: (Fragment) -> Unit,
    show: (Uri, WebViewOptions) -> Unit
) {
    // A feed of any other type matches no branch and draws nothing.
    when (feed) {
        is ActivityFeed -> ActivityPostView(feed.activity, feed.activityClapViewModel, title, pushFragment, show)
        is Post -> PostPostView(feed, show)
        is Event -> EventPostView(feed, show)
        is Advertisement -> AdvertisementPostView(feed) { uri, options -> show(uri, options ?: WebViewOptions()) }
        is ExploreCuration -> CurationPostView(feed, show)
        is List<*> -> {
            val context = LocalContext.current
            // Elements that are not UserData are dropped, so a list with none of them renders
            // nothing, the same as an empty list.
            val userList = feed.filterIsInstance<UserData>()

            if (userList.isNotEmpty()) {
                // This model is remembered for this feed, so it is kept across recompositions of
                // this branch. Its size argument is the number of users found, e.g. 5 for a
                // five-user list.
                val viewModel = remember(feed, context) {
                    FollowViewModel(FollowType.RECOMMENDATION, WeakReference(context), null, userList.size, false)
                        .also { it.updateUserData(userList) }
                }
                FollowUsersPostView(viewModel, pushFragment)
            }
        }
    }
}
