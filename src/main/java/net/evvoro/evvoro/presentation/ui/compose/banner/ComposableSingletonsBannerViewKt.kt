/*
 * Stores two composable lambdas as shared values: an icon painted from ic_times, and a column body
 * that holds only a ProgressView.
 */
package net.evvoro.evvoro.presentation.ui.compose.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView

object ComposableSingletonsBannerViewKt {
    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    internal val timesIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_times),
            contentDescription = null
        )
    }

    internal val centerColumnProgress: @Composable ColumnScope.() -> Unit = {
        ProgressView()
    }
}
