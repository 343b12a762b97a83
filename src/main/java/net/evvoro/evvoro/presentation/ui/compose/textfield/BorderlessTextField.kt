/*
 * A Material text field with no background and no indicator line, for free text inside forms.
 */
package net.evvoro.evvoro.presentation.ui.compose.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Builds on BasicTextField with the Material decoration box instead of TextField, so placeholder,
 * padding and colors stay Material while the background and every indicator line are transparent.
 */
@Composable
fun BorderlessTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding()
) {
    // One interaction source is passed to both the inner field and the decoration box, so the
    // focus state the box uses for its colors tracks the real field. It is remembered so that
    // state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the background and indicator colors are overridden; the cursor and placeholder colors
    // keep the defaults.
    val colors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
    // An unspecified style color is resolved to LocalContentColor, so the text follows the
    // surrounding content color instead of BasicTextField's default.
    val textColor = textStyle.color.takeOrElse { LocalContentColor.current }
    // singleLine comes from maxLines in both places: maxLines 1 gives a single-line field, and any
    // other value gives a multiline one. The cursor uses the non-error cursor color because this
    // field has no error state.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle.copy(color = textColor),
        singleLine = maxLines == 1,
        maxLines = maxLines,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError = false).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = maxLines == 1,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                colors = colors,
                contentPadding = contentPadding
            )
        }
    )
}
