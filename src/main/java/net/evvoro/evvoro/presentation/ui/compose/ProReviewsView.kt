/*
 * Shows a pull-to-refresh, page-by-page list of Pro reviews held by ProReviewViewModel. Each
 * review is a card with its title, date, feature tags, author and text, plus the support team's
 * reply when there is one. ProReviewsView subscribes the model while it is composed and wraps a
 * lazy column in a pull-refresh box. populateReviewList then emits either one empty-state item or
 * the review rows with an optional trailing spinner. Rows near the end call fetchData to request
 * more, pulling down calls refetchData, and the empty state can open the review editor bottom
 * sheet.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.data.remote.dto.ProReviewReply
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProReviewEditorBottomSheetDialog
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.viewmodel.ProReviewViewModel
import java.text.DateFormat

/**
 * Draws one review card. Spacing separates the review block from the reply block, and the reply
 * block exists only when proReviewReply is non-null.
 */
@Composable
fun ProReviewView(review: ProReview) {
    val reply = review.proReviewReply
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large)),
        modifier = Modifier
            .background(
                colorResource(id = R.color.secondary_system_background),
                RoundedCornerShape(dimensionResource(id = R.dimen.radius_medium))
            )
            .padding(dimensionResource(id = R.dimen.spacing_medium))
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))) {
            CenterRow {
                renderReviewHeader(review)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))) {
                // Each tag is resolved through ProFeature.init, and tags it returns null for are
                // dropped. For example, tags ["a", "b"] where only "a" resolves give a single
                // chip. The result is copied into an ArrayList because renderTagsFlowRow takes
                // that type.
                renderTagsFlowRow(ArrayList(review.tags.mapNotNull {
                    ProFeature.init(it)?.let { feature -> stringResource(id = feature.stringID) }
                }))

                // The author name keeps its own width because the tag row before it takes the rest
                // of the row through weight(1f).
                Text(
                    text = review.user.displayName,
                    fontSize = fontDimensionResource(id = R.dimen.caption12)
                )
            }
            Text(
                text = review.review
            )
        }
        reply?.let {
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))) {
                CenterRow {
                    renderReplyHeader(it)
                }
                Text(
                    text = it.reply
                )
            }
        }
    }
}

/**
 * Hosts the list inside a pull-refresh box. The refreshing flag comes from the model on each
 * recomposition, and the same value drives both the pull state and the indicator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProReviewsView(proReviewViewModel: ProReviewViewModel, modifier: Modifier) {
    createSubscriptionEffect(proReviewViewModel)

    Column(modifier = modifier) {
        val refreshing = proReviewViewModel.isRefreshing
        // A pull gesture only asks the model to refetch. The indicator stops once isRefreshing()
        // reports false on a later recomposition.
        val state = rememberPullRefreshState(refreshing, onRefresh = { refetchReviews(proReviewViewModel) })

        Box(modifier = Modifier.pullRefresh(state)) {
            CenterLazyColumn(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_large)),
                content = {
                populateReviewList(proReviewViewModel)
            })

            // The indicator is declared after the list inside the Box, so it draws on top of the
            // list at the top centre.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = colorResource(id = R.color.system_gray)
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RowScope.renderTagsFlowRow(list: ArrayList<String>) {
    // weight(1f) makes the chips wrap within the width the author text leaves over, not the full
    // row.
    FlowRow(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))
    ) {
        list.forEach {
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.spacing_x_small))
                    .border(
                        dimensionResource(id = R.dimen.border_medium),
                        colorResource(id = R.color.pro_blue),
                        RoundedCornerShape(50)
                    )
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_large),
                        vertical = dimensionResource(id = R.dimen.spacing_x_small)
                    ),
                color = colorResource(id = R.color.pro_blue),
                fontSize = fontDimensionResource(id = R.dimen.caption12),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

/**
 * The title takes the remaining width so the date stays right-aligned. The date uses the default
 * locale's SHORT style.
 */
@Composable
private fun RowScope.renderReviewHeader(review: ProReview) {
    Text(
        text = review.title,
        modifier = Modifier.weight(1f),
        fontWeight = FontWeight.Bold
    )
    Text(
        text = DateFormat.getDateInstance(DateFormat.SHORT).format(review.updatedAt),
        fontSize = fontDimensionResource(id = R.dimen.caption12)
    )
}

/**
 * Same layout as the review header, but with a fixed support-team label in place of a title and
 * the reply's own update time.
 */
@Composable
private fun RowScope.renderReplyHeader(reply: ProReviewReply) {
    Text(
        text = stringResource(id = R.string.general_evvoro_support_team),
        modifier = Modifier.weight(1f),
        fontWeight = FontWeight.Bold
    )
    Text(
        text = DateFormat.getDateInstance(DateFormat.SHORT).format(reply.updatedAt),
        fontSize = fontDimensionResource(id = R.dimen.caption12)
    )
}

private fun refetchReviews(model: ProReviewViewModel) {
    model.refetchData()
}

/**
 * An empty list yields exactly one empty-state item. The early return ensures no rows and no
 * trailing spinner are added in that case.
 */
private fun LazyListScope.populateReviewList(model: ProReviewViewModel) {
    if (model.proReviews.isEmpty() == true) {
        item { renderEmptyState(model) }
        return
    }

    itemsIndexed(model.proReviews) { index, review ->
        renderReviewItem(model, index, review)
    }

    // The bottom spinner appears only for paging loads. During a pull refresh,
    // PullRefreshIndicator already shows progress, so two spinners never appear at once.
    val isLoading = model.progressScenario == ProgressScenario.LOADING && !model.isRefreshing
    if (isLoading) {
        item {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
private fun LazyItemScope.renderReviewItem(model: ProReviewViewModel, index: Int, review: ProReview) {
    ProReviewView(review)

    // Incremental load with 3 lookahead
    if (index >= model.proReviews.lastIndex - 3) {
        model.fetchData()
    }
}

@Composable
private fun LazyItemScope.renderEmptyState(model: ProReviewViewModel) {
    val context = LocalContext.current

    // Cases are checked in order, so a load in progress hides the offline and error states, and
    // being offline hides any stored error.
    when {
        model.progressScenario == ProgressScenario.LOADING -> {
            CenterColumn(Modifier.fillMaxWidth(), Arrangement.Center) {
                CircularProgressIndicator()
            }
        }
        NetworkManager.isNetworkReachable().not() -> {
            NoInternetConnectionEmptyStateView(Modifier.fillParentMaxSize())
        }
        model.error != null -> {
            EmptyStateView(
                modifier = Modifier.fillParentMaxSize(),
                drawable = context.getDrawable(R.drawable.ic_exclamation_triangle),
                title = stringResource(id = R.string.pro_reviews_view_empty_state_view_title_unable_to_show_pro_review),
                message = model.error?.toString() ?: ""
            )
        }
        else -> {
            EmptyStateView(
                modifier = Modifier.fillParentMaxSize(),
                title = stringResource(id = R.string.pro_reviews_view_empty_state_view_title_we_are_still_waiting_for_your_review),
                message = stringResource(id = R.string.pro_reviews_view_empty_state_view_message_please_share_with_us_your_experience_using_evvoro_pro),
                cta = stringResource(id = R.string.pro_reviews_view_empty_state_view_button_write_review),
                clickListener = { openReviewEditor(context, it) }
            )
        }
    }
}

/**
 * The editor opens only when the context resolves to a FragmentActivity; otherwise the tap does
 * nothing. The editor always starts from a new, empty ProReview.
 */
private fun openReviewEditor(context: Context, view: View) {
    val activity = context.getActivity() as? FragmentActivity
    activity?.supportFragmentManager?.let {
        ProReviewEditorBottomSheetDialog(ProReview()).safeShow(it)
    }
}

/**
 * Ties the model's subscription to the composition.
 */
@Composable
private fun createSubscriptionEffect(model: ProReviewViewModel) {
    // Subscribe/Unsubscribe when owner enters/exits the composition
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. If the owner changes, onDispose unsubscribes before the effect
    // subscribes again, so subscribe and unsubscribe calls stay paired.
    DisposableEffect(lifecycleOwner) {
        model.subscribe()

        onDispose {
            model.unsubscribe()
        }
    }
}
