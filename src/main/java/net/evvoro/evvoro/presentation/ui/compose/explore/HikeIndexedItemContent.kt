/*
 * Renders one hike through ActivityPostView, paired with the clap view model that
 * OnlineActivityViewModel returns for the same index. If that lookup gives null, the item draws
 * nothing. The first item also gets a title built from a string resource and the country name in
 * addressState. Because that state's value is read during composition, the title recomposes when
 * the address changes.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.location.Address
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ActivityPostView
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel

class HikeIndexedItemContent(private val items: List<Hike>,
                             private val onlineActivityViewModel: OnlineActivityViewModel,
                             private val pushFragment: (Fragment) -> Unit,
                             private val show:  (uri: android.net.Uri, options: WebViewOptions) -> Unit,
                             private val addressState: MutableState<Address>) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val hike = items[index]
        // The lookup is by list position, so the clap view models have to line up with items index
        // for index.
        val clapViewModel = onlineActivityViewModel.getClapViewModel(index)
        if (clapViewModel != null) {
            // Only the first item carries the weekly popular title
            val title = if(index == 0)
                c0.c_2.l(R.string.general_weekly_popular_activities,
                    addressState.value.countryName
                ) else null
            // Every item after index 0 passes a null title.
            ActivityPostView(hike, clapViewModel, title, pushFragment, show)
        }
    }
}
