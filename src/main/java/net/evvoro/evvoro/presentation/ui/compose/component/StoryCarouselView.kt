/*
 * Shows a list of stories one at a time, with a row of progress bars above the current story's
 * text. StoryCarouselView holds the current index and passes it down. StoryProgressView draws one
 * StoryProgressIndicator per story, and the current bar fills over that story's totalMillis and
 * then calls onComplete to advance. StoryContentView turns taps and horizontal drags into the same
 * next and previous callbacks, so every change of story goes through the one index held here.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntSize
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.Story
import net.evvoro.evvoro.presentation.ui.compose.helper.Timer
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
fun StoryCarouselView(
    modifier: Modifier = Modifier,
    stories: List<Story>,
) {
    // An empty list renders nothing, so the later index math never sees a lastIndex of -1.
    if (stories.isEmpty()) return

    // The index is remembered without a key on stories, so it survives recomposition even when a
    // new list is passed in.
    var currentIndex by remember { mutableIntStateOf(0) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
    ) {
        // Clamped at both ends: with 3 stories, next at index 2 stays at 2 and previous at index 0
        // stays at 0.
        val showNextStory: () -> Unit = {
            currentIndex = (currentIndex + 1).coerceAtMost(stories.lastIndex)
        }

        val showPreviousStory: () -> Unit = {
            currentIndex = (currentIndex - 1).coerceAtLeast(0)
        }

        // Tapping a bar jumps straight to that index, while a finished bar advances by one.
        StoryProgressView(
            list = stories,
            index = currentIndex,
            onSelect = { currentIndex = it },
            onComplete = showNextStory
        )
        // getOrNull shows no content, rather than throwing, if a shorter list leaves the
        // remembered index out of range.
        stories.getOrNull(currentIndex)?.let { currentStory ->
            StoryContentView(
                modifier = Modifier.fillMaxWidth(),
                story = currentStory,
                showNextStory = showNextStory,
                showPreviousStory = showPreviousStory
            )
        }
    }
}

@Composable
private fun StoryContentView(
    modifier: Modifier,
    story: Story,
    showNextStory: () -> Unit,
    showPreviousStory: () -> Unit,
) {
    // The gesture handlers below start once and read the latest callbacks through these, so a
    // longer stories list passed in later is reached too.
    val currentShowNextStory by rememberUpdatedState(showNextStory)
    val currentShowPreviousStory by rememberUpdatedState(showPreviousStory)
    // The measured size is kept so the tap handler can split the box into left and right halves.
    var size by remember { mutableStateOf(IntSize.Zero) }
    var dragStartOffset by remember { mutableStateOf(Offset.Zero) }
    // Holds the signed sum of horizontal movement for one drag, reset at each drag start.
    var totalHorizontalDrag by remember { mutableFloatStateOf(0f) }
    Box(modifier = modifier
        .onSizeChanged { size = it }
        .pointerInput(Unit) {
            // Tapping the right half shows the next story, the left half the previous one
            detectTapGestures(onTap = { offset ->
                if (size.width > 0) {
                    // With a width of 400, a tap at x 250 goes forward, and a tap at exactly x 200
                    // goes back.
                    if (offset.x > size.width / 2f) {
                        currentShowNextStory()
                    } else {
                        currentShowPreviousStory()
                    }
                }
            })
        }
        .pointerInput(Unit) {
            // Each delta is consumed and summed. On release, a total of -120 px goes to the next
            // story, and a total of zero or more goes to the previous one.
            detectHorizontalDragGestures(
                onDragStart = { offset ->
                    dragStartOffset = offset
                    totalHorizontalDrag = 0f
                },
                onDragEnd = {
                    if (totalHorizontalDrag < 0f) currentShowNextStory() else currentShowPreviousStory()
                },
                onHorizontalDrag = { change, dragAmount ->
                    totalHorizontalDrag += dragAmount
                    change.consume()
                }
            )
        }
    ) {
        story.content()
    }
}

@Composable
private fun StoryProgressIndicator(
    modifier: Modifier = Modifier,
    index: Int,
    currentIndex: Int,
    totalDurationMillis: Long,
    onComplete: () -> Unit,
) {
    // The start time is taken on first composition and set again whenever this bar becomes the
    // current one.
    var startTime by remember { mutableLongStateOf(System.currentTimeMillis()) }
    var progress by remember { mutableFloatStateOf(0f) }
    // Earlier bars target full, the current bar its live progress and later bars empty. The
    // animation smooths jumps, such as selecting an earlier bar.
    val animatedProgress by animateFloatAsState(
        targetValue = if (index < currentIndex) 1f else if (index == currentIndex) progress else 0f
    )

    // Keyed on currentIndex, this runs on every change of selection, but only the newly current
    // bar restarts its clock.
    LaunchedEffect(currentIndex) {
        if (index == currentIndex) {
            // 当重新开始时重置进度
            startTime = System.currentTimeMillis()
            progress = 0f
        }
    }

    // Each tick value keys a LaunchedEffect, so progress is recomputed from the time elapsed since
    // startTime. The third argument is true for bars that are not current or have already filled.
    Timer(0L, 10L, index != currentIndex || progress >= 1f) { tick ->
        LaunchedEffect(tick) {
            val elapsed = System.currentTimeMillis() - startTime
            // With totalMillis 5000 and 2500 ms elapsed, progress is 0.5, and anything past 5000
            // ms stays at 1.
            progress = (elapsed.toFloat() / totalDurationMillis).coerceIn(0f, 1f)
            // Only the current bar advances the carousel. On the last story, showNextStory clamps
            // and keeps the same index.
            if (index == currentIndex && progress >= 1f) {
                onComplete()
            }
        }
        LinearProgressIndicator(
            progress = animatedProgress,
            modifier = modifier,
            backgroundColor = colorResource(R.color.text_light),
            color = colorResource(R.color.text_body_tertiary),
            strokeCap = StrokeCap.Round
        )
    }
}

@Composable
private fun StoryProgressView(
    list: List<Story>,
    index: Int,
    onSelect: (Int) -> Unit,
    onComplete: () -> Unit
) {
    CenterRow(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_3x_large)),
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        // All bars share one onComplete, and each bar's click selects its own index through
        // onSelect.
        list.forEachIndexed { i, story ->
            StoryProgressIndicator(
                modifier = Modifier
                    .weight(1f)
                    .height(dimensionResource(R.dimen.size_4x_small))
                    .clickable { onSelect(i) },
                index = i,
                currentIndex = index,
                totalDurationMillis = story.totalMillis,
                onComplete = onComplete
            )
        }
    }
}
