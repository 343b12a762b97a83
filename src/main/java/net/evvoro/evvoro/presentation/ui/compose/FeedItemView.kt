/*
 * Draws the feed entry whose id is given, looked up in the feed view model's combined order. The
 * first entry carries the section title, naming the address's country when one is given, and the
 * entries near the end load the next page.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.location.Address
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import java.util.UUID
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.explore.FeedView
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel

@Composable
fun FeedItemView(
    feedViewModel: FeedViewModel,
    id: UUID,
    pushFragment: (Fragment) -> Unit,
    show: (Uri, WebViewOptions) -> Unit,
    address: Address? = null
) {
    val index = feedViewModel.orders.indexOf(id)
    feedViewModel.getFeed(index)?.let { feed ->
        val title = if (index <= 0) {
            stringResource(R.string.general_the_latest_activities, address?.countryName ?: stringResource(R.string.general_worldwide))
        } else {
            null
        }
        FeedView(feed, title, pushFragment, show)
    }
    if (index >= feedViewModel.orders.lastIndex - 3) {
        feedViewModel.fetchData()
    }
}
