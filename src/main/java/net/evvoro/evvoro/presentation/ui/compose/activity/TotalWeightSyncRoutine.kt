/*
 * Passes each distinct change of gearViewModel.progressScenario to TotalWeightCollector,
 * suspending until the calling coroutine is cancelled.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel

internal suspend fun TotalWeightSyncRoutine(
    gearViewModel: GearViewModel,
    alignAllPackWeights: (Float) -> Unit
) {
    snapshotFlow { gearViewModel.progressScenario }
        .collect(TotalWeightCollector(gearViewModel, alignAllPackWeights))
}
