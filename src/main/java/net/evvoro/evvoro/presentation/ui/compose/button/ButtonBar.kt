/*
 * Renders a bottom action bar with a required primary action, an optional secondary action, an
 * optional caption above them and an optional top separator border. The buttons are either stacked
 * (primary above secondary) or placed side by side (secondary left, primary right). Each button
 * goes through TipActionView, which can wrap it in a popover tip, and then through ActionView.
 * ActionView turns the action's subtype into either a plain button or a dropdown menu button.
 */
package net.evvoro.evvoro.presentation.ui.compose.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.Size
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.ui.compose.component.PopoverTip
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.borders

/**
 * The secondary button is drawn only when secondaryContent is non-null; a null secondaryAction
 * then falls back to a Button action whose click does nothing. isPrimaryEnabled reaches the
 * primary button only as its bordered flag, and only the primary can carry a tip.
 */
@Composable
fun ButtonBar(
    modifier: Modifier = Modifier,
    showTopBorder: Boolean = false,
    isVertical: Boolean = true,
    label: String = "",
    primaryStyle: EvvoroButtonStyle = EvvoroButtonStyle.Primary(true),
    isPrimaryEnabled: Boolean = true,
    primaryModifier: Modifier = Modifier,
    tipElement: TipElement? = null,
    primaryAction: ButtonBarAction,
    primaryContent: @Composable RowScope.() -> Unit,
    secondaryStyle: EvvoroButtonStyle = EvvoroButtonStyle.Secondary(false),
    secondaryModifier: Modifier = Modifier,
    secondaryAction: ButtonBarAction? = null,
    secondaryContent: (@Composable RowScope.() -> Unit)? = null
) {

    // The border is attached to the caller's modifier before the width and padding modifiers. It
    // therefore covers the whole bar, padding included, and sits on its outer top edge.
    val borderModifier = if (showTopBorder)
        modifier
            .borders(top = dimensionResource(R.dimen.border_medium), color = colorResource(R.color.separator))
    else
        modifier

    val spacing = dimensionResource(R.dimen.spacing_medium)
    val topPadding = spacing
    // A stacked secondary button sits directly at the bottom edge.
    val bottomPadding = if (isVertical && secondaryContent != null) 0.dp else spacing

    // navigationBarsPadding comes after the fixed paddings, so the system navigation bar inset is
    // added on top of them and the buttons stay clear of that bar.
    CenterColumn(modifier = borderModifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.spacing_3x_large))
        .padding(top = topPadding, bottom = bottomPadding)
        .navigationBarsPadding()) {
        // A blank label, whether empty or only whitespace, adds no Text. A longer caption is cut
        // at two lines with an ellipsis.
        if (label.isNotBlank())
            Text(
                text = label,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = EvvoroTypography.caption12TextStyle(),
            )

        if (!isVertical) {
            // Both buttons get weight(1f), so with a secondary they split the row width equally.
            // Without one, the primary alone fills the row.
            CenterRow {
                if (secondaryContent != null)
                    ActionView(
                        action = secondaryAction ?: ButtonBarAction.Button {},
                        style = secondaryStyle,
                        modifier = secondaryModifier.weight(1f),
                        size = Size.SMALL,
                        bordered = true,
                        expanded = true,
                        content = secondaryContent
                    )

                TipActionView(
                    action = primaryAction,
                    style = primaryStyle,
                    modifier = primaryModifier.weight(1f),
                    size = if (secondaryContent != null) Size.SMALL else Size.MEDIUM,
                    bordered = isPrimaryEnabled,
                    expanded = true,
                    element = tipElement,
                    content = primaryContent
                )
            }
        } else {
            // In the stacked layout no weight is applied, and the caller's modifiers are used
            // unchanged.
            TipActionView(
                action = primaryAction,
                style = primaryStyle,
                modifier = primaryModifier,
                size = if (secondaryContent != null) Size.SMALL else Size.MEDIUM,
                bordered = isPrimaryEnabled,
                expanded = true,
                element = tipElement,
                content = primaryContent
            )
            if (secondaryContent != null)
                ActionView(
                    action = secondaryAction ?: ButtonBarAction.Button {},
                    style = secondaryStyle,
                    modifier = secondaryModifier,
                    size = Size.SMALL,
                    bordered = true,
                    expanded = true,
                    content = secondaryContent
                )
        }
    }
}

/**
 * When element is non-null, the button becomes the content of PopoverTip, and the same modifier is
 * given to both the tip and the button. Otherwise the button is drawn directly.
 */
@Composable
private fun TipActionView(
    action: ButtonBarAction,
    style: EvvoroButtonStyle,
    modifier: Modifier,
    size: Size,
    bordered: Boolean,
    expanded: Boolean,
    element: TipElement?,
    content: @Composable RowScope.() -> Unit
) {

    if (element != null)
        PopoverTip(element, modifier) {
            ActionView(action, style, modifier, size, bordered, expanded, content)
        }
    else
        ActionView(action, style, modifier, size, bordered, expanded, content)


}

@Composable
private fun ActionView(
    action: ButtonBarAction,
    style: EvvoroButtonStyle,
    modifier: Modifier,
    size: Size,
    bordered: Boolean,
    expanded: Boolean,
    content: @Composable RowScope.() -> Unit
) {

    // A Button action hands its click lambda to EvvoroButton. A DropdownMenu action supplies
    // no click handler; its content is passed as the menu, and the label content is still drawn in
    // the button.
    when (action) {
        is ButtonBarAction.Button -> {
            EvvoroButton(
                onClick = action.action, style = style, modifier = modifier,
                size = size,
                enabled = bordered,
                fullWidth = expanded,
                content = content,
            )
        }

        is ButtonBarAction.DropdownMenu -> {
            EvvoroDropdownMenu(
                style = style,
                modifier = modifier,
                size = size,
                bordered = bordered,
                expanded = expanded,
                content = content,
                menu = action.content
            )
        }


    }


}
