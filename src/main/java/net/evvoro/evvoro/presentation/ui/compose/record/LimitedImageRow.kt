/*
 * Lays out one row of images sized to the width available, showing as many as fit and replacing
 * the rest with a "+ N" count label. BoxWithConstraints supplies the width. The counts are worked
 * out first, then a centered row draws the images followed by the optional label.
 */
package net.evvoro.evvoro.presentation.ui.compose.record

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
internal fun LimitedImageRow(
    imageModels: List<() -> Any>,
    modifier: Modifier = Modifier,
    spacing: Dp = 4.dp,
    imageSize: Dp = 30.dp,
    clipShape: Shape
) {
    // 1. 먼저 최대로 보여줄 이미지의 개수 계산
    BoxWithConstraints(modifier = modifier.height(imageSize)) {
        // Each image is given its width plus one spacing gap. For example, 100dp of width with
        // 30dp images and 4dp spacing gives itemTotal 34dp and maxCount 2 (2.94 truncated).
        val itemTotal = imageSize + spacing
        val maxCount = if (itemTotal > 0.dp) {
            (maxWidth / itemTotal).toInt()
        } else 0
        // 보여줄 이미지 수 계산 (넘친 경우 "+N" 표시용으로 하나 줄임)
        val overflowCount = if (imageModels.size > maxCount) {
            // One slot is given up to the label, so maxCount 2 with 5 images leaves overflow 4 and
            // one image shown. When nothing fits, every image counts as overflow.
            if (maxCount > 0) imageModels.size - (maxCount - 1) else imageModels.size
        } else 0
        val shownCount = if (overflowCount > 0) {
            (maxCount - 1).coerceAtLeast(0)
        } else {
            // Without overflow, capping at the list size keeps shownCount at 0 for an empty list.
            maxCount.coerceAtMost(imageModels.size)
        }

        // 2. 실제 렌더링
        CenterRow(
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            imageModels.take(shownCount.coerceAtLeast(0)).forEach { imageModel ->
                GlideImage(
                    imageModel = imageModel,
                    modifier = Modifier
                        .width(imageSize)
                        .clip(clipShape),
                    loading = {
                        ProgressView()
                    }
                )
            }
            // The label appears only when images were held back, and it sits after them in the
            // same spaced row.
            if (overflowCount > 0) {
                Text(
                    text = "+ ${overflowCount}",
                    fontSize = fontDimensionResource(R.dimen.title_small),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
