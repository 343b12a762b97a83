/*
 * Keeps the delete menu entry's content in one top-level composable lambda, so every caller reuses
 * the same instance; it renders only the localized delete label.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R

// Content of the delete entry in a drop-down menu.
internal val deleteMenuItemContent: @Composable RowScope.() -> Unit = { deleteMenuItem() }

@Composable
internal fun RowScope.deleteMenuItem() = Text(
    text = stringResource(R.string.general_delete),
)
