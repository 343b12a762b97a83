/*
 * Suspends while scrolling the list state to item 0.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToTop(listState: LazyListState) {
    listState.scrollToItem(0)
}
