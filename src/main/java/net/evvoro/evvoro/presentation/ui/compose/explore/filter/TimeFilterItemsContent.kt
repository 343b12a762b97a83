/*
 * Supplies the content of each duration cell in a lazy grid. The FilterDuration at the index is
 * looked up in the view model's durations to choose the selected or unselected colours. A
 * remembered TimeFilterDurationClick sends that duration to update when clicked, and
 * TimeFilterDurationLabel supplies the inner text.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.h0_2
import androidx.compose.material.n_2
import androidx.compose.runtime.Composer
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.FilterDuration
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

class TimeFilterItemsContent(
    private val items: List<FilterDuration>,
    private val exploreFilterViewModel: ExploreFilterViewModel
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
        // The index is checked with the composer only when the caller left bits 0x30 clear.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipped only when dirty and 0x93 equals 146. For example, with changed 130 and an
        // unchanged index, dirty is 130 | 16 = 146, so the cell is skipped.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val currentDuration = items[index]
            composer.startReplaceGroup(-1998017344)
            val isActive = exploreFilterViewModel.durations.contains(currentDuration)
            val invalid = composer.changedInstance(exploreFilterViewModel) or composer.changed(currentDuration.ordinal)
            var onClick = composer.rememberedValue()
            // A new handler is also made on the first run, when nothing is remembered yet and
            // rememberedValue returns Composer.Empty.
            if (invalid || onClick == Composer.Empty) {
                onClick = TimeFilterDurationClick(exploreFilterViewModel, currentDuration)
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
                c2.c_2.d(1739218353, TimeFilterDurationLabel(currentDuration), composer),
                composer, 805330944, 366
            )
            // Pairs with startReplaceGroup on the running path only; the skip path never opens the
            // group and calls skipToGroupEnd instead.
            composer.endReplaceGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
