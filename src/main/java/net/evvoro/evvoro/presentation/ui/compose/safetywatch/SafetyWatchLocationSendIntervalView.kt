/*
 * Footer text for the location-send-interval section, in the tertiary colour and caption 12 style;
 * it only describes the setting and holds no interval value or state of its own.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import net.evvoro.evvoro.domain.enums.RealtimePointSendInterval
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.GroupSectionColumn
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import org.greenrobot.eventbus.EventBus

@Composable
fun ColumnScope.locationSendIntervalFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_view_section_footer_location_send_interval),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

/*
 * Shows a settings list where the user picks one RealtimePointSendInterval out of every enum
 * entry, with a check mark beside the current choice. The choice lives in one remembered
 * MutableState, seeded from the parameter and passed down through the private render helpers. A
 * tap writes that state, which redraws the check marks, and then posts an EventBus message
 * carrying the new interval so other parts of the app can react.
 */
@Composable
fun SafetyWatchLocationSendIntervalView(
    realtimePointSendInterval: RealtimePointSendInterval,
    modifier: Modifier,
) {
    // Seeded only on first composition: remember has no key, so a later, different
    // realtimePointSendInterval argument does not replace the user's current pick.
    val selected = remember { mutableStateOf(realtimePointSendInterval) }
    
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = dimensionResource(R.dimen.spacing_x_large),
            top = dimensionResource(R.dimen.spacing_4x_large),
            end = dimensionResource(R.dimen.spacing_x_large),
            bottom = dimensionResource(R.dimen.spacing_4x_large)
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large))
    ) {
        // The whole list is a single lazy item, so the group section is laid out as one block
        // rather than one lazy row per interval.
        renderIntervalLazyColumn(selected, this)
    }
}

private fun onIntervalSelected(interval: RealtimePointSendInterval, selected: MutableState<RealtimePointSendInterval>) {
    // Writing the state first means the posted value equals interval; tapping the already selected
    // interval still posts an event.
    selected.value = interval
    // Notify listeners about the newly chosen interval
    EventBus.getDefault().post(MessageEvent.MessageSafetyWatchLocationSendIntervalDidChange(selected.value))
}

/**
 * Not a composable itself: it only registers an item on the given scope, and that item's lambda is
 * composed later by the LazyColumn.
 */
private fun renderIntervalLazyColumn(selected: MutableState<RealtimePointSendInterval>, scope: LazyListScope) {
    scope.item {
        renderGroupSectionItem(selected)
    }
}

@Composable
private fun renderGroupSectionItem(selected: MutableState<RealtimePointSendInterval>) {
    GroupSectionColumn(
        content = {
            renderIntervalButtons(selected)
        },
        footer = {
            locationSendIntervalFooter()
        }
    )
}

@Composable
private fun renderIntervalButtons(selected: MutableState<RealtimePointSendInterval>) {
    // Buttons follow the enum's declaration order, and each click lambda captures its own
    // interval.
    RealtimePointSendInterval.entries.forEach { interval ->
        TextButton(
            onClick = { onIntervalSelected(interval, selected) },
            colors = ButtonDefaults.textButtonDefaultColors()
        ) {
            renderIntervalButton(interval, selected)
        }
    }
}

@Composable
private fun renderIntervalButton(interval: RealtimePointSendInterval, selected: MutableState<RealtimePointSendInterval>) {
    CenterRow {
        renderIntervalRow(interval, selected)
    }
}

@Composable
private fun RowScope.renderIntervalRow(interval: RealtimePointSendInterval, selected: MutableState<RealtimePointSendInterval>) {
    // Weight 1f gives the label all free width, pushing the check icon to the row's end; an
    // interval whose minutes is 5 reads "5 min".
    Text(text = "${interval.minutes} min", modifier = Modifier.weight(1f))
    // Reading selected.value subscribes every row to the state, so a new choice moves the check to
    // the matching row.
    if (interval == selected.value) {
        Icon(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = null,
            tint = colorResource(R.color.brand_red_primary)
        )
    }
}
