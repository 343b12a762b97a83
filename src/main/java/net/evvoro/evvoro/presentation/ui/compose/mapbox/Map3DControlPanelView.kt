/*
 * Builds the content of the 3D flyover button. The public RowScope entry point wraps the private
 * row content in a CenterRow. That row draws a film icon followed by a localized caption in small
 * text.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

/* ----------------------- Flyover ContentView Section -------------------------*/

@Composable
fun RowScope.invokeFlyoverButtonContent() {
    CenterRow {
        invokeFlyoverRowContent()
    }
}

@Composable
private fun RowScope.invokeFlyoverRowContent() {
    // The caption is resolved once and used both as the icon's content description and as the
    // visible label, so the two always match.
    val caption = stringResource(R.string.activity_detail_view_button_flyover_3D)
    Icon(painterResource(R.drawable.ic_film), caption,
        Modifier.size(dimensionResource(R.dimen.size_x_large)))
    Text(
        text = caption,
        fontSize = fontDimensionResource(R.dimen.body_small),
        fontWeight = FontWeight.SemiBold)
}
