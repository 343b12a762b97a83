/*
 * Pieces of the profile header: the horizontal gradients behind it (the default one, and the one
 * of the find-map header), a rounded button with an icon and a label, and the web paths that the
 * download-app button joins into an address.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import androidx.compose.material.ButtonDefaults

object EvvoroShapes {
    /** A left-to-right gradient through colors, from startX to endX in pixels. */
    fun linearGradient(colors: List<Color>, startX: Float, endX: Float): Brush =
        Brush.horizontalGradient(colors, startX, endX)
}

object DefaultGradient {
    val colors = listOf(Color(0xFFE8453C), Color(0xFFF28B50))
    const val startX = 0f
    const val endX = Float.POSITIVE_INFINITY
}

object FindMapGradient {
    val colors = listOf(Color(0xFF2E7D5B), Color(0xFF4BA3C7))
    const val startX = 0f
    const val endX = Float.POSITIVE_INFINITY
}

/** The web site and its download page; joined as strings they make the download address. */
enum class WebPathType(private val path: String) {
    WEB("https://web.example"),
    Download("/download");

    override fun toString() = path
}

@Composable
fun RoundedCornerButton(
    @StringRes textId: Int,
    @DrawableRes icon: Int,
    contentPadding: PaddingValues,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
        colors = ButtonDefaults.outlinedButtonDefaultColors(),
        contentPadding = contentPadding
    ) {
        CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
            Icon(painterResource(icon), contentDescription = null)
            Text(stringResource(textId))
        }
    }
}
