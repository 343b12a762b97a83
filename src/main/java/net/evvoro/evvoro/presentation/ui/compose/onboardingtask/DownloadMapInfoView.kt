/*
 * Builds an onboarding screen that explains why to download maps, as one scrolling list of a
 * title, disclosure cards, map cards and a closing card that links to the user's offline maps.
 * DownloadMapInfoView lays out the list and receives navigation from its caller as a pushFragment
 * callback, so the screen never performs a transaction itself. MapCardView renders one
 * DownloadMapInfoCard as a fixed-height card with its text above its image.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.DownloadMapInfoCard
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.ui.compose.button.EvvoroButton
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.OfflineMapsTabViewFragment
import net.evvoro.evvoro.presentation.util.extensions.dropFigmaAdaptiveShadow

/**
 * modifier is applied only to the outer list, so the caller controls its size and placement.
 */
@Composable
fun DownloadMapInfoView(
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit
) {
    // spacedBy adds the gap only between items, so the bottom content padding adds the same gap
    // after the last card to keep it off the bottom edge.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.spacing_4x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large))
    ) {
        // Each section is its own lazy item, so the title and both card sections are composed only
        // when they scroll into view.
        item { whyDownloadMapsTitle() }
        item { disclosureCardsSection() }
        item { mapCardsSection() }
        item {
            // Modifier order matters here. The first horizontal padding insets the shadow and
            // background from the screen edges. The last padding comes after the background, so it
            // becomes inner spacing inside the card.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
                    .dropFigmaAdaptiveShadow(
                        RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
                        Color.Black.copy(alpha = 0.12f),
                        dimensionResource(R.dimen.radius_large),
                        2.dp
                    )
                    .background(
                        colorResource(R.color.bg_system),
                        RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                    )
                    .padding(dimensionResource(R.dimen.spacing_2x_large)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.download_map_info_view_text_see_your_offline_maps),
                    style = EvvoroTypography.titleMediumTextStyle(FontWeight.Normal)
                )

                // Each tap creates a fresh OfflineMapsTabViewFragment and hands it to the caller's
                // pushFragment.
                EvvoroButton(
                    onClick = {
                        pushFragment(OfflineMapsTabViewFragment.newInstance())
                    },
                    style = EvvoroButtonStyle.Secondary(true)
                ) {
                    // this is the button's content scope, passed on so the label composes inside
                    // the button's layout.
                    seeOfflineMapsButton(this)
                }
            }
        }
    }
}

/**
 * The card has a fixed 207.dp height. The text column is measured first, and the image gets only
 * the height that remains.
 */
@Composable
fun MapCardView(mapCard: DownloadMapInfoCard) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
    // The same rounded shape is reused for the clip, shadow, 0.5.dp border and background, so all
    // of them follow one outline.
    Column(
        modifier = Modifier
            .height(207.dp)
            .clip(shape)
            .dropFigmaAdaptiveShadow(
                shape,
                Color.Black.copy(alpha = 0.12f),
                dimensionResource(R.dimen.radius_large),
                2.dp
            )
            .border(0.5.dp, colorResource(R.color.separator), shape)
            .background(colorResource(R.color.bg_system), shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is applied only around the text, so the image below it can reach the card's side
        // and bottom edges.
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(mapCard.titleStringID),
                style = EvvoroTypography.bodyMediumTextStyle(FontWeight.Normal)
            )
            Text(
                text = stringResource(mapCard.textStringID),
                style = EvvoroTypography.bodySmallTextStyle(FontWeight.Medium)
            )
        }

        // The image fills the card's width. ContentScale.Crop fills the leftover height and cuts
        // away any overflow instead of letterboxing. The title doubles as the content description,
        // so screen readers announce it.
        Image(
            painter = painterResource(mapCard.drawableID),
            contentDescription = stringResource(mapCard.titleStringID),
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape),
            contentScale = ContentScale.Crop,
        )
    }
}
