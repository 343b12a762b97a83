/*
 * An outlined password field: the text is masked until the eye button at the end shows it, and
 * errorMessage is shown under the field while isError.
 */
package net.evvoro.evvoro.presentation.ui.compose.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.outlinedPrimaryColors
import androidx.compose.material.TextFieldDefaults

/**
 * Visibility is held inside the composable, so each field instance starts masked and toggles on
 * its own.
 */
@Composable
fun SecureOutlinedTextField(
    textFieldValue: TextFieldValue,
    onTextFieldValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    errorMessage: @Composable (() -> Unit)? = null,
    isError: Boolean = false
) {
    // Remembered without keys: the value survives recomposition but resets to masked when the
    // field leaves composition.
    var isVisible by remember { mutableStateOf(false) }
    // The Column places the error message directly under the field. The modifier argument applies
    // only to the field.
    Column {
        // The keyboard always requests the password type. Only the visual transformation changes
        // with isVisible, so the underlying value stays the same either way.
        OutlinedTextField(
            value = textFieldValue,
            onValueChange = onTextFieldValueChange,
            modifier = modifier,
            enabled = enabled,
            placeholder = placeholder,
            trailingIcon = {
                IconButton(onClick = { isVisible = !isVisible }) {
                    // The icon mirrors the current state: a slashed eye while the text is shown,
                    // and a plain eye while it is masked.
                    Icon(
                        painter = painterResource(if (isVisible) R.drawable.ic_eye_slash_circle else R.drawable.ic_eye_circle),
                        contentDescription = null
                    )
                }
            },
            isError = isError,
            visualTransformation = if (isVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            colors = TextFieldDefaults.outlinedPrimaryColors()
        )
        // The message is shown only when isError is true and errorMessage is not null. Otherwise
        // only the outline's error color marks the error.
        if (isError) errorMessage?.invoke()
    }
}
