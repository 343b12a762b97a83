/*
 * Shows a fitness level's filter title, worked out with the given context, in the caption-sized
 * font.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import android.content.Context

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

@Composable
private fun FitnessLevelLabel(
    level: FitnessLevel,
    context: Context
) {
    // The title wraps to at most two lines, and anything longer is cut off.
    Text(level.filterTitle(context), fontSize = fontDimensionResource(R.dimen.caption12), maxLines = 2)
}
