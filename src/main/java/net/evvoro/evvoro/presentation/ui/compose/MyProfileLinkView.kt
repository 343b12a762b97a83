/*
 * Composable pieces for a row of link actions (save, copy link, share link), plus a standalone
 * cancel icon. Each RowScope button hands CenterColumn a full-width modifier and
 * Arrangement.Center. Inside that lambda it calls its ColumnScope counterpart, which draws a
 * square icon above a centred label. So a button must sit in a Row, and a bare icon-and-label
 * function must sit in a column. All three pairs use the same sizing and colour resources, so they
 * look alike.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

/**
 * Unlike the other icons, this one carries the cancel string as its content description, because
 * no text label is drawn beside it.
 */
@Composable
fun drawCancelIcon() {
    return Image(
        painter = painterResource(R.drawable.ic_times_circle),
        contentDescription = stringResource(R.string.general_cancel)
    )
}

@Composable
fun ColumnScope.drawSaveLink() {
    // The same size_x_large dimension is used for width and height, so the icon is square. Its
    // description is null because the label below names the action, so the action is announced
    // once.
    Icon(
        painter = painterResource(R.drawable.ic_save),
        contentDescription = null,
        modifier = Modifier.width(dimensionResource(R.dimen.size_x_large)).height(
            dimensionResource(R.dimen.size_x_large)
        ),
        tint = colorResource(R.color.icon_primary)
    )

    // The label fills the column's width and is centred, so it sits under the icon whatever the
    // text length.
    Text(
        text = stringResource(R.string.general_save),
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.text_body),
        textAlign = TextAlign.Center
    )
}

@Composable
fun RowScope.drawSaveButton() {
    // The RowScope receiver limits this to a Row. The column it creates supplies the ColumnScope
    // that drawSaveLink needs.
    CenterColumn(
        Modifier.fillMaxWidth(),
        Arrangement.Center
    ) {
        drawSaveLink()
    }
}

@Composable
fun ColumnScope.drawShareLink() {
    // The share icon uses the same size and tint as the save and copy icons.
    Icon(
        painter = painterResource(R.drawable.ic_share_link),
        contentDescription = null,
        modifier = Modifier.width(dimensionResource(R.dimen.size_x_large)).height(
            dimensionResource(R.dimen.size_x_large)
        ),
        tint = colorResource(R.color.icon_primary)
    )

    Text(
        text = stringResource(R.string.general_share_link),
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.text_body),
        textAlign = TextAlign.Center
    )
}

@Composable
fun RowScope.drawCopyButton() {
    // Same wrapper as the save button, with the copy-link content inside.
    CenterColumn(
        Modifier.fillMaxWidth(),
        Arrangement.Center
    ) {
        drawCopyLink()
    }
}

@Composable
fun ColumnScope.drawCopyLink() {
    Icon(
        painter = painterResource(R.drawable.ic_link),
        contentDescription = null,
        modifier = Modifier.width(dimensionResource(R.dimen.size_x_large)).height(
            dimensionResource(R.dimen.size_x_large)
        ),
        tint = colorResource(R.color.icon_primary)
    )

    Text(
        text = stringResource(R.string.general_copy_link),
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.text_body),
        textAlign = TextAlign.Center
    )
}

@Composable
fun RowScope.drawShareButton() {
    // Same wrapper again, with the share-link content inside.
    CenterColumn(
        Modifier.fillMaxWidth(),
        Arrangement.Center
    ) {
        drawShareLink()
    }
}
