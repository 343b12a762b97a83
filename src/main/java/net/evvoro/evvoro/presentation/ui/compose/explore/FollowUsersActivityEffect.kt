package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel

/**
 * 구독자의 실시간 활동 관련 상태를 모니터링합니다.
 * @param onlineActivityViewModel 실시간 활동 관련 상태를 담당하는 뷰 모델
 * @param followViewModel 구독 관련 상태를 담당하는 뷰 모델
 * @param followUsersPostIndex 게시글 인덱스 (가변)
 */
suspend fun followUsersActivityEffect(
    onlineActivityViewModel: OnlineActivityViewModel,
    followViewModel: FollowViewModel,
    followUsersPostIndex: MutableIntState
) = snapshotFlow<Int> {
    // 실시간 활동의 개수를 방출합니다.
    onlineActivityViewModel.activities.size
}.collect(
    FollowUsersActivityCollector(
        followViewModel = followViewModel,
        followUsersPostIndex = followUsersPostIndex
    )
)
