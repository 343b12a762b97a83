/*
 * Renders the hike tracking toolbar, choosing its buttons from the track state stored in
 * trackStateViewModel.data: a pause button while started, stop and continue buttons while paused,
 * and a start button while stopped. Every button opens its own dropdown menu, and each menu item
 * calls pauseTracking, startTracking or the finishActivity callback. Those helpers find the
 * hosting FragmentActivity through the Compose context, drive LocationTrackingManager, and may
 * then open a record editor, a reminder picker or the safety watch sheet. The functions here never
 * write the track state themselves; the toolbar only reflects what trackStateViewModel.data holds
 * when it composes.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.FinishHikeFlow
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.StartTrackingOptions
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.presentation.ui.compose.component.PopoverTip
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.RecordEditorRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.SafetyWatchRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.DateTimePickerDialogFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel
import java.util.Calendar
import java.util.Date

/**
 * The Hike is passed on unchanged to the tracking helpers for its id and records. minWindowWidth
 * sets every icon's size, and isSmallDevice hides the captions under the icons. finishActivity
 * gets false from the stop item and true from the stop-and-edit item.
 */
@Composable
fun TrackStateToolbar(
    activity: Hike,
    trackStateViewModel: PreferenceViewModel<Int>,
    minWindowWidth: Dp,
    isSmallDevice: Boolean,
    finishActivity: (isButtonClick: Boolean) -> Unit
) {
    // The composable itself never uses this context directly; the menu lambdas capture it so
    // pauseTracking and startTracking can resolve the activity and read strings.
    val context = LocalContext.current
    // This scope is tied to the toolbar's composition. Only pauseTracking uses it, to launch the
    // pause call.
    val scope = rememberCoroutineScope()
    // The stored Int is converted on every recomposition, so the branch shown always follows the
    // current value of the view model's data.
    val currentHikeState = TrackState.init(trackStateViewModel.data)

    // Each branch offers the actions that lead away from the current state, not the state itself.
    // For example, START shows the PAUSE icon and label.
    when (currentHikeState) {
        TrackState.START -> {
            Box {
                // The menu flag is remembered inside this branch only. When the state leaves
                // START, the flag is dropped, so the menu starts collapsed the next time this
                // branch appears.
                var isMenuExpanded by remember { mutableStateOf(false) }
                // The menu is anchored to the enclosing Box and drops down below the button by
                // spacing_x_small.
                DropdownMenu(
                    expanded = isMenuExpanded,
                    onDismissRequest = { isMenuExpanded = false },
                    modifier = Modifier
                        .shadow(6.dp)
                        .background(colorResource(R.color.primary)),
                    offset = DpOffset(0.dp, dimensionResource(R.dimen.spacing_x_small))
                ) {
                    // Both flags are false, so pauseTracking only pauses and opens nothing
                    // afterward.
                    DropdownMenuItem(onClick = {
                        pauseTracking(activity, false, false, context, scope)
                        isMenuExpanded = false
                    }) {
                        Text(text = stringResource(TrackState.PAUSE.stringID))
                    }
                    Divider(
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                        color = colorResource(R.color.text_body)
                    )
                    // Record mode makes pauseTracking open the record editor with pause waypoint
                    // text right after it launches the pause.
                    DropdownMenuItem(onClick = {
                        pauseTracking(activity, true, false, context, scope)
                        isMenuExpanded = false
                    }) {
                        Text(text = stringResource(R.string.pause_and_add_waypoint))
                    }
                    Divider(
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                        color = colorResource(R.color.text_body)
                    )
                    // Reminder mode makes pauseTracking show a date and time picker for a resume
                    // reminder.
                    DropdownMenuItem(onClick = {
                        pauseTracking(activity, false, true, context, scope)
                        isMenuExpanded = false
                    }) {
                        Text(text = stringResource(R.string.pause_and_set_reminder))
                    }
                }
                CenterColumn(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small))) {
                    // The PAUSE entry supplies both the icon and the label, because pausing is the
                    // action available while tracking runs.
                    val state = TrackState.PAUSE
                    // Tapping the icon only opens the menu; the real action happens when the user
                    // picks a menu item.
                    IconButton(onClick = { isMenuExpanded = true }) {
                        Image(
                            painter = painterResource(state.drawableID),
                            contentDescription = stringResource(state.stringID),
                            modifier = Modifier.size(minWindowWidth)
                        )
                    }
                    // On small devices the caption is dropped, and the icon's contentDescription
                    // carries the label instead.
                    if (!isSmallDevice) {
                        Text(
                            text = stringResource(state.stringID),
                            style = EvvoroTypography.caption12TextStyle()
                        )
                    }
                }
            }
        }
        // While paused, two independent menus sit side by side: the stop menu and the continue
        // menu. Each keeps its own remembered flag.
        TrackState.PAUSE -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box {
                    var isMenuExpanded by remember { mutableStateOf(false) }
                    DropdownMenu(
                        expanded = isMenuExpanded,
                        onDismissRequest = { isMenuExpanded = false },
                        modifier = Modifier
                            .shadow(6.dp)
                            .background(colorResource(R.color.primary)),
                        offset = DpOffset(0.dp, dimensionResource(R.dimen.spacing_x_small))
                    ) {
                        // Passing false here is the only difference from the next item, which
                        // passes true; what the flag means is decided by finishActivity.
                        DropdownMenuItem(onClick = {
                            isMenuExpanded = false
                            // Let the menu close before finishing
                            Handler(Looper.getMainLooper()).postDelayed(
                                { finishActivity(false) },
                                DelayMillis.SHORT.delay
                            )
                        }) {
                            Text(text = stringResource(TrackState.STOP.stringID))
                        }
                        Divider(
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                            color = colorResource(R.color.text_body)
                        )
                        // This uses the same short delay as the plain stop item, so both finish
                        // paths run after the menu has closed.
                        DropdownMenuItem(onClick = {
                            isMenuExpanded = false
                            Handler(Looper.getMainLooper()).postDelayed(
                                { finishActivity(true) },
                                DelayMillis.SHORT.delay
                            )
                        }) {
                            Text(text = stringResource(R.string.stop_and_edit_activity))
                        }
                    }
                    CenterColumn(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small))) {
                        // The STOP entry gives this button its icon and label.
                        val state = TrackState.STOP
                        IconButton(onClick = { isMenuExpanded = true }) {
                            Image(
                                painter = painterResource(state.drawableID),
                                contentDescription = stringResource(state.stringID),
                                modifier = Modifier.size(minWindowWidth)
                            )
                        }
                        if (!isSmallDevice) {
                            Text(
                                text = stringResource(state.stringID),
                                style = EvvoroTypography.caption12TextStyle()
                            )
                        }
                    }
                }
                Box {
                    var isMenuExpanded by remember { mutableStateOf(false) }
                    DropdownMenu(
                        expanded = isMenuExpanded,
                        onDismissRequest = { isMenuExpanded = false },
                        modifier = Modifier
                            .shadow(6.dp)
                            .background(colorResource(R.color.primary)),
                        offset = DpOffset(0.dp, dimensionResource(R.dimen.spacing_x_small))
                    ) {
                        // This resumes tracking with no follow-up sheet.
                        DropdownMenuItem(onClick = {
                            startTracking(activity, false, false, context)
                            isMenuExpanded = false
                        }) {
                            Text(text = stringResource(R.string.start_activity_panel_view_continue))
                        }
                        Divider(
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                            color = colorResource(R.color.text_body)
                        )
                        // After the start completes, the record editor opens with text built from
                        // the state that was stored before resuming.
                        DropdownMenuItem(onClick = {
                            startTracking(activity, true, false, context)
                            isMenuExpanded = false
                        }) {
                            Text(text = stringResource(R.string.continue_and_add_waypoint))
                        }
                        // The safety watch option is hidden while it is already enabled
                        if (PreferencesHelper.lastRealtimeHike?.notificationStatus?.isSafetyWatchEnable() != true) {
                            Divider(
                                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                                color = colorResource(R.color.text_body)
                            )
                            // After the start completes, the safety watch sheet opens instead of
                            // the record editor.
                            DropdownMenuItem(onClick = {
                                startTracking(activity, false, true, context)
                                isMenuExpanded = false
                            }) {
                                Text(text = stringResource(R.string.continue_and_enable_safety_watch))
                            }
                        }
                    }
                    CenterColumn(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small))) {
                        // The icon comes from START, but the description and caption use the
                        // continue string, so the resume button does not read as a fresh start.
                        val state = TrackState.START
                        IconButton(onClick = { isMenuExpanded = true }) {
                            Image(
                                painter = painterResource(state.drawableID),
                                contentDescription = stringResource(R.string.start_activity_panel_view_continue),
                                modifier = Modifier.size(minWindowWidth)
                            )
                        }
                        if (!isSmallDevice) {
                            Text(
                                text = stringResource(R.string.start_activity_panel_view_continue),
                                style = EvvoroTypography.caption12TextStyle()
                            )
                        }
                    }
                }
            }
        }
        // When stopped, a single start button is shown inside a popover tip.
        TrackState.STOP -> {
            Box {
                // Each start item below sets this tip's isVisible to false, so picking any start
                // option marks the start tip as done.
                val tipElement = TipElement.START_TRACKING_BUTTON
                var isMenuExpanded by remember { mutableStateOf(false) }
                DropdownMenu(
                    expanded = isMenuExpanded,
                    onDismissRequest = { isMenuExpanded = false },
                    modifier = Modifier
                        .shadow(6.dp)
                        .background(colorResource(R.color.primary)),
                    offset = DpOffset(0.dp, dimensionResource(R.dimen.spacing_x_small))
                ) {
                    // This is a plain start with no follow-up sheet.
                    DropdownMenuItem(onClick = {
                        startTracking(activity, false, false, context)
                        isMenuExpanded = false
                        tipElement.setVisible(false)
                    }) {
                        Text(text = stringResource(TrackState.START.stringID))
                    }
                    Divider(
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                        color = colorResource(R.color.text_body)
                    )
                    // This starts tracking and then opens the record editor for a waypoint.
                    DropdownMenuItem(onClick = {
                        startTracking(activity, true, false, context)
                        isMenuExpanded = false
                        tipElement.setVisible(false)
                    }) {
                        Text(text = stringResource(R.string.start_and_add_waypoint))
                    }
                    // The safety watch option is hidden while it is already enabled
                    if (PreferencesHelper.lastRealtimeHike?.notificationStatus?.isSafetyWatchEnable() != true) {
                        Divider(
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                            color = colorResource(R.color.text_body)
                        )
                        // This starts tracking and then opens the safety watch sheet.
                        DropdownMenuItem(onClick = {
                            startTracking(activity, false, true, context)
                            isMenuExpanded = false
                            tipElement.setVisible(false)
                        }) {
                            Text(text = stringResource(R.string.start_and_enable_safety_watch))
                        }
                    }
                }
                // The start tip only shows once the show/hide route tip is gone
                PopoverTip(tipElement) {
                    // The popover is anchored to the whole icon-and-caption column, not only to
                    // the icon.
                    CenterColumn(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small))) {
                        val state = TrackState.START
                        IconButton(onClick = { isMenuExpanded = true }) {
                            Image(
                                painter = painterResource(state.drawableID),
                                contentDescription = stringResource(state.stringID),
                                modifier = Modifier.size(minWindowWidth)
                            )
                        }
                        if (!isSmallDevice) {
                            Text(
                                text = stringResource(state.stringID),
                                style = EvvoroTypography.caption12TextStyle()
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Nothing happens, not even the pause, when the context does not resolve to a FragmentActivity.
 * The pause is launched without waiting for it to finish, so the editor or picker can appear
 * before tracking has actually paused. If both flags are true, record mode wins; the toolbar never
 * passes both.
 */
private fun pauseTracking(
    hike: Hike,
    isRecordMode: Boolean,
    isReminderMode: Boolean,
    context: Context,
    scope: CoroutineScope
) {
    (context.getActivity() as? FragmentActivity)?.let { activity ->

        scope.launch(Dispatchers.IO) {
            // This runs on the IO dispatcher so the main thread is not blocked; the when block
            // below does not wait for it to finish.
            LocationTrackingManager.pauseTracking()
        }

        when {
            isRecordMode -> {
                // The hike id is used as given. Unlike startTracking, this path has no fallback to
                // PreferencesHelper.currentHikeID.
                val hikeId = hike.id
                // This takes the first entry of hike.records, or PreferenceValue.NULL_ID.value
                // when the hike has no records yet.
                val lastRecordId = hike.records.firstOrNull()?.id ?: PreferenceValue.NULL_ID.value
                RecordEditorRootFragment.newInstance(
                    previousRecordID = lastRecordId,
                    recordMessage = TrackState.PAUSE.waypointText(context),
                    hikeID = hikeId,
                    location = LocationHelper.getLastLocation(),
                    finishHikeFlow = FinishHikeFlow.NONE
                ).safeShow(activity.supportFragmentManager)
            }

            // The picker opens at 12 hours from now, with now as its earliest date. The
            // time the user picks schedules the notification. trackingReminderDate is stored only
            // inside the scheduler's callback, not when the date is picked.
            isReminderMode -> {
                DateTimePickerDialogFragment.safeShow(
                    activity.supportFragmentManager,
                    context.getString(R.string.alert_view_title_set_a_reminder),
                    context.getString(R.string.alert_view_message_set_a_reminder_to_resume_tracking),
                    Date().add(12, Calendar.HOUR),
                    Date()
                ) { calendar ->
                    UserNotificationManager.scheduleStartTrackingReminderInPauseNotification(
                        calendar.time,
                        activity
                    ) { PreferencesHelper.trackingReminderDate = calendar.time }
                }
            }
        }
    }
}

/**
 * PreferencesHelper.trackState is read before LocationTrackingManager.startTracking runs, so the
 * waypoint text reflects the state the start came from. The follow-up sheet opens only from
 * onCompleted, and then after a further short delay on the main looper. Without a FragmentActivity
 * nothing is started.
 */
private fun startTracking(
    hike: Hike,
    isRecordMode: Boolean,
    isSafetyWatchMode: Boolean,
    context: Context,
) {
    (context.getActivity() as? FragmentActivity)?.supportFragmentManager?.let { supportFragmentManager ->

        val currentHikeState = PreferencesHelper.trackState
        // Any follow-up UI is deferred to onCompleted. If the start never completes, no sheet is
        // shown.
        LocationTrackingManager.startTracking(
            supportFragmentManager,
            context,
            StartTrackingOptions(onSuccess = {
                Handler(Looper.getMainLooper()).postDelayed({
                    // Record mode is checked first, so it wins if both flags are true; when both
                    // are false, only tracking starts.
                    when {
                        isRecordMode -> {
                            // When the passed hike still has NULL_ID, the id comes from
                            // PreferencesHelper.currentHikeID, which is read here, after the start
                            // has completed, not when the item was tapped.
                            val hikeId = if (hike.id != PreferenceValue.NULL_ID.value) hike.id else PreferencesHelper.currentHikeID
                            // This takes the first entry of hike.records, or NULL_ID when there
                            // are none. A hike that has just started may have no records.
                            val lastRecordId = hike.records.firstOrNull()?.id ?: PreferenceValue.NULL_ID.value
                            RecordEditorRootFragment.newInstance(
                                previousRecordID = lastRecordId,
                                recordMessage = TrackState.START.waypointText(context, currentHikeState),
                                hikeID = hikeId,
                                location = LocationHelper.getLastLocation(),
                                finishHikeFlow = FinishHikeFlow.NONE
                            ).safeShow(supportFragmentManager)
                        }

                        // The safety watch sheet is created fresh each time and is shown only when
                        // record mode is off.
                        isSafetyWatchMode -> {
                            SafetyWatchRootFragment.newInstance().safeShow(supportFragmentManager)
                        }
                    }
                }, DelayMillis.SHORT.delay)
            })
        )
    }
}
