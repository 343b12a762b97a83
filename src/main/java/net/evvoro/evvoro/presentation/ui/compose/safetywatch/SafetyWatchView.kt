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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.SafetyWatchSegmentIndex
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.RowToggleButtonGroup
import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel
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


/**
 * The safety watch screen: a segmented control switches between the plan (with a bar that starts
 * the watch, or ends it with the safe message once it runs) and the send-my-location page.
 */
@Composable
fun SafetyWatchView(
    realtimeHikeViewModel: RealtimeHikeViewModel,
    segmentIndex: SafetyWatchSegmentIndex,
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit,
    showSafeMessageDialog: () -> Unit,
    upsertRealtimeHike: (showResultDialog: Boolean) -> Unit
) {
    val segment = remember { mutableStateOf(segmentIndex) }
    DisposableEffect(realtimeHikeViewModel) {
        realtimeHikeViewModel.subscribe()
        onDispose { realtimeHikeViewModel.unsubscribe() }
    }
    val entries = SafetyWatchSegmentIndex.entries
    Column(modifier) {
        RowToggleButtonGroup(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_x_large)),
            kind = entries.size,
            index = entries.indexOf(segment.value),
            contents = entries.map { stringResource(it.stringID) }.toTypedArray()
        ) { segment.value = entries[it] }
        when (segment.value) {
            SafetyWatchSegmentIndex.PLAN -> {
                SafetyWatchActivityPlanView(realtimeHikeViewModel.realtimeHike, Modifier.weight(1f), pushFragment)
                val isEnabled = realtimeHikeViewModel.safetyWatchStatus.isSafetyWatchEnable()
                ButtonBar(
                    showTopBorder = true,
                    primaryAction = ButtonBarAction.Button {
                        if (isEnabled) showSafeMessageDialog() else upsertRealtimeHike(false)
                    },
                    primaryContent = {
                        androidx.compose.material.Text(
                            stringResource(if (isEnabled) R.string.safety_watch_message_all_safe else R.string.continue_and_enable_safety_watch)
                        )
                    }
                )
            }
            SafetyWatchSegmentIndex.SHARE_MY_LOCATION_MESSAGE ->
                SafetyWatchSendLocationView(realtimeHikeViewModel, false, Modifier.weight(1f), pushFragment)
        }
    }
}
