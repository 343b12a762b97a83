/*
 * Draws one feed card for a post: a tappable author header, a tappable cover image with an
 * optional call-to-action bar, then the title, a subtitle line with linked user handles, and a
 * description cut to two lines. Every tap goes through the caller's show callback with a Uri and a
 * WebViewOptions titled from the post or the user, so this code never navigates by itself. The
 * private helpers only split up the layout. They share nothing but the Post passed down and the
 * Context read once in PostPostView. Blank text parts are skipped instead of being drawn empty.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import java.text.DateFormat
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.Post
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.profile.AvatarView
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getLocale
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.textButtonWhiteColors

@Composable
fun PostPostView(post: Post, show: (Uri, WebViewOptions) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.secondary_system_grouped_background))
    ) {
        // Read once here and passed down so buildAuthorInfo can get the app locale for formatting
        // the date.
        val context = LocalContext.current
        TextButton(
            onClick = { openPostUri(show, post) },
            colors = ButtonDefaults.textButtonDefaultColors(),
            contentPadding = PaddingValues(
                dimensionResource(R.dimen.spacing_large),
                dimensionResource(R.dimen.spacing_medium)
            )
        ) {
            buildAuthorRow(post, context)
        }
        // Uses the same post.uri and title as the header button, so the header and the image or
        // CTA bar open the same page.
        TextButton(
            onClick = { openPostCtaPage(show, post) },
            shape = RectangleShape,
            colors = ButtonDefaults.textButtonWhiteColors(),
            contentPadding = PaddingValues(0.dp)
        ) {
            buildCtaContent(post)
        }

        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
        ) {
            // isNotBlank also drops titles that hold only whitespace, not just empty ones.
            if (post.title.isNotBlank()) {
                Text(text = post.title, fontWeight = FontWeight.Bold)
            }
            // The subtitle line appears if either part is present. With subtitle "Ridge" and users
            // A and B it reads "Ridge・@A @B ". With a blank subtitle it starts directly with "・@A
            // ".
            if (post.subtitle.isNotBlank() || !post.users.isNullOrEmpty()) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(R.color.text_body_secondary),
                                fontSize = fontDimensionResource(R.dimen.caption12)
                            )
                        ) {
                            append(post.subtitle)
                        }
                        // A local val is needed for the smart cast to non-null, because post.users
                        // is a property declared in another module.
                        val users = post.users
                        if (!users.isNullOrEmpty()) {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(R.color.text_body_secondary),
                                    fontSize = fontDimensionResource(R.dimen.caption12)
                                )
                            ) {
                                append("・")
                            }
                            // Each user is a link that opens the user's page
                            for (user in users) {
                                // When a linkInteractionListener is given, Compose calls it
                                // instead of opening the URL itself, so the tap goes through show.
                                // The URL string stays only as the annotation.
                                withLink(
                                    LinkAnnotation.Url(
                                        user.pageUri.toString(),
                                        TextLinkStyles(
                                            style = SpanStyle(
                                                color = colorResource(R.color.text_info),
                                                fontSize = fontDimensionResource(R.dimen.caption12)
                                            )
                                        ),
                                        linkInteractionListener = { openUserPage(show, user) }
                                    )
                                ) {
                                    // Each handle ends with a space to separate the links, so the
                                    // last one leaves a trailing space.
                                    append("@" + user.displayName + " ")
                                }
                            }
                        }
                    }
                )
            }
            // Capped at two lines with an ellipsis so long descriptions do not stretch the card.
            if (post.description.isNotBlank()) {
                Text(
                    text = post.description,
                    fontSize = fontDimensionResource(R.dimen.body_small),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }

    }
}

/**
 * Opens the post's page with the post title as the web view title. A blank title is passed through
 * unchanged.
 */
private fun openPostUri(show: (Uri, WebViewOptions) -> Unit, post: Post) {
    show(post.uri, WebViewOptions(post.title))
}

/**
 * Lays out the avatar next to the name and date column, spaced by spacing_x_small.
 */
@Composable
private fun buildAuthorRow(post: Post, context: Context) {
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
    ) {
        AvatarView(
            post.author.getUserData(),
            dimensionResource(R.dimen.size_3x_large),
            0.dp
        )
        buildAuthorInfo(post, context)
    }
}

/**
 * Written as a RowScope extension so it can only be called inside the author row.
 */
@Composable
private fun RowScope.buildAuthorInfo(post: Post, context: Context) {
    Column {
        Text(
            text = post.author.displayName,
            fontSize = fontDimensionResource(R.dimen.caption12),
            fontWeight = FontWeight.Bold
        )
        // The date uses DateFormat SHORT style in the locale from context.getLocale(), so the
        // order and separators follow that locale. It is joined to the fixed label with the same
        // "・" separator the subtitle uses.
        Text(
            text = stringResource(R.string.post_post_view_text_special) +
                "・" +
                DateFormat
                    .getDateInstance(DateFormat.SHORT, context.getLocale())
                    .format(post.updatedAt),
            color = colorResource(R.color.text_body_secondary),
            fontSize = fontDimensionResource(R.dimen.caption12),
        )
    }
}

/**
 * The image is always drawn, and the red CTA bar sits under it only when ctaTitle is not blank.
 */
@Composable
private fun buildCtaContent(post: Post) {
    Column {
        postImage(post)
        if (post.ctaTitle.isNotBlank()) {
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.brand_red_primary))
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_x_large),
                        vertical = dimensionResource(R.dimen.spacing_medium)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title take the remaining width, which keeps the chevron at
                // the right edge even when the title is short.
                Text(
                    text = post.ctaTitle,
                    modifier = Modifier.weight(1f)
                )
                // contentDescription is null, so screen readers skip the chevron and read only the
                // CTA title.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Loads post.coverURL with Glide at full width and shows a spinner until the image arrives.
 */
@Composable
private fun postImage(post: Post) {
    GlideImage(
        imageModel = { post.coverURL },
        modifier = Modifier.fillMaxWidth(),
        loading = {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    )
}

/**
 * Opens a user's page with their display name as the title. It is called from the link listener in
 * the subtitle, not from a button.
 */
private fun openUserPage(show: (Uri, WebViewOptions) -> Unit, data: UserData) {
    show(data.pageUri, WebViewOptions(data.displayName))
}

/**
 * Gives the same result as openPostUri, but is kept as its own entry point for the CTA button.
 */
private fun openPostCtaPage(show: (Uri, WebViewOptions) -> Unit, post: Post) {
    show(post.uri, WebViewOptions(post.title))
}
