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
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.common.extensions.calendar
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.ui.compose.textfield.BorderlessTextField
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.ProjectedRouteFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.GroupSectionColumn
import net.evvoro.evvoro.presentation.util.extensions.locale
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel
import org.greenrobot.eventbus.EventBus

@Composable
fun ColumnScope.hikePlanFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_view_section_footer_hike_plan),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

/*
 * Builds the safety-watch activity plan form as one grouped section listing a realtime hike's
 * activity title, projected route, gear list, start time and alert time. Every edit goes into a
 * single remembered RealtimeHike state that is seeded from the parameter, and each change to that
 * state is posted on the global event bus. Route changes come back through an event-bus
 * subscription. Gear lists come from a view model that stays subscribed while the composable is in
 * the lifecycle. Dates are chosen in platform date and time dialogs that write into per-row date
 * states, and effects then copy those dates into the hike.
 */
/**
 * realtimeHike is read only when the state is first remembered, so a different argument on a later
 * recomposition does not replace edits already made. pushFragment is passed on to the projected
 * route row so it can open route selection.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SafetyWatchActivityPlanView(
    realtimeHike: RealtimeHike,
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit
) {
    val context = LocalContext.current
    // Remembered across recompositions so that the subscription made below and the gear lists it
    // exposes survive redraws.
    val gearListsModel = remember { GearListsViewModel(Int.MAX_VALUE) }
    val realtimeHikeState = remember { mutableStateOf(realtimeHike) }
    // Broadcast every edit of the hike on the event bus.
    LaunchedEffect(realtimeHikeState.value) {
        // Runs at first composition and again each time the state holds a different hike value.
        // The initial hike is therefore posted too, along with the start and alert defaults that
        // the rows below write into it.
        EventBus.getDefault()
            .post(MessageEvent.MessageRealtimeHikeDidChange(realtimeHikeState.value))
    }
    val eventBusModel = remember { EventBusViewModel() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so both subscriptions are made when this composable enters and
    // are released on dispose or when the owner changes.
    DisposableEffect(lifecycleOwner) {
        gearListsModel.subscribe()
        // Only projected-route events are handled. The route name takes priority over the trail
        // name, and when both are null the row shows the not-selected text. Example: a trail named
        // A with no route gives routeID null and projectedRouteName A.
        eventBusModel.subscribe { event ->
            if (event is MessageEvent.MessageSafetyWatchProjectedRouteDidChange) {
                realtimeHikeState.value = realtimeHikeState.value.copy(
                    trailID = event.trail?.id,
                    routeID = event.route?.id,
                    projectedRouteName = event.route?.name ?: event.trail?.name
                )
            }
        }
        onDispose {
            gearListsModel.unsubscribe()
            eventBusModel.unsubscribe()
        }
    }

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.spacing_x_large),
            vertical = dimensionResource(R.dimen.spacing_4x_large)
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large))
    ) {
        item {
            GroupSectionColumn(
                content = {
                    CenterRow(modifier = Modifier.padding(ButtonDefaults.TextButtonContentPadding)) {
                        ActivityTitleRow(context, realtimeHikeState)
                    }
                    Divider(color = colorResource(R.color.separator))
                    ProjectedRouteButton(realtimeHikeState, pushFragment)
                    Divider(color = colorResource(R.color.separator))
                    Box {
                        // This menu state is local to the box. expandedState is shared with the
                        // menu items so that choosing one closes the menu.
                        val expandedState = remember { mutableStateOf(false) }
                        var touchOffset by remember { mutableStateOf(Offset.Zero) }
                        var buttonSize by remember { mutableStateOf(IntSize.Zero) }
                        // Remembered once from the hike's gear list name, or from the not-selected
                        // text, and afterwards changed only by selectGearList.
                        val gearListNameState = remember {
                            mutableStateOf(
                                realtimeHikeState.value.gearListName
                                    ?: context.getString(R.string.general_not_selected)
                            )
                        }
                        val colors = ButtonDefaults.textButtonDefaultColors()
                        TextButton(
                            onClick = { expandedState.value = true },
                            modifier = Modifier
                                .onSizeChanged { buttonSize = it }
                                .pointerInteropFilter {
                                    // Remember where the button was touched so the menu opens there.
                                    touchOffset = Offset(it.x, it.y - buttonSize.height)
                                    // Returning false leaves the event unconsumed, so the
                                    // TextButton still receives the click. The y value is shifted
                                    // up by the button height because the menu offset is measured
                                    // from the anchor's bottom edge. Example: a touch at y 30 on a
                                    // 48-pixel button gives -18, which puts the menu top at the
                                    // touch point once converted to dp.
                                    false
                                },
                            colors = colors
                        ) {
                            CenterRow {
                                GearListButton(gearListNameState.value)
                            }
                        }
                        DropdownMenu(
                            expanded = expandedState.value,
                            onDismissRequest = { expandedState.value = false },
                            offset = DpOffset(touchOffset.x.toDp(), touchOffset.y.toDp())
                        ) {
                            // Lists whatever gear lists the view model holds at this
                            // recomposition. If none are loaded, the menu opens empty.
                            GearListDropdownMenu(
                                gearListsModel,
                                gearListNameState,
                                realtimeHikeState,
                                expandedState
                            )
                        }
                    }
                    Divider(color = colorResource(R.color.separator))
                    val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, context.locale)
                    val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
                    CenterRow(modifier = Modifier.padding(ButtonDefaults.TextButtonContentPadding)) {
                        Text(
                            text = stringResource(R.string.safety_watch_view_date_picker_start_time),
                            modifier = Modifier.weight(1f)
                        )
                        // Seeded from the hike's startAt, or from the current moment when it has
                        // none. Because it is remembered, later outside changes to startAt do not
                        // reset it.
                        val startDateState = remember {
                            mutableStateOf(realtimeHikeState.value.startAt ?: Date())
                        }
                        // Copies every picked start into the hike. On first composition it also
                        // writes the default, so a hike without startAt gets the current time.
                        LaunchedEffect(startDateState.value) {
                            realtimeHikeState.value =
                                realtimeHikeState.value.copy(startAt = startDateState.value)
                        }
                        // Rebuilt from the current start on each recomposition and shared by both
                        // pickers. Each picker changes fields on it and takes its time as the new
                        // value, so a date pick keeps the hour and minute and a time pick keeps
                        // the day.
                        val calendar = startDateState.value.calendar
                        // Before the watch is on, no start time in the past can be picked.
                        val referenceDate =
                            if (realtimeHikeState.value.safetyWatchStatus.isSafetyWatchEnable()) {
                                // Once the watch is on, the lower bound is the current start
                                // itself, so the start can only move later.
                                startDateState.value
                            } else {
                                Date()
                            }
                        Button(
                            onClick = { showStartDatePicker(context, calendar, referenceDate, startDateState) },
                            elevation = null,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(R.color.system_gray5),
                                contentColor = colorResource(R.color.text_body)
                            )
                        ) {
                            startDateLabel(dateFormat, startDateState)
                        }
                        Button(
                            onClick = { showStartTimePicker(context, calendar, referenceDate, startDateState) },
                            elevation = null,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(R.color.system_gray5),
                                contentColor = colorResource(R.color.text_body)
                            )
                        ) {
                            startTimeLabel(timeFormat, startDateState)
                        }
                    }
                    Divider(color = colorResource(R.color.separator))
                    CenterRow(modifier = Modifier.padding(ButtonDefaults.TextButtonContentPadding)) {
                        Text(
                            text = stringResource(R.string.safety_watch_view_date_picker_alert_time),
                            modifier = Modifier.weight(1f)
                        )
                        // Defaults to six hours after the moment the row is first composed when
                        // the hike has no alarmAt. Example: a row first shown at 10:00 gets 16:00.
                        val alarmDateState = remember {
                            mutableStateOf(
                                realtimeHikeState.value.alarmAt
                                    ?: Date().add(6, Calendar.HOUR_OF_DAY)
                            )
                        }
                        // Writes the alarm into the hike, including the six-hour default on first
                        // composition, which in turn changes the hike and triggers a post.
                        LaunchedEffect(alarmDateState.value) {
                            realtimeHikeState.value =
                                realtimeHikeState.value.copy(alarmAt = alarmDateState.value)
                        }
                        val calendar = alarmDateState.value.calendar
                        // Before the watch is on, the alert has to be at least two hours ahead.
                        val referenceDate =
                            if (realtimeHikeState.value.safetyWatchStatus.isSafetyWatchEnable()) {
                                // With the watch on, the alert can only move later than its
                                // current value.
                                alarmDateState.value
                            } else {
                                // Evaluated at recomposition time, not when a dialog opens.
                                // Example: with the watch off at 10:00 the bound is 12:00, so the
                                // date picker offers no day before today and the time picker
                                // ignores 11:30 on today's date.
                                Date().add(2, Calendar.HOUR_OF_DAY)
                            }
                        Button(
                            onClick = { showAlarmDatePicker(context, calendar, referenceDate, alarmDateState) },
                            elevation = null,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(R.color.system_gray5),
                                contentColor = colorResource(R.color.text_body)
                            )
                        ) {
                            alarmDateLabel(dateFormat, alarmDateState)
                        }
                        Button(
                            onClick = { showAlarmTimePicker(context, calendar, referenceDate, alarmDateState) },
                            elevation = null,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(R.color.system_gray5),
                                contentColor = colorResource(R.color.text_body)
                            )
                        ) {
                            alarmTimeLabel(timeFormat, alarmDateState)
                        }
                    }
                },
                footer = {}
            )
        }
    }
}

/**
 * Keeps its own TextFieldValue so that cursor and selection survive edits, and copies only the
 * text into the hike on every change. The field's starting text is read from the hike just once.
 */
@Composable
private fun ActivityTitleRow(
    context: Context,
    realtimeHikeState: MutableState<RealtimeHike>
) {
    Text(text = stringResource(R.string.safety_watch_view_item_title_activity_title))
    var nameFieldValue by remember {
        mutableStateOf(TextFieldValue(realtimeHikeState.value.name))
    }
    BorderlessTextField(
        value = nameFieldValue,
        onValueChange = {
            nameFieldValue = it
            realtimeHikeState.value = realtimeHikeState.value.copy(name = nameFieldValue.text)
        },
        modifier = Modifier.fillMaxWidth(),
        textStyle = TextStyle.Default.copy(textAlign = TextAlign.End),
        placeholder = { DefaultNameText(context, realtimeHikeState) },
        maxLines = 1
    )
}

/**
 * Shows the hike's defaultName as the placeholder, end-aligned to match typed text, so an unnamed
 * hike still displays the name it would get.
 */
@Composable
private fun DefaultNameText(
    context: Context,
    realtimeHikeState: MutableState<RealtimeHike>
) {
    Text(
        text = realtimeHikeState.value.defaultName(context),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.End,
        style = EvvoroTypography.bodySmallTextStyle()
    )
}

/**
 * The label takes all free width through weight, which pushes the selected name to the end of the
 * row. A long name is cut to one line with an ellipsis.
 */
@Composable
private fun RowScope.GearListButton(
    gearListName: String
) {
    Text(
        text = stringResource(R.string.general_gear_list),
        modifier = Modifier.weight(1f)
    )
    Text(
        text = gearListName,
        color = colorResource(R.color.text_body_tertiary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Each menu item shows only the gear list's name.
 */
@Composable
private fun GearListMenuItemLabel(gearList: GearList) {
    Text(text = gearList.name)
}

/**
 * Opens route selection with the hike's current trail and route IDs, either of which may be null.
 * The row changes only when a MessageSafetyWatchProjectedRouteDidChange event reaches the
 * subscription in SafetyWatchActivityPlanView.
 */
@Composable
private fun ProjectedRouteButton(
    realtimeHikeState: MutableState<RealtimeHike>,
    pushFragment: (Fragment) -> Unit
) {
    TextButton(
        onClick = {
            pushFragment(
                ProjectedRouteFragment.newInstance(
                    realtimeHikeState.value.trailID,
                    realtimeHikeState.value.routeID
                )
            )
        },
        colors = ButtonDefaults.textButtonDefaultColors()
    ) {
        CenterRow {
            ProjectedRouteRow(realtimeHikeState)
        }
    }
}

@Composable
private fun RowScope.ProjectedRouteRow(
    realtimeHikeState: MutableState<RealtimeHike>
) {
    Text(
        text = stringResource(R.string.safety_watch_view_item_title_projected_route),
        modifier = Modifier.weight(1f)
    )
    // A null projectedRouteName shows the not-selected text. The chevron after it marks the row as
    // opening another screen.
    Text(
        text = realtimeHikeState.value.projectedRouteName ?: stringResource(R.string.general_not_selected),
        color = colorResource(R.color.text_body_tertiary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = colorResource(R.color.text_body_tertiary)
    )
}

/**
 * Emits one item per gear list in the view model's current order. Every item shares the same three
 * states, so any choice updates the same row.
 */
@Composable
private fun GearListDropdownMenu(
    gearListsModel: GearListsViewModel,
    gearListNameState: MutableState<String>,
    realtimeHikeState: MutableState<RealtimeHike>,
    expandedState: MutableState<Boolean>
) {
    gearListsModel.gearLists.forEach { gearList ->
        DropdownMenuItem(
            onClick = { selectGearList(gearList, gearListNameState, realtimeHikeState, expandedState) }
        ) {
            GearListMenuItemLabel(gearList)
        }
    }
}

/**
 * The name state is set first because the hike copy reads it back. The hike receives both ID and
 * name, and that new value is then posted on the event bus. The menu closes last.
 */
private fun selectGearList(
    gearList: GearList,
    gearListNameState: MutableState<String>,
    realtimeHikeState: MutableState<RealtimeHike>,
    expandedState: MutableState<Boolean>
) {
    gearListNameState.value = gearList.name
    realtimeHikeState.value = realtimeHikeState.value.copy(
        gearListID = gearList.id,
        gearListName = gearListNameState.value
    )
    expandedState.value = false
}

/**
 * Each of the four label composables formats the current value of its date state. The date labels
 * receive the locale-aware medium date format, and the time labels receive the short time format.
 */
@Composable
private fun startDateLabel(dateFormat: DateFormat, state: MutableState<Date>) {
    Text(text = dateFormat.format(state.value))
}

@Composable
private fun alarmDateLabel(dateFormat: DateFormat, state: MutableState<Date>) {
    Text(text = dateFormat.format(state.value))
}

/**
 * The parameter named dateFormat holds the short time format here, so this label shows only the
 * hour and minute of the alert.
 */
@Composable
private fun alarmTimeLabel(dateFormat: DateFormat, state: MutableState<Date>) {
    Text(text = dateFormat.format(state.value))
}

@Composable
private fun startTimeLabel(dateFormat: DateFormat, state: MutableState<Date>) {
    Text(text = dateFormat.format(state.value))
}

/**
 * Opens a date dialog at the calendar's current day, with days before referenceDate disabled. On
 * confirm only year, month and day are set on the shared calendar, so the hour and minute carry
 * over.
 */
private fun showStartDatePicker(
    context: Context,
    calendar: Calendar,
    referenceDate: Date,
    state: MutableState<Date>
) {
    val datePickerDialog = DatePickerDialog(
        context,
        { _, year, monthOfYear, dayOfMonth ->
            calendar.set(year, monthOfYear, dayOfMonth)
            // Assigning a new Date changes the state, which reruns the effect that copies the
            // start into the hike.
            state.value = calendar.time
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )
    datePickerDialog.datePicker.minDate = referenceDate.time
    datePickerDialog.show()
}

/**
 * Opens a 24-hour time dialog preset to the calendar's hour and minute. The day is taken unchanged
 * from the calendar.
 */
private fun showStartTimePicker(
    context: Context,
    calendar: Calendar,
    referenceDate: Date,
    state: MutableState<Date>
) {
    val timePickerDialog = TimePickerDialog(
        context,
        { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            // A time earlier than referenceDate is dropped without any message, and the previous
            // start stays. Example: with the watch off, a reference of 14:00 and today's date,
            // picking 13:00 changes nothing while 14:30 is kept.
            calendar.keepIfNotBefore(referenceDate, state)
        },
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        true
    )
    timePickerDialog.show()
}

/**
 * A picked time at or after referenceDate becomes the state; an earlier one is taken back out of
 * the shared calendar, so the next pick starts from the shown value.
 */
private fun Calendar.keepIfNotBefore(referenceDate: Date, state: MutableState<Date>) {
    if (time >= referenceDate) {
        state.value = time
    } else {
        time = state.value
    }
}

/**
 * Same flow as the start date dialog, but bounded by the alert reference, which is two hours from
 * the last recomposition while the watch is off. A picked day that puts the alert before the
 * reference is ignored.
 */
private fun showAlarmDatePicker(
    context: Context,
    calendar: Calendar,
    referenceDate: Date,
    state: MutableState<Date>
) {
    val datePickerDialog = DatePickerDialog(
        context,
        { _, year, monthOfYear, dayOfMonth ->
            calendar.set(year, monthOfYear, dayOfMonth)
            calendar.keepIfNotBefore(referenceDate, state)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )
    datePickerDialog.datePicker.minDate = referenceDate.time
    datePickerDialog.show()
}

/**
 * Same flow as the start time dialog, applied to the alert state and its own reference date.
 */
private fun showAlarmTimePicker(
    context: Context,
    calendar: Calendar,
    referenceDate: Date,
    state: MutableState<Date>
) {
    val timePickerDialog = TimePickerDialog(
        context,
        { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            // An alert earlier than referenceDate is ignored. Example: with the watch off and
            // recomposed at 10:00, picking 11:59 today keeps the old alert, while 12:00 is
            // accepted and copied into the hike.
            calendar.keepIfNotBefore(referenceDate, state)
        },
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        true
    )
    timePickerDialog.show()
}
