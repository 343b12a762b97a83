/*
 * Placeholder, label, action and validation-error texts for the screen that edits one safety
 * contact. The placeholders, the label and the errors all fill the available width and align to
 * the end, so they line up at the trailing edge of their row. The error composables check nothing
 * themselves. Callers decide when the name, phone or email is invalid and only then call the
 * matching one. The errors replace the typography style with a font size read through
 * fontDimensionResource and the brand red colour.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

@Composable
fun namePlaceholder() {
    // Uses the bodySmall style with end alignment; mobilePhoneLabel and emailPlaceholder repeat
    // this layout with other strings.
    androidx.compose.material.Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.person_editor_text_field_placeholder_name),
        style =  EvvoroTypography.bodySmallTextStyle(),
        textAlign = TextAlign.End,
    )
}

@Composable
fun mobilePhoneLabel() {
    androidx.compose.material.Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.general_mobile_phone),
        style =  EvvoroTypography.bodySmallTextStyle(),
        textAlign = TextAlign.End,
    )
}

@Composable
fun emailPlaceholder() {
    androidx.compose.material.Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.person_editor_text_field_placeholder_email),
        style =  EvvoroTypography.bodySmallTextStyle(),
        textAlign = TextAlign.End,
    )
}

@Composable
fun RowScope.deleteContactButton() {
    Text(text = stringResource(R.string.person_editor_button_delete_this_contact))
}

@Composable
fun RowScope.doneButton() {
    Text(text = stringResource(R.string.general_done))
}

@Composable
fun closeIcon() {
    // Tinted with the same brand red as the error messages; the literal contentDescription is what
    // accessibility services announce for it.
    Icon(
        painterResource(R.drawable.ic_times),
        contentDescription = "close",
        tint = colorResource(R.color.brand_red_primary),
    )

}

@Composable
fun invalidMobilePhoneError() {
    // Only the font size, taken from the caption13 dimension resource, and the colour are set
    // here; contactNameRequiredError and invalidEmailError follow the same pattern.
    androidx.compose.material.Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.person_editor_text_please_enter_valid_mobile_phone_number),
        fontSize = fontDimensionResource(R.dimen.caption13),
        color = colorResource(R.color.brand_red_primary),
        textAlign = TextAlign.End,
    )
}

@Composable
fun contactNameRequiredError() {
    androidx.compose.material.Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.person_editor_text_please_provide_contact_name),
        fontSize = fontDimensionResource(R.dimen.caption13),
        color = colorResource(R.color.brand_red_primary),
        textAlign = TextAlign.End,
    )
}
@Composable
fun invalidEmailError() {
    androidx.compose.material.Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.alert_view_title_please_provide_a_valid_email),
        fontSize = fontDimensionResource(R.dimen.caption13),
        color = colorResource(R.color.brand_red_primary),
        textAlign = TextAlign.End,
    )
}
