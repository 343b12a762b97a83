/*
 * Renders an advertisement post as a full-width card with three stacked parts: a header button
 * showing the poster's avatar, name and pro badge; an image button with an optional call-to-action
 * bar; and a text block for title, subtitle and description. Both buttons hand navigation to the
 * caller's show callback as a URI plus WebViewOptions, so the view keeps no state of its own. The
 * header button goes through onUserClick, which picks the destination from the poster's encoded
 * ID. The image button always opens the advertisement's CTA URI.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getEncodedID
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.enums.UserID
import net.evvoro.evvoro.data.remote.dto.Advertisement
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.profile.AvatarView
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.appendingQueryParameters
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.textButtonWhiteColors

@Composable
fun AdvertisementPostView(advertisement: Advertisement, show: (uri: Uri, options: WebViewOptions?) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color = colorResource(R.color.secondary_system_grouped_background), shape = RectangleShape)) {
        // The header stays clickable for every poster, but for the app's own account onUserClick
        // calls show nowhere, so the tap does nothing visible.
        TextButton(onClick = { onUserClick(show, advertisement) }, colors = ButtonDefaults.textButtonDefaultColors(), contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.spacing_large),
            vertical = dimensionResource(R.dimen.spacing_medium)
        )) {
            composeButtonContent(advertisement)
        }
        // Zero content padding lets the image span the card edge to edge, and RectangleShape keeps
        // its corners square against the card background.
        TextButton(onClick = { onCtaClick(show, advertisement) }, shape = RectangleShape, colors = ButtonDefaults.textButtonWhiteColors(), contentPadding = PaddingValues(0.dp)) {
            composeCtaButton(advertisement)
        }
        // spacedBy puts spacing only between children that are actually emitted, so a skipped
        // field leaves no extra gap.
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_x_large)), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
            // isNotBlank also skips whitespace-only strings, so an advertisement with title " "
            // shows no title row.
            if (advertisement.title.isNotBlank()) {
                Text(text = advertisement.title, fontWeight = FontWeight.Bold)
            }

            if (advertisement.subtitle.isNotBlank()) {
                Text(
                    text = advertisement.subtitle,
                    fontSize = fontDimensionResource(R.dimen.caption12),
                    color = colorResource(R.color.text_body_secondary)
                )
            }

            if (advertisement.description.isNotBlank()) {
                Text(
                    text = advertisement.description,
                    fontSize = fontDimensionResource(R.dimen.body_small),
                )
            }
        }
    }
}

/**
 * Unlike a user page, the CTA opens with default WebViewOptions and no display name.
 */
private fun onCtaClick(show: (uri: Uri, options: WebViewOptions?) -> Unit, advertisement: Advertisement) {
    show(advertisement.ctaUri, WebViewOptions())
}

// Store posts open the store with a ref parameter; posts by the app's own account open nothing.
private fun onUserClick(show: (uri: Uri, options: WebViewOptions?) -> Unit, advertisement: Advertisement) {
    // Both checks compare against the encoded form of fixed account uuids. The store account is
    // tested first, so a store post never reaches the second branch. For example, a post by the
    // store account with username "abc" opens the store URL with ref=abc.
    if (advertisement.user.encodedID == UserID.EVVORO_STORE.uuid.getEncodedID()) {
        show(Uri.parse(UrlString.EVVORO_STORE.url).appendingQueryParameters(mapOf("ref" to listOf(advertisement.user.username))), WebViewOptions())
    } else if (advertisement.user.encodedID != UserID.EVVORO.uuid.getEncodedID()) {
        // Any other poster's page opens with their display name passed into WebViewOptions.
        show(advertisement.user.pageUri, WebViewOptions(advertisement.user.displayName))
    }
}


@Composable
private fun composeButtonContent(advertisement: Advertisement) {
    // Items in the row are centered and separated by x-small spacing, and the avatar is its first
    // child.
    CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
        composeAvatarRow(advertisement)
    }
}

@Composable
private fun composeAvatarRow(advertisement: Advertisement) {
    // The avatar uses size_3x_large. The name and badge get their own nested CenterRow, so they
    // keep their own spacing beside the avatar.
    AvatarView(advertisement.user, dimensionResource(R.dimen.size_3x_large), 0.dp)
    CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
            composeUserName(advertisement)
        }
}

@Composable
private fun composeUserName(advertisement: Advertisement) {
    Text(text = advertisement.user.displayName, fontSize = fontDimensionResource(R.dimen.caption12), fontWeight = FontWeight.Bold)
    // The badge follows the name only for pro users, and no placeholder is drawn otherwise.
    if (advertisement.user.isPro) {
        ProBadge()
    }
}


@Composable
private fun composeCtaButton(advertisement: Advertisement) {
    Column {
        // The image model is passed as a lambda, and a centered spinner fills the slot until the
        // image loads.
        GlideImage(
            imageModel = { advertisement.imageURL },
            modifier = Modifier.fillMaxWidth(1f),
            loading = {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        )

        // The red CTA bar appears only when ctaTitle is not blank. Weight 1f on the title pushes
        // the chevron to the far end, and the null contentDescription marks the icon as
        // decorative.
        if (advertisement.ctaTitle.isNotBlank()) {
            Row(modifier = Modifier
                .background(color = colorResource(R.color.brand_red_primary), shape = RectangleShape)
                .padding(horizontal = dimensionResource(R.dimen.spacing_x_large), vertical = dimensionResource(R.dimen.spacing_medium)), verticalAlignment = Alignment.CenterVertically) {
                Text(text = advertisement.ctaTitle, modifier = Modifier.weight(1f, fill = true))
                Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null)
            }
        }
    }
}

/*
 * Shows ProgressView with isLoading always true as the placeholder while Glide loads an
 * advertisement image, whatever the given loading state holds.
 */
@Composable
internal fun BoxScope.advertisementImage(it: GlideImageState.Loading) {
    ProgressView()
}
