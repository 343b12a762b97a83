/*
 * Suspends while calling the list state's f with argument 0.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToTopFirst(listState: LazyListState) {
    listState.f(0)
}
