package net.evvoro.evvoro.presentation.ui.compose.explore

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.PostViewModel

/**
 * 실시간 활동 관련 상태를 모니터링합니다.
 * @param postViewModel 게시글 관련 상태를 담당하는 뷰 모델
 * @param onlineActivityViewModel 실시간 활동 관련 상태를 담당하는 뷰 모델
 * @param context 안드로이드 구성 요소 런타임
 */
suspend fun onlineActivityEffect(
    postViewModel: PostViewModel,
    onlineActivityViewModel: OnlineActivityViewModel,
    context: Context
) = snapshotFlow<Boolean> { postViewModel.isEnd }  // 게시글 목록의 끝 도달 여부를 방출합니다.
    .collect(
        OnlineActivityCollector(
            onlineActivityViewModel = onlineActivityViewModel,
            context = context
        )
    )
