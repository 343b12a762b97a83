/*
 * Two identical lazy-list item lambdas that draw only a ProgressView, each kept as one shared
 * top-level value.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView

internal val firstUserSearchLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ProgressView()
}

internal val secondUserSearchLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ProgressView()
}
