/*
 * Single-line Material text fields with a clear button at the end, shown while there is text and
 * the field is enabled. The outlined variant shows errorMessage under the field while isError.
 */
package net.evvoro.evvoro.presentation.ui.compose.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import net.evvoro.evvoro.presentation.util.extensions.outlinedPrimaryColors
import net.evvoro.evvoro.presentation.util.extensions.primaryColors
import androidx.compose.material.TextFieldDefaults

/**
 * The filled variant takes its colors from the primaryColors extension and has no error state.
 */
@Composable
fun ClearButtonTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // singleLine is fixed to true. The trailing icon lambda is always passed, but ClearButton may
    // emit nothing inside it.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        placeholder = placeholder,
        trailingIcon = { ClearButton(value, onValueChange, enabled) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        colors = TextFieldDefaults.primaryColors()
    )
}

/**
 * The same clear behavior as the filled field, with an outlined border and optional error
 * reporting.
 */
@Composable
fun ClearButtonOutlinedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    errorMessage: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // The Column stacks the error message directly under the field. The modifier argument goes to
    // the field only, not to the Column.
    Column {
        // isError is passed on here so the outline and label switch to the error colors.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            placeholder = placeholder,
            trailingIcon = { ClearButton(value, onValueChange, enabled) },
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            colors = TextFieldDefaults.outlinedPrimaryColors()
        )
        // The message appears only when isError is true and errorMessage is not null. With isError
        // true but no message, only the field's colors change.
        if (isError) errorMessage?.invoke()
    }
}

/**
 * Shared by both fields, so the rule for showing the button is the same in each.
 */
@Composable
private fun ClearButton(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, enabled: Boolean) {
    // Shown only for an enabled field with text. For example, an enabled field holding "a" shows
    // the button, but a disabled field holding the same text hides it, so it cannot be cleared.
    if (enabled && value.text.isNotEmpty()) {
        // Clearing sends a new empty TextFieldValue, with the cursor at 0, through onValueChange.
        // The field changes only if the caller stores that value.
        IconButton(onClick = { onValueChange(TextFieldValue()) }) {
            // The icon has no content description.
            Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
        }
    }
}
