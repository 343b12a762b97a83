/*
 * Registers a Compose navigation destination with horizontal slide transitions that share one 200
 * ms tween. Going forward, the new screen enters from the right and the old one leaves to the
 * left. Popping reverses both, so the revealed screen returns from the left while the closing one
 * exits right.
 */
package net.evvoro.evvoro.presentation.util.extensions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.composableWithIOSAnimations(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // The four transitions reuse this single spec, so changing the duration changes all of them
    // together.
    val animationSpec = tween<IntOffset>(durationMillis = 200)

    composable(
        route = route,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec,
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec,
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec,
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec,
            )
        },
        content = content,
    )
}
