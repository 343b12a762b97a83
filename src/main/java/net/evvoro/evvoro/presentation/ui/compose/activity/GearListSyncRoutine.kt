/*
 * Keeps the chosen gear list in step with loading by passing each value of
 * gearListsViewModel.progressScenario to ProgressScenarioCollector.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel
import java.util.UUID

internal suspend fun GearListSyncRoutine(
    gearListsViewModel: GearListsViewModel,
    gearViewModel: GearViewModel,
    gearListID: MutableState<UUID?>
) {
    // snapshotFlow emits the current value at once and then each distinct change. This call
    // suspends until the calling coroutine is cancelled.
    snapshotFlow { gearListsViewModel.progressScenario }
        .collect(ProgressScenarioCollector(gearListsViewModel, gearViewModel, gearListID))
}
