/*
 * Shows an email entry field by passing a caller-held TextFieldValue and change callback to
 * ClearButtonOutlinedTextField, with the email keyboard, a placeholder and a red caption-sized
 * error message. The caller owns the state: edits reach it only through onValueChange, and it must
 * pass the new value back as email for the field to change. Validity is also decided by the caller
 * through isError, while this composable only picks the error wording.
 */
package net.evvoro.evvoro.presentation.ui.compose.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

/**
A composable function that displays an email text field.

@param email The current email value.
@param isError Whether the text field is in the error state or not.
@param placeholder The placeholder text for the text field.
@param onValueChange Callback to be invoked when the text field value changes.
 */
@Composable
fun EmailTextField(
    email: TextFieldValue,
    isError: Boolean = false,
    placeholder: String = "",
    onValueChange: (TextFieldValue) -> Unit
) {
    // No email validation happens here; the message wording depends only on whether the text is
    // empty. For example, text "" gives the is-required message built with the email address
    // label, and text "abc" gives the invalid-email message.
    ClearButtonOutlinedTextField(
        value = email, // Current email value
        onValueChange = onValueChange, // Callback for when the text changes
        modifier = Modifier.fillMaxWidth(), // Filling the available width
        placeholder = { // Placeholder composable for the text field
            Text(text = placeholder) // Displaying the placeholder text
        },
        errorMessage = { // Error message composable for the text field
            // Error message logic: If email is empty, display the "is required" message for the email address, otherwise display invalid email error
            Text(
                text = if (email.text.isEmpty()) stringResource(R.string.general_is_required, stringResource(R.string.general_email_address)) else stringResource(R.string.account_view_text_field_invalid_message_invalid_email),
                color = colorResource(R.color.brand_red_primary), // Red color for error text
                fontSize = fontDimensionResource(R.dimen.caption13) // Font size for error text
            )
        },
        isError = isError, // Whether the text field is in the error state or not
        keyboardOptions = KeyboardOptions( // Keyboard options for the text field
            keyboardType = KeyboardType.Email
        ),
    )
}
