/*
 * A click handler bound to one risk level; when invoked, it passes that level to the view model's
 * update as the riskLevel argument.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import net.evvoro.evvoro.domain.enums.RiskLevel
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

internal class RiskLevelFilterSelectAction(
    private val exploreFilterViewModel: ExploreFilterViewModel,
    private val level: RiskLevel,
) : () -> Unit {
    override fun invoke() {
        exploreFilterViewModel.update(riskLevel = level)
    }
}
