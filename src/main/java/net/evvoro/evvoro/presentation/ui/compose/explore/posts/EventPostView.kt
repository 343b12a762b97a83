/*
 * Shows ProgressView with isLoading always true as the placeholder while Glide loads an event
 * image, whatever the given loading state holds.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.Event
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.profile.AvatarView
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.textButtonWhiteColors

@Composable
internal fun BoxScope.eventImage(it: GlideImageState.Loading) {
    ProgressView()
}

/*
 * Renders one explore feed card for an event as a Compose column. The card has an optional line
 * naming a followed participant, a tappable author row, a tappable cover image with a red join
 * bar, and the event's name and introduction. Both tappable areas pass the event's uri and a
 * WebViewOptions built from the event name to the caller's show function, so navigation stays with
 * the caller. The author row is built from nested private RowScope extensions, each adding one
 * CenterRow layer with small spacing.
 */
/**
 * Holds no state of its own: everything drawn comes from event, and every tap is forwarded through
 * show.
 */
@Composable
fun EventPostView(event: Event, show: (Uri, WebViewOptions) -> Unit) {
    // body container
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                colorResource(net.evvoro.evvoro.R.color.secondary_system_grouped_background),
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // header participants
        event.followingUserData?.let {
            // With more than one participant, the followed user's name is shown with a count of
            // the others. For example, numParticipants 4 formats the name with 3. A count of 1 or
            // less, including 0, falls to the single-name string.
            val copy = if (it.numParticipants > 1) {
                stringResource(
                    net.evvoro.evvoro.R.string.event_post_view_text_event_participants_and_others,
                    it.displayName, it.numParticipants - 1
                )
            } else {
                stringResource(
                    net.evvoro.evvoro.R.string.event_post_view_text_event_participants,
                    it.displayName
                )
            }
            Text(
                text = copy,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(net.evvoro.evvoro.R.dimen.spacing_large),
                    vertical = dimensionResource(net.evvoro.evvoro.R.dimen.spacing_x_medium)
                ),
                fontSize = fontDimensionResource(net.evvoro.evvoro.R.dimen.caption12)
            )
            // The divider sits inside let, so it is drawn only when followingUserData is non-null,
            // separating that header from the author row.
            Divider(
                color = colorResource(net.evvoro.evvoro.R.color.separator)
            )
        }
        // body start
        TextButton(
            onClick = { openEventPage(show, event) },
            colors = ButtonDefaults.textButtonDefaultColors(),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(net.evvoro.evvoro.R.dimen.spacing_large),
                vertical = dimensionResource(net.evvoro.evvoro.R.dimen.spacing_medium)
            )
        ) {
            // TextButton's content lambda runs in RowScope, which is what lets these RowScope
            // extensions be called here.
            authorRowWrapperContent(event)
        }
        TextButton(
            onClick = { openEventPageFromButton(show, event) },
            colors = ButtonDefaults.textButtonWhiteColors(),
            shape = RectangleShape,
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier
        ) {
            // Zero content padding and a rectangular shape let the cover image and join bar fill
            // the button edge to edge, making the whole block one click target.
            joinButtonContent(event)
        }
        // The spacedBy gap applies only between children that are actually emitted, so a card with
        // just a name shows no extra gap below it.
        Column(
            Modifier.padding(
                dimensionResource(net.evvoro.evvoro.R.dimen.spacing_x_large)
            ),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(net.evvoro.evvoro.R.dimen.spacing_x_small)
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Blank names and introductions are skipped entirely rather than drawn as empty Text.
            if (event.name.isNotBlank()) {
                Text(
                    text = event.name,
                    fontWeight = FontWeight.Bold,
                )
            }
            if (event.introduction.isNotBlank()) {
                Text(
                    text = event.introduction,
                    fontSize = fontDimensionResource(net.evvoro.evvoro.R.dimen.body_small)
                )
            }
        }
    }
}

/**
 * Used by the author row. It produces the same uri and title as openEventPageFromButton, so both
 * taps open the same page.
 */
private fun openEventPage(show: (Uri, WebViewOptions) -> Unit, event: Event) {
    val webViewOptions = WebViewOptions(event.name)
    show(event.getUri(), webViewOptions)
}

@Composable
private fun RowScope.authorRowWrapperContent(event: Event) {
    // Gives the author block its own spaced row inside the button's RowScope.
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(net.evvoro.evvoro.R.dimen.spacing_x_small)
        )
    ) {
        authorRowContent(event)
    }
}

@Composable
private fun RowScope.authorRowContent(event: Event) {
    AvatarView(
        event.user,
        dimensionResource(net.evvoro.evvoro.R.dimen.size_3x_large),
        0.dp
    )
    // The inner row keeps the name and any badge together, with the same small spacing, to the
    // right of the avatar.
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(net.evvoro.evvoro.R.dimen.spacing_x_small)
        )
    ) {
        authorNameContent(event)
    }
}

@Composable
private fun RowScope.authorNameContent(event: Event) {
    // header user display name
    Text(
        text = event.user.displayName,
        fontSize = fontDimensionResource(net.evvoro.evvoro.R.dimen.caption12),
        fontWeight = FontWeight.Bold
    )
    // Non-pro authors get a row with only their display name.
    if (event.user.isPro) {
        ProBadge()
    }
}

/**
 * Used by the cover and join button. It builds the same WebViewOptions and uri as openEventPage.
 */
private fun openEventPageFromButton(show: (Uri, WebViewOptions) -> Unit, event: Event) {
    val webViewOptions = WebViewOptions(event.name)
    show(event.getUri(), webViewOptions)
}

@Composable
private fun RowScope.joinButtonContent(event: Event) {
    // The cover is full width, and aspectRatio 1.5 sets its height to width divided by 1.5; for
    // example, 360dp wide gives 240dp tall. If the image fails to load, an empty filling Box keeps
    // that space so the join bar does not move up.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // body header
        GlideImage(
            imageModel = { event.landscapeCoverURL },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
            // placeholder shown when the cover cannot be loaded
            failure = {
                Box(Modifier.fillMaxSize())
            },
        )
        // body footer
        Row(
            modifier = Modifier
                .background(
                    colorResource(net.evvoro.evvoro.R.color.brand_red_primary),
                    shape = RectangleShape
                )
                .padding(
                    horizontal = dimensionResource(net.evvoro.evvoro.R.dimen.spacing_x_large),
                    vertical = dimensionResource(net.evvoro.evvoro.R.dimen.spacing_medium)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val copy =
                stringResource(net.evvoro.evvoro.R.string.event_post_view_cta_title_join_the_event)
            // Weight 1f gives the label all the width the icon does not use, pushing the chevron
            // to the row's end.
            Text(
                text = copy,
                modifier = Modifier.weight(1f)
            )
            // A null contentDescription leaves the chevron decorative for accessibility, so the
            // label text carries the meaning.
            Icon(
                painter = painterResource(id = net.evvoro.evvoro.R.drawable.ic_chevron_right),
                contentDescription = null
            )
        }
    }
}
