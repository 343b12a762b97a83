/*
 * Represents a button bar action: a click callback or a dropdown menu.
 */
package net.evvoro.evvoro.presentation.enums

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

sealed class ButtonBarAction {
    data class Button(val action: () -> Unit) : ButtonBarAction()

    data class DropdownMenu(val content: @Composable ColumnScope.(close: () -> Unit) -> Unit) : ButtonBarAction()
}
