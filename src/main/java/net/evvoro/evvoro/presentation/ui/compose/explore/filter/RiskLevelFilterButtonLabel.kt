/*
 * Supplies the content of a risk-level button. It is a composable lambda on the button's RowScope
 * that shows the level's filter title, resolved through the given Context, at caption12 font size
 * and limited to two lines, matching the region cell's label.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.RiskLevel
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

internal class RiskLevelFilterButtonLabel(
    private val level: RiskLevel,
    private val context: Context,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(button: RowScope) {
        Text(
            text = level.filterTitle(context),
            fontSize = fontDimensionResource(R.dimen.caption12),
            maxLines = 2,
        )
    }
}
