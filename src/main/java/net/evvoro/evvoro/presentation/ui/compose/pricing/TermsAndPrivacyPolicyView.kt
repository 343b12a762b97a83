/*
 * Shows a centered row with two underlined gray caption links, terms of service and privacy
 * policy, split by a thin vertical divider. Each link is an AnnotatedString whose text sits inside
 * one LinkAnnotation.Url. Because a linkInteractionListener is supplied, Compose calls it on tap
 * instead of the default URI handler. The listener passes the same Uri and a localized title in
 * WebViewOptions to the open extension. The two links are built the same way and separately, so a
 * change to one must be copied to the other.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.res.colorResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.open

@Composable
fun TermsAndPrivacyPolicyView() {
    // Read during composition because composition locals cannot be read inside the click lambdas,
    // which run later outside composition.
    val context = LocalContext.current
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_small))
    ) {
        // One Uri feeds both the annotation url and the open call, so the two cannot drift apart.
        val toUri = Uri.parse("https://trails.example/terms")
        val linkStyleTerms = SpanStyle(
            fontSize = fontDimensionResource(R.dimen.caption12),
            color = colorResource(R.color.system_gray),
            textDecoration = TextDecoration.Underline
        )
        val termsOfServiceText = buildAnnotatedString {
            // The styles set underline, gray color and caption size only on the linked span.
            val annotation = LinkAnnotation.Url(
                url = toUri.toString(),
                styles = TextLinkStyles(linkStyleTerms),
                linkInteractionListener = {
                    val termsOfServiceTitle = context.getString(R.string.general_terms_of_service)
                    toUri.open(context, null, WebViewOptions(termsOfServiceTitle))
                }
            )
            // pushLink returns the index of the open link on the builder's stack, and pop(index)
            // later closes it.
            val index = pushLink(annotation)

            // The finally keeps every push matched by a pop even if the string lookup throws.
            try {
                append(context.getString(R.string.general_terms_of_service))
            } finally {
                // Popping after the append means the whole appended title falls inside the link
                // range, so the full text is tappable.
                pop(index)
            }
        }
        Text(text = termsOfServiceText)

        // Thin vertical separator between the two links
        Divider(
            color = colorResource(R.color.system_gray),
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.size_2x_small))
                .width(dimensionResource(id = R.dimen.border_medium))
        )

        // Built exactly like the terms link, with its own Uri, title string and listener.
        val privacyPolicyUri = Uri.parse("https://trails.example/privacy")
        val linkStylePrivacy = SpanStyle(
            fontSize = fontDimensionResource(R.dimen.caption12),
            color = colorResource(R.color.system_gray),
            textDecoration = TextDecoration.Underline
        )
        val privacyPolicyText = buildAnnotatedString {
            val annotation = LinkAnnotation.Url(
                url = privacyPolicyUri.toString(),
                styles = TextLinkStyles(linkStylePrivacy),
                linkInteractionListener = {
                    val privacyPolicyTitle = context.getString(R.string.general_privacy_policy)
                    privacyPolicyUri.open(context, null, WebViewOptions(privacyPolicyTitle))
                }
            )
            val index = pushLink(annotation)

            try {
                append(context.getString(R.string.general_privacy_policy))
            } finally {
                pop(index)
            }
        }
        Text(text = privacyPolicyText)
    }
}
