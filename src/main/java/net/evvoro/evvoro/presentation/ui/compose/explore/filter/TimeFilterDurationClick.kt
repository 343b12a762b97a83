/*
 * A no-argument click handler that passes its fixed FilterDuration to the view model's update as
 * the duration argument each time it runs. TimeFilterItemsContent builds and remembers one per
 * grid cell.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import kotlin.jvm.functions.Function0
import net.evvoro.evvoro.presentation.enums.FilterDuration
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

internal class TimeFilterDurationClick(
    private val exploreFilterViewModel: ExploreFilterViewModel,
    private val duration: FilterDuration
) : Function0<Unit> {
    override fun invoke() = updateDuration()

    private fun updateDuration() {
        exploreFilterViewModel.update(
            duration = duration
        )
    }
}
