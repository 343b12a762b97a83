/*
 * Section header and footer texts for the safety-watch status screen: a header above the current
 * status, a footer explaining that the status changes under different conditions, and a header for
 * the other statuses. All three use the tertiary colour and caption 12 style, so they differ only
 * in their string. No status logic lives here; the caller decides which status to show.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

@Composable
fun ColumnScope.currentStatusHeader() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_status_view_section_header_current_safety_watch_status),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

@Composable
fun ColumnScope.statusChangeFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_status_view_section_footer_your_status_will_change_based_on_different_conditions),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle(),
    )
}

@Composable
fun ColumnScope.otherStatusHeader() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_status_view_section_header_other_safety_watch_status),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}
