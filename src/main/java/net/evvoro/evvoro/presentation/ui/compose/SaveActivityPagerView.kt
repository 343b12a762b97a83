/*
 * Private helpers for a pager that saves an activity: two effects move keyboard focus to a text
 * field when its page is shown and clear focus when it is hidden, three launchers animate the
 * pager one page forward, and the remaining functions save a chosen activity type through
 * ActivityViewModel. The saved hike's type is written back into a shared MutableState so the UI
 * shows what was stored, while a failed save reports through the caller's showError lambda with a
 * localized title.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

// Focuses the field and moves the cursor to the end while visible, otherwise clears focus.
private suspend fun activityNameEffect(
    isVisible: Boolean,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    name: MutableState<TextFieldValue>
) {
    snapshotFlow { isVisible }
        .collect {
            if (isVisible) {
                focusRequester.requestFocus()
                // A collapsed range at the text length puts the cursor after the last character,
                // so "Trail" gives TextRange(5, 5) and typing appends.
                name.value = name.value.copy(selection = TextRange(name.value.text.length, name.value.text.length))
            } else {
                focusManager.clearFocus()
            }
        }
}

private suspend fun launchGoToNextPage(pagerState: PagerState) {
    // The target is always the page after the one current when the call starts.
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}

private suspend fun launchCompletedTrailNext(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}

private suspend fun launchCongratulationsNext(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}

// Focuses the field and moves the cursor to the end while visible, otherwise clears focus.
private suspend fun routeInformationEffect(
    isVisible: Boolean,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    routeInformation: MutableState<TextFieldValue>
) {
    snapshotFlow { isVisible }
        .collect {
            if (isVisible) {
                focusRequester.requestFocus()
                // Collapsing the selection at the end keeps existing route text from being
                // selected and replaced when the user starts typing.
                routeInformation.value = routeInformation.value.copy(selection = TextRange(routeInformation.value.text.length, routeInformation.value.text.length))
            } else {
                focusManager.clearFocus()
            }
        }
}

private fun setActivityTypeState(activityType: MutableState<ActivityType>, type: ActivityType) {
    activityType.value = type
}

private fun storeActivityType(activityType: MutableState<ActivityType>, hike: Hike) {
    // The type is read from the hike that the upsert passes back.
    setActivityTypeState(activityType, hike.activityTypeEnum)
}

private fun showUpdateError(showError: (String, Error) -> Unit, context: Context, error: Error) {
    // The caller chooses how the error is displayed; only the title string is fixed here.
    showError.invoke(context.getString(R.string.alert_view_title_activity_cannot_be_updated), error)
}

private suspend fun saveCongratulationsActivityType(
    activityViewModel: ActivityViewModel,
    type: ActivityType,
    activityType: MutableState<ActivityType>,
    showError: (String, Error) -> Unit,
    context: Context
) {
    // The type is set on the view model's activity before upsert so that the saved record carries
    // the new value.
    activityViewModel.activity.activityTypeEnum = type
    activityViewModel.upsert(
        callbackLambda = { hike -> storeActivityType(activityType, hike) },
        errorHandler = { error -> showUpdateError(showError, context, error) }
    )
}
