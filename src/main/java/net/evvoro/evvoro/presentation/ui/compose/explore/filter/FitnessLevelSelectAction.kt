/*
 * A no-argument click action that passes its fixed fitness level to the view model's update. One
 * instance per level can serve as a button callback.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

internal class FitnessLevelSelectAction(
    private val exploreFilterViewModel: ExploreFilterViewModel,
    private val level: FitnessLevel,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        exploreFilterViewModel.update(fitnessLevel = level)
    }
}
