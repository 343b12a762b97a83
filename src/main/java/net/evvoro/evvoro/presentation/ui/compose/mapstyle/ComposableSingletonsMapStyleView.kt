/*
 * Holds a composable lambda for a lazy list item that shows the hint about seeing isolines after
 * upgrading to Pro, drawn as caption-sized text in the secondary text color.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

/**
 * As a singleton object, the lambda is created once and shared by every list that uses it, so it
 * is not rebuilt on each recomposition.
 */
object ComposableSingletonsMapStyleView {
    // List item hinting that isolines are shown after upgrading to Pro
    internal val isolineUpgradeHint: @Composable LazyItemScope.() -> Unit = {
        val lookupString = stringResource(R.string.map_style_view_title_show_isoline_after_upgrade_to_pro)
        val fontSize = fontDimensionResource(R.dimen.caption12)
        Text(
            text = lookupString,
            color = colorResource(R.color.text_body_secondary),
            fontSize = fontSize
        )
    }
}
