/*
 * Supplies one row composable that labels an RPE scale with a centred text per entry.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.RPE
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

internal object ComposableSingletonsRPEView {

    /**
     * Iterates RPE.entries in declaration order, so the labels appear left to right in that order;
     * each entry's scale is shown through toString, so a scale of 5 would read "5", drawn in small
     * gray text.
     */
    internal val rpeScaleRowContent: @Composable RowScope.() -> Unit = {
        RPE.entries
            .map { it.scale }
            .forEach { value ->
                val rpe = value.toString()
                Text(
                    rpe,
                    modifier = Modifier.weight(1f),
                    fontSize = fontDimensionResource(R.dimen.body_small),
                    color = colorResource(R.color.system_gray),
                    textAlign = TextAlign.Center
                )
            }
    }

}
