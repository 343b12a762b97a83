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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.domain.enums.SafetyWatchSegmentIndex
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.WarningAlertDialog
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.PeopleFragment
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchActivityPlanFragment
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchLocationSendIntervalFragment
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchMessageFragment
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchStatusFragment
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
 * The safety watch screen. The plan segment lists the intro, the plan row, then the advanced rows
 * (safety contacts, status, location send interval, message), each opening its own screen, and a
 * bar that starts the watch, or, once it runs, asks and ends it (the contacts may then get the
 * safe message). The other segment is the send-my-location page.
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
    val showTurnOffDialog = remember { mutableStateOf(false) }
    DisposableEffect(realtimeHikeViewModel) {
        realtimeHikeViewModel.subscribe()
        onDispose { realtimeHikeViewModel.unsubscribe() }
    }
    val entries = SafetyWatchSegmentIndex.entries
    val spacing = dimensionResource(R.dimen.spacing_x_large)
    Column(modifier) {
        RowToggleButtonGroup(
            modifier = Modifier.padding(spacing),
            kind = entries.size,
            index = entries.indexOf(segment.value),
            contents = entries.map { stringResource(it.stringID) }.toTypedArray()
        ) { segment.value = entries[it] }
        when (segment.value) {
            SafetyWatchSegmentIndex.PLAN -> {
                val hike = realtimeHikeViewModel.realtimeHike
                val rows = listOf(
                    R.string.general_safety_contacts to { PeopleFragment.newInstance(hike.contactIds ?: emptyList()) },
                    R.string.safety_watch_status_view_section_header_current_safety_watch_status to { SafetyWatchStatusFragment.newInstance(realtimeHikeViewModel.safetyWatchStatus) },
                    R.string.safety_watch_view_item_title_location_send_interval to { SafetyWatchLocationSendIntervalFragment.newInstance(realtimeHikeViewModel.realtimePointSendInterval) },
                    R.string.safety_watch_view_item_title_message to { SafetyWatchMessageFragment.newInstance(hike.message ?: "") },
                )
                LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(spacing)) {
                    item { Column(horizontalAlignment = Alignment.CenterHorizontally) { safetyWatchIntro() } }
                    item {
                        Row(Modifier.fillMaxWidth().clickable { pushFragment(SafetyWatchActivityPlanFragment.newInstance(hike)) }.padding(vertical = spacing)) {
                            segmentPlanButton()
                        }
                    }
                    item { Column { advancedPlanHeader() } }
                    items(rows) { (titleID, fragment) ->
                        CenterRow(Modifier.fillMaxWidth().clickable { pushFragment(fragment()) }.padding(vertical = spacing)) {
                            androidx.compose.material.Text(stringResource(titleID), Modifier.weight(1f))
                            Icon(painterResource(R.drawable.ic_chevron_right), null, tint = colorResource(R.color.text_body_tertiary))
                        }
                    }
                }
                val isEnabled = realtimeHikeViewModel.safetyWatchStatus.isSafetyWatchEnable()
                ButtonBar(
                    showTopBorder = true,
                    isPrimaryEnabled = realtimeHikeViewModel.progressScenario == ProgressScenario.NONE,
                    primaryAction = ButtonBarAction.Button {
                        if (isEnabled) showTurnOffDialog.value = true else upsertRealtimeHike(false)
                    },
                    primaryContent = {
                        androidx.compose.material.Text(
                            stringResource(if (isEnabled) R.string.alert_view_message_notify_contacts_and_stop_update else R.string.continue_and_enable_safety_watch)
                        )
                    }
                )
            }
            SafetyWatchSegmentIndex.SHARE_MY_LOCATION_MESSAGE ->
                SafetyWatchSendLocationView(realtimeHikeViewModel, false, Modifier.weight(1f), pushFragment)
        }
    }
    if (showTurnOffDialog.value) {
        WarningAlertDialog(
            stringResource(R.string.alert_view_title_you_have_disabled_safety_watch),
            stringResource(R.string.alert_view_message_notify_contacts_and_stop_update),
            AlertDialogAction {
                // Ends the watch on the server; the contacts can then be told all is safe.
                realtimeHikeViewModel.patch(NotificationStatus.END_SAFETY_WATCH, true) { _, error ->
                    if (error == null) showSafeMessageDialog()
                }
                true
            },
            AlertDialogAction(stringResource(R.string.general_cancel)),
            { showTurnOffDialog.value = false }
        )
    }
}
