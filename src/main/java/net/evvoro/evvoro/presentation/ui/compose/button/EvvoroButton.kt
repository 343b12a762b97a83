/*
 * Puts the Material buttons behind one entry point. The caller picks a style, a size and whether
 * the button fills the width; the function builds a height modifier, then picks Button, TextButton
 * or OutlinedButton by style. Primary and Secondary follow the same logic: they take their border
 * and colours from the style object and choose a filled Button or a flat TextButton by
 * hasBackground. Tertiary always gets an outlined button with a fixed border and colours. Every
 * variant uses the same medium rounded corner and passes onClick, enabled, interactionSource,
 * elevation and content through unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.Size
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.ui.compose.component.adaptiveColorResource
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors

/**
 * elevation defaults to null, which turns off the raised shadow a Material Button has by default.
 * Pass ButtonDefaults.elevation() to get it back.
 */
@Composable
fun EvvoroButton(
    onClick: () -> Unit,
    style: EvvoroButtonStyle,
    modifier: Modifier = Modifier,
    size: Size = Size.MEDIUM,
    enabled: Boolean = true,
    fullWidth: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    elevation: ButtonElevation? = null,
    content: @Composable() (RowScope.() -> Unit),
) {
    val buttonSize = size.buttonHeight
    // The height is applied after the caller's modifier, so a height the caller already set bounds
    // it. For example, a caller modifier that sets a smaller height keeps that smaller height.
    var additionalModifier = modifier.height(buttonSize)
    if (fullWidth) {
        additionalModifier = additionalModifier.fillMaxWidth(1f)
    }

    when (style) {
        is EvvoroButtonStyle.Primary -> {
            // The Primary and Secondary branches are identical. A style with hasBackground false
            // gets a TextButton, but its colours and border still come from the style, so the
            // style's border is still drawn if it sets one.
            if (style.hasBackground) {
                Button(
                    onClick = onClick,
                    modifier = additionalModifier,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    elevation = elevation,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
                    border = style.border,
                    colors = style.buttonColors,
                    content = content
                )
            } else {
                TextButton(
                    onClick = onClick,
                    modifier = additionalModifier,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    elevation = elevation,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
                    border = style.border,
                    colors = style.buttonColors,
                    content = content
                )
            }
        }
        is EvvoroButtonStyle.Secondary -> {
            if (style.hasBackground) {
                Button(
                    onClick = onClick,
                    modifier = additionalModifier,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    elevation = elevation,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
                    border = style.border,
                    colors = style.buttonColors,
                    content = content
                )
            } else {
                TextButton(
                    onClick = onClick,
                    modifier = additionalModifier,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    elevation = elevation,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
                    border = style.border,
                    colors = style.buttonColors,
                    content = content
                )
            }
        }
        is EvvoroButtonStyle.Tertiary -> {
            // Tertiary ignores any style data: its border width, its grey border colour pair and
            // its colours are fixed here. To change the outline, edit this branch.
            OutlinedButton(
                onClick = onClick,
                modifier = additionalModifier,
                enabled = enabled,
                interactionSource = interactionSource,
                elevation = elevation,
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
                border = BorderStroke(
                    width = dimensionResource(R.dimen.border_large),
                    color = adaptiveColorResource(
                        R.color.gray_03, R.color.gray_04
                    )
                ),
                colors = ButtonDefaults.outlinedButtonDefaultColors(),
                content = content
            )
        }
    }
}
