/*
 * Builds the rows of an activity details screen in Compose: a split-speed header, column headings
 * and per-split rows with a scaled progress bar, a waypoints row, and a description header.
 * Expansion flags live in MutableState<Boolean> objects owned by the caller, and small
 * getter/setter pairs read and write them, so flipping a flag recomposes the icons that read it.
 * The view model's speed type decides whether each split row shows speed or pace. The units from
 * MeasureSystemManager decide how many decimals a value gets.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import android.icu.util.Measure
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.Triple
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.common.extensions.valueString
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.domain.model.ActivitySplitDistanceMetric
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordsTimelineFragment
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

/**
 * Reads the dialog triple held in the state; null means no dialog content is set.
 */
private fun metadataTriple(state: MutableState<Triple<String, Error, AlertDialogAction>?>): Triple<String, Error, AlertDialogAction>? =
    state.value

/**
 * Overload that replaces the held triple, and passing null clears it, so writers and readers share
 * one MutableState.
 */
private fun metadataTriple(state: MutableState<Triple<String, Error, AlertDialogAction>?>, value: Triple<String, Error, AlertDialogAction>?) {
    state.value = value
}

private fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun isExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Flips the flag by reading and then writing the same state, which recomposes
 * splitSpeedIconContent so its chevron follows the new value.
 */
private fun toggleExpanded(state: MutableState<Boolean>) {
    isExpanded(state, !isExpanded(state))
}

@Composable
private fun RowScope.splitSpeedButtonContent(state: MutableState<Boolean>) {
    CenterRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        splitSpeedRowContent(state)
    }
}

@Composable
private fun RowScope.splitSpeedRowContent(state: MutableState<Boolean>) {
    Text(
        text = stringResource(R.string.activity_details_view_text_split_speed),
        fontWeight = FontWeight.W600
    )
    CenterRow(
        horizontalArrangement = Arrangement.End
    ) {
        splitSpeedIconContent(state)
    }
}

@Composable
private fun RowScope.splitSpeedIconContent(state: MutableState<Boolean>) {
    val expanded = isExpanded(state)
    val icon = if (expanded) R.drawable.ic_chevron_right else R.drawable.ic_chevron_down
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
    )
}

/**
 * Heading row for the split table. widths needs at least three entries, and indexes 0 to 2 must
 * match those used by splitDistanceContent so the headings line up with the values.
 */
@Composable
private fun RowScope.metricValuesContent(
    widths: List<Dp>,
    viewModel: ActivityViewModel,
    context: Context
) {
    Text(
        text = stringResource(PreferencesHelper.measureSystem.distanceStringID),
        modifier = Modifier.width(widths[0]),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        softWrap = false
    )
    val speedType = viewModel.speedType
    // A null speed type is labelled as speed here.
    Text(
        text = (speedType ?: SpeedType.SPEED).title(context),
        modifier = Modifier.width(widths[1]),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        softWrap = false
    )
    val weight = Modifier.weight(1f, true)
    // The weighted spacer takes the space that the progress bar fills in the split rows, which
    // pushes the elevation heading to the end.
    Spacer(weight)
    Text(
        text = stringResource(R.string.general_elevationChange),
        modifier = Modifier.width(widths[2]),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.End,
        softWrap = false
    )
}

/**
 * One split row: distance, speed or pace, a bar scaled against paceProgressMax, then elevation
 * change. The caller supplies paceProgressMax as the value that maps to the full bar.
 */
@Composable
private fun RowScope.splitDistanceContent(
    split: ActivitySplitDistanceMetric,
    widths: List<Dp>,
    viewModel: ActivityViewModel,
    paceProgressMax: Float
) {
    Text(
        text = formatMeasure(split.distance),
        modifier = Modifier.width(widths[0]),
        fontSize = fontDimensionResource(R.dimen.body_small),
        fontWeight = FontWeight.Bold,
        softWrap = false
    )
    val paceValue = when (viewModel.speedType) {
        SpeedType.SPEED -> split.speed
        SpeedType.PACE -> split.pace
        else -> null
    }
    // If paceValue is null, for example when the speed type is null, the row shows zero in the
    // high speed unit and the bar drops to its minimum length.
    val measure = paceValue ?: Measure(0, MeasureSystemManager.speedHighUnit)
    Text(
        text = formatMeasure(measure),
        modifier = Modifier.width(widths[1]),
        fontSize = fontDimensionResource(R.dimen.body_small),
        fontWeight = FontWeight.Bold,
        softWrap = false
    )
    // The bar length is the measure's number relative to paceProgressMax, mapped through
    // fractionOfWidth so that even a zero value draws a short bar.
    val progress = fractionOfWidth(paceProgressMax, measure.number.toFloat())
    // Weight gives the bar whatever width is left after the three fixed-width text columns,
    // matching the spacer in the heading row.
    val weight = Modifier.weight(1f, true)
    LinearProgressIndicator(
        progress = progress,
        modifier = weight.height(12.dp),
        color = colorResource(R.color.brand_red_bg),
        backgroundColor = colorResource(R.color.transparent),
        strokeCap = StrokeCap.Round
    )
    val formattedString = split.elevationChange.getFormattedString()
    Text(
        text = formattedString,
        modifier = Modifier.width(widths[2]),
        fontSize = fontDimensionResource(R.dimen.body_small),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.End,
        softWrap = false
    )
}

/**
 * High length and speed units are shown with one decimal, and all other units fall back to
 * valueString's default precision.
 */
private fun formatMeasure(measure: Measure): String {
    val unit = measure.unit
    val sys = MeasureSystemManager
    return if (unit == sys.lengthHighUnit || unit == sys.speedHighUnit) {
        measure.valueString(1)
    } else {
        measure.valueString()
    }
}

// Scales value against maxValue while keeping 5% of the track as a minimum bar.
private fun fractionOfWidth(maxValue: Float, value: Float): Float {
    val minimum = maxValue * 0.05f
    // A zero or negative maximum returns 0 before any division, which also avoids dividing by
    // zero.
    if (maxValue <= 0f) {
        return 0f
    }
    // Worked example: with max 10 and value 5, minimum is 0.5, ratio is 0.5, and the result is
    // (9.5 × 0.5 + 0.5) / 10 = 0.525. A value of 0 gives 0.05. The ratio is not clamped, so values
    // above the maximum give more than 1.
    val ratio = value / maxValue
    return ((maxValue - minimum) * ratio + minimum) / maxValue
}

/**
 * Creates the timeline fragment from the view model and hands it to the caller's pushFragment
 * callback, which does the actual navigation.
 */
private fun openTimeline(pushFragment: (RecordsTimelineFragment) -> Unit, viewModel: ActivityViewModel) {
    pushFragment(RecordsTimelineFragment.Companion.newInstance(viewModel))
}

@Composable
private fun RowScope.waypointsContent(viewModel: ActivityViewModel) {
    // The waypoints row keeps the title at the start and the count with its chevron at the end.
    CenterRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        waypointsRowContent(viewModel)
    }
}

@Composable
private fun RowScope.waypointsRowContent(viewModel: ActivityViewModel) {
    Text(
        text = stringResource(R.string.record_menu_button_waypoints),
        fontWeight = FontWeight.W600
    )
    CenterRow(
        horizontalArrangement = Arrangement.End
    ) {
        waypointsCountContent(viewModel)
    }
}

@Composable
private fun RowScope.waypointsCountContent(viewModel: ActivityViewModel) {
    // Shows the view model's total record count beside a map marker icon.
    Label(
        viewModel.totalRecords.toString(),
        painterResource(R.drawable.ic_map_marker),
        colorResource(R.color.text_body)
    )
    val icon = R.drawable.ic_chevron_right
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
    )
}

/**
 * The description has its own expansion state, separate from the split-speed flag.
 */
private fun isDescriptionExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun isDescriptionExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Tapping the description header opens the editor on the description tab only when the activity is
 * not imported and its description is blank. An imported activity with a blank description, or any
 * activity with text, toggles the expansion flag instead.
 */
private fun descriptionTap(viewModel: ActivityViewModel, context: Context, state: MutableState<Boolean>) {
    if (!viewModel.activity.imported && viewModel.activity.description.isBlank()) {
        showActivityEditorView(context, viewModel, ActivityEditorTab.DESCRIPTION)
    } else {
        isDescriptionExpanded(state, !isDescriptionExpanded(state))
    }
}

@Composable
private fun RowScope.descriptionButtonContent(
    viewModel: ActivityViewModel,
    state: MutableState<Boolean>
) {
    CenterRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        descriptionRowContent(viewModel, state)
    }
}

@Composable
private fun RowScope.descriptionRowContent(
    viewModel: ActivityViewModel,
    state: MutableState<Boolean>
) {
    Text(
        text = stringResource(R.string.general_activity_description),
        fontWeight = FontWeight.W600
    )
    CenterRow(
        horizontalArrangement = Arrangement.End
    ) {
        descriptionIconContent(viewModel, state)
    }
}

@Composable
private fun RowScope.descriptionIconContent(
    viewModel: ActivityViewModel,
    state: MutableState<Boolean>
) {
    // A blank description shows a plus icon, whatever the expansion state.
    if (viewModel.activity.description.isBlank()) {
        val icon = R.drawable.ic_plus
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
        )
    } else if (isDescriptionExpanded(state)) {
        // When expanded, shows the description's character length through the word-count string,
        // followed by a right chevron.
        Text(
            text = stringResource(R.string.activity_details_view_text_word_count, viewModel.activity.description.length)
        )
        val icon = R.drawable.ic_chevron_right
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
        )
    } else {
        // When collapsed with a non-blank description, only a down chevron is shown.
        val icon = R.drawable.ic_chevron_down
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
        )
    }
}

/**
 * Plain read of a boolean state, with no setter alongside it.
 */
private fun isFlagSet(state: MutableState<Boolean>): Boolean = state.value
