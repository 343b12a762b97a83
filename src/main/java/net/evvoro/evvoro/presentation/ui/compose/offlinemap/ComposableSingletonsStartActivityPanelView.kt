/*
 * Supplies the reusable slot contents for the start-activity panel: two reminder menu labels, a
 * drag handle and three small branded icons. Each internal val is a single lambda instance that
 * forwards to a private composable built from resources. The RowScope values fit menu-item slots,
 * and the ColumnScope drag handle fits the top of a column-laid sheet. The icons take no receiver,
 * so they fit plain composable slots.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R

internal val reconfigureReminderItemContent: @Composable RowScope.() -> Unit = { reconfigureReminderItem() }

internal val cancelReminderItemContent: @Composable RowScope.() -> Unit = { cancelReminderItem() }

/**
 * The drag handle has a null content description, so accessibility services skip it as decoration.
 */
internal val dragHandleContent: @Composable ColumnScope.() -> Unit = { dragHandle() }

internal val referenceRouteIconContent: @Composable () -> Unit = { referenceRouteIcon() }

internal val arrowSwitchIconContent: @Composable () -> Unit = { arrowSwitchIcon() }

internal val hexagonIconContent: @Composable () -> Unit = { hexagonIcon() }

/**
 * The top padding uses spacing_x_small, which puts a gap between the handle and the edge above it.
 */
@Composable
private fun ColumnScope.dragHandle() = Icon(
    painter = painterResource(id = R.drawable.ic_drag_indicator),
    tint = colorResource(R.color.text_body),
    contentDescription = null,
    modifier = Modifier.padding(
        top = dimensionResource(R.dimen.spacing_x_small),
    ),
)

/**
 * Each reminder label is plain text with the default style, taken from its own string resource.
 */
@Composable
private fun RowScope.reconfigureReminderItem() = Text(
    text = stringResource(
        R.string.start_activity_panel_view_button_reconfigure_this_reminder,
    ),
)

/**
 * The three icons below share the large size and the brand red tint and pass no description, so
 * they read as decorative.
 */
@Composable
private fun arrowSwitchIcon() = Icon(
    painter = painterResource(id = R.drawable.ic_arrow_switch),
    contentDescription = null,
    modifier = Modifier.size(dimensionResource(R.dimen.size_large)),
    tint = colorResource(R.color.brand_red_primary),
)

@Composable
private fun hexagonIcon() = Icon(
    painter = painterResource(id = R.drawable.ic_hexagon),
    contentDescription = null,
    modifier = Modifier.size(dimensionResource(R.dimen.size_large)),
    tint = colorResource(R.color.brand_red_primary),
)

@Composable
private fun referenceRouteIcon() = Icon(
    painter = painterResource(id = R.drawable.ic_reference_route),
    contentDescription = null,
    modifier = Modifier.size(dimensionResource(R.dimen.size_large)),
    tint = colorResource(R.color.brand_red_primary),
)

@Composable
private fun RowScope.cancelReminderItem() = Text(
    text = stringResource(
        R.string.start_activity_panel_view_button_cancel_this_reminder,
    ),
)
