/*
 * Two composable label helpers for a row of filter controls, each emitting a single localized Text
 * with default styling.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R

@Composable
fun RowScope.resetButton() {
    // Emits only text; neither helper adds click handling, so any action must come from the
    // caller.
    Text(
        text = stringResource(R.string.general_reset)
    )
}

@Composable
fun RowScope.dismissButton() {
    Text(
        text = stringResource(R.string.general_dismiss)
    )
}
