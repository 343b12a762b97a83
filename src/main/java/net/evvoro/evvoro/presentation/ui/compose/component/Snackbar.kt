/*
 * Overlays snackbars on Compose content and draws them from a SnackbarData value. SnackbarBox
 * draws its content, then stacks an optional dialog above an optional snackbar at the bottom
 * centre. NoInternetConnectionSnackbar builds a fixed offline message whose action opens network
 * settings. Snackbar turns each nullable field of the data into one part of a rounded row:
 * isSuccess adds a status icon, action adds a text button, dismiss adds a close button, and
 * timeout is called once after a delay. The hostViewBackground flag switches the palette and drops
 * the border.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.presentation.model.SnackbarData
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.blockAllTouchEvents
import net.evvoro.evvoro.presentation.util.extensions.configNetworkSetting
import net.evvoro.evvoro.presentation.util.extensions.defaultShadow
import net.evvoro.evvoro.presentation.util.extensions.disabled

/**
 * Draws content first, so the dialog and snackbar drawn later in the same Box sit above it. The
 * column spaces the dialog above the snackbar, and stays empty when both are null. A snackbar
 * shown here always uses the host view background palette, and the shadow is off by default.
 */
@Composable
fun SnackbarBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    snackbarData: SnackbarData?,
    dialog: @Composable (() -> Unit)?,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier, contentAlignment = alignment) {
        content()

        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_3x_large))
                .padding(bottom = dimensionResource(id = R.dimen.spacing_2x_large))
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                dialog?.invoke()

                // Passes snackbarData rather than it. Both refer to the same non-null value inside
                // this let.
                snackbarData?.let {
                    Snackbar(
                        data = snackbarData,
                        hostViewBackground = true
                    )
                }
            }
        }
    }
}

@Composable
fun NoInternetConnectionSnackbar(context: Context) {
    val message =
        stringResource(id = R.string.network_reachability_overlay_snackbar_view_description_no_internet_connection)

    val actionTitle = stringResource(id = R.string.settings_type_default)
    // Pairs the label with a click handler, which becomes SnackbarData.action: first is the button
    // text and second is its onClick. The handler is remembered per context, so recompositions
    // with the same context reuse one lambda instance.
    val action = actionTitle to remember(context) { { context.configNetworkSetting() } }
    Snackbar(
        data = SnackbarData(
            message = message,
            action = action
        ),
        hostViewBackground = true,
        needShadow = false
    )
}

/**
 * Builds the row left to right: optional icon, then the message, then the optional action button,
 * then the optional close button. Only parts whose data field is non-null are emitted.
 */
@Composable
fun Snackbar(
    data: SnackbarData,
    hostViewBackground: Boolean = false,
    needShadow: Boolean = false
) {
    // Fires the timeout callback once after the carousel delay
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it starts only when this snackbar enters composition. A
        // recomposition with new data does not restart the delay. If the snackbar leaves
        // composition before the delay ends, the coroutine is cancelled and the callback is never
        // called.
        data.timeout?.let { callback ->
            delay(DelayMillis.CAROUSEL.delay)
            callback()
        }
    }

    // Background and content colors are both chosen by hostViewBackground, so the message stays
    // readable in either palette.
    val backgroundColor = if (hostViewBackground) {
        adaptiveColorResource(R.color.text_dark, R.color.text_white)
    } else {
        adaptiveColorResource(R.color.bg_white, R.color.text_dark)
    }

    val contentColorId = if (hostViewBackground) {
        R.color.bg_hb_primary
    } else {
        R.color.text_body
    }

    val snackbarShape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_medium))

    // The order of the modifiers matters. The optional shadow comes before the background so it
    // sits under the shape. The horizontal padding comes last, so it insets the row's children
    // inside the drawn background and border rather than outside them.
    val snackbarModifier = Modifier
        .then(
            if (needShadow) {
                Modifier.defaultShadow(snackbarShape)
            } else {
                Modifier
            }
        )
        .fillMaxWidth()
        .blockAllTouchEvents()
        .background(backgroundColor, snackbarShape)
        .border(
            // No border on a host view background or in dark theme
            width = if (hostViewBackground || isSystemInDarkTheme()) {
                0.dp
            } else {
                dimensionResource(id = R.dimen.border_medium)
            },
            color = colorResource(id = R.color.brand_red_light),
            shape = snackbarShape
        )
        .padding(horizontal = dimensionResource(id = R.dimen.spacing_x_large))

    CenterRow(
        snackbarModifier,
        Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_large))
    ) {
        // A null isSuccess shows no icon. True shows ic_check with the success tint, and false
        // shows ic_exclamation_circle with the warning tint.
        data.isSuccess?.let { isSuccess ->
            val icon =
                if (isSuccess) R.drawable.ic_check else R.drawable.ic_exclamation_circle

            val iconTint = colorResource(
                id = if (isSuccess) R.color.success_light else R.color.warning_light
            )

            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.size_large)),
                tint = iconTint
            )
        }

        // weight(1f) gives the message whatever width the icon and buttons leave. Long text wraps
        // to two lines and then ends in an ellipsis instead of pushing the buttons out.
        Text(
            text = data.message,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = dimensionResource(id = R.dimen.spacing_x_large)),
            color = colorResource(id = contentColorId),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = EvvoroTypography.bodySmallTextStyle(FontWeight.Normal),
        )

        // The action color pair is reversed between the two palettes, so the button contrasts with
        // whichever background was chosen above.
        data.action?.let { action ->
            val actionColor = if (hostViewBackground) {
                adaptiveColorResource(R.color.brand_red_05, R.color.brand_red_primary)
            } else {
                adaptiveColorResource(R.color.brand_red_primary, R.color.brand_red_05)
            }

            // The minimum height keeps the action tappable even when its label is a single short
            // line.
            TextButton(
                modifier = Modifier.heightIn(min = dimensionResource(id = R.dimen.size_4x_large)),
                onClick = action.second,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = actionColor,
                    disabledContentColor = actionColor.disabled()
                )
            ) {
                Text(
                    text = action.first,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = EvvoroTypography.bodySmallTextStyle(FontWeight.Normal)
                )
            }
        }
        // The close button is a fixed square of size_4x_large. Its icon uses the same color as the
        // message text.
        data.dismiss?.let { dismiss ->
            IconButton(
                modifier = Modifier.size(
                    dimensionResource(id = R.dimen.size_4x_large),
                    dimensionResource(id = R.dimen.size_4x_large),
                ),
                onClick = dismiss
            ) {
                // Centres the close icon inside the square button.
                CenterRow(
                    Modifier.fillMaxWidth(),
                    Arrangement.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_times),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.size_large)),
                        tint = colorResource(id = contentColorId)
                    )
                }
            }
        }
    }
}
