package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import net.evvoro.evvoro.data.remote.dto.Post
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.PostPostView

/**
 * 게시글 컨텐츠입니다.
 */
typealias PostContent = (Post, Int) -> Unit

/**
 * 게시글 목록의 아이템 컨텐츠를 생성합니다.
 * @param items 아이템
 * @param show 게시글 컨텐츠
 */
fun postItemContent(
    items: List<Post>,
    show: (android.net.Uri, net.evvoro.evvoro.presentation.model.WebViewOptions) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    PostPostView(items[index], show)
}
