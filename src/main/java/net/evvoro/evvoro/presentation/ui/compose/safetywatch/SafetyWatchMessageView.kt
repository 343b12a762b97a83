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

@Composable
fun ColumnScope.messageFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_view_section_footer_message),
        color = colorResource(R.color.text_body_tertiary),
        style = EvvoroTypography.caption12TextStyle()
    )
}
