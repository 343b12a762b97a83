/*
 * Composable content for a duration filter cell. It passes the duration's stringID through
 * c0.c_2.m, and passes that result with the caption12 font dimension to k7_2.b.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.k7_2
import androidx.compose.runtime.Composer
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.FilterDuration
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

internal class TimeFilterDurationLabel(
    private val duration: FilterDuration
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        button: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Runs the body unless changed and 0x11 equals 16, which holds when bit 16 is set and bit
        // 1 is clear. When skipped, the composer jumps to the end of the group instead.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            k7_2.b(
                c0.c_2.m(composer, duration.stringID), null, 0L,
                fontDimensionResource(R.dimen.caption12, composer, 0), null, 0L, null, null, 0L, 0, false, 2,
                0, null, null, composer, 0, 3072, 122870
            )
            return
        }
        composer.skipToGroupEnd()
    }
}
