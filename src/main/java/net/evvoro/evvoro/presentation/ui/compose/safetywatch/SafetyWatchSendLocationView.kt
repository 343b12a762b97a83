/*
 * Texts for the send-location screen: a report placeholder, a section header and footers in the
 * tertiary caption style, and labels for the send actions. The action labels all use bodyMedium,
 * so the text-message button and the SMS and other-apps choices look alike. None of these
 * composables sends anything; the caller attaches the handlers.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.domain.enums.RescueSMS
import net.evvoro.evvoro.domain.enums.SafetyWatchMessage
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.PeopleFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.GroupSectionColumn
import net.evvoro.evvoro.presentation.util.extensions.outlinedPrimaryColors
import net.evvoro.evvoro.presentation.util.extensions.shareSMSMessage
import net.evvoro.evvoro.presentation.util.extensions.shareText
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel

@Composable
fun reportPlaceholder() {
    // This function has no receiver and sets no style or colour, so the text takes the current
    // theme's text style and content colour. It can be called from any composable, such as a text
    // field's placeholder slot.
    androidx.compose.material.Text(
        text = stringResource(R.string.report_view_text_editor_placeholder_explain_the_report_to_help_us_understand),
    )
}

@Composable
fun ColumnScope.safetyContactsFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_view_section_footer_safety_contacts),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

@Composable
fun ColumnScope.helpAndRescueFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_send_location_view_section_footer_help_and_rescue),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

/**
 * This is a header rather than a footer, but it is styled exactly like the footers in this file.
 */
@Composable
fun ColumnScope.messagePreviewHeader() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_send_location_view_section_header_message_preview),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

@Composable
fun RowScope.sendTextMessageButton() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_send_location_view_button_send_text_message),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}

@Composable
fun RowScope.sendWithOtherAppsItem() {
    androidx.compose.material.Text(
        text = stringResource(R.string.alert_view_action_send_with_other_apps),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}

@Composable
fun RowScope.sendWithSmsItem() {
    androidx.compose.material.Text(
        text = stringResource(R.string.alert_view_action_send_with_sms),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}

/*
 * Builds the safety-watch screen where the user puts together a location message and sends it by
 * SMS or through the system share sheet. The message text lives in one piece of Compose state:
 * `realtimeHikeViewModel.composeMessage` seeds it, tapping a preset message rebuilds it, and the
 * text field edits it freely. The contact row, preset groups, text field and rescue picker all sit
 * in a scrolling list. The bottom `ButtonBar` reads the same message state when the user sends.
 * Contact data comes from the view model, and the chosen rescue option is kept locally and merged
 * into the SMS recipients at send time.
 */
/**
 * The opt-in is required by `pointerInteropFilter`, which the rescue picker uses to find where the
 * user touched. `pushFragment` is used only to open the contact picker.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SafetyWatchSendLocationView(
    realtimeHikeViewModel: RealtimeHikeViewModel,
    showCompletedView: Boolean,
    modifier: Modifier,
    pushFragment: (fragment: Fragment) -> Unit
) {
    // The context is captured once and reused for string lookups, for building the message, and
    // for launching the SMS and share intents.
    val context = LocalContext.current

    // `remember` has no keys, so the initial `composeMessage("")` call runs only once while this
    // composable stays in the composition. Later changes to the view model do not rebuild the text
    // unless the user taps a preset.
    var myLocationMessage by remember {
        mutableStateOf(
            realtimeHikeViewModel.composeMessage("", context)
        )
    }

    // Starts at `RescueSMS.NONE`. The selection stays remembered even when `showCompletedView`
    // hides the picker, and its `phones` are always appended to the SMS recipients.
    var selectedRescue by remember { mutableStateOf(RescueSMS.NONE) }

    // Recomputed on every recomposition. In completed mode only the two listed groups appear, in
    // that order; otherwise every `SafetyWatchMessage` entry appears in declaration order.
    val myLocationMessages =
        if (showCompletedView) listOf(
            SafetyWatchMessage.ALL_SAFE,
            SafetyWatchMessage.LATE_ARRIVAL
        )
        else SafetyWatchMessage.entries.toList()

    // The list takes all the height left over by `weight(1f)`, so the button bar stays pinned
    // below it and never scrolls away.
    Column(modifier = modifier) {
        // Padding and spacing come from dimension resources, so every group is separated by the
        // same `spacing_4x_large` gap.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(id = R.dimen.spacing_x_large),
                vertical = dimensionResource(id = R.dimen.spacing_4x_large)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_4x_large))
        ) {
            // Tapping this row hands the hike's current `contactIds` to `PeopleFragment`. A null
            // list is turned into an empty one, so the picker always receives a list.
            item {
                GroupSectionColumn(
                    content = {
                        TextButton(
                            onClick = {
                                val contactIds = realtimeHikeViewModel.realtimeHike.contactIds
                                pushFragment(
                                    PeopleFragment.newInstance(
                                        contactIds ?: emptyList()
                                    )
                                )
                            },
                            colors = ButtonDefaults.textButtonDefaultColors()
                        ) {
                            // The label takes the free width, and the summary text is cut to one
                            // ellipsized line before the chevron.
                            CenterRow {
                                Text(
                                    text = stringResource(id = R.string.general_safety_contacts),
                                    modifier = Modifier.weight(1f)
                                )
                                // Reads `contacts`, not `contactIds`. With no contacts the row
                                // shows the "not selected" string; with contacts named A and B it
                                // shows "A, B".
                                val selectedPersons =
                                    if (realtimeHikeViewModel.contacts.isEmpty()) {
                                        stringResource(id = R.string.general_not_selected)
                                    } else {
                                        realtimeHikeViewModel.contacts.joinToString(", ") { it.name }
                                    }
                                Text(
                                    text = selectedPersons,
                                    color = colorResource(R.color.text_body_tertiary),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_chevron_right),
                                    contentDescription = null,
                                    tint = colorResource(R.color.text_body_tertiary)
                                )
                            }
                        }
                    },
                    footer = {
                        Text(
                            text = stringResource(id = R.string.safety_watch_send_location_view_contacts_footer),
                            color = colorResource(R.color.text_body_tertiary),
                            style = EvvoroTypography.caption12TextStyle()
                        )
                    }
                )
            }
            // Each message group becomes one section. Its header comes from `stringID`, and it has
            // one tappable row per entry in `messageStringIDs`.
            items(myLocationMessages) { safetyWatchMessage ->
                GroupSectionColumn(
                    content = {
                        safetyWatchMessage.messageStringIDs.forEachIndexed { messageIndex, messageStringId ->
                            Column {
                                // Tapping a preset replaces the whole message with
                                // `composeMessage` called on that preset's text. Any manual edits
                                // in the text field are lost.
                                TextButton(
                                    onClick = {
                                        myLocationMessage =
                                            realtimeHikeViewModel.composeMessage(
                                                context.getString(messageStringId),
                                                context
                                            )
                                    },
                                    colors = ButtonDefaults.textButtonDefaultColors()
                                ) {
                                    // Each preset row is a label that fills the width, plus an
                                    // optional trailing check icon.
                                    CenterRow {
                                        Text(
                                            text = stringResource(id = messageStringId),
                                            modifier = Modifier.weight(1f)
                                        )
                                        // Marks the message that is already part of the composed text
                                        if (myLocationMessage.contains(context.getString(messageStringId))) {
                                            // The check is a plain substring test on the current
                                            // text. If the user edits the preset wording, the
                                            // check disappears. If one preset's text contains
                                            // another's, both rows show as checked.
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_check),
                                                contentDescription = null,
                                                tint = colorResource(R.color.brand_red_primary)
                                            )
                                        }
                                    }
                                }
                                // A group with a single message has `lastIndex` 0, so it gets no
                                // divider at all.
                                if (messageIndex < safetyWatchMessage.messageStringIDs.lastIndex) {
                                    // Divider is shown for all items except the last one
                                    TabRowDefaults.Divider(color = colorResource(R.color.separator))
                                }
                            }
                        }
                    },
                    header = {
                        Text(
                            text = stringResource(id = safetyWatchMessage.stringID),
                            color = colorResource(R.color.text_body_tertiary),
                            style = EvvoroTypography.caption12TextStyle()
                        )
                    }
                )
            }
            // Writes straight back into `myLocationMessage`, which also drives the send button's
            // enabled state and the preset check marks above.
            item {
                GroupSectionColumn(
                    content = {
                        OutlinedTextField(
                            value = myLocationMessage,
                            onValueChange = {
                                myLocationMessage = it
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(dimensionResource(id = R.dimen.spacing_x_large))
                                .composed { this },
                            placeholder = {
                                Text(text = stringResource(id = R.string.safety_watch_send_location_view_message_placeholder))
                            },
                            colors = TextFieldDefaults.outlinedPrimaryColors()
                        )
                    },
                    header = {
                        Text(
                            text = stringResource(id = R.string.safety_watch_send_location_view_message_header),
                            color = colorResource(R.color.text_body_tertiary),
                            style = EvvoroTypography.caption12TextStyle()
                        )
                    }
                )
            }
            // In completed mode the rescue picker is not offered, though any earlier choice still
            // counts when the SMS is sent.
            if (!showCompletedView) {
                // The menu state sits inside a lazy item, so it is reset if the item scrolls out
                // of composition and is disposed.
                item {
                    GroupSectionColumn(
                        content = {
                            Box {
                                // Controls whether the rescue dropdown is showing; the button
                                // opens it and a selection or dismissal closes it.
                                var sendWithSmsOpen by remember { mutableStateOf(false) }
                                // Holds the last touch position on the button. The menu offset is
                                // built from it.
                                var pressOffset by remember { mutableStateOf(Offset.Zero) }
                                // Stays `IntSize.Zero` until the first layout pass reports the
                                // button's size through `onSizeChanged`.
                                var buttonSize by remember { mutableStateOf(IntSize.Zero) }
                                // The button's height is subtracted from the touch y. This moves
                                // the menu's vertical offset up by one button height from the raw
                                // touch point.
                                TextButton(
                                    onClick = { sendWithSmsOpen = true },
                                    modifier = Modifier
                                        .onSizeChanged { buttonSize = it }
                                        .pointerInteropFilter {
                                            // Opens the menu where the button was touched
                                            pressOffset = Offset(it.x, it.y - buttonSize.height)
                                            // Returning false leaves the touch unconsumed. The
                                            // `TextButton`'s own click handling still receives it
                                            // and runs `onClick`, which opens the menu.
                                            false
                                        },
                                    colors = ButtonDefaults.textButtonDefaultColors()
                                ) {
                                    // The prompt label fills the row, and the current rescue
                                    // choice is shown on the right, cut to one line.
                                    CenterRow {
                                        Text(
                                            text = stringResource(id = R.string.safety_watch_send_location_view_picker_contact_rescue),
                                            modifier = Modifier.weight(1f)
                                        )
                                        // Shows the localized name of the chosen option through
                                        // `name(context)`, including the initial `NONE`.
                                        Text(
                                            text = selectedRescue.name(context),
                                            color = colorResource(R.color.text_body_tertiary),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                                // `pressOffset` is converted component by component with `toDp`
                                // before it is passed as the menu offset.
                                DropdownMenu(
                                    expanded = sendWithSmsOpen,
                                    onDismissRequest = { sendWithSmsOpen = false },
                                    offset = DpOffset(pressOffset.x.toDp(), pressOffset.y.toDp())
                                ) {
                                    // Lists every `RescueSMS` entry in declaration order, `NONE`
                                    // included. Choosing one stores it and closes the menu in the
                                    // same click.
                                    RescueSMS.entries.forEach { rescueSMS ->
                                        DropdownMenuItem(
                                            onClick = {
                                                selectedRescue = rescueSMS
                                                sendWithSmsOpen = false
                                            }
                                        ) {
                                            // Every row has an icon or a spacer before its label,
                                            // so the label's start position is shared across rows.
                                            CenterRow(
                                                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2x_small))
                                            ) {
                                                // Only the row equal to `selectedRescue` gets the
                                                // check icon.
                                                if (selectedRescue == rescueSMS) {
                                                    Icon(
                                                        painter = painterResource(id = R.drawable.ic_check),
                                                        contentDescription = null
                                                    )
                                                } else {
                                                    // Unselected rows put a `spacing_x_large` gap where
                                                    // the check icon would be.
                                                    Spacer(
                                                        Modifier.width(
                                                            dimensionResource(
                                                                id = R.dimen.spacing_x_large
                                                            )
                                                        )
                                                    )
                                                }
                                                // The same `name(context)` text is used here as in
                                                // the button summary above.
                                                Text(text = rescueSMS.name(context))
                                            }
                                        }
                                    }
                                }
                            }
                        },
                        footer = {
                            Text(
                                text = stringResource(id = R.string.safety_watch_send_location_view_rescue_footer),
                                color = colorResource(R.color.text_body_tertiary),
                                style = EvvoroTypography.caption12TextStyle()
                            )
                        }
                    )
                }
            }
        }
        // The bar is disabled while the message is empty or only whitespace. Neither send action
        // can then run with blank text.
        ButtonBar(
            Modifier.background(colorResource(R.color.bg_system)),
            true,
            isPrimaryEnabled = myLocationMessage.isNotBlank(),
            primaryAction = ButtonBarAction.DropdownMenu { hideMenu ->
                DropdownMenuItem(
                    onClick = {
                        AnalyticsManager.logEvent(AnalyticsEvent.SAFETY_WATCH_SMS_BUTTON_CLICK)
                        val phoneNumbers = realtimeHikeViewModel.contacts
                            .map { person -> person.mobilePhone }
                            .filter { phone -> phone.isNotBlank() }
                        context.shareSMSMessage(
                            phoneNumbers + selectedRescue.phones,
                            myLocationMessage
                        )
                        hideMenu()
                    }
                ) {
                    // The SMS recipients are the contacts' non-blank mobile numbers followed by
                    // the rescue option's `phones`, and duplicates are not removed. For example,
                    // two contacts, one with a blank number, plus a rescue option with one number
                    // give two recipients.
                    Text(text = stringResource(id = R.string.safety_watch_send_location_view_send_sms))
                }
                // Sharing passes only the message text; the contacts and rescue selection play no
                // part here.
                DropdownMenuItem(
                    onClick = {
                        AnalyticsManager.logEvent(AnalyticsEvent.SAFETY_WATCH_MESSAGE_SHARE_BUTTON_CLICK)
                        context.shareText(text = myLocationMessage)
                        hideMenu()
                    }
                ) {
                    // The share row's label uses the general-purpose share string, not a
                    // screen-specific one.
                    Text(text = stringResource(id = R.string.general_share))
                }
            },
            primaryContent = {
                Text(text = stringResource(id = R.string.safety_watch_send_location_view_send))
            }
        )
    }
}
