/*
 * Jumps a lazy list to its first item, without animation.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(listState: LazyListState) {
    listState.scrollToItem(0)
}
