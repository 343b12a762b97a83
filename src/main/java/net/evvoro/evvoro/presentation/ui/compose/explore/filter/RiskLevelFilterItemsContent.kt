/*
 * Supplies the content of each risk-level cell in a lazy grid. The RiskLevel at the cell's index
 * is checked against the view model's riskLevels to choose the active or inactive colours. A
 * RiskLevelFilterClick for that level is remembered as the click handler, and RiskLevelFilterLabel
 * with the stored context supplies the inner content. The whole body is skipped when the change
 * flags show that nothing relevant changed.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.h0_2
import androidx.compose.material.n_2
import androidx.compose.runtime.Composer
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.RiskLevel
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

class RiskLevelFilterItemsContent(
    private val items: List<RiskLevel>,
    private val exploreFilterViewModel: ExploreFilterViewModel,
    private val context: Context
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        item: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Marks which arguments changed so an unchanged item can skip recomposition
        var dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(item)) 4 else 2)
        } else {
            changed
        }
        // The index is compared only when the caller left bits 0x30 clear; otherwise the caller's
        // flags are kept as given.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when dirty and 0x93 equals 146. With changed 0 and nothing
        // different, dirty is 2 | 16 = 18, so the body still runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val indexRiskLevel = items[index]
            composer.startReplaceGroup(1268446360)
            // Read on every run rather than remembered, so the colours follow the current
            // selection whenever the cell recomposes.
            val isActive = exploreFilterViewModel.riskLevels.contains(indexRiskLevel)
            // Rebuilding when the view model instance or the level's ordinal changes keeps a
            // reused cell from clicking its old level.
            val invalid = composer.changedInstance(exploreFilterViewModel) or composer.changed(indexRiskLevel.ordinal)
            var onClick = composer.rememberedValue()
            if (invalid || onClick == Composer.Empty) {
                onClick = RiskLevelFilterClick(exploreFilterViewModel, indexRiskLevel)
                composer.updateRememberedValue(onClick)
            }
            val contentColor = a.a_2.O(composer, if (isActive) R.color.text_white else R.color.text_body_secondary)
            n_2.c(
                onClick as () -> Unit, null, false, null, null, null, null,
                h0_2.a(
                    a.a_2.O(composer, if (isActive) R.color.brand_red_primary else R.color.system_gray5),
                    contentColor, 0L, 0L, composer, 0, 12
                ),
                null,
                c2.c_2.d(1340553888, RiskLevelFilterLabel(indexRiskLevel, context), composer),
                composer, 805330944, 366
            )
            composer.endReplaceGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
