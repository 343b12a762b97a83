/*
 * Shows a full-page sheet that pages through a fixed list of what's-new cards, logs one screen
 * view, and drives a bottom button bar whose labels and actions depend on the current page.
 * WhatsNewPagerView builds the card data from string resources and hands each page's entry to
 * WhatsNewPagerPageView. It reads one shared pager state for the pager, the page indicator and the
 * button bar. The primary button moves forward one page until the last page, where it closes the
 * sheet through hideBottomSheet and then runs onNext if one is given. The secondary button always
 * just closes the sheet.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.accompanist.pager.HorizontalPagerIndicator
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.WhatsNewData
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.borders
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.fullPageSheet

/**
 * hideBottomSheet is called on every closing path. onNext is optional: when it is non-null, it
 * runs after the sheet is hidden from the last page, and it also makes the secondary Close label
 * appear there.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun WhatsNewPagerView(
    hideBottomSheet: () -> Unit,
    onNext: (() -> Unit)? = null
) {
    // Keyed on Unit, so the screen-view event is sent once when this composable enters
    // composition, not on each recomposition as the pager moves.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "WhatsNewPagerView")
        )
    }

    Scaffold(
        modifier = Modifier.fullPageSheet()
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .background(colorResource(R.color.bg_system))
                .padding(paddingValues)
        ) {
            // Built inside composition because stringResource can only be called there. With a
            // single entry the pager has one page, so the indicator is hidden and the first
            // primary click already takes the last-page branch.
            val whatsNewData = listOf(
                WhatsNewData(
                    drawableID = R.drawable.ic_whats_new_evvoro_pro_maps,
                    videoUri = null,
                    categoryBadgeText = stringResource(id = R.string.whats_new_card_view_badge_title_new_feature),
                    title = stringResource(id = R.string.whats_new_card_view_title_evvoro_pro_maps),
                    description = stringResource(id = R.string.whats_new_card_view_description_evvoro_pro_maps),
                ),
            )

            // pageCount is given as a lambda, so the count follows whatsNewData.size. The same
            // state feeds the pager, the indicator, the primary click and both button-bar label
            // choices.
            val pagerState = rememberPagerState(pageCount = { whatsNewData.size })

            // weight(1f) lets the pager take whatever height the indicator and button bar leave in
            // the column.
            HorizontalPager(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = pagerState,
            ) { page ->
                WhatsNewPagerPageView(whatsNewData[page])
            }

            // A dot indicator only helps with two or more pages, so it is left out for a single
            // card.
            if (pagerState.pageCount > 1) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = pagerState.pageCount,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(dimensionResource(R.dimen.spacing_x_large)),
                    activeColor = colorResource(R.color.brand_red_primary),
                    inactiveColor = colorResource(R.color.text_body),
                )
            }

            // Needed because animateScrollToPage suspends and the click callback is not a
            // coroutine. The scope is tied to this composable's time in composition.
            val scope = rememberCoroutineScope()
            ButtonBar(
                Modifier,
                true,
                primaryAction = ButtonBarAction.Button(
                    action = {
                        if (pagerState.currentPage == pagerState.pageCount - 1) {
                            // The sheet is hidden first and the follow-up action runs second, so
                            // onNext starts with the sheet already dismissed.
                            hideBottomSheet()
                            onNext?.invoke()
                        } else {
                            // On any page but the last, the click animates one page forward
                            // instead of closing, for example from page 0 of 3 to page 1.
                            scope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    }
                ),
                primaryContent = {
                    if (pagerState.currentPage >= pagerState.pageCount - 1) {
                        // getOrNull returns null if currentPage is not a valid index of the list,
                        // which then leads to the non-pricing label.
                        val currentData = whatsNewData.getOrNull(pagerState.currentPage)
                        // Comparing to true treats both a null entry and false as no pricing.
                        if (currentData?.presentPricing == true) {
                            // The view model is reached through the hosting activity. If the
                            // context does not resolve to a MainActivity, productDisplayViewModel
                            // is null and the code falls through to the not-free-trial label.
                            val activity = LocalContext.current.getActivity() as? MainActivity
                            val productDisplayViewModel = activity?.productDisplayViewModel
                            // While progressScenario is LOADING, a spinner replaces the label, so
                            // the button shows no text until the pricing state is known.
                            if (productDisplayViewModel?.progressScenario == ProgressScenario.LOADING) {
                                ProgressView()
                            } else {
                                // The label depends on isFreeTrial, and a null view model counts
                                // as not free trial.
                                Text(
                                    text = if (productDisplayViewModel?.isFreeTrial == true) {
                                        stringResource(R.string.whats_new_card_view_button_title_for_free_trial_users)
                                    } else {
                                        stringResource(R.string.whats_new_card_view_button_title_for_not_free_trial_users)
                                    },
                                    style = EvvoroTypography.bodyMediumTextStyle(),
                                )
                            }
                        } else {
                            // A last page without pricing gets a fixed call-to-action label.
                            Text(
                                text = stringResource(R.string.whats_new_card_view_button_title_brwose_offline_maps_of_the_world),
                                style = EvvoroTypography.bodyMediumTextStyle(),
                            )
                        }
                    } else {
                        // Any earlier page labels the primary button as the next step, matching
                        // its scroll-forward action.
                        Text(
                            text = stringResource(R.string.general_next_step),
                            style = EvvoroTypography.bodyMediumTextStyle(),
                        )
                    }
                },
                secondaryAction = ButtonBarAction.Button(
                    action = {
                        hideBottomSheet()
                    }
                ),
                // The secondary label is only shown on the last page when a follow-up action exists
                secondaryContent = if (pagerState.currentPage >= pagerState.pageCount - 1 && onNext != null) {
                    {
                        Text(
                            text = stringResource(R.string.general_close),
                            style = EvvoroTypography.bodyMediumTextStyle(),
                        )
                    }
                } else {
                    // null tells ButtonBar there is no secondary label on this page.
                    null
                }
            )
        }
    }
}

/**
 * Renders one card. The top is a full-width media area with a bottom separator border, and below
 * it a padded column holds the badge, title and description, spaced by the same medium gap as the
 * outer column.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WhatsNewPagerPageView(data: WhatsNewData) {
    // A video takes precedence: when videoUri is set the drawable is ignored, and when neither is
    // set no media is drawn.
    val videoUri = data.videoUri

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {

        // ------ Media Preview ------
        if (videoUri != null) {

            val ctx = LocalContext.current
            val mediaItem = MediaItem.fromUri(videoUri)

            // Keyed on the context and media item, so the player is built inside remember and kept
            // across recompositions instead of being created on each one.
            val player = remember(ctx, mediaItem) {
                ExoPlayer.Builder(ctx).build().apply {
                    setMediaItem(mediaItem)
                    // REPEAT_MODE_ALL loops the clip. playWhenReady starts as false so the player
                    // does not begin by itself; playback is started in the view factory below.
                    repeatMode = Player.REPEAT_MODE_ALL
                    playWhenReady = false
                }
            }

            DisposableEffect(player) {
                onDispose {
                    player.release()
                }
            }

            // The factory runs when the view is first created, so attaching the player, preparing
            // it and starting playback happen then rather than on every recomposition.
            AndroidView(
                factory = { context ->
                    PlayerView(context).apply {
                        // Hides the playback controls so the clip shows as a plain preview.
                        useController = false
                        this.player = player
                        // prepare loads the media item set above; play alone would leave the
                        // player idle.
                        player.prepare()
                        player.play()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    )
            )

        } else data.drawableID?.let { drawable ->
            Image(
                painter = painterResource(id = drawable),
                contentDescription = data.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    ),
                contentScale = ContentScale.FillWidth
            )
        }

        // ------ Text Content ------
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
        ) {

            // The background is applied before the padding, so the red rounded shape also covers
            // the padding around the badge text.
            Text(
                text = data.categoryBadgeText,
                modifier = Modifier
                    .background(
                        colorResource(R.color.brand_red_primary),
                        RoundedCornerShape(dimensionResource(R.dimen.radius_medium))
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_medium),
                        vertical = dimensionResource(R.dimen.spacing_x_small)
                    ),
                color = colorResource(R.color.text_white),
                fontSize = fontDimensionResource(R.dimen.caption10),
                fontWeight = FontWeight.Bold,
            )

            // The bottom padding adds extra space below the title, on top of the column's spacedBy
            // gap.
            Text(
                text = data.title,
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_x_large)),
                fontSize = fontDimensionResource(R.dimen.title_medium),
                fontWeight = FontWeight.Bold,
            )

            // Uses the tertiary body colour and a smaller body size, so the description reads as
            // secondary to the title.
            Text(
                text = data.description,
                color = colorResource(R.color.text_body_tertiary),
                fontSize = fontDimensionResource(R.dimen.body_small),
            )
        }
    }
}
