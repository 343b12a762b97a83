/*
 * Renders one row of the online activities list and triggers paging. It shows either a post view
 * backed by clap data or a plain activity item view. It then asks the view model for more data
 * when the row is close to the end of the filtered list.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ActivityPostView
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel

class OnlineActivitiesViewItemContent(
    private val items: MutableList<Hike>,
    private val isActivityPostView: Boolean,
    private val onlineActivityViewModel: OnlineActivityViewModel,
    private val pushFragment: (((() -> ScreenFragment)) -> Unit)?,
    private val filteredActivities: Ref.ObjectRef<MutableList<Hike>?>,
    private val buffer: Int,
    private val show: (String, String) -> Unit,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Items are read by list position, so the index must be valid for items.
        val item = items[index]
        if (isActivityPostView) {
            // When the clap view model is null, this row renders nothing.
            onlineActivityViewModel.getClapViewModel(index)
                ?.let {
                    ActivityPostView(
                        item,
                        it,
                        pushFragment = pushFragment,
                        show = show,
                    )
                }
        } else {
            ActivityItemView(
                activity = item,
                shareCard = null,
                viewType = ActivitiesViewType.OnlineActivities,
                modifier = Modifier.fillMaxWidth(1f),
                pushFragment,
                mediaButtonsViewModel = null,
            )
        }

        // Load the next page once the item is within the buffer of the end of the list.
        if (index >= filteredActivities.element!!.lastIndex - buffer) {
            // filteredActivities.element must be non-null here. With 20 filtered hikes (lastIndex
            // 19) and a buffer of 5, rows 14 and above call fetchData each time they compose.
            onlineActivityViewModel.fetchData()
        }
    }
}
