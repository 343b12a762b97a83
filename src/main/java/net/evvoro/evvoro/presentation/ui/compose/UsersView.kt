/*
 * Shows the users tied to a hike as a vertical list of UserDataView rows, or an empty state that
 * offers to share the hike when there are none. The items lambda builds each row by reading the
 * view model at its index. Each row's content type comes from UsersItemContentType wrapping
 * UsersNullContentType, so every row reports null. show is passed down to every row.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.explore.UserDataView
import net.evvoro.evvoro.presentation.enums.UserDataViewLayout
import net.evvoro.evvoro.presentation.util.extensions.shareActivity
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel

@Composable
fun UsersView(
    userDataViewModels: List<UserDataViewModel>,
    activity: Hike,
    emptyStateTitle: String,
    modifier: Modifier,
    show: (url: Uri, options: WebViewOptions) -> Unit
) {
    if (userDataViewModels.isEmpty()) {
        val context = LocalContext.current
        EmptyStateView(
            modifier = modifier,
            title = emptyStateTitle,
            message = stringResource(R.string.hike_claps_view_empty_state_view_message_share_your_adventure_with_the_community_now),
            cta = stringResource(R.string.general_share),
            clickListener = remember(context, activity) {
                View.OnClickListener { context.shareActivity(activity) }
            }
        )
    } else {
        LazyColumn(modifier = modifier) {
            // No key is given, so rows are tracked by position, and a reordered list recomposes
            // rows by index.
            items(
                count = userDataViewModels.size,
                contentType = UsersItemContentType(UsersNullContentType, userDataViewModels),
                // Row content wrapped as a tracked composable lambda
                itemContent = { index ->
                    UserDataView(userDataViewModels[index], UserDataViewLayout.HORIZONTAL, false, show)
                }
            )
        }
    }
}
