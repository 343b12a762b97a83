/*
 * Reacts to whether the post list has reached its end. When it has, the collector loads online
 * activities for the current location; when it has not, it resets the activity state. Loading
 * needs an empty activity list and the NONE progress scenario, so repeated true emissions cannot
 * start overlapping requests.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel

/**
 * 게시글 목록의 끝 도달 여부를 수집합니다.
 * @param onlineActivityViewModel 실시간 활동 관련 상태를 담당하는 뷰 모델
 * @param context 안드로이드 구성 요소 런타임
 */
class OnlineActivityCollector(
    private val onlineActivityViewModel: OnlineActivityViewModel,
    private val context: Context
) : FlowCollector<Boolean> {
    /**
     * 게시글 목록의 끝 도달 여부를 처리합니다.
     * @param value 게시글 목록의 끝 도달 여부
     */
    override suspend fun emit(value: Boolean) {
        // Each change of the end state switches between loading and resetting. Leaving the end
        // state clears the loaded activities, and the next time the end is reached they load
        // again.
        when (value) {
            true -> {
                // 방출 결과가 true이면

                if (onlineActivityViewModel.activities.isEmpty() &&
                    onlineActivityViewModel.progressScenario == ProgressScenario.NONE
                ) {
                    onlineActivityViewModel.refetchDataWithCurrentLocation(
                        context = context
                    )  // API를 재호출합니다.
                }
            }
            else -> {
                // 방출 결과가 false이면
                onlineActivityViewModel.reset()  // 상태를 초기화합니다.
            }
        }
    }
}
