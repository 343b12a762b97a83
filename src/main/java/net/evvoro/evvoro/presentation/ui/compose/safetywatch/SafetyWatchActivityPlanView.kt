/*
 * One footer for the hike-plan section, drawn in the tertiary body colour with the 12 caption
 * style; the ColumnScope receiver only restricts it to being called inside a Column.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

@Composable
fun ColumnScope.hikePlanFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_view_section_footer_hike_plan),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}
