/*
 * The comments of one activity: a list of who said what and when, and the error of a failed load or
 * post, over a field to add a comment.
 * The comments view model is kept for the view's life and listens to connectivity while shown;
 * tapping a commenter opens their page through onShow.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.net.Uri
import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.textfield.BorderlessTextField
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.ActivityCommentViewModel
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import androidx.compose.material.ButtonDefaults

@Composable
fun ActivityCommentsView(
    activity: Hike,
    modifier: Modifier = Modifier,
    onShow: (Uri, WebViewOptions) -> Unit,
) {
    // remember is keyed on the activity, so a different activity value builds a new view model.
    // The DisposableEffect below is keyed on that model, so it unsubscribes the old model before
    // it subscribes the new one.
    val viewModel = remember(activity) { ActivityCommentViewModel(activity) }
    // This runs when the view enters composition and again whenever the model changes. onDispose
    // runs before each re-run and when the view leaves, so this view keeps at most one model
    // subscribed at a time.
    DisposableEffect(viewModel) {
        viewModel.subscribe()
        onDispose { viewModel.unsubscribe() }
    }
    // Kept here so the cursor stays put while typing; a posted comment empties the field.
    val text = remember { mutableStateOf(TextFieldValue(viewModel.currentComment)) }
    // The same horizontal padding is used for the comment rows and for the input row, so their
    // text lines up.
    val padding = dimensionResource(R.dimen.spacing_x_large)
    Column(modifier) {
        // weight(1f) gives the list only the height left over by the input row, which keeps the
        // field at the bottom of the column.
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            // The comments are read from getComments() on every composition. No key is given, so
            // list items are matched by position.
            items(viewModel.getComments()) { comment ->
                Column(
                    Modifier.fillMaxWidth().padding(horizontal = padding, vertical = dimensionResource(R.dimen.spacing_medium)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                ) {
                    // SpaceBetween places the commenter's name at the left edge and the time at
                    // the right edge.
                    CenterRow(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                        Text(
                            comment.user.displayName,
                            Modifier.clickable { onShow(comment.user.pageUri, WebViewOptions()) },
                            fontWeight = FontWeight.Medium
                        )
                        Text(
                            DateUtils.getRelativeTimeSpanString(comment.createdAt.time).toString(),
                            color = colorResource(R.color.text_body_secondary)
                        )
                    }
                    Text(comment.comment)
                }
            }
            // The first commit's error item (buildEmptyOrErrorItem): a load or post that failed.
            viewModel.error?.let { error ->
                item {
                    // This item comes after all the comments, so an error shows below any comments
                    // that did load.
                    EmptyStateView(
                        drawable = LocalContext.current.getDrawable(R.drawable.ic_exclamation_triangle),
                        message = error.userFriendlyMessage
                    )
                }
            }
            // The spinner is the last item, so it appears under the comments while they load.
            if (viewModel.progressScenario == ProgressScenario.LOADING) {
                item { ProgressView() }
            }
        }
        CenterRow(Modifier.fillMaxWidth().padding(horizontal = padding)) {
            BorderlessTextField(
                if (viewModel.currentComment.isEmpty()) TextFieldValue("") else text.value,
                { text.value = it; viewModel.currentComment = it.text },
                Modifier.weight(1f),
                placeholder = { addCommentPlaceholder() }
            )
            // Posting needs a non-blank comment and a NONE scenario. For example, "   " keeps the
            // button disabled, and so does a load or post still in progress.
            TextButton(
                colors = ButtonDefaults.textButtonDefaultColors(),
                onClick = { viewModel.postComment() },
                enabled = viewModel.currentComment.isNotBlank() && viewModel.progressScenario == ProgressScenario.NONE
            ) { Text(stringResource(R.string.safety_watch_send_location_view_send)) }
        }
    }
}
