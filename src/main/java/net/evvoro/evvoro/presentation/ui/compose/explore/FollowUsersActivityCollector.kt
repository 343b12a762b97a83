/*
 * Works like the post-count collector but is driven by the number of online activities. It picks a
 * random one-based index within that count and refetches follow data. If both collectors are given
 * the same state, whichever first sees a positive count while the index is unset sets it.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel

/**
 * 실시간 활동 개수를 수집합니다.
 * @param followViewModel 구독 관련 상태를 담당하는 뷰 모델
 * @param followUsersPostIndex 구독자가 작성한 게시글 중 랜덤으로 하나에 대한 인덱스를 저장한 상태
 */
class FollowUsersActivityCollector(
    private val followViewModel: FollowViewModel,
    private val followUsersPostIndex: MutableIntState
) : FlowCollector<Int> {
    /**
     * 실시간 활동 개수를 처리합니다.
     * @param value 실시간 활동 개수
     */
    override suspend fun emit(value: Int) {
        when {
            // With 4 activities and an index of -1, the index becomes a value in 1..4. A count of
            // 0 skips the branch and avoids calling random() on an empty range.
            User.isActivatedUser &&
                    value > 0 &&
                    followUsersPostIndex.intValue <= 0 -> {
                // 활성화된 사용자이고
                // 실시간 활동이 1개 이상이고
                // 게시글 인덱스가 0 이하이면

                followUsersPostIndex.intValue = (1..value).random()  // 랜덤 인덱스를 반영 (가변)
                followViewModel.refetchData()  // 상태를 재조회합니다.
            }
            else -> { /* pass */ }
        }
    }
}
