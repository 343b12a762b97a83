/*
 * Composable content for a duration filter cell: the duration's label at the caption12 font
 * size, limited to two lines.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.FilterDuration
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

internal class TimeFilterDurationLabel(
    private val duration: FilterDuration
) {
    @Composable
    operator fun invoke(button: RowScope) {
        Text(
            stringResource(duration.stringID),
            fontSize = fontDimensionResource(R.dimen.caption12),
            maxLines = 2
        )
    }
}
