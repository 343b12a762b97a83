/*
 * Five identical lazy-list item lambdas that each draw only a ProgressView. Because each is a
 * top-level value, every one is a single shared instance that can be passed wherever a loading
 * item is expected.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView

internal val firstFeedsLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ProgressView()
}

internal val secondFeedsLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ProgressView()
}

internal val thirdFeedsLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ProgressView()
}

internal val fourthFeedsLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ProgressView()
}

internal val fifthFeedsLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ProgressView()
}
