/*
 * Renders the blog filter panel of a bottom sheet, reading all of its state from
 * ExploreFilterViewModel and keeping none locally. When the view model has no popular keywords, it
 * shows one placeholder, picked from the progress scenario, network reachability and error.
 * Otherwise it shows a three-column grid of keyword buttons above a button bar. Tapping a keyword
 * calls update on the view model, and the button colours then follow popularKeywords. The confirm
 * button posts a MessageShowResult event on the default MessageBus with the current search text,
 * filter and explore type, and only then calls hideBottomSheet.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.greenrobot.eventbus.EventBus
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.truncate
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

/**
 * hideBottomSheet is called only from the confirm button, after the result event has been posted.
 * The keyword buttons never close the sheet.
 */
@Composable
fun ExploreFilterBlogView(
    exploreFilterViewModel: ExploreFilterViewModel,
    hideBottomSheet: () -> Unit
) {
    // The Column fills the whole sheet, which is what lets the weighted Spacer further down push
    // the button bar to the bottom edge. Children are separated by a fixed spacing rather than
    // sized by weight.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_large)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Popular keywords
        if (exploreFilterViewModel.postsPopularKeywords.isEmpty()) {
            // The context is needed only in this branch, where getDrawable loads the placeholder
            // icons that EmptyStateView takes as drawables.
            val context = LocalContext.current
            // All three placeholders (error, empty and offline) share this one modifier, so they
            // get the same width, minimum height, side padding and rounded background.
            val modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = dimensionResource(id = R.dimen.size_empty_state_view))
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_x_large))
                .background(
                    colorResource(R.color.secondary_system_grouped_background),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                )

            // LOADING always shows the spinner, whatever the network or error state. Every other
            // scenario falls through to the checks below.
            when (exploreFilterViewModel.progressScenario) {
                ProgressScenario.LOADING -> {
                    ProgressView()
                }
                else -> {
                    // Reachability is checked before the error. When the device is offline, the
                    // no-connection view is shown even if the view model also holds an error.
                    if (NetworkManager.isNetworkReachable()) {
                        // The error's toString text becomes the placeholder message. The
                        // empty-string fallback only applies if error reads as null on this second
                        // access.
                        if (exploreFilterViewModel.error != null) {
                            EmptyStateView(
                                modifier = modifier, drawable = context.getDrawable(R.drawable.ic_empty_state_error),
                                title = stringResource(R.string.explore_filter_blogs_view_empty_state_view_title_unable_to_show_popular_keywords),
                                message = exploreFilterViewModel.error?.toString() ?: "")
                        } else {
                            // The network is reachable, there is no error and the keyword list is
                            // empty, so this is a genuine "no popular keywords" state rather than
                            // a failure.
                            EmptyStateView(
                                modifier = modifier, drawable = context.getDrawable(R.drawable.ic_empty_state_store),
                                title = stringResource(R.string.explore_filter_blogs_view_empty_state_view_title_no_popular_keywords),
                                message = stringResource(R.string.explore_filter_blogs_view_empty_state_view_message_no_popular_keywords)
                            )
                        }
                    } else {
                        NoInternetConnectionEmptyStateView(modifier = modifier)
                    }
                }
            }
        } else {
            // This header and the category caption below are shown only when at least one popular
            // keyword exists.
            Text(
                text = stringResource(R.string.explore_filter_trails_activities_view_title_filters),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                color = colorResource(R.color.text_body_secondary)
            )

            Text(
                text = stringResource(R.string.explore_filter_blogs_view_article_categories),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                color = colorResource(R.color.text_body_secondary),
                fontSize = fontDimensionResource(R.dimen.body_small),
                fontWeight = FontWeight.Normal
            )

            // With three fixed columns, seven keywords lay out as rows of 3, 3 and 1. Scrolling is
            // disabled so the grid does not scroll on its own inside the Column.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
                userScrollEnabled = false
            ) {
                // Each button's selected state is recomputed from popularKeywords on every
                // composition. A click only calls update, and the colour change appears once the
                // view model's state changes.
                items(exploreFilterViewModel.postsPopularKeywords) { keyword ->
                    val selected = exploreFilterViewModel.popularKeywords.contains(keyword)
                    Button(
                        onClick = {
                            exploreFilterViewModel.update(
                                popularKeyword = keyword
                            )
                        },
                        colors = ButtonDefaults.buttonColors(
                            contentColor = colorResource(
                                if (selected) {
                                    // A selected keyword uses white text on the brand red
                                    // background set below.
                                    R.color.text_white
                                } else {
                                    // An unselected keyword uses secondary body text on the gray
                                    // background set below.
                                    R.color.text_body_secondary
                                }
                            ),
                            backgroundColor = colorResource(
                                if (selected) {
                                    R.color.brand_red_primary
                                } else {
                                    R.color.system_gray5
                                }
                            )
                        )
                    ) {
                        // Long keywords are capped at two lines so every grid cell keeps a bounded
                        // height.
                        Text(
                            text = keyword.keyword,
                            fontSize = fontDimensionResource(R.dimen.caption12),
                            maxLines = 2
                        )
                    }
                }
            }

            // Pushes the button bar to the bottom
            Spacer(modifier = Modifier.weight(1f))

            // Button bar
            ButtonBar(
                showTopBorder = true,
                isPrimaryEnabled = exploreFilterViewModel.searchable,
                primaryAction = ButtonBarAction.Button(
                    action = {
                        EventBus.getDefault()
                            .post(
                                MessageEvent.MessageShowResult(
                                    exploreFilterViewModel.searchText,
                                    exploreFilterViewModel.searchFilter,
                                    exploreFilterViewModel.exploreType
                                )
                            )
                        hideBottomSheet()
                    }
                ),
                primaryContent = {
                    if (exploreFilterViewModel.progressScenario != ProgressScenario.NONE) {
                        // While progressScenario is anything other than NONE, the confirm button
                        // shows a spinner with no padding instead of a label, so a count is never
                        // shown mid-load.
                        ProgressView(padding = 0.dp)
                    } else {
                        // The result count is appended only when there is no error and the filter
                        // is dirty. Otherwise the label appears without a count.
                        if (exploreFilterViewModel.error == null && exploreFilterViewModel.dirty) {
                            val tempTotalResults =
                                exploreFilterViewModel.totalResults.truncate(3)

                            // If truncate(3) returns the same value as totalResults, the exact
                            // count is shown. Otherwise the truncated value is shown with a
                            // trailing "+" to mark that the real total is larger.
                            val totalResultText =
                                if (tempTotalResults == exploreFilterViewModel.totalResults) {
                                    exploreFilterViewModel.totalResults.toString()
                                } else {
                                    "$tempTotalResults+"
                                }
                            // The label reads as the localized "show results" text followed by the
                            // count in parentheses.
                            Text(
                                text = "${stringResource(R.string.general_show_search_results)} ($totalResultText)",
                                style = EvvoroTypography.bodyMediumTextStyle()
                            )
                        } else {
                            // This label is used when an error exists or the filter is not dirty,
                            // so a stale count is not displayed.
                            Text(
                                text = stringResource(R.string.general_show_search_results),
                                style = EvvoroTypography.bodyMediumTextStyle()
                            )
                        }
                    }
                }
            )
        }
    }
}
