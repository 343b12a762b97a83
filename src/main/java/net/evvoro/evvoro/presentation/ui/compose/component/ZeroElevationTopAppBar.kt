/*
 * Shows a Material3 TopAppBar whose container is transparent in both its normal and scrolled
 * states. Because it has no scroll behavior, it never changes color while content scrolls beneath
 * it. It pads itself only for the status bar insets.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Top app bar with a transparent background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZeroElevationAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {}
) {

    // Setting `scrolledContainerColor` as well keeps the bar transparent even if a parent scroll
    // connection reports overlap.
    TopAppBar(
        modifier = modifier,
        title = title,
        actions = actions,
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent
        ),
        scrollBehavior = null
    )

}
