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
