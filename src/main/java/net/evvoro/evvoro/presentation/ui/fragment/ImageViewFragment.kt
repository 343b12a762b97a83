/*
 * Supplies save and share button labels as RowScope composables, each rendering one localized
 * string, for use as a button's row content.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R

@Composable
fun RowScope.SaveButtonContent() {
    Text(text = stringResource(R.string.general_save))
}

@Composable
fun RowScope.ShareButtonContent() {
    Text(text = stringResource(R.string.general_share))
}
