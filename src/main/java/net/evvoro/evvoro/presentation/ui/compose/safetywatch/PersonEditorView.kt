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
import android.util.Patterns
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.Language
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.textfield.ClearButtonOutlinedTextField
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import androidx.compose.material.ButtonDefaults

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

/**
 * Edits one safety contact, or a new one when person is null: a name (required), a mobile phone
 * an e-mail (each checked when given) and the language of its messages. Done saves it through the view model and closes the
 * sheet once the save succeeds; an existing contact can also be deleted.
 */
@Composable
fun PersonEditorView(viewModel: PeopleViewModel, person: Person?, hideBottomSheet: () -> Unit) {
    var name by remember { mutableStateOf(TextFieldValue(person?.name ?: "")) }
    var mobilePhone by remember { mutableStateOf(TextFieldValue(person?.mobilePhone ?: "")) }
    var email by remember { mutableStateOf(TextFieldValue(person?.email ?: "")) }
    var showErrors by remember { mutableStateOf(false) }
    val context = LocalContext.current
    var locale by remember { mutableStateOf(person?.locale ?: Language.TRADITIONAL_CHINESE.fullName(context)) }
    var isLanguageMenuExpanded by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<Error?>(null) }
    val nameMissing = name.text.isBlank()
    val phoneInvalid = mobilePhone.text.isNotBlank() && !Patterns.PHONE.matcher(mobilePhone.text).matches()
    val emailInvalid = email.text.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(email.text).matches()
    Column {
        Row(Modifier.fillMaxWidth()) { IconButton(onClick = hideBottomSheet) { closeIcon() } }
        Column(Modifier.padding(dimensionResource(R.dimen.spacing_x_large))) {
            ClearButtonOutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), placeholder = { namePlaceholder() },
                errorMessage = { contactNameRequiredError() }, isError = showErrors && nameMissing)
            ClearButtonOutlinedTextField(mobilePhone, { mobilePhone = it }, Modifier.fillMaxWidth(), placeholder = { mobilePhoneLabel() },
                errorMessage = { invalidMobilePhoneError() }, isError = showErrors && phoneInvalid,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
            ClearButtonOutlinedTextField(email, { email = it }, Modifier.fillMaxWidth(), placeholder = { emailPlaceholder() },
                errorMessage = { invalidEmailError() }, isError = showErrors && emailInvalid,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
            // The language the contact's messages are written in.
            Box {
                TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = { isLanguageMenuExpanded = true }) { Text(locale) }
                DropdownMenu(isLanguageMenuExpanded, { isLanguageMenuExpanded = false }) {
                    Language.entries.forEach { language ->
                        DropdownMenuItem(onClick = {
                            locale = language.fullName(context)
                            isLanguageMenuExpanded = false
                        }) { Text(language.fullName(context)) }
                    }
                }
            }
            if (person != null) {
                TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = { viewModel.delete(person) { _, e -> if (e == null) hideBottomSheet() else error = e } }) {
                    deleteContactButton()
                }
            }
        }
        ButtonBar(
            showTopBorder = true,
            primaryAction = ButtonBarAction.Button {
                showErrors = true
                if (!nameMissing && !phoneInvalid && !emailInvalid) {
                    val edited = (person?.copy() ?: Person()).apply {
                        this.name = name.text.trim()
                        this.mobilePhone = mobilePhone.text.trim()
                        this.email = email.text.trim()
                        this.locale = locale
                    }
                    viewModel.upsert(listOf(edited)) { _, e -> if (e == null) hideBottomSheet() else error = e }
                }
            },
            primaryContent = { doneButton() }
        )
    }
    error?.let {
        ErrorAlertDialog(stringResource(R.string.alert_view_title_unable_to_add_or_update_this_contact), it, dismiss = { error = null })
    }
}
