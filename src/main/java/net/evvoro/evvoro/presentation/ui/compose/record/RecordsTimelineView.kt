/*
 * Renders a hike's waypoint records as a vertical timeline, grouped under sticky date headers.
 * RecordsTimelineView remembers one RecordsTimelineViewModel, then shows a loading or empty state
 * or walks its date-keyed records, drawing one RecordItemView per record. Each item asks the
 * shared view model for the next record in its section, the records of the same date, the track
 * points between two records and the flattened list for paging. It writes back through
 * upsertRecordMedia and delete. Item layout relies on sizes measured during layout and fed back
 * through state, so positions settle on the frame after the first measurement.
 */
package net.evvoro.evvoro.presentation.ui.compose.record

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.copy
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.data.local.location.extension.formattedAltitude
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.domain.common.TimeZoneManager
import net.evvoro.evvoro.domain.enums.DistanceType
import net.evvoro.evvoro.domain.logic.CoordinateFormator
import net.evvoro.evvoro.domain.logic.extension.totalDistance
import net.evvoro.evvoro.presentation.enums.ArrowPosition
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.DeleteAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.component.BalloonView
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.ui.compose.text.toIntPx
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordViewPagerFragment
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.viewmodel.RecordsTimelineViewModel
import java.text.DateFormat
import java.util.concurrent.TimeUnit
import net.evvoro.evvoro.R

/**
 * One timeline row in three parts. The left column holds the weather icon plus elapsed time and
 * distance to the next record. The middle holds the vertical line and the dot. The right holds the
 * time balloon, media thumbnails, description, coordinates and altitude. A tap pushes a
 * RecordViewPagerFragment for this record; a long press opens a copy/delete menu at the touch
 * point.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun RecordItemView(
    record: HikingRecord,
    recordsTimelineViewModel: RecordsTimelineViewModel,
    isImported: Boolean,
    pushFragment: (Fragment) -> Unit
) {
    // Captured here because the download effect, the distance effect and the menu handlers all run
    // outside composition and need it for fetching and string lookup.
    val context = LocalContext.current

    // Media known only by their remote URL are replaced with the downloaded bitmap, for each
    // record the item is given
    LaunchedEffect(record) {
        record.recordMedias.forEach { media ->
            val syncUrl = media.syncUrl
            // A media item is fetched only if it has no local file and a non-blank sync URL; when
            // the fetch yields null, the media is left untouched.
            if (media.file == null && !syncUrl.isBlank()) {
                val upgradedBitmap = Utils.fetchOriginalBitmapFromUrl(context, syncUrl)
                if (upgradedBitmap != null) {
                    recordsTimelineViewModel.upsertRecordMedia(media, upgradedBitmap)
                }
            }
        }
    }

    // Declared outside the Box so the dialog is composed after it and outlives the menu; the
    // delete item closes the menu and opens the dialog in the same handler.
    var showDeleteDialog by remember { mutableStateOf(false) }

    Box {
        var showMenu by remember { mutableStateOf(false) }
        // Pixel offset of the last touch, with y measured from the item's bottom edge; it stays
        // Zero until the first pointer event.
        var pressOffset by remember { mutableStateOf(Offset.Zero) }
        var itemSize by remember { mutableStateOf(IntSize.Zero) }
        // Set once per record, from the first positive measured height, and used to size the
        // timeline line column.
        var itemHeight by remember(record) { mutableIntStateOf(0) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { size ->
                    itemSize = size
                }
                .pointerInteropFilter { event ->
                    // Remember the touch point relative to the item's bottom so the menu opens there
                    pressOffset = Offset(event.x, event.y - itemSize.height)
                    // Returning false leaves the event unconsumed, so combinedClickable further
                    // down the chain still sees the press.
                    false
                }
                .combinedClickable(
                    onLongClick = { showMenu = true },
                    onClick = {
                        val flattenRecords = recordsTimelineViewModel.flattenRecords
                        pushFragment(
                            RecordViewPagerFragment.newInstance(
                                flattenRecords,
                                flattenRecords.indexOf(record)
                            )
                        )
                    }
                )
                .onGloballyPositioned { coordinates ->
                    if (itemHeight <= 0) {
                        itemHeight = coordinates.size.height
                    }
                }
                .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
        ) {
            // Null when this record is the last of its section. That hides the elapsed-time and
            // distance texts and the line below the dot.
            val nextR = recordsTimelineViewModel.nextRecordInSection(record)
            val spacingMedium = dimensionResource(R.dimen.spacing_medium)
            // Height of the time-balloon row on the right, written during layout. Both the
            // weather-icon box and the dot offset read it so all three line up; it is 0 until the
            // first layout.
            var headerRowHeight by remember { mutableIntStateOf(0) }
            val weatherIconSize = dimensionResource(R.dimen.size_medium)

            CenterColumn(
                Modifier
                    .width(60.dp)
                    .padding(vertical = spacingMedium),
                Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
            ) {
                // Matching the balloon row's height keeps the weather icon centred on the same
                // line as the time text.
                Box(
                    modifier = Modifier.height(headerRowHeight.toDp()),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(record.weather.getDrawableID()),
                        contentDescription = record.weather.weatherName,
                        modifier = Modifier.size(weatherIconSize),
                        tint = colorResource(R.color.text_body)
                    )
                }

                if (nextR != null) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Elapsed time from this record to the next, taken in milliseconds and
                        // wrapped as an ICU Measure so the formattedString extension chooses the
                        // display.
                        Text(
                            text = Measure(
                                nextR.date.durationSince(record.date, TimeUnit.MILLISECONDS),
                                MeasureUnit.MILLISECOND
                            ).formattedString,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.End,
                            style = EvvoroTypography.caption12TextStyle()
                        )

                        // Stays null while the distance is computed, and the spinner below is
                        // shown until then; a new record pair starts again from null.
                        var distanceStringToNextRecord by remember(record, nextR) { mutableStateOf<String?>(null) }

                        // Runs on the IO dispatcher because it loads track points through the view
                        // model; the result is written straight into the state from there. Keyed
                        // on the record pair, so it is recomputed only when the item is given
                        // another record or another next record.
                        LaunchedEffect(record, nextR) {
                            withContext(Dispatchers.IO) {
                                val trackPoints = recordsTimelineViewModel.trackPointsBetween(record, nextR)
                                if (trackPoints.isEmpty()) {
                                    // Without track points only the straight-line distance is known
                                    val distance = record.location.toLocation().distance(
                                        nextR.location.toLocation(),
                                        DistanceType.FLAT
                                    )
                                    // The straight-line distance is formatted with the AUTO
                                    // measure system, and the localised linear-distance label is
                                    // appended in parentheses so it reads differently from a
                                    // tracked distance.
                                    distanceStringToNextRecord =
                                        LocationUtils.formatDistance(distance, MeasureSystemFormat.AUTO) + " (" +
                                            context.getString(R.string.general_linear_distance) + ")"
                                } else {
                                    // Sums the path through every track point between the two
                                    // records via totalDistance, whose numeric value is converted
                                    // to Double for the same formatter.
                                    val totalDistance = trackPoints
                                        .map { point -> point.location.toLocation() }
                                        .totalDistance()
                                    distanceStringToNextRecord = LocationUtils.formatDistance(
                                        totalDistance.number.toDouble(),
                                        MeasureSystemFormat.AUTO
                                    )
                                }
                            }
                        }

                        val distanceString = distanceStringToNextRecord
                        if (distanceString != null) {
                            Text(
                                text = distanceString,
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.End,
                                style = EvvoroTypography.caption12TextStyle()
                            )
                        } else {
                            ProgressView(
                                padding = 0.dp,
                                iconSize = dimensionResource(R.dimen.size_small)
                            )
                        }
                    }
                }
            }

            // Middle column. Its height is one pixel more than the measured item height, so the
            // lower line runs down to the item's bottom edge.
            Box(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing_medium),
                        end = dimensionResource(R.dimen.spacing_2x_small)
                    )
                    .height((itemHeight + 1).toDp()),
                contentAlignment = Alignment.TopCenter
            ) {
                // Y of the dot's top inside this Box, in pixels, written by the dot's
                // onGloballyPositioned. The upper line is drawn that tall, and the lower line
                // starts there.
                var lineTopOffset by remember { mutableFloatStateOf(0f) }
                val lineWidth = 2.dp
                val recordsInSameDate = recordsTimelineViewModel.getRecordsInSameDate(record)

                // The first record of a day has no line above its dot
                if (recordsInSameDate?.indexOf(record) != 0) {
                    Box(
                        modifier = Modifier
                            .size(lineWidth, lineTopOffset.toDp())
                            .background(colorResource(R.color.brand_red_primary), RectangleShape)
                    )
                }

                // Starts at the dot's top and fills the rest of the column height. It is drawn
                // before the dot, so the dot's opaque background covers the part beneath it.
                if (nextR != null) {
                    Box(
                        modifier = Modifier
                            .width(lineWidth)
                            .offset { IntOffset(0, lineTopOffset.toIntPx()) }
                            .fillMaxHeight()
                            .background(colorResource(R.color.brand_red_primary), RectangleShape)
                    )
                }

                // The dot is composed last in the Box so it paints over both line segments.
                val dotSize = dimensionResource(R.dimen.size_3x_small)
                Box(
                    modifier = Modifier
                        .size(dotSize)
                        .offset {
                            // Centre the dot vertically on the time balloon row
                            IntOffset(
                                0,
                                (headerRowHeight - dotSize.roundToPx()) / 2 + spacingMedium.roundToPx()
                            )
                        }
                        .clip(CircleShape)
                        .border(lineWidth, colorResource(R.color.brand_red_primary), CircleShape)
                        .background(colorResource(R.color.bg_system), CircleShape)
                        .onGloballyPositioned { coordinates ->
                            lineTopOffset = coordinates.parentLayoutCoordinates
                                ?.localPositionOf(coordinates, Offset.Zero)?.y ?: 0f
                        }
                )
            }

            // Right column. Its vertical padding equals the one added to the dot offset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacingMedium),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
            ) {
                // Reports its height into headerRowHeight, which the left column and the dot read
                // on the next layout pass.
                CenterRow(
                    Modifier.onGloballyPositioned { coordinates ->
                        headerRowHeight = coordinates.size.height
                    }
                ) {
                    // Uses the time zone at the record's own location, not the device's zone, so
                    // times read as local to where the waypoint was taken.
                    val time = DateUtils
                        .timeFormat(TimeZoneManager.getTimeZone(record.location.toLocation()))
                        .format(record.date)
                    val horizontalPadding = dimensionResource(R.dimen.spacing_small)
                    val verticalPadding = dimensionResource(R.dimen.spacing_x_small)
                    BalloonView(
                        text = time,
                        textColor = colorResource(R.color.white),
                        fontWeight = FontWeight.Medium,
                        backgroundColor = colorResource(R.color.system_gray),
                        contentPadding = PaddingValues(
                            horizontal = horizontalPadding,
                            vertical = verticalPadding
                        ),
                        arrowPosition = ArrowPosition.Left,
                        arrowSize = DpSize(
                            dimensionResource(R.dimen.size_x_small),
                            dimensionResource(R.dimen.size_3x_small)
                        )
                    )

                    // Each thumbnail gets a lambda that prefers the local file and falls back to
                    // the sync URL; weight(1f) gives the row whatever width the balloon leaves.
                    LimitedImageRow(
                        record.recordMedias.map { media -> { media.file ?: media.syncUrl } },
                        Modifier.weight(1f),
                        clipShape = CircleShape
                    )
                }

                Column(
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_small))
                ) {
                    Text(
                        text = record.recordDescription,
                        fontSize = fontDimensionResource(R.dimen.body_small)
                    )

                    val location = record.location.toLocation()
                    // The coordinate line is omitted whenever the formatter returns null.
                    CoordinateFormator.getCoordinateValueWithFormat(location, null, null)?.let { coordinateText ->
                        Text(
                            text = coordinateText,
                            color = colorResource(R.color.text_body_secondary),
                            fontSize = fontDimensionResource(R.dimen.body_small)
                        )
                    }

                    Text(
                        text = location.formattedAltitude,
                        color = colorResource(R.color.text_body_secondary),
                        fontSize = fontDimensionResource(R.dimen.body_small)
                    )
                }
            }
        }

        // The menu is anchored to the Box. The stored pixel offset is converted to dp, and because
        // y is measured from the bottom edge, a negative y lifts the menu toward the touch point.
        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
            offset = DpOffset(pressOffset.x.toDp(), pressOffset.y.toDp())
        ) {
            // Hands the description, a localised share message, the label "copy record", the
            // record id and a class name to the copy extension, then closes the menu.
            DropdownMenuItem(
                onClick = {
                    record.recordDescription.copy(
                        context,
                        context.getString(R.string.share_download_evvoro_app_to_quickly_share_details_of_any_waypoint),
                        "copy record",
                        record.id.toString(),
                        this.javaClass.simpleName
                    )
                    showMenu = false
                }
            ) {
                Text(text = stringResource(R.string.general_copy))
            }

            // Delete is offered only for hikes that were not imported; copy is always available.
            if (!isImported) {
                DropdownMenuItem(
                    onClick = {
                        showDeleteDialog = true
                        showMenu = false
                    }
                ) {
                    Text(text = stringResource(R.string.general_delete))
                }
            }
        }
    }

    // The confirm callback deletes through the view model and returns true; the dismiss callback
    // only hides the dialog.
    if (showDeleteDialog) {
        DeleteAlertDialog(
            stringResource(R.string.alert_view_message_do_you_want_to_delete_it),
            "",
            {
                recordsTimelineViewModel.delete(record)
                true
            },
            { showDeleteDialog = false }
        )
    }
}

/**
 * Timeline screen for one hike. It holds a single view model and chooses between a loading view,
 * one of several empty states, or the date-grouped list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecordsTimelineView(
    modifier: Modifier,
    activity: Hike,
    pushFragment: (Fragment) -> Unit
) {
    // Keyed by the hike's id: a timeline opened before its hike has loaded follows it once it has.
    val recordsTimelineViewModel = remember(activity.id) {
        RecordsTimelineViewModel(activity)
    }
    val context = LocalContext.current

    CenterLazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(0.dp)) {
        // With no records, the order of the when branches decides the message. Loading wins over
        // everything; a current hike gets a plain message; imported hikes get a map button; all
        // others get an add-waypoint button.
        if (recordsTimelineViewModel.records.isEmpty()) {
            item {
                when {
                    recordsTimelineViewModel.progressScenario == ProgressScenario.LOADING -> {
                        ProgressView()
                    }

                    activity.isCurrentHike() -> {
                        EmptyStateView(
                            message = stringResource(
                                id = R.string.records_view_empty_state_view_message_no_any_waypoints,
                                activity.requiredName
                            )
                        )
                    }

                    // The message depends on whether the imported hike also has an empty track.
                    // The button works only when the hosting activity is a MainActivity and is
                    // silently ignored otherwise.
                    activity.imported -> {
                        EmptyStateView(
                            message = stringResource(
                                id = if (activity.isEmptyTrack()) {
                                    R.string.alert_view_title_no_any_waypoints_and_tracking_records
                                } else {
                                    R.string.alert_view_title_no_any_waypoints_but_tracks
                                },
                                activity.requiredName
                            ),
                            cta = stringResource(
                                id = R.string.records_view_empty_state_view_button_show_on_map
                            ),
                            clickListener = {
                                context.activity?.let { hostActivity ->
                                    if (hostActivity is MainActivity) {
                                        hostActivity.showActivityOnMap(activity)
                                    }
                                }
                            }
                        )
                    }

                    else -> {
                        EmptyStateView(
                            message = stringResource(
                                id = R.string.records_view_empty_state_view_message_no_any_waypoints,
                                activity.requiredName
                            ),
                            cta = stringResource(
                                id = R.string.records_view_empty_state_view_button_add_a_waypoint
                            ),
                            clickListener = {}
                        )
                    }
                }
            }
        } else {
            // Dates are sorted ascending. Headers use the device's default medium date format and
            // zone, unlike the record times, which use each location's zone.
            recordsTimelineViewModel.records.entries
                .sortedBy { entry -> entry.key }
                .forEach { (date, records) ->
                    stickyHeader {
                        Text(
                            text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date),
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    colorResource(R.color.secondary_system_background),
                                    RectangleShape
                                )
                                .padding(
                                    horizontal = dimensionResource(R.dimen.spacing_x_large),
                                    vertical = dimensionResource(R.dimen.spacing_x_small)
                                ),
                            color = colorResource(R.color.text_body_secondary),
                            fontSize = fontDimensionResource(R.dimen.body_small)
                        )
                    }

                    // Every row gets the shared view model, and whether delete is offered follows
                    // the hike's imported flag.
                    items(records) { record ->
                        RecordItemView(
                            record = record,
                            recordsTimelineViewModel = recordsTimelineViewModel,
                            isImported = activity.imported,
                            pushFragment = pushFragment
                        )
                    }
                }
        }
    }
}
