/*
 * Ends the current hike by recording an exercise session for the view model's activity and
 * clearing the stored current-hike ID. It then hides the bottom sheet and posts the chosen finish
 * flow over EventBus.
 */
package net.evvoro.evvoro.presentation.ui.compose

import kotlin.jvm.internal.Ref
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.FinishHikeFlow
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import org.greenrobot.eventbus.EventBus

internal suspend fun finishHike(
    activityViewModel: ActivityViewModel,
    hideBottomSheet: () -> Unit,
    finishHikeFlow: Ref.ObjectRef<FinishHikeFlow>
) {
    activityViewModel.activity.insertExerciseSession()
    PreferencesHelper.setCurrentHikeID(PreferenceValue.NULL_ID.value)
    hideBottomSheet()
    // The flow is read from the shared reference only when posting, so the caller's latest
    // assignment is what gets sent.
    EventBus.getDefault()
        .post(MessageEvent.MessageFinishHikeFlow(finishHikeFlow.element))
}
