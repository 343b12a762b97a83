/*
 * Keeps the selected gear list in step with gear-list loading. Once the scenario is NONE, it makes
 * sure an id is chosen and that gearViewModel holds the matching list. Writing gearListID here
 * also drives GearListIdCollector.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel
import java.util.UUID

internal class ProgressScenarioCollector(
    private val gearListsViewModel: GearListsViewModel,
    private val gearViewModel: GearViewModel,
    private val gearListID: MutableState<UUID?>
) : FlowCollector<ProgressScenario> {

    override suspend fun emit(progressScenario: ProgressScenario) {
        // Other scenarios are ignored, so gearLists is only read when the scenario is NONE.
        if (progressScenario == ProgressScenario.NONE) {
            if (gearListID.value == null) {
                // No gear list chosen yet: fall back to the first loaded one
                gearListID.value = gearListsViewModel.gearLists.firstOrNull()?.id
            } else if (gearViewModel.gearList == null) {
                // The id is already set but no list is resolved yet, so look it up. It stays null
                // if no loaded list has that id.
                gearViewModel.gearList = gearListsViewModel.gearLists.firstOrNull { it.id == gearListID.value }
            }
        }
    }
}
