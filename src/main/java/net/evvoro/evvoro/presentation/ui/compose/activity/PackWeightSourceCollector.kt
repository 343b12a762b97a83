/*
 * Reacts to the chosen source of pack weights. MANUAL clears the gear list id. GEAR_LIST does
 * whichever step the current state allows: start loading, pick a default list, or align the
 * weights to the selected list's total.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.icu.util.MeasureUnit
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.domain.enums.PackWeightSource
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel
import java.util.UUID

internal class PackWeightSourceCollector(
    private val gearListsViewModel: GearListsViewModel,
    private val alignAllPackWeights: (Float) -> Unit,
    private val gearViewModel: GearViewModel,
    private val gearListID: MutableState<UUID?>
) : FlowCollector<PackWeightSource> {

    override suspend fun emit(packWeightSource: PackWeightSource) {
        when (packWeightSource) {
            // Clearing the id also makes GearListIdCollector clear gearViewModel's selected list.
            PackWeightSource.MANUAL -> gearListID.value = null
            PackWeightSource.GEAR_LIST -> {
                // Only one branch runs per emission. When fetchData is started here, no id is
                // chosen and no weights are aligned in this call.
                if (!gearListsViewModel.isEnd) {
                    // Gear lists are not fully loaded yet
                    gearListsViewModel.fetchData()
                } else if (gearListID.value == null) {
                    // This stays null if no gear lists are loaded.
                    gearListID.value = gearListsViewModel.gearLists.firstOrNull()?.id
                } else {
                    // With an id already chosen, the total is read from whatever list
                    // GearListIdCollector last put in gearViewModel.
                    val floatValue = gearViewModel.totalWeights().converted(MeasureUnit.KILOGRAM).number.toFloat()
                    alignAllPackWeights(floatValue)
                }
            }
        }
    }
}
