/*
 * Two stored composable lambdas that only draw a ProgressView, one shaped for a Row content slot
 * and one for a lazy list item.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView

internal val communityHighlightsCenterRowProgress: @Composable RowScope.() -> Unit = {
    ProgressView()
}

internal val communityHighlightsLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ProgressView()
}
