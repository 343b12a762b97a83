/*
 * Draws one row of a latest-activities list headed by a country name, and drives the list's
 * paging. The row's feed comes from the view model by position and, when present, goes to FeedView
 * with the shared pushFragment and show callbacks. Whether or not a feed was found, rows near the
 * end of the view model's orders ask it for more.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.location.Address
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.util.UUID
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.explore.FeedView
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel

class OnlineActivitiesItemContent6(
    private val items: List<UUID>,
    private val latestLocalFeedViewModel: FeedViewModel,
    private val pushFragment: (Fragment) -> Unit,
    private val show: (Toast?, Snackbar?) -> Unit,
    private val addressDelegate: MutableState<Address>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val feedId = items[index]
        // The feed is looked up by row position, not by feedId.
        val feed = latestLocalFeedViewModel.getFeed(index)

        feed?.let {
            // Only row 0 gets a heading. Reading addressDelegate.value here subscribes the row to
            // that state, so it recomposes when the address changes.
            val listingTitle = if (index <= 0)
                stringResource(
                    R.string.general_the_latest_activities,
                    addressDelegate.value.countryName
                ) else null

            FeedView(
                it,
                listingTitle,
                pushFragment,
                show
            )
        }

        // Load the next page when the list nears its end.
        if (index >= latestLocalFeedViewModel.orders.lastIndex - 3) {
            // With 20 orders lastIndex is 19, so rows 16 to 19 call fetchData each time they
            // compose. With no orders the bound is -4 and every row does.
            latestLocalFeedViewModel.fetchData()
        }
    }
}
