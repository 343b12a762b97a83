/*
 * Draws one row of the worldwide latest-activities list and drives its paging. The feed is looked
 * up by position and shown through FeedView only when it exists. The first row gets a heading.
 * Rows near the end of orders trigger the next fetch.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.widget.Toast
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.util.UUID
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.explore.FeedView
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel

class OnlineActivitiesItemContent9(
    private val items: List<UUID>,
    private val latestFeedViewModel: FeedViewModel,
    private val pushFragment: (Fragment) -> Unit,
    private val show: (Toast?, Snackbar?) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val feedId = items[index]
        // getFeed takes the row position. A null result draws nothing but still reaches the paging
        // check below.
        val feed = latestFeedViewModel.getFeed(index)

        feed?.let {
            // The heading's place slot is filled with the localized worldwide string instead of a
            // country name.
            val listingTitle =
                if (index <= 0) stringResource(
                    R.string.general_the_latest_activities,
                    stringResource(R.string.general_worldwide)
                ) else null

            FeedView(
                it,
                listingTitle,
                pushFragment,
                show
            )
        }

        // Load the next page when the list nears its end.
        if (index >= latestFeedViewModel.orders.lastIndex - 3) {
            // The threshold is orders.lastIndex minus 3, so the last four row positions trigger
            // fetchData; for example, 8 orders give rows 4 to 7.
            latestFeedViewModel.fetchData()
        }
    }
}
