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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.ui.unit.dp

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

/*
 * Wraps the Material TopAppBar with its elevation fixed at 0.dp, so it casts no shadow; every
 * other argument passes through unchanged. The default contentColor comes from
 * contentColorFor(backgroundColor), so a caller who changes only the background still gets a
 * matching text and icon color.
 */
/**
 * 그림자 없는 0dp elevation AppBar
 *
 * @param title 표시되는 제목
 * @param modifier Modifier
 * @param navigationIcon backButton, sideMenu Icon
 * @param actions 오른편 actions
 * @param backgroundColor 배경 색
 * @param contentColor 텍스트, 아이콘 등의 색
 *
 */
@Composable
fun ZeroElevationTopAppBar(
    title: @Composable() (() -> Unit),
    modifier: Modifier = Modifier,
    navigationIcon: @Composable() (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = MaterialTheme.colors.contentColorFor(backgroundColor),
) {
    // The title is passed by position, as TopAppBar's first parameter.
    androidx.compose.material.TopAppBar(
        title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = 0.dp
    )
}
