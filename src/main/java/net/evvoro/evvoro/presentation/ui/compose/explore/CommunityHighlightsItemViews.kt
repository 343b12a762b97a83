/*
 * The two card views of the community highlights feed: a user-story post, and a popular activity
 * whose first card carries the section title naming the address's country.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.location.Address
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.dto.Post
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ActivityPostView
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.PostPostView
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel

/** A user-story post card; every page it opens goes through openUrl. */
@Composable
fun PostView(post: Post, openUrl: (Uri, WebViewOptions) -> Unit) {
    PostPostView(post, openUrl)
}

/**
 * A popular activity card. The clap model comes from the activity model for that position, or is
 * made for the card when the source keeps none. Only the first card gets the weekly popular title.
 */
@Composable
fun PopularActivityView(
    index: Int,
    hike: Hike,
    address: Address?,
    activityVM: OnlineActivityViewModel,
    pushFragment: (Fragment) -> Unit,
    openUrl: (Uri, WebViewOptions) -> Unit
) {
    val clapViewModel = activityVM.getClapViewModel(index) ?: remember(hike) { ActivityClapViewModel(hike) }
    val title = if (index == 0) {
        stringResource(R.string.general_weekly_popular_activities, address?.countryName ?: stringResource(R.string.general_worldwide))
    } else {
        null
    }
    ActivityPostView(hike, clapViewModel, title, pushFragment, openUrl)
}
