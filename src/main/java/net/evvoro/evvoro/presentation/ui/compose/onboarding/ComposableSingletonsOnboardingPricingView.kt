/*
 * Holds fixed pieces of onboarding pricing UI, each kept as a composable lambda in a field of a
 * singleton object: a left chevron icon, two headings, a bordered Pro banner, a subtitle, a "show
 * all features" label row, a terms and privacy footer, a progress block, a reviews pricing table
 * and a pair of identity titles. Each field is initialised once with the object, so callers always
 * get the same lambda instance. The receiver type shows where a lambda fits: LazyItemScope ones
 * are lazy list item bodies, while RowScope and ColumnScope ones fill a row or column. No lambda
 * holds state; all colours, sizes and strings are read from resources at composition time.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.pricing.EvvoroProView
import net.evvoro.evvoro.presentation.ui.compose.pricing.ProReviewsPricingTableView
import net.evvoro.evvoro.presentation.ui.compose.pricing.TermsAndPrivacyPolicyView

// Composable content lambdas shared by the onboarding pricing screen
object ComposableSingletonsOnboardingPricingView {

    /**
     * Left chevron icon tinted with the body text colour; the null contentDescription leaves it
     * without its own accessibility label.
     */
    internal val `lambda$136874062`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left),
            contentDescription = null,
            tint = colorResource(R.color.text_body)
        )
    }

    /**
     * Primary needs heading; fillMaxWidth makes the text span the full item width rather than
     * wrapping its content.
     */
    internal val `lambda$-891477534`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.onboardin_pricing_view_navigation_title_primary_needs),
            modifier = Modifier.fillMaxWidth(),
            style = EvvoroTypography.headlineMediumTextStyle()
        )
    }

    /**
     * Banner card with a fixed 66dp height. The border and the clip use the same radius_2x_large
     * rounded shape, so the clipped content lines up with the outline. Because clip comes after
     * border in the chain, it clips the children but not the border.
     */
    internal val `lambda$-1187581159`: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(66.dp)
                .border(
                    dimensionResource(R.dimen.border_medium),
                    colorResource(R.color.pro_blue_02),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_2x_large))
                )
                .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_2x_large))),
            contentAlignment = Alignment.CenterStart
        ) {
            // Drawn first because a Box stacks its children in order, so the Pro view below sits
            // on top of this image.
            Image(
                painter = painterResource(R.drawable.ic_onboarding_pro_banner),
                contentDescription = null,
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.Crop
            )
            // matchParentSize sizes this view to the Box only after the Box is measured, so it
            // never changes the 66dp height. The start padding indents it from the left edge.
            EvvoroProView(
                size = dimensionResource(R.dimen.size_x_medium),
                modifier = Modifier
                    .matchParentSize()
                    .padding(start = dimensionResource(R.dimen.spacing_2x_large)),
                color = colorResource(R.color.white)
            )
        }
    }

    /**
     * Subtitle in the tertiary text colour, spanning the full item width.
     */
    internal val `lambda$972975386`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.onboarding_primary_needs_pricing_view_subtitle_your_primary_needs),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.text_body_tertiary),
            style = EvvoroTypography.caption13TextStyle(FontWeight.SemiBold)
        )
    }

    /**
     * The nested Row puts the label before the right chevron and aligns them vertically, so the
     * chevron trails the text.
     */
    internal val `lambda$1697836634`: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.pricing_view_button_title_show_all_features))
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null
            )
        }
    }

    /**
     * List item that only shows the terms and privacy footer.
     */
    internal val `lambda$1025266974`: @Composable LazyItemScope.() -> Unit = {
        TermsAndPrivacyPolicyView()
    }

    /**
     * Column content that stacks the progress indicator, a title and a smaller subtitle in that
     * order. The subtitle size comes from the body_small font dimension.
     */
    internal val `lambda$-1998371478`: @Composable ColumnScope.() -> Unit = {
        ProgressView()
        Text(
            text = stringResource(R.string.pricing_view_title_progress_view),
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.pricing_view_subtitle_progress_view),
            fontSize = fontDimensionResource(R.dimen.body_small)
        )
    }

    /**
     * Free trial heading, styled the same way as the primary needs heading.
     */
    internal val `lambda$-1884563419`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.onboardin_pricing_view_navigation_title_free_trial),
            modifier = Modifier.fillMaxWidth(),
            style = EvvoroTypography.headlineMediumTextStyle()
        )
    }

    /**
     * Another footer item with the same content as the one above.
     */
    internal val `lambda$-484695571`: @Composable LazyItemScope.() -> Unit = {
        TermsAndPrivacyPolicyView()
    }

    /**
     * The two padding calls add up: horizontal spacing on both sides, then extra spacing below the
     * table.
     */
    internal val `lambda$565105680`: @Composable LazyItemScope.() -> Unit = {
        ProReviewsPricingTableView(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_3x_large))
                .padding(bottom = dimensionResource(R.dimen.spacing_2x_large))
        )
    }

    /**
     * A third footer item with identical content.
     */
    internal val `lambda$-294057465`: @Composable LazyItemScope.() -> Unit = {
        TermsAndPrivacyPolicyView()
    }

    /**
     * Lays out IdentityTitle called with true, then with false. The divider between them is
     * size_medium tall and border_medium wide, so it reads as a thin line.
     */
    internal val `lambda$1940247395`: @Composable RowScope.() -> Unit = {
        IdentityTitle(true)
        // Vertical separator between the two identity titles
        Divider(
            modifier = Modifier
                .height(dimensionResource(R.dimen.size_medium))
                .width(dimensionResource(R.dimen.border_medium)),
            color = colorResource(R.color.separator)
        )
        IdentityTitle(false)
    }
}
