/*
 * Provides the cells for the Pro comparison table: a ProBadge and two check-mark icons. The two
 * icons differ only in background color, pro_blue or text_body_tertiary. Each is a RowScope body,
 * so the caller's Row places them side by side.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.HorizontalPagerIndicator
import net.evvoro.evvoro.common.extensions.truncate
import net.evvoro.evvoro.data.enums.ProReviewStatus
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.domain.enums.EvvoroFeature
import net.evvoro.evvoro.presentation.enums.ProReviewTabIndex
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.component.NewBadge
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.ProReviewViewModel
import net.evvoro.evvoro.presentation.viewmodel.TotalProReviewsViewModel
import java.text.DateFormat

@Composable
private fun proBadgeContent(
    rowScope: RowScope,
) {
    ProBadge()
}

@Composable
private fun checkIconBlueContent(
    rowScope: RowScope,
) {
    // Modifier order matters here. size fixes the square first, and background fills that whole
    // square with a circle shape. padding then insets only the drawn icon, so the white check sits
    // inside a colored badge with a spacing_2x_small margin. Putting padding before background
    // would shrink the colored area.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_check,
        ),
        contentDescription = null,
        modifier = Modifier.size(
            size = dimensionResource(
                id = R.dimen.size_x_medium,
            ),
        ).background(
            color = colorResource(
                id = R.color.pro_blue,
            ),
            shape = androidx.compose.foundation.shape.CircleShape,
        ).padding(
            all = dimensionResource(
                id = R.dimen.spacing_2x_small,
            ),
        ),
        tint = colorResource(
            id = R.color.white,
        ),
    )
}

@Composable
private fun checkIconWhiteContent(
    rowScope: RowScope,
) {
    // Same layout as checkIconBlueContent, with only the background color changed, so layout edits
    // usually belong in both.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_check,
        ),
        contentDescription = null,
        modifier = Modifier.size(
            size = dimensionResource(
                id = R.dimen.size_x_medium,
            ),
        ).background(
            color = colorResource(
                id = R.color.text_body_tertiary,
            ),
            shape = androidx.compose.foundation.shape.CircleShape,
        ).padding(
            all = dimensionResource(
                id = R.dimen.spacing_2x_small,
            ),
        ),
        tint = colorResource(
            id = R.color.white,
        ),
    )
}

/*
 * Renders a pricing section that shows highlighted user reviews and a Free-versus-Pro feature
 * comparison table. Two view models are created once per composition and subscribed while the
 * composable is on screen. The review area shows a spinner while loading. Otherwise it shows a
 * headline with the total review count and a swipeable pager of review cards, each drawn by
 * ProReviewView. The feature table below is built from the EvvoroFeature entries and is
 * rendered whatever the loading state.
 */
/**
 * Draws one review as a rounded card with a bold title, a row of stars with the author and date,
 * and the review body.
 */
@Composable
private fun ProReviewView(review: ProReview) {
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium)),
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.tertiary_system_grouped_background),
                RoundedCornerShape(dimensionResource(id = R.dimen.radius_2x_large))
            )
            .padding(dimensionResource(id = R.dimen.spacing_x_large))
    ) {
        Text(
            text = review.title,
            fontSize = fontDimensionResource(R.dimen.body_small),
            fontWeight = FontWeight.Bold
        )
        CenterRow(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_small))
        ) {
            // Draws one star per rating point. A rating of 4 gives the range 1..4 and four stars,
            // while a rating of 0 or less gives an empty range and no stars.
            for (index in 1..review.rating) {
                Text(
                    text = "⭐", fontSize = fontDimensionResource(R.dimen.body_small),
                )
            }
            // Joins the display name and the update date with a separator. The date uses the
            // device locale's short format, and the line is kept to one line with an ellipsis so a
            // long name cannot push the row taller.
            Text(
                text = review.user.displayName + "・" +
                        DateFormat.getDateInstance(DateFormat.SHORT).format(review.updatedAt),
                color = colorResource(id = R.color.text_body_secondary),
                fontSize = fontDimensionResource(R.dimen.caption12),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The review body is clipped to two lines, which keeps the card heights similar from page
        // to page in the pager.
        Text(
            text = review.review,
            fontSize = fontDimensionResource(R.dimen.body_small),
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * The caller's modifier is applied only to the outer column, so it sizes and places the whole
 * section, reviews and table together.
 */
@Composable
fun ProReviewsPricingTableView(modifier: Modifier) {
    // remember keeps the same view model across recompositions. Without it, every recomposition
    // would build a new instance and lose loaded data and the subscription made below. The
    // constructor arguments are fixed, so this section always asks for the same review set.
    val proReviewViewModel = remember {
        return@remember ProReviewViewModel(
            proReviewTabIndex = ProReviewTabIndex.OTHERS,
            proReviewStatus = ProReviewStatus.Highlighted
        )
    }
    // Also kept with remember so its count survives recomposition and stays paired with the
    // subscribe and unsubscribe calls below.
    val totalProReviewsViewModel = remember {
        return@remember TotalProReviewsViewModel()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: both models subscribe when this enters composition and
    // unsubscribe when it leaves. If the owner changes, onDispose runs first and then the effect
    // subscribes again, so subscriptions never stack.
    DisposableEffect(lifecycleOwner) {
        proReviewViewModel.subscribe()
        totalProReviewsViewModel.subscribe()
        onDispose {
            proReviewViewModel.unsubscribe()
            totalProReviewsViewModel.unsubscribe()
        }
    }
    CenterColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3x_large))
    ) {
        // Only LOADING shows the spinner. Every other scenario falls through to the content
        // branch, where an empty review list renders nothing for this part.
        when (proReviewViewModel.progressScenario) {
            ProgressScenario.LOADING -> {
                ProgressView()
            }

            else -> {
                if (proReviewViewModel.proReviews.isNotEmpty()) {
                    CenterColumn(
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
                    ) {
                        // The headline appears only when the total is positive. For zero, the
                        // pager can still show reviews without the headline. The total passes
                        // through truncate(2) before it is put into the format string.
                        if (totalProReviewsViewModel.totalProReviews > 0) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_laurel_wreath_left),
                                    contentDescription = null
                                )
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = stringResource(
                                            R.string.pricing_view_title_more_than,
                                            totalProReviewsViewModel.totalProReviews.truncate(2)
                                        ),
                                        fontSize = fontDimensionResource(R.dimen.title_small),
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        text = stringResource(R.string.pricing_view_title_pro_review_recommend),
                                        fontSize = fontDimensionResource(R.dimen.title_small),
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_laurel_wreath_right),
                                    contentDescription = null
                                )
                            }
                        }

                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The page count is given as a lambda that reads the list size, so the
                            // pager's count follows the current list rather than a value captured
                            // once.
                            val pagerState = rememberPagerState {
                                proReviewViewModel.proReviews.size
                            }
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.fillMaxWidth()
                            ) { index ->
                                proReviewViewModel.proReviews.getOrNull(index)?.let { review ->
                                    ProReviewView(review)
                                }
                            }
                            // The dot count is taken from the same pager state, so the indicator
                            // always has one dot per page and highlights the current one.
                            HorizontalPagerIndicator(
                                pagerState = pagerState,
                                pageCount = pagerState.pageCount,
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(dimensionResource(R.dimen.spacing_x_large)),
                                activeColor = colorResource(id = R.color.brand_red_primary),
                                inactiveColor = colorResource(id = R.color.separator)
                            )
                        }
                    }
                }
            }
        }

        // One fixed width is shared by the Free and Pro columns in the header and in every row,
        // which keeps the columns lined up vertically.
        val featureViewWidth = 50.dp
        // The header row comes first, then one row per feature, in the order the entries are
        // declared.
        Column {
            CenterRow(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.spacing_medium)),
            ) {
                Text(
                    text = stringResource(R.string.pro_features_table_view_text_features),
                    modifier = Modifier.weight(1f),
                    fontSize = fontDimensionResource(R.dimen.body_small),
                    fontWeight = FontWeight.Bold
                )
                // This header label is a literal string, unlike the other labels, which come from
                // resources.
                Text(
                    text = "Free",
                    fontSize = fontDimensionResource(R.dimen.body_small),
                    modifier = Modifier.width(featureViewWidth),
                    textAlign = TextAlign.Center
                )
                // The Pro column header, the Pro badge, centred in the shared fixed width.
                CenterRow(
                    modifier = Modifier.width(featureViewWidth),
                    horizontalArrangement = Arrangement.Center
                ) {
                    proBadgeContent(this)
                }
            }
            // The background depends on whether the row index is even: index 0 gets system_gray5,
            // index 1 is transparent, index 2 is gray again, and so on.
            EvvoroFeature.entries.forEachIndexed { index, feature ->
                // Alternate row backgrounds for readability
                CenterRow(
                    modifier = Modifier
                        .background(
                            colorResource(id = if (index % 2 == 0) R.color.system_gray5 else R.color.transparent),
                            RoundedCornerShape(dimensionResource(id = R.dimen.radius_x_small))
                        )
                        .padding(dimensionResource(id = R.dimen.spacing_medium)),
                ) {
                    // The feature name cell takes the width left over after the two fixed columns.
                    // The inner weight lets a long title wrap before it reaches the badge.
                    CenterRow(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))
                    ) {
                        Text(
                            text = stringResource(id = feature.getTitleStringID()),
                            modifier = Modifier.weight(1f)
                        )
                        // The badge appears only for features whose isNew() returns true, placed
                        // right after the title.
                        if (feature.isNew) {
                            NewBadge()
                        }
                    }
                    // Free features get a check mark in the Free column.
                    if (feature.isFree) {
                        CenterRow(
                            modifier = Modifier.width(featureViewWidth),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            checkIconWhiteContent(this)
                        }
                    } else {
                        // An empty box of the same width stands in for the missing check. Without
                        // it, the Pro cell would shift left on non-free rows and lose alignment
                        // with the header.
                        Box(modifier = Modifier.width(featureViewWidth))
                    }
                    // Every feature gets the blue check in the Pro column, whether it is free or not.
                    CenterRow(
                        modifier = Modifier.width(featureViewWidth),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        checkIconBlueContent(this)
                    }
                }
            }
        }
    }
}
