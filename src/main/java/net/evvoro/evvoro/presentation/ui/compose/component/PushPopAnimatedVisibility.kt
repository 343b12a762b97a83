/*
 * Wraps Compose AnimatedVisibility with horizontal full-width slides that mimic a navigation
 * stack. On push, content enters from the right and leaves to the left. On pop, both directions
 * are reversed. Every transition uses a 400 ms tween, and modifier and label pass straight
 * through.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Offsets are whole widths, so content starts or ends exactly one width off screen; for a 1080 px
 * child, enter begins at x=1080 and exit ends at x=-1080.
 */
@Composable
fun PushAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "PushAnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // 스택 쌓을 때 : 시작 offset >= 0
    val enter = slideInHorizontally(
        animationSpec = tween(400)
    ) { fullWidth -> fullWidth }
    // 스택에 쌓일 때 : 끝 offset < 0
    val exit = slideOutHorizontally(
        animationSpec = tween(400)
    ) { fullWidth -> -fullWidth }
    AnimatedVisibility(
        visible = visible,
        enter = enter,
        exit = exit,
        modifier = modifier,
        label = label,
        content = content
    )
}

/**
 * Mirrors PushAnimatedVisibility: content enters from -fullWidth on the left and exits to
 * +fullWidth on the right.
 */
@Composable
fun PopAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "PopAnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // 스택에 빠질 때 : continue 시작 offset < 0
    val enter = slideInHorizontally(
        animationSpec = tween(400)
    ) { fullWidth -> -fullWidth }
    // 스택 빠져나올 때 : 끝 offset >= 0
    val exit = slideOutHorizontally(
        animationSpec = tween(400)
    ) { fullWidth -> fullWidth }
    AnimatedVisibility(
        visible = visible,
        enter = enter,
        exit = exit,
        modifier = modifier,
        label = label,
        content = content
    )
}

@Composable
fun PushPopAnimatedVisibility(
    visible: Boolean,
    isForward: Boolean,
    modifier: Modifier = Modifier,
    label: String = "PushPopAnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // When isForward is true, this matches PushAnimatedVisibility's enter; when false, it matches
    // PopAnimatedVisibility's.
    val enter = slideInHorizontally(
        animationSpec = tween(400)
    ) { fullWidth -> if (isForward) fullWidth else -fullWidth }
    // Exit always takes the sign opposite to enter; going forward, content enters from +width and
    // exits to -width.
    val exit = slideOutHorizontally(
        animationSpec = tween(400)
    ) { fullWidth -> if (isForward) -fullWidth else fullWidth }
    AnimatedVisibility(
        visible = visible,
        enter = enter,
        exit = exit,
        modifier = modifier,
        label = label,
        content = content
    )
}
