/*
 * Supplies the labels for the track-state drop-down menu as reusable RowScope lambdas, one per
 * menu choice. Each lambda forwards to a private composable that renders a single localized Text
 * with the default style. Some choices appear twice under different names and render identical
 * text: the start, waypoint-and-start and safety-contacts-and-start labels each have two lambdas
 * backed by the same string.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R

// Contents of the track state drop-down menu items.
internal val pauseItemContent: @Composable RowScope.() -> Unit = { pauseItem() }

/**
 * The pause choices: plain pause, add a waypoint then pause, and pause with a reminder.
 */
internal val addWaypointAndPauseItemContent: @Composable RowScope.() -> Unit = { addWaypointAndPauseItem() }

internal val pauseAndSetReminderItemContent: @Composable RowScope.() -> Unit = { pauseAndSetReminderItem() }

/**
 * The finish choices: plain finish, and add a waypoint then finish.
 */
internal val finishItemContent: @Composable RowScope.() -> Unit = { finishItem() }

internal val addWaypointAndFinishItemContent: @Composable RowScope.() -> Unit = { addWaypointAndFinishItem() }

/**
 * Both this and startTrackItemContent show the map_view_menu_start string.
 */
internal val startMenuItemContent: @Composable RowScope.() -> Unit = { startMenuItem() }

internal val addWaypointAndStartItemContent: @Composable RowScope.() -> Unit = { addWaypointAndStartItem() }

/**
 * Longer than the others only because of the name; it still just calls its private label function.
 */
internal val addSafetyContactsAndStartItemContent: @Composable RowScope.() -> Unit = {
    addSafetyContactsAndStartItem()
}

internal val startTrackItemContent: @Composable RowScope.() -> Unit = { startTrackItem() }

/**
 * Same text as addWaypointAndStartItemContent. safetyContactsStartItemContent likewise matches
 * addSafetyContactsAndStartItemContent.
 */
internal val waypointStartItemContent: @Composable RowScope.() -> Unit = { waypointStartItem() }

internal val safetyContactsStartItemContent: @Composable RowScope.() -> Unit = { safetyContactsStartItem() }

/**
 * A wrapped resource lookup; the argument is just split across lines.
 */
@Composable
private fun RowScope.pauseAndSetReminderItem() = Text(
    text = stringResource(
        R.string.map_view_menu_pause_and_set_reminder,
    ),
)

@Composable
private fun RowScope.startMenuItem() = Text(
    text = stringResource(R.string.map_view_menu_start),
)

@Composable
private fun RowScope.startTrackItem() = Text(
    text = stringResource(R.string.map_view_menu_start),
)

@Composable
private fun RowScope.addWaypointAndFinishItem() = Text(
    text = stringResource(R.string.map_view_menu_add_waypoint_and_finish),
)

@Composable
private fun RowScope.addWaypointAndPauseItem() = Text(
    text = stringResource(R.string.map_view_menu_add_waypoint_and_pause),
)

@Composable
private fun RowScope.addSafetyContactsAndStartItem() = Text(
    text = stringResource(R.string.map_view_menu_add_safety_contacts_and_start),
)

@Composable
private fun RowScope.addWaypointAndStartItem() = Text(
    text = stringResource(R.string.map_view_menu_add_waypoint_and_start),
)

@Composable
private fun RowScope.safetyContactsStartItem() = Text(
    text = stringResource(R.string.map_view_menu_add_safety_contacts_and_start),
)

@Composable
private fun RowScope.finishItem() = Text(
    text = stringResource(R.string.map_view_menu_finish),
)

@Composable
private fun RowScope.pauseItem() = Text(
    text = stringResource(R.string.map_view_menu_pause),
)

/**
 * The map_view_menu_add_waypoint_and_start string is shared with addWaypointAndStartItem, so
 * changing it renames both entries.
 */
@Composable
private fun RowScope.waypointStartItem() = Text(
    text = stringResource(R.string.map_view_menu_add_waypoint_and_start),
)
