/*
 * Builds the bottom panel on the offline map for starting or following an activity. It has a
 * header strip, a draggable sheet holding a two-page dashboard pager, and a toolbar. Track state
 * and reminder date come from preference-backed view models, which stay subscribed while the panel
 * is composed. The reminder date becomes a remaining-milliseconds Measure that is recomputed on
 * each Timer tick while it is positive, and that value both drives the countdown text and decides
 * whether the timer keeps running. An event-bus subscription animates the anchored-draggable state
 * held by OfflineMapControlPanelViewModel, and the panel records its first measured height into
 * that same view model.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.pager.HorizontalPagerIndicator
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.common.extensions.getFormattedHHMMSS
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.ChooseReferenceActivitiesView
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveTextButton
import net.evvoro.evvoro.presentation.ui.compose.component.PopoverTip
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.Timer
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.dialog.DateTimePickerDialogFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.anchoredDraggableDynamicHeight
import net.evvoro.evvoro.presentation.util.extensions.defaultShadow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

/**
 * Takes currentActivity, referenceActivity and the shared draggable state from the view model.
 * pushFragment and finishActivity are passed unchanged to ActivityDashboardView, and
 * finishActivity also goes to Toolbar.
 */
@Composable
fun StartActivityPanelView(
    offlineMapControlPanelViewModel: OfflineMapControlPanelViewModel,
    pushFragment: (Fragment) -> Unit,
    finishActivity: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // Must match the branches handled in HorizontalPager's when below (pages 0 and 1). A third
    // page without a new branch would render empty.
    val pageCount = 2
    val pagerState = rememberPagerState { pageCount }

    // Created once and kept across recompositions. A stored reminder date of 0L yields a zero
    // countdown below, because a past date is clamped to 0 before it is shown.
    val trackStateViewModel = remember { PreferenceViewModel(PreferenceKey.TRACK_STATE, TrackState.STOP.state) }
    val trackingReminderDateViewModel = remember { PreferenceViewModel(PreferenceKey.TRACKING_REMINDER_DATE, 0L) }

    val eventBusViewModel = remember { EventBusViewModel() }
    // Gates only the Timer through isPlay. Whether the reminder button is drawn is decided
    // separately from trackState and remindAt.
    val showReminderButton = remember { mutableStateOf(false) }
    // The initial value is the time left until the stored date, clamped to 0. The effect keyed on
    // the reminder date recomputes it whenever that date changes.
    val remindAt = remember {
        mutableStateOf(
            Measure(
                (trackingReminderDateViewModel.data - System.currentTimeMillis()).coerceAtLeast(0L),
                MeasureUnit.MILLISECOND
            )
        )
    }
    // The timer only runs while the reminder countdown has time left
    LaunchedEffect(remindAt) {
        // The key is the remembered state object, which never changes, so this collector starts
        // once and sees every later assignment to remindAt.value.
        snapshotFlow { remindAt.value }.collect { countdown ->
            showReminderButton.value = countdown.number.toLong() > 0L
        }
    }
    // Scope bound to this composition. It lets the non-suspending event callback run the
    // suspending animateTo, and it cancels that animation when the panel leaves composition.
    val coScope = rememberCoroutineScope()

    // Keyed on the lifecycle owner. If the owner changes, onDispose runs before the effect
    // subscribes again, so subscriptions are not doubled.
    DisposableEffect(LocalLifecycleOwner.current) {
        trackStateViewModel.subscribe()
        trackingReminderDateViewModel.subscribe()
        eventBusViewModel.subscribe { event ->
            if (event is MessageEvent.MessageUpdateStartActivityPanelAnchor) {
                coScope.launch {
                    // Moves the sheet to the anchor carried by the event, through the same state
                    // that anchoredDraggableDynamicHeight uses below. A manual drag and an event
                    // therefore act on one position.
                    offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState.animateTo(event.anchor)
                }
            }
        }
        // Releases all three subscriptions taken above, so none of them outlives the panel.
        onDispose {
            trackStateViewModel.unsubscribe()
            trackingReminderDateViewModel.unsubscribe()
            eventBusViewModel.unsubscribe()
        }
    }

    // Reruns whenever the stored reminder date changes, for example when it is set from the menu
    // below. The countdown then updates at once instead of waiting for the next tick. Example: a
    // date 600000 ms ahead of now gives remindAt = 600000 ms.
    LaunchedEffect(trackingReminderDateViewModel.data) {
        remindAt.value = Measure(
            (trackingReminderDateViewModel.data - System.currentTimeMillis()).coerceAtLeast(0L),
            MeasureUnit.MILLISECOND
        )
    }

    // Show the page of the activity in progress, otherwise the one of the reference activity
    LaunchedEffect(offlineMapControlPanelViewModel.currentActivity, offlineMapControlPanelViewModel.referenceActivity) {
        // An activity in progress takes precedence over a reference activity. If both ids equal
        // NULL_ID, the pager keeps its current page.
        if (offlineMapControlPanelViewModel.currentActivity.id != PreferenceValue.NULL_ID.value) {
            pagerState.scrollToPage(0)
        } else if (offlineMapControlPanelViewModel.referenceActivity.id != PreferenceValue.NULL_ID.value) {
            pagerState.scrollToPage(1)
        }
    }

    // Ticks every DelayMillis.MEDIUM while showReminderButton is true. Once the countdown reaches
    // 0 the flag turns false, and a new future date turns it back on through the effect above.
    Timer(0,
        DelayMillis.MEDIUM.delay,
        isStopped = !showReminderButton.value,
    ) { tick ->
        LaunchedEffect(tick) {
            // Each tick recomputes from the wall clock rather than subtracting a fixed step, so
            // late or skipped ticks cause no drift. Example: a reminder at 10:10:00 with now at
            // 10:05:30 gives 270000 ms.
            remindAt.value = Measure(
                (trackingReminderDateViewModel.data - System.currentTimeMillis()).coerceAtLeast(0L),
                MeasureUnit.MILLISECOND
            )
        }
    }

    // Stores the anchored state's current value and the measured height only while the recorded
    // height is still 0. The first nonzero height is therefore kept and never overwritten by later
    // size changes.
    Column(
        modifier = Modifier.onSizeChanged { size ->
            if (offlineMapControlPanelViewModel.startActivityPanelInitState.second == 0) {
                offlineMapControlPanelViewModel.startActivityPanelInitState = Pair(
                    offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState.currentValue,
                    size.height
                )
            }
        },
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {
        // Converts the stored Int into a TrackState. Both the header branch and the pause tint of
        // the sheet read this value.
        val trackState = TrackState.init(trackStateViewModel.data)
        // The fixed 36dp height keeps the sheet below from shifting when the header swaps between
        // the reminder button and the page indicator.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(36.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The reminder button appears only while tracking is paused and time is left. In every
            // other case the header shows the page indicator.
            if (trackState == TrackState.PAUSE && remindAt.value.number.toLong() > 0L) {
                // Remembered inside this branch, so when the branch is left and re-entered the
                // menu starts closed again.
                var isReminderMenuExpanded by remember { mutableStateOf(false) }
                DropdownMenu(
                    expanded = isReminderMenuExpanded,
                    onDismissRequest = { isReminderMenuExpanded = false },
                    modifier = Modifier
                        .shadow(6.dp)
                        .background(colorResource(R.color.primary), RectangleShape),
                    offset = DpOffset(0.dp, dimensionResource(R.dimen.spacing_x_small)),
                ) {
                    // Opens the picker with a default of ten minutes from now. The callback
                    // schedules the resume notification first and then stores the chosen date,
                    // which the countdown reads through trackingReminderDateViewModel.
                    DropdownMenuItem(onClick = {
                        (context.getActivity() as? FragmentActivity)?.let { activity ->
                            DateTimePickerDialogFragment.safeShow(
                                activity.supportFragmentManager,
                                context.getString(R.string.alert_view_title_set_a_reminder),
                                context.getString(R.string.alert_view_message_set_a_reminder_to_resume_tracking),
                                Date().add(10, Calendar.MINUTE),
                                Date(),
                            ) { reminderDate ->
                                UserNotificationManager.scheduleStartTrackingReminderInPauseNotification(reminderDate.time, activity)
                                PreferencesHelper.setTrackingReminderDate(reminderDate.time)
                            }
                        }
                        isReminderMenuExpanded = false
                    }) {
                        // The menu item reuses the picker's title string as its label.
                        Text(stringResource(R.string.alert_view_title_set_a_reminder))
                    }
                    Divider(
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                        color = colorResource(R.color.text_body),
                    )
                    // Clears the stored reminder date and closes the menu.
                    DropdownMenuItem(onClick = {
                        PreferencesHelper.setTrackingReminderDate(null)
                        isReminderMenuExpanded = false
                    }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                }
                // Tapping only opens the menu. Setting and clearing the reminder both happen in
                // the menu items above.
                MinimumInteractiveTextButton(
                    onClick = { isReminderMenuExpanded = true },
                    modifier = Modifier.background(colorResource(R.color.bg_system), RoundedCornerShape(50)),
                    contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_medium)),
                ) {
                    CenterRow(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_clock),
                            contentDescription = null,
                            tint = colorResource(R.color.text_body),
                        )
                        Text(
                            text = stringResource(R.string.start_activity_panel_view_button_reminder),
                            color = colorResource(R.color.text_body),
                        )
                        // Shows the remaining time, recomputed each tick and formatted by
                        // getFormattedHHMMSS.
                        Text(
                            text = remindAt.value.getFormattedHHMMSS(),
                            color = colorResource(R.color.text_body),
                        )
                    }
                }
            } else {
                // Its page count comes from pagerState, so it always agrees with the pager below.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = pagerState.pageCount,
                    modifier = Modifier
                        .defaultShadow(RoundedCornerShape(50))
                        .background(colorResource(R.color.light_gray).copy(alpha = 0.8F), RoundedCornerShape(50))
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_large),
                            vertical = dimensionResource(R.dimen.spacing_medium),
                        ),
                    activeColor = colorResource(R.color.white),
                    inactiveColor = colorResource(R.color.dark_gray),
                )
            }
        }

        // Rounds only the top corners so the sheet sits flush at its bottom edge. The pause tint
        // on the handle area reuses this shape.
        val panelShape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)
        // anchoredDraggableDynamicHeight sizes the sheet from the shared draggable state, the same
        // state that the event bus animates and whose value is recorded on the first measurement.
        CenterColumn(
            Modifier
                .fillMaxWidth()
                .anchoredDraggableDynamicHeight(offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState)
                .defaultShadow(panelShape)
                .background(colorResource(R.color.bg_system), panelShape),
            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
        ) {
            // weight with fill = false lets the pager shrink when space is short, so the Toolbar
            // below keeps its full height.
            Column(
                modifier = Modifier
                    .weight(1F, fill = false)
                    .fillMaxWidth()
            ) {
                // Tinted with the warning colour only while paused, so the pause is visible even
                // when the sheet is collapsed.
                CenterColumn(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            colorResource(if (trackState == TrackState.PAUSE) R.color.bg_warning_secondary else R.color.transparent),
                            panelShape,
                        )
                ) {
                    // A purely visual drag handle with no click action.
                    Box(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .size(width = 36.dp, height = 4.dp)
                            .background(colorResource(R.color.light_gray), RoundedCornerShape(50))
                    )
                }
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                ) { page ->
                    when (page) {
                        // The two pages differ only in the third argument. Page 0 is scrolled to
                        // for an activity in progress and page 1 for a reference activity.
                        0 -> ActivityDashboardView(offlineMapControlPanelViewModel, trackStateViewModel, true, pushFragment, finishActivity)
                        1 -> ActivityDashboardView(offlineMapControlPanelViewModel, trackStateViewModel, false, pushFragment, finishActivity)
                    }
                }
            }
            // Placed outside the weighted column, so it is laid out after the pager and is never
            // squeezed by it.
            Toolbar(
                offlineMapControlPanelViewModel,
                trackStateViewModel,
                Modifier.padding(bottom = dimensionResource(R.dimen.spacing_medium)),
                finishActivity,
            )
        }
    }
}

/**
 * Lays out three areas: a weighted reference-route button on the left, a fixed 68dp track-state
 * control in the centre, and a weighted right area. The right area is either a record-tab toggle
 * or an activity-type picker.
 */
@Composable
private fun Toolbar(offlineMapControlPanelViewModel: OfflineMapControlPanelViewModel, trackStateViewModel: PreferenceViewModel<Int>, modifier: Modifier, finishActivity: (Boolean) -> Unit) {
    // Seeded from currentActivity so the first frame is correct. The effect below resyncs it when
    // the activity changes, and the toggle button overwrites it with toggleRecordTab's result.
    var isRecordTabVisible by remember {
        mutableStateOf(offlineMapControlPanelViewModel.currentActivity.id != PreferenceValue.NULL_ID.value)
    }
    LaunchedEffect(offlineMapControlPanelViewModel.currentActivity) {
        isRecordTabVisible = offlineMapControlPanelViewModel.currentActivity.id != PreferenceValue.NULL_ID.value
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val context = LocalContext.current
        // The same tip element is passed to PopoverTip and hidden by the button's click, so
        // tapping the button dismisses its own tip.
        val tipElement = TipElement.SHOW_HIDE_ROUTE_BUTTON
        // When this tip disappears, it makes START_TRACKING_BUTTON's tip visible, so the two tips
        // are shown one after the other.
        PopoverTip(
            tipElement,
            Modifier.weight(1F),
            onDismissTip = { TipElement.START_TRACKING_BUTTON.setVisible(true) },
        ) { _ ->
            CenterColumn(
                Modifier.fillMaxWidth(),
                Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
            ) {
                // Opens a bottom sheet with ChooseReferenceActivitiesView and passes it
                // hideBottomSheet so the view can close the sheet itself. If getActivity returns
                // null, no sheet opens, but the tip is still hidden.
                IconButton(
                    onClick = {
                        context.getActivity()?.showBottomSheet(
                            dismissType = BottomSheetDismissType.DragToDismiss(false, false),
                        ) { hideBottomSheet, _ ->
                            ChooseReferenceActivitiesView(offlineMapControlPanelViewModel.referenceActivity, hideBottomSheet)
                        }
                        tipElement.setVisible(false)
                    },
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size_5x_large))
                        .background(colorResource(R.color.text_light), CircleShape)
                        .padding(dimensionResource(R.dimen.spacing_semi_x_large)),
                ) {
                    Icon(painterResource(R.drawable.ic_plus_large), contentDescription = null)
                }
                Text(
                    text = stringResource(R.string.choose_reference_hikes_paging_view_navigation_title_show_hide_route),
                    style = EvvoroTypography.caption12TextStyle(),
                )
            }
        }

        // Shares trackStateViewModel with the dashboards, so a state change made here shows up on
        // both pager pages.
        TrackStateToolbar(offlineMapControlPanelViewModel.currentActivity, trackStateViewModel, 68.dp, false, finishActivity)

        CenterColumn(
            Modifier.weight(1F),
            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
        ) {
            // Uses the same NULL_ID test as isRecordTabVisible: the toggle exists only while an
            // activity is in progress.
            if (offlineMapControlPanelViewModel.currentActivity.id != PreferenceValue.NULL_ID.value) {
                IconButton(
                    onClick = {
                        (context.getActivity() as? MainActivity)?.let { activity ->
                            isRecordTabVisible = activity.toggleRecordTab()
                        }
                    },
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size_5x_large))
                        .background(colorResource(R.color.text_light), CircleShape)
                        .padding(dimensionResource(R.dimen.spacing_semi_x_large)),
                ) {
                    Icon(Icons.Default.Menu, contentDescription = null)
                }
                Text(
                    text = stringResource(
                        if (isRecordTabVisible) R.string.start_activity_panel_view_text_main_menu
                        else R.string.start_activity_panel_view_text_record_menu
                    ),
                    style = EvvoroTypography.caption12TextStyle(),
                )
            } else {
                // The Box anchors the DropdownMenu to the icon button, so the menu opens next to
                // it.
                Box {
                    var isActivityTypeMenuExpanded by remember { mutableStateOf(false) }
                    IconButton(
                        onClick = { isActivityTypeMenuExpanded = true },
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.size_5x_large))
                            .background(colorResource(R.color.text_light), CircleShape)
                            .padding(dimensionResource(R.dimen.spacing_semi_x_large)),
                    ) {
                        // Shows the icon of the stored activity type. Selecting an item below
                        // writes that same preference.
                        Icon(painterResource(PreferencesHelper.activityType.drawableID), contentDescription = null)
                    }
                    DropdownMenu(
                        expanded = isActivityTypeMenuExpanded,
                        onDismissRequest = { isActivityTypeMenuExpanded = false },
                    ) {
                        // Lists every ActivityType. A selection is stored directly in
                        // PreferencesHelper and the menu closes.
                        ActivityType.entries.forEach { type ->
                            DropdownMenuItem(onClick = {
                                PreferencesHelper.activityType = type
                                isActivityTypeMenuExpanded = false
                            }) {
                                CenterRow {
                                    // Compares against the stored type to mark the current choice.
                                    // That entry gets the brand red tint and the last-selection
                                    // suffix.
                                    val isLastSelection = type == PreferencesHelper.activityType
                                    Icon(
                                        painterResource(type.drawableID),
                                        contentDescription = stringResource(type.stringID),
                                        modifier = Modifier.size(dimensionResource(R.dimen.size_2x_large)),
                                        tint = colorResource(if (isLastSelection) R.color.brand_red_primary else R.color.text_body),
                                    )
                                    // Builds the label from two string resources, so the suffix
                                    // follows the device locale.
                                    val typeText = if (isLastSelection) {
                                        "${stringResource(type.stringID)} (${stringResource(R.string.activity_dashboard_view_text_last_selection)})"
                                    } else {
                                        stringResource(type.stringID)
                                    }
                                    Text(
                                        text = typeText,
                                        color = colorResource(if (isLastSelection) R.color.brand_red_primary else R.color.text_body),
                                        fontSize = fontDimensionResource(R.dimen.body_medium),
                                    )
                                }
                            }
                        }
                    }
                }
                Text(
                    text = stringResource(R.string.start_activity_panel_view_text_choose_activity_type),
                    style = EvvoroTypography.caption12TextStyle(),
                )
            }
        }
    }
}
