/*
 * Receives post counts from a snapshot flow and, while the shared index is zero or below, picks a
 * random one-based post index and refetches follow data. The index works as a latch: once it is
 * above zero, later counts are ignored until something sets it back to zero or below.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel

/**
 * 게시글 개수를 수집합니다.
 * @param followViewModel 구독 관련 상태를 담당하는 뷰 모델
 * @param followUsersPostIndex 구독자가 작성한 게시글 중 랜덤으로 하나에 대한 인덱스를 저장한 상태
 */
class FollowUsersPostIndexCollector(
    private val followViewModel: FollowViewModel,
    private val followUsersPostIndex: MutableIntState
) : FlowCollector<Int> {
    /**
     * 게시글 개수를 처리합니다.
     * @param value 게시글 개수
     */
    override suspend fun emit(value: Int) {
        when {
            // With 5 posts and an index of 0, the index becomes a value in 1..5, for example 3. A
            // count of 0 skips the branch, so random() is never called on an empty range, which
            // would throw.
            User.isActivatedUser &&
                    value > 0 &&
                    followUsersPostIndex.intValue <= 0 -> {
                // 활성화된 사용자이면
                // 게시글이 1개 이상 있고
                // 구독자 게시글 인덱스가 0 이하면

                followUsersPostIndex.intValue = (1..value).random()  // 구독자 게시글 인덱스에 반영 (가변)
                // The refetch runs only on the branch that set the index, so it happens once each
                // time the index is unset.
                followViewModel.refetchData()  // 구독 관련 상태 재조회
            }
            else -> {
                // 그 외의 경우
                /* pass */
            }
        }
    }
}
