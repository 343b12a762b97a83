/*
 * Supplies stateless slot contents for the activity editor: two text field placeholders, a
 * not-selected value row with a chevron, a red close icon and a share item label. Each reads only
 * resources, so callers can drop them into fields, rows and menus.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.foundation.layout.RowScope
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

@Composable
internal fun shortDescriptionPlaceholder() {
    Text(stringResource(R.string.hike_description_editor_text_view_placeholder_add_a_short_description_about_this_activity))
}

@Composable
internal fun RowScope.notSelectedRow() {
    // The body text color marks the value as unset, and the chevron that follows signals that the
    // row leads to a further choice.
    Text(
        text = stringResource(R.string.general_not_selected),
        color = colorResource(R.color.text_body),
    )
    Icon(
        painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_medium)),
    )
}

@Composable
internal fun closeIcon(): Unit =
    Icon(
        painter = painterResource(id = R.drawable.ic_times),
        contentDescription = "close",
        tint = colorResource(R.color.brand_red_primary),
    )

@Composable
internal fun shareRouteInfoItem(): Unit =
    Text(text = stringResource(R.string.route_information_view_text_share_route_information))

@Composable
internal fun feelingPlaceholder() {
    Text(text = stringResource(R.string.hike_description_editor_text_view_placeholder_how_do_you_feel_about_this_activity))
}
