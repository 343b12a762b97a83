/*
 * Draws one fitness-level cell of the filter grid. It reads the item at the given index and checks
 * it against the view model's selected fitness levels. That result styles a Button: a selected
 * cell gets a brand red background with white text, and any other cell gets gray with secondary
 * text. Clicks go to a FitnessLevelFilterSelectAction, and the label comes from
 * FitnessLevelFilterButtonLabel.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.SharedLookup
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

// Grid cell: a toggle button for one fitness level, highlighted when it is selected.
class FitnessLevelFilterItemsContent(
    private val items: List<Any?>,
    private val exploreFilterViewModel: ExploreFilterViewModel,
    private val context: Context,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        item: LazyGridItemScope,
        index: Int,
    ) {
            // The cast throws ClassCastException if items holds anything other than FitnessLevel
            // values, so the list must contain only fitness levels.
            val level = items[index] as FitnessLevel
            val selected = exploreFilterViewModel.fitnessLevels.contains(level)
            val contentColor = SharedLookup.resolveColor(
                currentComposer,
                if (selected) R.color.text_white else R.color.text_body_secondary,
            )
            // The click handler is remembered with the view model and level as keys, so
            // recomposition reuses the same handler object until either one changes.
            Button(
                onClick = remember(exploreFilterViewModel, level) {
                    FitnessLevelFilterSelectAction(exploreFilterViewModel, level)
                },
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = SharedLookup.resolveColor(
                        currentComposer,
                        if (selected) R.color.brand_red_primary else R.color.system_gray5,
                    ),
                    contentColor = contentColor,
                ),
                content = FitnessLevelFilterButtonLabel(level, context),
            )
    }
}
