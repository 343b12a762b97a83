/*
 * Renders the activity dashboard on the offline map panel: a header row with tracking controls,
 * and a grid of measures for either the activity being recorded or a chosen reference activity.
 * ActivityDashboardView owns the shared state: a map of Measure values keyed by each metric's
 * string resource id, the average and current speed types, and the time of the last full refresh.
 * It drives updateMetrics from effects, a ticking timer and the activity-type menu. updateMetrics
 * asks the displayed Hike for each metric that availableMetrics selects, then writes or removes
 * entries in that map. DashboardView only reads the map and the selected list, shows placeholders
 * for missing entries, and reports speed/pace taps back through callbacks that change the
 * speed-type state and so trigger a forced refresh.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import android.icu.util.Measure
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.formattedHHMM
import net.evvoro.evvoro.common.extensions.formattedHHMMSS
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DraggableAnchor
import net.evvoro.evvoro.presentation.ui.compose.ChooseReferenceActivitiesView
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.Timer
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.extensions.collapseWithDraggableAnchor
import net.evvoro.evvoro.presentation.util.extensions.collapsedContentAlpha
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

/**
 * Builds the header and metric grid for one side of the comparison. When isCurrentFirst is true,
 * the recording activity is displayed and compared against the reference. When it is false, the
 * two swap, the timer and speed-type effects are not installed, and the grid shows the reduced
 * metric set. pushFragment receives the details screen for a chosen reference activity, and
 * finishActivity is passed on to TrackStateToolbar.
 */
@Composable
fun ActivityDashboardView(
    offlineMapControlPanelViewModel: OfflineMapControlPanelViewModel,
    trackStateViewModel: PreferenceViewModel<Int>,
    isCurrentFirst: Boolean,
    pushFragment: (Fragment) -> Unit,
    finishActivity: (Boolean) -> Unit,
) {
    // Shared with DashboardView as its data source; keys are DashboardMetric.stringID values. A
    // missing key makes a cell show its placeholder rather than an old number. Because this is a
    // snapshot map, every write or removal made by updateMetrics recomposes the readers.
    val activeMeasures = remember { SnapshotStateMap<Int, Measure>() }
    // Both speed types start from the stored activity type's default and are reset to it whenever
    // a new type is picked from the menu. The grid's speed/pace taps flip each of them
    // independently.
    val averageSpeedType = remember { mutableStateOf(PreferencesHelper.activityType.defaultSpeedType) }
    val currentSpeedType = remember { mutableStateOf(PreferencesHelper.activityType.defaultSpeedType) }
    // Time of the last pass that refreshed every metric. updateMetrics compares it against
    // DelayMillis.TIMEOUT to decide whether the slower metrics are due, and it only moves forward
    // when that interval has passed.
    val dateOfLastUIUpdate = remember { mutableStateOf(Date()) }
    // The two selections mirror each other: with isCurrentFirst true, the recording is displayed
    // and the reference is compared against it; with false, the roles swap.
    val displayedHike = if (isCurrentFirst) {
        offlineMapControlPanelViewModel.currentActivity
    } else {
        offlineMapControlPanelViewModel.referenceActivity
    }
    val referenceHike = if (isCurrentFirst) {
        offlineMapControlPanelViewModel.referenceActivity
    } else {
        offlineMapControlPanelViewModel.currentActivity
    }

    // Recomputed on every recomposition from the preference value, so the pause checks below
    // follow the latest track state. Some checks further down compare the raw value against
    // TrackState.PAUSE.state instead.
    val trackState = TrackState.init(trackStateViewModel.data)
    // Forced refresh whenever the displayed Hike changes, so switching activities does not show
    // the previous activity's measures until the next tick.
    LaunchedEffect(displayedHike) {
        updateMetrics(
            activeMeasures,
            displayedHike,
            referenceHike,
            trackState,
            dateOfLastUIUpdate.value,
            isCurrentFirst,
            true,
            averageSpeedType.value,
            currentSpeedType.value
        ) {
            dateOfLastUIUpdate.value = it
        }
    }
    // Periodic and speed-type refreshes are only installed for the recording side; a reference
    // activity's values come from the effect above.
    if (isCurrentFirst) {
        // Each new tick value restarts the effect keyed on it, giving one non-forced refresh per
        // tick. While tracking is paused, a non-forced refresh changes nothing. Otherwise,
        // duration and current pace/speed refresh on every tick, and the other metrics wait until
        // TIMEOUT has passed since dateOfLastUIUpdate.
        Timer(delayMS = DelayMillis.MEDIUM.delay) { tick ->
            LaunchedEffect(tick) {
                updateMetrics(
                    activeMeasures,
                    displayedHike,
                    referenceHike,
                    trackState,
                    dateOfLastUIUpdate.value,
                    isCurrentFirst,
                    false,
                    averageSpeedType.value,
                    currentSpeedType.value
                ) {
                    dateOfLastUIUpdate.value = it
                }
            }
        }
        // A new average speed type, from a grid tap or a new activity type, changes which metric
        // availableMetrics returns. The forced refresh fills the newly shown entry straight away,
        // even while paused.
        LaunchedEffect(averageSpeedType.value) {
            updateMetrics(
                activeMeasures,
                displayedHike,
                referenceHike,
                trackState,
                dateOfLastUIUpdate.value,
                isCurrentFirst,
                true,
                averageSpeedType.value,
                currentSpeedType.value
            ) {
                dateOfLastUIUpdate.value = it
            }
        }
        // Same as the average speed effect, for the current speed/pace slot.
        LaunchedEffect(currentSpeedType.value) {
            updateMetrics(
                activeMeasures,
                displayedHike,
                referenceHike,
                trackState,
                dateOfLastUIUpdate.value,
                isCurrentFirst,
                true,
                averageSpeedType.value,
                currentSpeedType.value
            ) {
                dateOfLastUIUpdate.value = it
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))
    ) {
        // Header strip. It takes the warning background while tracking is paused, which is why
        // textColor switches to white in that state.
        Column(
            modifier = Modifier
                .background(
                    colorResource(if (trackStateViewModel.data == TrackState.PAUSE.state) R.color.bg_warning_secondary else R.color.transparent)
                )
        ) {
            CenterRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_medium),
                        vertical = dimensionResource(id = R.dimen.spacing_small)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // White on the paused warning background and the normal body colour otherwise. The
                // type picker, the reference button and the panel toggle icon all use it.
                val textColor =
                    colorResource(if (trackStateViewModel.data == TrackState.PAUSE.state) R.color.text_white else R.color.text_body)
                CenterRow(
                    modifier = Modifier.weight(1f, false),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))
                ) {
                    // The left side of the header depends on the side and the panel state. On the
                    // recording side, a hidden panel shows a compact summary (or nothing while
                    // paused) and a shown panel offers the activity-type menu. On the reference
                    // side, a button chooses or opens the reference activity.
                    if (isCurrentFirst) {
                        if (offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState.currentValue == DraggableAnchor.HIDDEN) {
                            // While paused, the compact summary is left out, leaving room for the
                            // "tracking paused" label added further down.
                            if (trackState != TrackState.PAUSE) {
                                // show dashboard information in collapsed mode
                                CenterRow(
                                    modifier = Modifier.weight(1f, false),
                                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large))
                                ) {
                                    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2x_small))) {
                                        // Reads the same activeMeasures entries as the grid, so
                                        // the compact summary and the expanded grid agree. Inside
                                        // this branch isCurrentFirst is true, so the HH:MM:SS form
                                        // and the 00:00:00 placeholder are the ones in effect.
                                        Text(
                                            text = activeMeasures[DashboardMetric.DURATION.stringID]?.let {
                                                if (isCurrentFirst) it.formattedHHMMSS else it.formattedHHMM
                                            } ?: if (isCurrentFirst) "00:00:00" else "--:--",
                                            color = colorResource(R.color.text_body),
                                            fontSize = fontDimensionResource(id = R.dimen.body_medium),
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Start,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                        Text(
                                            text = stringResource(id = DashboardMetric.DURATION.stringID),
                                            color = colorResource(R.color.text_body_secondary),
                                            fontSize = fontDimensionResource(id = R.dimen.caption12),
                                            textAlign = TextAlign.Start,
                                            maxLines = 1
                                        )
                                    }
                                    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2x_small))) {
                                        // A missing distance shows zero followed by the symbol of
                                        // MeasureSystemManager's high length unit.
                                        Text(
                                            text = activeMeasures[DashboardMetric.DISTANCE.stringID]?.formattedString
                                                ?: ("0 " + MeasureSystemManager.lengthHighUnit.symbol),
                                            color = colorResource(R.color.text_body),
                                            fontSize = fontDimensionResource(id = R.dimen.body_medium),
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Start,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                        Text(
                                            text = stringResource(id = DashboardMetric.DISTANCE.stringID),
                                            color = colorResource(R.color.text_body_secondary),
                                            fontSize = fontDimensionResource(id = R.dimen.caption12),
                                            textAlign = TextAlign.Start,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2x_small))) {
                                        // A missing elevation gain shows zero in the low length
                                        // unit, matching the grid's placeholder for elevation
                                        // metrics.
                                        Text(
                                            text = activeMeasures[DashboardMetric.ELEVATION_GAIN.stringID]?.formattedString
                                                ?: ("0 " + MeasureSystemManager.lengthLowUnit.symbol),
                                            color = colorResource(R.color.text_body),
                                            fontSize = fontDimensionResource(id = R.dimen.body_medium),
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Start,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                        Text(
                                            text = stringResource(id = DashboardMetric.ELEVATION_GAIN.stringID),
                                            color = colorResource(R.color.text_body_secondary),
                                            fontSize = fontDimensionResource(id = R.dimen.caption12),
                                            textAlign = TextAlign.Start,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        } else {
                            // Remembered so the same preference holder survives recomposition; the
                            // HIKING type value is passed as its second argument. The effect below
                            // subscribes it while this branch is in composition and unsubscribes
                            // it when the branch leaves or the lifecycle owner changes.
                            val activityTypePreference =
                                remember {
                                    PreferenceViewModel(
                                        PreferenceKey.ACTIVITY_TYPE,
                                        ActivityType.HIKING.type
                                    )
                                }
                            val lifecycleOwner = LocalLifecycleOwner.current
                            DisposableEffect(lifecycleOwner) {
                                activityTypePreference.subscribe()
                                onDispose {
                                    activityTypePreference.unsubscribe()
                                }
                            }
                            // Held locally in this branch, so the menu starts closed each time the
                            // panel is shown again.
                            val showDropdownMenu = remember { mutableStateOf(false) }
                            Box(
                                modifier = Modifier.weight(1f, false)
                            ) {
                                // Dropdown Menu content
                                TextButton(
                                    onClick = { showDropdownMenu.value = true },
                                    colors = ButtonDefaults.textButtonColors(contentColor = textColor),
                                    contentPadding = PaddingValues()
                                ) {
                                    CenterRow(
                                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_small))
                                    ) {
                                        CenterRow(horizontalArrangement = Arrangement.spacedBy(0.dp)) {
                                            // The label and icon come from the subscribed
                                            // preference's data, decoded through
                                            // ActivityType.init.
                                            val activityType =
                                                ActivityType.init(activityTypePreference.data)
                                            Icon(
                                                modifier = Modifier.size(dimensionResource(id = R.dimen.size_2x_large)),
                                                painter = painterResource(id = activityType.drawableID),
                                                contentDescription = stringResource(id = activityType.stringID),
                                            )
                                            Text(
                                                text = stringResource(id = activityType.stringID),
                                                fontSize = fontDimensionResource(id = R.dimen.body_medium)
                                            )
                                        }
                                        Icon(
                                            modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium)),
                                            painter = painterResource(id = R.drawable.ic_caret_down_fill),
                                            contentDescription = null,
                                        )
                                    }
                                }

                                DropdownMenu(
                                    expanded = showDropdownMenu.value,
                                    onDismissRequest = { showDropdownMenu.value = false },
                                ) {
                                    // One menu item per ActivityType entry, in declaration order.
                                    ActivityType.entries.forEach {
                                        // A pick stores the type, resets both speed types to its
                                        // default, and refreshes immediately with forceUpdate true
                                        // using the values just assigned; the menu then closes. If
                                        // either speed type actually changed, the keyed effects
                                        // above also run a forced refresh.
                                        DropdownMenuItem(
                                            onClick = {
                                                // Set prefs and speed types
                                                PreferencesHelper.activityType = it
                                                averageSpeedType.value = it.defaultSpeedType
                                                currentSpeedType.value = it.defaultSpeedType
                                                // Update measures
                                                updateMetrics(
                                                    activeMeasures,
                                                    displayedHike,
                                                    referenceHike,
                                                    trackState,
                                                    dateOfLastUIUpdate.value,
                                                    isCurrentFirst,
                                                    true,
                                                    averageSpeedType.value,
                                                    currentSpeedType.value
                                                ) {
                                                    dateOfLastUIUpdate.value = it
                                                }
                                                showDropdownMenu.value = false
                                            }
                                        ) {
                                            CenterRow {
                                                // The stored activity type is drawn in brand red,
                                                // and the label below tags it with the "last
                                                // selection" text. All other types use the body
                                                // colour.
                                                Icon(
                                                    modifier = Modifier.size(
                                                        dimensionResource(
                                                            id = R.dimen.size_2x_large
                                                        )
                                                    ),
                                                    painter = painterResource(id = it.drawableID),
                                                    contentDescription = stringResource(id = it.stringID),
                                                    tint = colorResource(
                                                        if (it == PreferencesHelper.activityType) {
                                                            R.color.brand_red_primary
                                                        } else {
                                                            R.color.text_body
                                                        }
                                                    )
                                                )
                                                Text(
                                                    text = if (it == PreferencesHelper.activityType) {
                                                        "${stringResource(id = it.stringID)} (${stringResource(id = R.string.activity_dashboard_view_text_last_selection)})"
                                                    } else {
                                                        stringResource(id = it.stringID)
                                                    },
                                                    color = colorResource(
                                                        if (it == PreferencesHelper.activityType) {
                                                            R.color.brand_red_primary
                                                        } else {
                                                            R.color.text_body
                                                        }
                                                    ),
                                                    fontSize = fontDimensionResource(id = R.dimen.body_medium)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reference side. With no reference chosen (the id equals NULL_ID), a tap
                        // opens the chooser in a bottom sheet. Otherwise it pushes the details
                        // screen for that activity. When context.activity yields null, the chooser
                        // case does nothing.
                        val context = LocalContext.current
                        TextButton(
                            onClick = {
                                if (displayedHike.id == PreferenceValue.NULL_ID.value) {
                                    context.activity?.showBottomSheet(
                                        dismissType = BottomSheetDismissType.DragToDismiss(false, false)
                                    ) { hideBottomSheet, _ ->
                                        ChooseReferenceActivitiesView(displayedHike, hideBottomSheet)
                                    }
                                } else {
                                    pushFragment(
                                        ActivityDetailsFragment.newInstance(
                                            displayedHike.id
                                        )
                                    )
                                }
                            },
                            modifier = Modifier.weight(1f, false)
                        ) {
                            // Dashboard text
                            if (displayedHike.id == PreferenceValue.NULL_ID.value) {
                                // Placeholder label shown while no reference activity is set.
                                Text(
                                    text = stringResource(id = R.string.start_activity_panel_view_text_no_reference_activity),
                                    color = textColor,
                                    maxLines = 1
                                )
                            } else {
                                // The pill styling follows the pause state. When paused, it uses a
                                // transparent fill with a white border to sit on the warning
                                // background; otherwise, a light fill with a grey border.
                                val backgroundColor =
                                    colorResource(
                                        if (trackState == TrackState.PAUSE) {
                                            R.color.transparent
                                        } else {
                                            R.color.text_light
                                        }
                                    )
                                CenterRow(
                                    modifier = Modifier
                                        .background(backgroundColor, RoundedCornerShape(50))
                                        .border(
                                            dimensionResource(id = R.dimen.border_medium),
                                            colorResource(
                                                if (trackState == TrackState.PAUSE) {
                                                    R.color.white
                                                } else {
                                                    R.color.system_gray2
                                                }
                                            ),
                                            RoundedCornerShape(50)
                                        )
                                        .padding(start = dimensionResource(id = R.dimen.spacing_large))
                                        .padding(vertical = dimensionResource(id = R.dimen.spacing_x_small)),
                                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_small))
                                ) {
                                    // Uses weight with fill false and ellipsises, so a long
                                    // activity name shrinks instead of pushing the chevron out of
                                    // the pill.
                                    Text(
                                        modifier = Modifier.weight(1f, false),
                                        text = displayedHike.requiredName,
                                        color = textColor,
                                        fontSize = fontDimensionResource(id = R.dimen.body_small),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    Icon(
                                        modifier = Modifier.size(dimensionResource(id = R.dimen.size_x_large)),
                                        painter = painterResource(id = R.drawable.ic_chevron_right),
                                        tint = textColor,
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                    }
                    // Only the recording side shows the paused label; the reference side keeps its
                    // pill with the paused styling.
                    if (isCurrentFirst) {
                        if (trackStateViewModel.data == TrackState.PAUSE.state) {
                            Text(
                                text = stringResource(id = R.string.activity_dashboard_view_text_tracking_paused),
                                modifier = Modifier.wrapContentWidth(),
                                color = colorResource(R.color.text_white),
                                maxLines = 1
                            )
                        }
                    }
                }
                // The right side keeps its natural width. The left side uses weight with fill
                // false, so it gives up space to these controls first.
                CenterRow(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = dimensionResource(id = R.dimen.spacing_medium)),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large))
                ) {
                    // Track controls appear on both sides of the comparison, but only while the
                    // panel is hidden.
                    if (offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState.currentValue == DraggableAnchor.HIDDEN) {
                        TrackStateToolbar(
                            displayedHike,
                            trackStateViewModel,
                            48.dp,
                            true,
                            finishActivity
                        )
                    }
                    // Panel show/hide run in a coroutine from a scope tied to this composition, so
                    // they are cancelled if the dashboard leaves composition.
                    val coroutineScope = rememberCoroutineScope()
                    MinimumInteractiveIconButton(
                        onClick = {
                            coroutineScope.launch {
                                // Toggles between HIDDEN and shown. The chevron below points up
                                // when the panel is hidden and down otherwise, matching what a tap
                                // will do.
                                if (offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState.currentValue == DraggableAnchor.HIDDEN) {
                                    offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState.animateTo(DraggableAnchor.COLLAPSED)
                                } else {
                                    offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState.animateTo(DraggableAnchor.HIDDEN)
                                }
                            }
                        },
                        modifier = Modifier
                            .background(
                                colorResource(
                                    if (trackStateViewModel.data == TrackState.PAUSE.state) {
                                        R.color.transparent
                                    } else {
                                        R.color.text_light
                                    }
                                ),
                                CircleShape
                            )
                            .border(
                                dimensionResource(id = R.dimen.border_medium),
                                color = colorResource(
                                    if (trackStateViewModel.data == TrackState.PAUSE.state) {
                                        R.color.white
                                    } else {
                                        R.color.transparent
                                    }
                                ),
                                shape = CircleShape
                            )
                    ) {
                        Icon(
                            modifier = Modifier.size(dimensionResource(id = R.dimen.size_x_large)),
                            painter = painterResource(id = if (offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState.currentValue == DraggableAnchor.HIDDEN) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down),
                            contentDescription = null,
                            tint = textColor,
                        )
                    }
                }
            }
            // Separator
            if (offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState.currentValue != DraggableAnchor.HIDDEN) {
                // The divider only separates the header from the grid while the panel is not
                // hidden.
                Divider(color = colorResource(R.color.separator))
            }
        }
        // The grid gets the full metric set only on the recording side (hasMeasures =
        // isCurrentFirst). The estimated-distance slot is possible only when the reference hike's
        // id is not NULL_ID. Speed-type changes come back through the two callbacks, which on the
        // recording side trigger the keyed refreshes above.
        DashboardView(
            items = activeMeasures,
            hasMeasures = isCurrentFirst,
            hasReferenceActivity = referenceHike.id != PreferenceValue.NULL_ID.value,
            averageSpeedType = averageSpeedType.value,
            currentSpeedType = currentSpeedType.value,
            anchorState = offlineMapControlPanelViewModel.startActivityPanelAnchoredDraggableState,
            onAverageSpeedSelected = {
                averageSpeedType.value = it
            },
            onCurrentSpeedSelected = {
                currentSpeedType.value = it
            }
        )
    }
}

/**
 * Lays out the metrics from availableMetrics in rows of three. The first three always stay
 * visible; the rest sit in a second row whose height shrinks as the panel collapses. No values are
 * computed here. Each cell reads items by its metric's stringID and shows either the formatted
 * Measure or a placeholder chosen by hasMeasures. Tapping a clickable pace or speed cell asks the
 * parent to flip that slot between pace and speed.
 */
@Composable
private fun DashboardView(
    items: SnapshotStateMap<Int, Measure>,
    hasMeasures: Boolean,
    hasReferenceActivity: Boolean,
    averageSpeedType: SpeedType,
    currentSpeedType: SpeedType,
    anchorState: AnchoredDraggableState<DraggableAnchor>,
    onAverageSpeedSelected: (SpeedType) -> Unit,
    onCurrentSpeedSelected: (SpeedType) -> Unit
) {
    // Recomputed on each recomposition. With hasMeasures false it is always the five reference
    // metrics, so the second row holds two cells and one spacer.
    val activeMetrics = availableMetrics(hasMeasures, hasReferenceActivity, averageSpeedType, currentSpeedType)
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_x_large))
            .collapseWithDraggableAnchor(anchorState, DraggableAnchor.HIDDEN),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))
    ) {
        // Both metric lists built by availableMetrics begin with DURATION, DISTANCE and
        // ELEVATION_GAIN, so this row holds those three.
        Row {
            activeMetrics.take(3).forEach { dashboardMetric ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(enabled = dashboardMetric.clickable) {
                            // A tap flips the slot: a pace cell requests SPEED and a speed cell
                            // requests PACE. The parent stores the new type, availableMetrics then
                            // returns the opposite metric, and the forced refresh fills its value.
                            // Cells whose clickable flag is false ignore taps, because clickable
                            // is disabled for them.
                            when (dashboardMetric) {
                                DashboardMetric.CURRENT_PACE -> {
                                    onCurrentSpeedSelected(SpeedType.SPEED)
                                }

                                DashboardMetric.AVERAGE_PACE -> {
                                    onAverageSpeedSelected(SpeedType.SPEED)
                                }

                                DashboardMetric.AVERAGE_SPEED -> {
                                    onAverageSpeedSelected(SpeedType.PACE)
                                }

                                DashboardMetric.CURRENT_SPEED -> {
                                    onCurrentSpeedSelected(SpeedType.PACE)
                                }

                                else -> {}
                            }
                        },
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2x_small))
                ) {
                    Text(
                        text = when (dashboardMetric) {
                            // Duration uses HH:MM:SS for the recording and HH:MM for a reference
                            // activity. With no entry, it shows 00:00:00 or --:-- respectively.
                            DashboardMetric.DURATION -> {
                                items[dashboardMetric.stringID]?.let {
                                    if (hasMeasures) {
                                        it.formattedHHMMSS
                                    } else {
                                        it.formattedHHMM
                                    }
                                } ?: if (hasMeasures) {
                                    "00:00:00"
                                } else {
                                    "--:--"
                                }
                            }

                            DashboardMetric.DISTANCE -> {
                                // The placeholder tells a recording with no value yet, shown as
                                // zero in the high length unit, apart from a reference with no
                                // value, shown as "--".
                                items[dashboardMetric.stringID]?.formattedString ?: if (hasMeasures) {
                                    "0 ${MeasureSystemManager.lengthHighUnit.symbol}"
                                } else {
                                    "--"
                                }
                            }

                            else -> {
                                // Any other metric in this row falls back to zero in the low
                                // length unit, as for elevation.
                                items[dashboardMetric.stringID]?.formattedString ?: if (hasMeasures) {
                                    "0 ${MeasureSystemManager.lengthLowUnit.symbol}"
                                } else {
                                    "--"
                                }
                            }
                        },
                        color = colorResource(R.color.text_body),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = EvvoroTypography.bodyMediumTextStyle(FontWeight.Bold)
                    )
                    Text(
                        text = stringResource(id = when (dashboardMetric) {
                            DashboardMetric.DURATION -> R.string.general_time
                            else -> dashboardMetric.stringID
                        }),
                        color = colorResource(R.color.text_body_secondary),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = if (dashboardMetric.clickable) {
                            // Clickable metrics get an underlined caption as a hint that tapping
                            // switches the unit form.
                            EvvoroTypography.caption12TextStyle().copy(textDecoration = TextDecoration.Underline)
                        } else {
                            EvvoroTypography.caption12TextStyle()
                        }
                    )
                }
            }
        }
        // Read during composition, so the layout lambda below captures the current value; the
        // second row's height is derived from it.
        val collapsedContentAlpha = anchorState.collapsedContentAlpha()
        // The metrics after the first three. With the lists availableMetrics builds, this is two
        // or three items.
        val remainingMetrics = activeMetrics.drop(3)
        // Clipping sits before the layout step. Content measured and placed at full size is
        // therefore cut to the reduced height that layout reports.
        Row(
            modifier = Modifier
                .clip(RectangleShape)
                .collapseWithDraggableAnchor(anchorState)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The row's height shrinks together with the collapsed content alpha
                    val height = (112 * collapsedContentAlpha).roundToInt().coerceAtLeast(0)
                    // Worked example: an alpha of 1 gives a 112 px row, 0.5 gives 56 px, and 0
                    // gives zero. coerceAtLeast stops a negative alpha from producing a negative
                    // height. The placeable keeps its measured size and is placed at the top left,
                    // so anything below the reported height is clipped.
                    layout(placeable.width, height) {
                        placeable.place(0, 0)
                    }
                }
        ) {
            remainingMetrics.forEach {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(enabled = it.clickable) {
                            // Same pace/speed flipping as the first row, listed in a different
                            // order.
                            when (it) {
                                DashboardMetric.CURRENT_SPEED -> {
                                    onCurrentSpeedSelected(SpeedType.PACE)
                                }

                                DashboardMetric.CURRENT_PACE -> {
                                    onCurrentSpeedSelected(SpeedType.SPEED)
                                }

                                DashboardMetric.AVERAGE_PACE -> {
                                    onAverageSpeedSelected(SpeedType.SPEED)
                                }

                                DashboardMetric.AVERAGE_SPEED -> {
                                    onAverageSpeedSelected(SpeedType.PACE)
                                }

                                else -> {}
                            }
                        },
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2x_small))
                ) {
                    Text(
                        text = when (it) {
                            // Pace placeholders show 00:00 with the pace unit symbol for the
                            // recording and --:-- for a reference.
                            DashboardMetric.AVERAGE_PACE, DashboardMetric.CURRENT_PACE -> {
                                items[it.stringID]?.formattedString ?: if (hasMeasures) {
                                    "00:00 ${MeasureSystemManager.paceUnitSymbol()}"
                                } else {
                                    "--:--"
                                }
                            }

                            // Speed placeholders show zero in the high speed unit for the
                            // recording and "--" for a reference.
                            DashboardMetric.AVERAGE_SPEED, DashboardMetric.CURRENT_SPEED -> {
                                items[it.stringID]?.formattedString ?: if (hasMeasures) {
                                    "0 ${MeasureSystemManager.speedHighUnit.symbol}"
                                } else {
                                    "--"
                                }
                            }

                            // With no entry, estimated distance left shows the "not on the
                            // reference route" text on both sides. updateMetrics removes this
                            // entry whenever measurement returns null for it, which leaves the
                            // text showing.
                            DashboardMetric.ESTIMATED_DISTANCE_LEFT -> {
                                items[it.stringID]?.formattedString
                                    ?: stringResource(id = R.string.activity_dashboard_view_text_not_on_the_reference_route)
                            }

                            else -> {
                                // Elevation loss and highest elevation land here, with zero in the
                                // low length unit as the recording's placeholder.
                                items[it.stringID]?.formattedString ?: if (hasMeasures) {
                                    "0 ${MeasureSystemManager.lengthLowUnit.symbol}"
                                } else {
                                    "--"
                                }
                            }
                        },
                        color = colorResource(R.color.text_body),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = EvvoroTypography.bodyMediumTextStyle(FontWeight.Bold)
                    )
                    Text(
                        text = stringResource(id = it.stringID),
                        color = colorResource(R.color.text_body_secondary),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = if (it.clickable) {
                            EvvoroTypography.caption12TextStyle().copy(textDecoration = TextDecoration.Underline)
                        } else {
                            EvvoroTypography.caption12TextStyle()
                        }
                    )
                }
            }
            // Fill the empty slots so the row always has three columns
            repeat(3 - remainingMetrics.size) {
                // Example: five reference metrics leave two in this row, so one spacer keeps the
                // three-column widths; six metrics leave three and no spacer is added. A count
                // above three would make the argument negative, and repeat would then add nothing.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Chooses the ordered metrics that the grid shows and updateMetrics refreshes. A reference
 * activity (hasMeasures false) always gets the same five. The recording gets five base metrics,
 * the fifth being the average metric for averageSpeedType, plus at most one sixth slot. That slot
 * depends on the stored activity type's default speed type and on whether a reference exists.
 * Example: a SPEED-default type with a reference gets ESTIMATED_DISTANCE_LEFT; the same type
 * without a reference gets the current metric for currentSpeedType.
 */
private fun availableMetrics(
    hasMeasures: Boolean,
    hasReferenceActivity: Boolean,
    averageSpeedType: SpeedType,
    currentSpeedType: SpeedType
): List<DashboardMetric> {
    if (!hasMeasures) {
        return listOf(
            DashboardMetric.DURATION,
            DashboardMetric.DISTANCE,
            DashboardMetric.ELEVATION_GAIN,
            DashboardMetric.ELEVATION_LOSS,
            DashboardMetric.HIGHEST_ELEVATION
        )
    }
    val metrics = arrayListOf(
        DashboardMetric.DURATION,
        DashboardMetric.DISTANCE,
        DashboardMetric.ELEVATION_GAIN,
        DashboardMetric.ELEVATION_LOSS,
        averageSpeedType.averageSpeedMetric
    )
    // Read at call time, so a pick from the menu changes the sixth slot on the next call.
    val activityType = PreferencesHelper.activityType
    // PACE-default types always get the current pace/speed metric; SPEED-default types get it only
    // without a reference. If neither branch matches, the list stays at five.
    if (activityType.defaultSpeedType == SpeedType.PACE ||
        (activityType.defaultSpeedType == SpeedType.SPEED && !hasReferenceActivity)
    ) {
        metrics.add(currentSpeedType.currentSpeedMetric)
    } else if (hasReferenceActivity) {
        metrics.add(DashboardMetric.ESTIMATED_DISTANCE_LEFT)
    }
    return metrics
}

/**
 * Refreshes measures in place from displayedHike, computing each value with Hike.measurement and
 * passing the reference hike along. With forceUpdate, every selected metric is recomputed, even
 * while paused. Otherwise, unless paused, duration and current pace/speed are recomputed on every
 * call, and the rest only once TIMEOUT has passed since dateOfLastUIUpdate. updateDate receives a
 * new timestamp only when that interval has passed.
 */
internal fun updateMetrics(
    measures: SnapshotStateMap<Int, Measure>,
    displayedHike: Hike,
    referenceHike: Hike?,
    trackState: TrackState,
    dateOfLastUIUpdate: Date,
    hasMeasures: Boolean,
    forceUpdate: Boolean,
    averageSpeedType: SpeedType,
    currentSpeedType: SpeedType,
    updateDate: (date: Date) -> Unit,
) {
    // For a displayed hike whose id is NULL_ID, the map is emptied and the regular metrics are
    // skipped. On the recording side, only estimated distance left is computed, and it is stored
    // only if measurement returns a value. The timestamp is not touched on this path.
    if (displayedHike.id == PreferenceValue.NULL_ID.value) {
        measures.clear()

        if (hasMeasures) {
            val dashboardMetric = DashboardMetric.ESTIMATED_DISTANCE_LEFT
            displayedHike.measurement(
                dashboardMetric,
                placeholder = referenceHike
            )?.let {
                measures[dashboardMetric.stringID] = it
            }
        }
    } else {
        // True once at least DelayMillis.TIMEOUT milliseconds separate now from the last full
        // refresh. It is computed once, so every metric in this pass sees the same answer.
        val dateComparison = Date().durationSince(
            dateOfLastUIUpdate,
            TimeUnit.MILLISECONDS
        ) >= DelayMillis.TIMEOUT.delay
        // Metrics recomputed on every non-forced, unpaused call, whether or not the timeout has
        // elapsed.
        val importantDashboardMetrics = listOf(
            DashboardMetric.DURATION,
            DashboardMetric.CURRENT_PACE,
            DashboardMetric.CURRENT_SPEED,
        )
        // Uses the same selection rules as the grid, so the metrics refreshed are the ones the
        // grid displays. A null reference, or one with the NULL_ID id, counts as absent.
        val dashboardMetrics = availableMetrics(
            hasMeasures = hasMeasures,
            hasReferenceActivity = referenceHike != null && referenceHike.id != PreferenceValue.NULL_ID.value,
            averageSpeedType = averageSpeedType,
            currentSpeedType = currentSpeedType
        )
        // Worked example, not forced, unpaused and before the timeout: DURATION and the
        // CURRENT_PACE or CURRENT_SPEED slot are recomputed, while DISTANCE keeps its old value.
        // When paused and not forced, nothing is recomputed.
        dashboardMetrics.forEach { dashboardMetric ->
            if ((forceUpdate)
                || ((trackState != TrackState.PAUSE) && (dateComparison || dashboardMetric in importantDashboardMetrics))
            ) {
                // A null result removes the key, so the cell falls back to its placeholder instead
                // of showing an old value.
                displayedHike.measurement(
                    dashboardMetric,
                    placeholder = referenceHike
                )?.let {
                    measures[dashboardMetric.stringID] = it
                } ?: run {
                    measures.remove(dashboardMetric.stringID)
                }
            }
        }
        // The timestamp advances only when the interval has passed. Forced refreshes within the
        // interval leave it alone, so they do not postpone the next full periodic refresh.
        if (dateComparison) {
            updateDate(Date())
        }
    }
}
