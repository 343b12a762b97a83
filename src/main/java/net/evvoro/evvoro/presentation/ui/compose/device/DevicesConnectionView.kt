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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.domain.enums.ConnectionTarget
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.WarningAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ConnectionViewModel
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
fun ColumnScope.buildConnectDevicesColumn() {
    // buildHeaderRow needs a RowScope receiver, so it is called from this row's content lambda and
    // not directly in the column.
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
        content = { buildHeaderRow() }
    )

    Text(
        text = stringResource(R.string.devices_connection_view_text_connect_devices),
        textAlign = TextAlign.Center,
    )
}

@Composable
fun RowScope.buildSuggestOtherDevicesButton() {
    // The font size comes from a dimension resource rather than a typography style, so it follows
    // that resource alone.
    Text(
        text = stringResource(R.string.devices_connection_view_footer_suggest_other_devices),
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
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
        )
    }
}

@Composable
fun LazyItemScope.buildDeviceListItem() {
    CenterColumn(
        modifier = Modifier.fillMaxWidth(1F),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
        content = { buildConnectDevicesColumn() },
    )
}

@Composable
fun RowScope.buildHeaderRow() {
    Icon(
        painter = painterResource(R.drawable.ic_smartwatch),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_3x_large)),
    )

    // This nested row supplies the RowScope that buildMoreIconsRow needs as its receiver.
    CenterRow(
        horizontalArrangement = Arrangement.Center,
        content = { buildMoreIconsRow() },
    )

    // This is the only header element with a fixed 64.dp size and a content description, so it is
    // the one part of the header that screen readers announce.
    Image(
        painter = painterResource(R.drawable.ic_evvoro),
        contentDescription = "Trailmate",
        modifier = Modifier.size(64.dp),
    )
}

/**
 * The devices and services that can be connected, each marked when the server (or Health Connect)
 * reports it connected. A tap on an unconnected target opens ConnectionView in a bottom sheet; a
 * tap on a connected one asks before disconnecting it. The footer opens the suggestion form.
 */
@Composable
fun DevicesConnectionView(modifier: Modifier = Modifier, openUri: (Uri) -> Unit) {
    val context = LocalContext.current
    val model = remember { ConnectionViewModel() }
    var disconnectTarget by remember { mutableStateOf<ConnectionTarget?>(null) }
    DisposableEffect(model) {
        model.subscribe()
        onDispose { model.unsubscribe() }
    }
    LazyColumn(modifier) {
        item { buildDeviceListItem() }
        items(ConnectionTarget.devices + ConnectionTarget.services + ConnectionTarget.HEALTH_CONNECT) { target ->
            val connected = model.isConnected(target)
            Row(
                Modifier.fillMaxWidth().clickable {
                    if (connected) disconnectTarget = target
                    else context.getActivity()?.showBottomSheet { hide, updateDismissType ->
                        ConnectionView(target, model, hide, updateDismissType)
                    }
                }.padding(dimensionResource(R.dimen.spacing_x_large)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(target.drawableID), null, Modifier.size(dimensionResource(R.dimen.size_3x_large)))
                Text(stringResource(target.stringID), Modifier.weight(1f))
                Icon(painterResource(if (connected) R.drawable.ic_check else R.drawable.ic_chevron_right), null)
            }
        }
        item {
            CenterRow(Modifier.fillMaxWidth().clickable { openUri(Uri.parse(UrlString.DEVICE_CONNECTION.url)) }) {
                buildSuggestOtherDevicesButton()
            }
        }
    }
    disconnectTarget?.let { target ->
        WarningAlertDialog(
            target.disconnectionAlertTitle(context),
            target.disconnectionAlertMessage(context),
            AlertDialogAction(stringResource(R.string.general_ok)) { model.disconnect(target, context) },
            AlertDialogAction(stringResource(R.string.general_cancel)),
            { disconnectTarget = null }
        )
    }
}
