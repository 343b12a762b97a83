/*
 * Footer under the message section, styled like the other safety-watch footers; it can only be
 * called inside a Column because of its ColumnScope receiver, which the body otherwise ignores.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.LaunchedEffect
import net.evvoro.evvoro.presentation.ui.compose.textfield.BorderlessTextField
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.GroupSectionColumn
import org.greenrobot.eventbus.EventBus

@Composable
fun ColumnScope.messageFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_view_section_footer_message),
        color = colorResource(R.color.text_body_tertiary),
        style = EvvoroTypography.caption12TextStyle()
    )
}

/*
 * Shows an editable safety-watch message in a single text field that takes keyboard focus as soon
 * as the view appears. The field's TextFieldValue lives in one remembered state, seeded from
 * message and passed through the private helpers. Every edit replaces that state and posts the
 * plain text over EventBus so other parts of the app can keep the latest message.
 */
@Composable
fun SafetyWatchMessageView(
    message: String,
    modifier: Modifier,
) {
    // Keeping the whole TextFieldValue rather than a String preserves cursor and selection across
    // recompositions; remember has no key, so a later, different message argument is ignored.
    val text = remember { mutableStateOf(TextFieldValue(message)) }
    val focusRequester = remember { FocusRequester() }
    
    // Keyed on Unit, so focus is requested only once, when the view enters composition, after the
    // focusRequester modifier below has been attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = dimensionResource(R.dimen.spacing_x_large),
            top = dimensionResource(R.dimen.spacing_4x_large),
            end = dimensionResource(R.dimen.spacing_x_large),
            bottom = dimensionResource(R.dimen.spacing_4x_large)
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large))
    ) {
        renderMessageLazyColumn(focusRequester, text, this)
    }
}

private fun onMessageChanged(text: MutableState<TextFieldValue>, value: TextFieldValue) {
    // Compose also calls onValueChange for cursor or selection moves, so an event can be posted
    // even when the text itself is unchanged.
    text.value = value
    // Notify listeners about the edited message text
    EventBus.getDefault().post(MessageEvent.MessageSafetyWatchMessageDidChange(text.value.text))
}

private fun renderMessageLazyColumn(focusRequester: FocusRequester, text: MutableState<TextFieldValue>, scope: LazyListScope) {
    scope.item {
        renderMessageGroupSection(focusRequester, text)
    }
}

@Composable
private fun renderMessageGroupSection(focusRequester: FocusRequester, text: MutableState<TextFieldValue>) {
    GroupSectionColumn(
        content = {
            renderMessageItem(focusRequester, text)
        },
        footer = {
            messageFooter()
        }
    )
}

@Composable
private fun renderMessageItem(focusRequester: FocusRequester, text: MutableState<TextFieldValue>) {
    // The field stays at least 135dp tall even when the message is empty or short, and grows with
    // longer text.
    BorderlessTextField(
        value = text.value,
        onValueChange = { onMessageChanged(text, it) },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 135.dp)
            .focusRequester(focusRequester),
    )
}
