/*
 * Passes the selected gear list's total weight to a callback whenever gearViewModel's scenario
 * becomes NONE.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.icu.util.MeasureUnit
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel

internal class TotalWeightCollector(
    private val gearViewModel: GearViewModel,
    private val alignAllPackWeights: (Float) -> Unit
) : FlowCollector<ProgressScenario> {

    override suspend fun emit(progressScenario: ProgressScenario) {
        // totalWeights is only read when a list is selected and the scenario is NONE. Any other
        // emission does nothing.
        if (gearViewModel.gearList != null && progressScenario == ProgressScenario.NONE) {
            // Total weight of the gear list in kilograms
            val floatValue = gearViewModel.totalWeights().converted(MeasureUnit.KILOGRAM).number.toFloat()
            // This class keeps no state between emissions, so each qualifying emission calls
            // alignAllPackWeights again with a freshly computed total.
            alignAllPackWeights(floatValue)
        }
    }
}
