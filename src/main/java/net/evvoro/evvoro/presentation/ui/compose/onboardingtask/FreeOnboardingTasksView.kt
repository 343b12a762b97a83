/*
 * Shows the first-adventure onboarding sheet: a title, an optional segmented progress bar, a
 * horizontally snapping row of task cards and an optional "don't show again" toggle. All state
 * comes from the view model (completedTasks, allTasks, sortedTasks, progress and
 * shouldAutoPresent), and only shouldAutoPresent is written back, by the toggle. Analytics are
 * logged in two places: a screen view and a possible tutorial start when the view first enters
 * composition, and a tutorial completion when it leaves composition. Tapping a card or its button
 * hides the bottom sheet first and then hands pushFragment to the task's own action.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.FreeOnboardingTask
import net.evvoro.evvoro.presentation.ui.compose.button.EvvoroButton
import net.evvoro.evvoro.presentation.ui.compose.component.CircularCheckbox
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.util.extensions.dropFigmaAdaptiveShadow
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel

@Composable
fun FreeOnboardingTasksView(
    freeOnboardingTaskViewModel: FreeOnboardingTaskViewModel,
    showProgress: Boolean,
    showAutoPresent: Boolean,
    pushFragment: (Fragment) -> Unit,
    hideBottomSheet: () -> Unit,
) {

    // Analytics
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the view enters composition and not on
        // recomposition.
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "FreeOnboardingTasksView"),
        )
        // The tutorial start is logged only when nothing is completed at the moment the sheet
        // opens. Reopening after finishing one task logs the screen view but no new start.
        if (freeOnboardingTaskViewModel.completedTasks.isEmpty()) {
            AnalyticsManager.logEvent(AnalyticsEvent.TUTORIAL_BEGIN)
        }
    }

    // The dispose callback reads progress when the view leaves composition, so the completion
    // event reflects the state at dismissal. It fires on every dispose while progress is at or
    // above 1.0.
    DisposableEffect(Unit) {
        onDispose {
            if (freeOnboardingTaskViewModel.progress >= 1.0) {
                AnalyticsManager.logEvent(AnalyticsEvent.TUTORIAL_COMPLETE)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(id = R.dimen.spacing_2x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_4x_large)),
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_3x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_4x_large)),
        ) {

            // Picks one of three titles. With progress hidden it is the plain title, at 1.0 or
            // above it is the "finished" text, and otherwise it is the title plus a percentage.
            // For example, 0.666 becomes 66% because toInt truncates.
            val progressText = if (showProgress) {
                if (freeOnboardingTaskViewModel.progress >= 1.0) {
                    stringResource(R.string.free_onboarding_tasks_view_title_your_first_adventure_preparation_is_finished)
                } else {
                    "" + stringResource(R.string.free_onboarding_tasks_view_title_your_first_adventure_preparation) + ": " + (freeOnboardingTaskViewModel.progress * 100).toInt() + "%"
                }
            } else {
                stringResource(R.string.free_onboarding_tasks_view_title_your_first_adventure_preparation)
            }

            Text(
                text = progressText,
                style = EvvoroTypography.headlineMediumTextStyle(FontWeight.Bold)
            )

            // Progress
            if (showProgress) {
                // Passes counts rather than the fractional progress, because the bar draws one
                // segment per task.
                TasksProgressIndicator(
                    freeOnboardingTaskViewModel.completedTasks.size,
                    freeOnboardingTaskViewModel.allTasks.size
                )
            }
        }

        val lazyListState = rememberLazyListState()
        // The container width is converted with toDp so it can be combined with the dp card width
        // below.
        val screenWidth = LocalWindowInfo.current.containerSize.width.toDp()
        val cardWidth = 240.dp
        // Side padding that centers a single card on screen
        val snapPadding = (screenWidth - cardWidth) / 2

        // Combined with the symmetric content padding, snapping makes a fling settle on a card
        // rather than between cards. For example, a 400dp screen gives (400 - 240) / 2 = 80dp on
        // each side, which centers one 240dp card.
        val flingBehavior = rememberSnapFlingBehavior(lazyListState = lazyListState)

        LazyRow(
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = snapPadding),
            flingBehavior = flingBehavior,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
        ) {

            // Cards appear in sortedTasks order. No key is given to items, so each item is
            // identified by its position.
            val tasks = freeOnboardingTaskViewModel.sortedTasks
            items(tasks) { task ->
                TaskCard(
                    task,
                    Modifier
                        .width(cardWidth),
                    pushFragment = pushFragment,
                    hideBottomSheet = hideBottomSheet
                )
            }
        }


        // Auto present ->  Show once & never
        if (showAutoPresent) {
            // The row's toggle state is the inverse of shouldAutoPresent, so checked means "don't
            // present again". A tap flips the view model flag directly, and the new value takes
            // effect on the next recomposition.
            CenterRow(
                modifier = Modifier
                    .toggleable(
                        value = !freeOnboardingTaskViewModel.shouldAutoPresent,
                        onValueChange = {
                            freeOnboardingTaskViewModel.shouldAutoPresent = !freeOnboardingTaskViewModel.shouldAutoPresent
                        }
                    )
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_3x_large),
                        vertical = dimensionResource(id = R.dimen.spacing_x_small),
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(id = R.dimen.spacing_medium)
                ),
            ) {
                // The checkbox only displays state. Clicks are handled by the toggleable row
                // around it, so the whole row is the touch target.
                CircularCheckbox(
                    checked = !freeOnboardingTaskViewModel.shouldAutoPresent,
                )

                Text(
                    text = stringResource(R.string.free_onboarding_tasks_view_button_no_more_presented_again),
                    color = colorResource(R.color.text_body_secondary),
                    style = EvvoroTypography.bodyMediumTextStyle(FontWeight.Normal),
                )
            }

        }
    }
}


/**
 * Draws one task as a clickable card: a header image with an optional Pro badge, then the title,
 * the description and an action button held to a fixed height. Card's onClick overload is
 * experimental in Material, which is why the opt-in is needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TaskCard(
    task: FreeOnboardingTask,
    modifier: Modifier = Modifier,
    pushFragment: (Fragment) -> Unit,
    hideBottomSheet: () -> Unit,
) {
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_x_large))

    // The card and its button share this lambda, so both behave the same. The sheet is hidden
    // before the task action runs with pushFragment.
    val onClick = {
        hideBottomSheet()
        task.action(pushFragment)
    }

    Card(
        onClick = onClick,
        shape = shape,
        modifier = modifier
            .dropFigmaAdaptiveShadow(
                shape,
                Color.Black.copy(alpha = 0.12f),
                dimensionResource(R.dimen.radius_2x_large),
                2.dp,
            )
            .border(
                dimensionResource(R.dimen.border_medium),
                colorResource(R.color.separator),
                shape = shape
            ),
        backgroundColor = colorResource(R.color.bg_system),
    ) {
        Column {

            // Header image
            Box(
                contentAlignment = Alignment.BottomStart,
            ) {
                // The image is clipped to the card shape so its top corners follow the card.
                // FillWidth scales the height to keep the image's aspect ratio at the card's
                // width.
                Image(
                    painter = painterResource(task.drawableID),
                    contentDescription = stringResource(task.titleStringID),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape),
                    contentScale = ContentScale.FillWidth,
                )

                if (task.isProFeature) {
                    // The box aligns to bottom start. A positive x offset and a negative y offset
                    // shift the badge right and up, so it sits inside the image's lower-left
                    // corner.
                    ProBadge(
                        modifier = Modifier.offset(
                            dimensionResource(R.dimen.spacing_x_large),
                            dimensionResource(R.dimen.spacing_x_large).unaryMinus()
                        )
                    )
                }
            }

            // A fixed height keeps every card the same size whatever the text length.
            Column(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.spacing_x_large))
                    .height(228.dp),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium)),
            ) {

                Text(
                    text = stringResource(task.titleStringID),
                    style = EvvoroTypography.titleMediumTextStyle(FontWeight.Bold),
                )

                Text(
                    text = stringResource(task.textStringID),
                    color = colorResource(R.color.text_body_secondary),
                    style = EvvoroTypography.bodySmallTextStyle(FontWeight.Normal),
                )

                // The weighted spacer takes up the leftover height, which pins the button to the
                // bottom of the text area.
                Spacer(modifier = Modifier.weight(1f))

                // The button uses the same onClick as the card, styled per task.
                EvvoroButton(onClick, task.buttonStyle) {
                    Text(
                        text = stringResource(task.actionStringID),
                        style = EvvoroTypography.bodyMediumTextStyle()
                    )
                }
            }
        }
    }
}


/**
 * Draws taskCount equal-width segments, and the first completedTasks of them are filled. A marker
 * icon shows the current position. When taskCount is zero the loop draws nothing.
 */
@Composable
private fun TasksProgressIndicator(completedTasks: Int, taskCount: Int) {

    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {

        for (i in 0 until taskCount) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // Each segment animates between empty and full, so completing a task visibly fills
                // its segment instead of jumping.
                val progress by animateFloatAsState(
                    targetValue = if (i < completedTasks) 1.0f else 0f,
                )

                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp),
                    color = colorResource(R.color.text_body),
                    backgroundColor = colorResource(id = R.color.separator),
                    strokeCap = StrokeCap.Round,
                )

                // The marker sits centered on the first unfilled segment. For example, with 2 of 5
                // done, segments 0 and 1 are full and the icon is on segment 2. At 5 of 5 no index
                // equals completedTasks, so the else branch instead places the icon at the right
                // end of the last segment.
                if (i == completedTasks && completedTasks < taskCount) {
                    // Marker on the current task
                    Icon(
                        painter = painterResource(R.drawable.ic_safety_certificate_fill),
                        contentDescription = "current task",
                        modifier = Modifier.background(colorResource(R.color.bg_system)),
                    )
                } else if (i == taskCount - 1 && completedTasks == taskCount) {
                    // All tasks done: marker at the end of the last segment
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        // The icon's background covers the bar beneath it, so the marker reads as
                        // sitting on top of the track.
                        Icon(
                            painter = painterResource(R.drawable.ic_safety_certificate_fill),
                            contentDescription = "current task",
                            modifier = Modifier.background(colorResource(R.color.bg_system)),
                        )
                    }
                }
            }
        }
    }

}
