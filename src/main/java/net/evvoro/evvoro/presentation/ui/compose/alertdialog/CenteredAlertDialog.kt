/*
 * Builds a centered alert dialog with an optional icon, a bold title, an optional body and one to
 * three action buttons. CenteredAlertDialog turns a plain string body into a composable slot and
 * hands everything to GeneralCenteredAlertDialog, which lays out the content and buttons. Every
 * button runs its AlertDialogAction's action first and calls dismiss only when that action returns
 * true, so an action can keep the dialog open. The primary action is always shown, and the two
 * optional secondary actions decide whether the buttons are stacked or share one row.
 */
package net.evvoro.evvoro.presentation.ui.compose.alertdialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.buttonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors

/**
 * @param title 제목 Text
 * @param text 부가 설명 Text
 * @param icon 제목 위에 display될 아이콘
 * @param action 기능추가 1. 주요버튼
 * @param action1 기능추가 2. 보조버튼1
 * @param action2 기능추가 3. 보조버튼2
 * @param dismiss Dialog를 dismiss 하는 역할을 함
 */
@Composable
fun CenteredAlertDialog(
    title: String,
    text: String? = "",
    icon: Painter? = null,
    action: AlertDialogAction = AlertDialogAction(),
    action1: AlertDialogAction? = null,
    action2: AlertDialogAction? = null,
    dismiss: () -> Unit
) {
    // A null, empty or whitespace-only body becomes a null slot, so nothing is drawn under the
    // title. The default empty string therefore shows only the title.
    GeneralCenteredAlertDialog(
        title = title,
        text = if (!text.isNullOrBlank()) {
            {
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.text_body),
                    style = EvvoroTypography.bodyMediumTextStyle()
                )
            }
        } else null,
        icon = icon,
        action = action,
        action1 = action1,
        action2 = action2,
        dismiss = dismiss
    )
}

/**
 * This takes the body as a composable slot instead of a string, so callers can supply richer
 * content than plain text.
 */
@Composable
fun GeneralCenteredAlertDialog(
    title: String,
    text: (@Composable () -> Unit)? = null,
    icon: Painter? = null,
    action: AlertDialogAction = AlertDialogAction(),
    action1: AlertDialogAction? = null,
    action2: AlertDialogAction? = null,
    dismiss: () -> Unit
) {

    // Both values are resolved from resources during composition and passed to AlertDialog as its
    // container background and shape.
    val containColor = colorResource(R.color.bg_alert)
    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_2x_large))

    // Because dismiss is also the onDismissRequest, tapping outside the dialog or pressing back
    // closes it without running any action. The title slot gets an empty lambda only when there is
    // an icon, and null otherwise, while the title itself is drawn in the text slot.
    AlertDialog(
        onDismissRequest = dismiss,
        buttons = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_3x_large))
                    .padding(bottom = dimensionResource(R.dimen.spacing_2x_large))
            ) {
                // Three buttons are stacked vertically; fewer share one row.
                if (action1 != null && action2 != null) {
                    // This layout is used only when both secondary actions are present. From top
                    // to bottom the order is primary, action1, action2, and each button spans the
                    // full width.
                    CenterColumn(Modifier.fillMaxWidth()) {
                        PrimaryAction(action, Modifier.fillMaxWidth(), dismiss)
                        SecondaryAction(action1, Modifier.fillMaxWidth(), dismiss)
                        SecondaryAction(action2, Modifier.fillMaxWidth(), dismiss)
                    }
                } else {
                    // With zero or one secondary action, the buttons sit left to right as action2,
                    // action1, primary, each with weight 1f. For example, if only action1 is set,
                    // it and the primary button each take half the row.
                    CenterRow(Modifier.fillMaxWidth()) {
                        if (action2 != null) {
                            SecondaryAction(action2, Modifier.weight(1f), dismiss)
                        }
                        if (action1 != null) {
                            SecondaryAction(action1, Modifier.weight(1f), dismiss)
                        }
                        PrimaryAction(action, Modifier.weight(1f), dismiss)
                    }
                }
            }
        },
        title = if (icon != null) {
            {}
        } else null,
        text = {
            CenterColumn(
                Modifier.fillMaxWidth(),
                Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
            ) {
                // The icon goes inside the same spaced column as the title, so it appears directly
                // above the title, separated by spacing_large.
                if (icon != null) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
                        tint = colorResource(R.color.icon_alert)
                    )
                }
                // The title is centered here in the body column, so the icon, title and body all
                // share one spacing rule.
                Text(
                    text = title,
                    color = colorResource(R.color.text_body),
                    textAlign = TextAlign.Center,
                    style = EvvoroTypography.titleMediumTextStyle(FontWeight.Bold)
                )
                // This is the optional body from CenteredAlertDialog or from the caller. When it
                // is null, the column ends at the title.
                text?.invoke()
            }
        },
        shape = shape,
        backgroundColor = containColor
    )
}

/**
 * This is the filled button for the main action, and it sits on top or at the right end.
 */
@Composable
private fun PrimaryAction(
    action: AlertDialogAction,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The click lambda is kept across recompositions and rebuilt only when action or onClick
    // changes. If action.action() returns false, the dialog stays open.
    val performAction = remember(action, onClick) {
        {
            if (action.action()) {
                onClick()
            }
        }
    }

    Button(
        onClick = performAction,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
        colors = ButtonDefaults.buttonDefaultColors(),
        content = {
            Text(
                text = action.text.toString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = EvvoroTypography.bodySmallTextStyle(FontWeight.Medium),
            )
        }
    )
}

/**
 * This is the outlined button for action1 and action2. It uses the same action-then-dismiss gating
 * as PrimaryAction.
 */
@Composable
private fun SecondaryAction(
    action: AlertDialogAction,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val performAction = remember(action, onClick) {
        {
            if (action.action()) {
                onClick()
            }
        }
    }
    // The border width and color come from resources so that secondary buttons look different from
    // the filled primary one.
    OutlinedButton(
        onClick = performAction,
        modifier = modifier,
        border = BorderStroke(
            width = dimensionResource(R.dimen.border_large),
            color = colorResource(R.color.btn_alert_secondary)
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
        colors = ButtonDefaults.outlinedButtonDefaultColors(),
        content = {
            Text(
                text = action.text.toString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = EvvoroTypography.bodySmallTextStyle(FontWeight.Medium),
            )
        }
    )
}
