package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.lazy.LazyListState

/**
 * 스크롤을 최상단으로 보냅니다.
 * @param listState 스크롤 상태
 */
suspend fun scrollListToTop(listState: LazyListState) =
    listState.scrollToItem(index = 0)
