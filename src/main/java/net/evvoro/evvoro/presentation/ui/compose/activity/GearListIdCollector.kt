/*
 * Turns a gear list id into gearViewModel's selected list. A null id, or an id missing from the
 * loaded lists, clears the selection.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel
import java.util.UUID

internal class GearListIdCollector(
    private val gearViewModel: GearViewModel,
    private val gearListsViewModel: GearListsViewModel
) : FlowCollector<UUID?> {

    /**
     * Runs for every emitted id, so it overwrites whatever list was set before, including one set
     * by ProgressScenarioCollector.
     */
    override suspend fun emit(uuid: UUID?) {
        // Select the gear list matching the id, or none if it is not loaded
        gearViewModel.gearList = gearListsViewModel.gearLists.firstOrNull { it.id == uuid }
    }
}
