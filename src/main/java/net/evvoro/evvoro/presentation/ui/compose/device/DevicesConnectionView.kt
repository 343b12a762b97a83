/*
 * Builds the devices-connection list item by nesting composables. buildDeviceListItem puts a
 * centered column inside the lazy item, and that column calls buildConnectDevicesColumn. That
 * function puts buildHeaderRow above the explanatory text. The header places a smartwatch icon, a
 * row of "more" icons and the app image side by side. The functions with a RowScope receiver can
 * only be called inside a row's content lambda. buildSuggestOtherDevicesButton is not used by the
 * others and is a separate footer caption.
 */
package net.evvoro.evvoro.presentation.ui.compose.device

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.work.e0_2

import h3.j_2

import l1.e2_2
import l1.k

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
fun ColumnScope.buildConnectDevicesColumn() {
    // buildHeaderRow needs a RowScope receiver, so it is called from this row's content lambda and
    // not directly in the column.
    CenterRow(
        space = k.g(e0_2.b(R.dimen.spacing_medium)),
        content = { buildHeaderRow() }
    )

    Text(
        text = c0.c_2.m(R.string.devices_connection_view_text_connect_devices),
        textAlign = j_2(3),
    )
}

@Composable
fun RowScope.buildSuggestOtherDevicesButton() {
    // The font size comes from a dimension resource rather than a typography style, so it follows
    // that resource alone.
    Text(
        text = c0.c_2.m(R.string.devices_connection_view_footer_suggest_other_devices),
        fontSize = fontDimensionResource(R.dimen.caption12)
    )
}

@Composable
fun RowScope.buildMoreIconsRow() {
    // The list holds the same drawable three times, so its length alone sets how many identical
    // icons appear.
    val moreIcons = listOf(
        R.drawable.ic_more,
        R.drawable.ic_more,
        R.drawable.ic_more,
    )

    // A null contentDescription marks each icon as decorative, so accessibility services skip it.
    moreIcons.forEach { icon ->
        Icon(
            painter = android.support.v4.media.session.c_2.j(icon),
            contentDescription = null,
            modifier = e2_2.j(
                Modifier,
                e0_2.b(R.dimen.size_x_large),
            ),
        )
    }
}

@Composable
fun LazyItemScope.buildDeviceListItem() {
    CenterColumn(
        modifier = e2_2.c(
            Modifier,
            1F,
        ),
        space = k.g(
            e0_2.b(R.dimen.spacing_x_large),
        ),
        content = { buildConnectDevicesColumn() },
    )
}

@Composable
fun RowScope.buildHeaderRow() {
    Icon(
        painter = android.support.v4.media.session.c_2.j(R.drawable.ic_smartwatch),
        contentDescription = null,
        modifier = e2_2.j(
            Modifier,
            e0_2.b(R.dimen.size_3x_large),
        ),
    )

    // This nested row supplies the RowScope that buildMoreIconsRow needs as its receiver.
    CenterRow(
        space = k.e,
        content = { buildMoreIconsRow() },
    )

    // This is the only header element with a fixed 64.dp size and a content description, so it is
    // the one part of the header that screen readers announce.
    Image(
        painter = android.support.v4.media.session.c_2.j(R.drawable.ic_evvoro),
        contentDescription = "Trailmate",
        modifier = e2_2.j(
            Modifier,
            64.dp,
        ),
    )
}
