/*
 * Intro block, advanced-plan header and segment-plan row for the main safety-watch screen. Each is
 * a parameterless composable that reads its strings and drawables from resources.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
fun ColumnScope.safetyWatchIntro() {
    Image(
        painterResource(R.drawable.ic_safety_watch_logo),
        stringResource(R.string.pro_feature_safety_watch),
    )

    androidx.compose.material.Text(
        text = stringResource(R.string.pro_feature_safety_watch),
        style = EvvoroTypography.titleLargeTextStyle(),
        textAlign = TextAlign.Center
    )
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_view_section_footer_safety_watch_status),
        style = EvvoroTypography.bodySmallTextStyle(),
        textAlign = TextAlign.Center
    )
}
@Composable
fun ColumnScope.advancedPlanHeader() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_view_section_header_advanced_plan),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

@Composable
fun RowScope.segmentPlanButton() {
    CenterRow {
        segmentPlanItem()
    }
}

@Composable
fun RowScope.segmentPlanItem() {
    // Unlike the projected-route rows, this title keeps the default text colour. weight(1f) still
    // gives it the leftover width, so the chevron sits at the row's end. segmentPlanButton wraps
    // this row in CenterRow.
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_segment_plan),
        modifier = Modifier.weight(1f),
    )
    Icon(
        painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = colorResource(R.color.text_body_tertiary),
    )
}
