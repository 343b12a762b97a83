/*
 * Serves as the result of a DisposableEffect, so Compose calls dispose once when the effect leaves
 * composition or its keys change. It then unsubscribes the curation, post and event bus view
 * models, in that order.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.CurationViewModel
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.PostViewModel

/**
 * 뷰 모델 사용을 중지합니다.
 * @param curationViewModel 큐레이션 관련 상태를 담당하는 뷰 모델
 * @param postViewModel 게시글 관련 상태를 담당하는 뷰 모델
 * @param eventBusViewModel 이벤트 버스 관련 상태를 담당하는 뷰 모델
 */
class ViewModelDisposable(
    private val curationViewModel: CurationViewModel,
    private val postViewModel: PostViewModel,
    private val eventBusViewModel: EventBusViewModel
) : DisposableEffectResult {
    /**
     * 뷰 모델 사용을 중지합니다.
     */
    override fun dispose() {
        curationViewModel.unsubscribe()  // 큐레이션 관련 상태를 담당하는 뷰 모델 사용을 중지합니다.
        postViewModel.unsubscribe()  // 게시글 관련 상태를 담당하는 뷰 모델 사용을 중지합니다.
        eventBusViewModel.unsubscribe()  // 이벤트 버스 관련 상태를 담당하는 뷰 모델 사용을 중지합니다.
    }
}
