/*
 * Renders a single-line search field with a Cancel label beside it, keeping its own copy of the
 * query text and a flag for whether the field has focus. SearchBar builds the colours and
 * remembered state, then passes all of it to SearchBarContent inside a row. The small top-level
 * functions at the end are the event handlers that change that state and forward to the caller's
 * callbacks. Typing goes through onQueryChanged and the clear button through clearQuery, the
 * keyboard Search key and the magnifier icon both go to onSearch, and focus changes go through
 * onFocusChangedHandler. Losing focus always empties the query and reports the empty string, so
 * tapping Cancel or focusing elsewhere both reset the search.
 */
package net.evvoro.evvoro.presentation.ui.compose.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
fun SearchBar(
    query: String,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    onFocusChanged: (FocusState) -> Unit,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit
) {
    // Seeded once from query; because remember has no key, later values of query passed by the
    // caller do not replace what the field shows, and from then on the field is driven by this
    // state alone.
    val queryState = remember { mutableStateOf(query) }
    // True while the text field holds focus; it decides whether the clear button and the Cancel
    // label are shown.
    val activeState = remember { mutableStateOf(false) }
    // Passed to BasicTextField as its interaction source.
    val interactionSource = remember { MutableInteractionSource() }

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Both indicator colours are transparent, so no underline is drawn; the rounded background is
    // drawn by the text field's modifier in SearchBarContent from backgroundColor.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = colorResource(id = R.color.text_body),
        placeholderColor = colorResource(id = R.color.text_body_secondary),
        cursorColor = colorResource(id = R.color.brand_red_primary),
        backgroundColor = colorResource(id = R.color.tertiary_system_grouped_background),
        leadingIconColor = colorResource(id = R.color.text_body_secondary),
        trailingIconColor = colorResource(id = R.color.text_body_secondary),
        focusedIndicatorColor = colorResource(id = R.color.transparent),
        unfocusedIndicatorColor = colorResource(id = R.color.transparent)
    )

    // The spacing separates the field from the Cancel label while that label is visible.
    CenterRow(
        modifier.fillMaxWidth(),
        Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large))
    ) {
        SearchBarContent(
            colors = colors,
            focusRequester = focusRequester,
            onFocusChanged = onFocusChanged,
            onQueryChange = onQueryChange,
            onSearch = onSearch,
            interactionSource = interactionSource,
            focusManager = focusManager,
            queryState = queryState,
            activeState = activeState,
            placeholder = placeholder
        )
    }
}

/**
 * The opt-in is needed for TextFieldDefaults.TextFieldDecorationBox. Being a RowScope extension
 * lets the field use weight(1f), so it fills whatever width the Cancel label leaves.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RowScope.SearchBarContent(
    colors: TextFieldColors,
    focusRequester: FocusRequester,
    onFocusChanged: (FocusState) -> Unit,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    interactionSource: MutableInteractionSource,
    focusManager: FocusManager,
    queryState: MutableState<String>,
    activeState: MutableState<Boolean>,
    placeholder: @Composable (() -> Unit)?
) {
    // The displayed value comes from queryState, and every edit goes through onQueryChanged rather
    // than writing the state directly.
    BasicTextField(
        value = queryState.value,
        onValueChange = { newQueryValue -> onQueryChanged(onQueryChange, queryState, newQueryValue) },
        modifier = Modifier
            .weight(1f)
            .background(
                color = colors.backgroundColor(enabled = true).value,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_large))
            )
            .focusRequester(focusRequester)
            .onFocusChanged { focusState -> onFocusChangedHandler(onFocusChanged, onQueryChange, activeState, queryState, focusState) },
        enabled = true,
        textStyle = TextStyle(color = colors.textColor(enabled = true).value),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(onSearch = { onKeyboardSearch(onSearch, queryState) }),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError = false).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = queryState.value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = remember { MutableInteractionSource() },
                // The clear button is only offered while focused and a query is typed
                trailingIcon = if (activeState.value && queryState.value.isNotEmpty()) {
                    {
                        TrailingClearButton(
                            onClick = { clearQuery(queryState, onQueryChange) },
                            colors = colors,
                            enabled = true
                        )
                    }
                } else {
                    null
                },
                contentPadding = PaddingValues(
                    start = dimensionResource(id = R.dimen.spacing_medium),
                    top = dimensionResource(id = R.dimen.spacing_medium),
                    end = dimensionResource(id = R.dimen.spacing_medium),
                    bottom = dimensionResource(id = R.dimen.spacing_medium)
                ),
                leadingIcon = {
                    IconButton(onClick = { onSearch(queryState.value) }) {
                        // Tapping the magnifier sends the current stored query to onSearch, the
                        // same as pressing the keyboard's Search key.
                        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                    }
                },
                placeholder = placeholder,
                colors = colors
            )
        }
    )

    // Cancel drops the focus, which in turn clears the query
    if (activeState.value) {
        // Placed after the weighted field, so it takes only its own width and the field narrows
        // while the label is visible.
        Text(
            text = stringResource(id = R.string.general_cancel),
            color = colorResource(id = R.color.brand_red_primary),
            modifier = Modifier
                .clickable { focusManager.clearFocus() }
        )
    }
}

/**
 * Draws a circular button filled with the trailing icon colour, with spacing_x_small padding
 * around the close icon.
 */
@Composable
private fun TrailingClearButton(
    onClick: () -> Unit,
    colors: TextFieldColors,
    enabled: Boolean
) {
    MinimumInteractiveIconButton(
        onClick = onClick,
        modifier = Modifier
            .background(
                color = colors.trailingIconColor(enabled = enabled, isError = false).value,
                shape = CircleShape
            )
            .padding(dimensionResource(id = R.dimen.spacing_x_small)),
        content = {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    )
}

/**
 * Clears the stored query first and then reports the now-empty value, so the caller receives "".
 */
private fun clearQuery(queryState: MutableState<String>, onQueryChange: (String) -> Unit) {
    queryState.value = ""
    onQueryChange(queryState.value)
}

/**
 * Sends the stored query, not the last raw text reported through onQueryChange; the two differ for
 * whitespace-only input.
 */
private fun onKeyboardSearch(onSearch: (String) -> Unit, queryState: MutableState<String>) {
    onSearch(queryState.value)
}

/**
 * Whitespace-only input is stored as empty while the raw input is still reported: typing "  "
 * leaves the field empty but calls onQueryChange with "  ", whereas "a " is kept exactly as typed.
 */
private fun onQueryChanged(onQueryChange: (String) -> Unit, queryState: MutableState<String>, query: String) {
    queryState.value = if (query.trim().isNotEmpty()) query else ""
    onQueryChange(query)
}

/**
 * Called from the onFocusChanged modifier. The order matters: activeState updates first so the
 * clear button and Cancel react, then the caller is told, and only when focus is lost is the query
 * wiped and "" reported.
 */
private fun onFocusChangedHandler(
    onFocusChanged: (FocusState) -> Unit,
    onQueryChange: (String) -> Unit,
    activeState: MutableState<Boolean>,
    queryState: MutableState<String>,
    focusState: FocusState
) {
    val isFocused = focusState.isFocused

    activeState.value = isFocused
    onFocusChanged(focusState)
    if (!isFocused) {
        queryState.value = ""
        onQueryChange(queryState.value)
    }
}
