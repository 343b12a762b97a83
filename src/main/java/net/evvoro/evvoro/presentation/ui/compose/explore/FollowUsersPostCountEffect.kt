/*
 * Watches the post list size through snapshotFlow, which emits only when the size changes. Each
 * count goes to FollowUsersPostIndexCollector, and the call suspends until its coroutine is
 * cancelled.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel
import net.evvoro.evvoro.presentation.viewmodel.PostViewModel

suspend fun followUsersPostCountEffect(
    postViewModel: PostViewModel,
    followViewModel: FollowViewModel,
    followUsersPostIndex: MutableIntState
) = snapshotFlow<Int> {
    // 게시글 개수를 방출합니다.
    postViewModel.posts.size
}.collect(
    FollowUsersPostIndexCollector(
        followViewModel = followViewModel,
        followUsersPostIndex = followUsersPostIndex
    )
)
