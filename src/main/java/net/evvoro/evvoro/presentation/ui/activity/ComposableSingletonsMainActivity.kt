/*
 * Renders the route planner onboarding task for a bottom sheet, giving the view the callback that
 * hides the sheet.
 */
package net.evvoro.evvoro.presentation.ui.activity

import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType

import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.RoutePlannerProOnboardingTaskView

object ComposableSingletonsMainActivity {
    @Composable
    fun renderRoutePlannerOnboardingTask(
        hideBottomSheet: () -> Unit,
        updateBottomSheetDetent: (BottomSheetDismissType) -> Unit
    ) {
        RoutePlannerProOnboardingTaskView(hideBottomSheet)
    }
}
