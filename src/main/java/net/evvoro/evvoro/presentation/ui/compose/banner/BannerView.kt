/*
 * Renders a Banner as a full-width rounded card whose body is one button tinted from the banner's
 * hint. For a pro banner, while the host activity's product view model reports LOADING, a centred
 * progress indicator is shown instead. The activity is reached through the composition's context;
 * if it is not a MainActivity, the view model is null and the banner's title, description and
 * primary action receive null for it. The primary action pair supplies a label and a callback: its
 * presence enables the card button and adds its label to the bottom row. An optional secondary
 * action adds its own text button, with a divider only when both actions exist.
 */
package net.evvoro.evvoro.presentation.ui.compose.banner

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.Banner
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.borders
import net.evvoro.evvoro.presentation.util.extensions.defaultShadow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors

/**
 * withShadow adds defaultShadow to the caller's modifier, navigation is only forwarded to the
 * banner's primaryAction, and a non-null onClose adds a close icon button at the end of the title
 * row.
 */
@Composable
fun BannerView(
    banner: Banner,
    modifier: Modifier = Modifier,
    withShadow: Boolean = false,
    navigation: BaseFragment.FragmentNavigation? = null,
    onClose: (() -> Unit)? = null
) {
    // The same shape drives the shadow and the clip, so both follow identical rounded corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium))

    // The caller's modifier is kept in both branches, so any size or padding it carries applies
    // whether or not a shadow is added.
    val shadowModifier = if (withShadow) {
        modifier.defaultShadow(shape)
    } else {
        modifier
    }
    val containerModifier = shadowModifier.fillMaxWidth()
        .clip(shape)

    Box(containerModifier) {
        // The context may wrap the activity, so getActivity resolves it; the safe cast yields null
        // for any other activity type rather than throwing.
        val context: Context = LocalContext.current
        val activity = context.getActivity() as? MainActivity
        val productDisplayViewModel = activity?.productDisplayViewModel

        // Both conditions must hold: a non-pro banner, or a pro banner whose view model is missing
        // or not LOADING, falls through to the full card.
        if (banner.isProBanner() && productDisplayViewModel?.progressScenario == ProgressScenario.LOADING) {
            // Filling the width centres the indicator horizontally within the card area.
            CenterColumn(Modifier.fillMaxWidth()) {
                // Loading indicator while products are being loaded
                CircularProgressIndicator()
            }
        } else {
            // Computed once per composition and shared by the button's click, its enabled state
            // and the bottom row; null leaves the card visible but not clickable.
            val primaryAction = banner.primaryAction(
                productDisplayViewModel,
                context,
                navigation
            )

            // Disabled colours repeat the enabled ones, so a banner without a primary action looks
            // the same as one with it. In the border call only the first width argument is
            // non-zero, so a single edge is drawn in the hint's text colour.
            Button(
                onClick = { primaryAction?.second?.invoke() },
                enabled = primaryAction != null,
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.spacing_x_large),
                    vertical = dimensionResource(R.dimen.spacing_medium)
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(
                        banner.hint.backgroundColorID
                    ),
                    contentColor = colorResource(R.color.text_body),
                    disabledBackgroundColor = colorResource(
                        banner.hint.backgroundColorID
                    ),
                    disabledContentColor = colorResource(R.color.text_body)
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .borders(
                        dimensionResource(R.dimen.spacing_x_small),
                        0.dp,
                        0.dp,
                        0.dp,
                        colorResource(banner.hint.textColorID)
                    )
            ) {
                // Banner content: title row, description and action row
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                ) {
                    CenterRow {
                        // The title depends on the selected product, which is null whenever the
                        // view model is.
                        val textResult = banner.title(productDisplayViewModel?.selectedProduct, context)
                        // A blank title drops the Text, but the close button below still renders
                        // in the row.
                        if (textResult.isNotBlank()) {
                            Text(
                                style = EvvoroTypography.bodySmallTextStyle(FontWeight.SemiBold),
                                modifier = Modifier.weight(1f),
                                text = textResult,
                            )
                        }
                        // The close button sits inside the card button; its own click is handled
                        // by MinimumInteractiveIconButton rather than by the card's onClick.
                        if (onClose != null) {
                            MinimumInteractiveIconButton(onClose) {
                                // Content of close button
                                Icon(imageVector = Icons.Default.Close, contentDescription = null)
                            }
                        }
                    }
                    // The description is always laid out, even when it is empty.
                    Text(
                        style = EvvoroTypography.bodySmallTextStyle(),
                        text = banner.description(productDisplayViewModel?.selectedProduct, context)
                    )
                    CenterRow(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.spacing_x_small))) {
                        // This label has no click handler of its own; tapping it triggers the
                        // enclosing card button's onClick.
                        primaryAction?.let {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = it.first,
                                style = EvvoroTypography.bodySmallTextStyle(),
                                color = colorResource(R.color.text_info),
                                textDecoration = TextDecoration.Underline,
                                textAlign = TextAlign.Center
                            )
                        }
                        // first is a string resource id resolved below, and second is passed
                        // straight through as the TextButton's onClick.
                        banner.secondaryAction(context)?.let {
                            // The divider only separates two labels, so a lone secondary action
                            // gets none.
                            if (primaryAction != null) {
                                Divider (
                                    color = colorResource(R.color.separator),
                                    modifier = Modifier
                                        .height(dimensionResource(R.dimen.size_medium))
                                        .width(dimensionResource(R.dimen.border_medium))
                                )
                            }
                            // Both labels use weight(1f), so with both present they split the row
                            // evenly around the divider.
                            TextButton(
                                onClick = it.second,
                                colors = ButtonDefaults.textButtonDefaultColors(),
                                modifier = Modifier.weight(1f)
                            ) {
                                Text(
                                    text = stringResource(it.first),
                                    style = EvvoroTypography.bodySmallTextStyle(),
                                    color = colorResource(R.color.text_info),
                                    textDecoration = TextDecoration.Underline,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
