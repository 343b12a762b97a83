/*
 * Animates the pager back one page from its current page, suspending while it scrolls.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.pager.PagerState

internal suspend fun goToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
