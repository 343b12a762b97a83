/*
 * Supplies the content of a done button in a row: a single text showing the localized general_done
 * string.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R

@Composable
fun RowScope.doneButtonContent() {
    Text(
        text = stringResource(R.string.general_done),
    )
}
