/*
 * An EvvoroButton that opens a dropdown menu under itself; the menu content gets a callback that
 * closes the menu.
 */
package net.evvoro.evvoro.presentation.ui.compose.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.common.enums.Size
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle

/**
 * bordered is passed on as the button's enabled flag and expanded as its fullWidth flag. Neither
 * one opens the menu, whose open state lives only in isMenuExpanded.
 */
@Composable
fun EvvoroDropdownMenu(
    style: EvvoroButtonStyle,
    modifier: Modifier = Modifier,
    size: Size = Size.MEDIUM,
    bordered: Boolean = true,
    expanded: Boolean = true,
    content: @Composable RowScope.() -> Unit,
    menu: @Composable ColumnScope.(close: () -> Unit) -> Unit
) {
    // The menu starts closed and stays as it is across recompositions. It resets to closed if the
    // composable leaves the composition.
    var isMenuExpanded by remember { mutableStateOf(false) }
    Box(modifier) {
        EvvoroButton(
            onClick = { isMenuExpanded = true },
            style = style,
            size = size,
            enabled = bordered,
            fullWidth = expanded,
            content = content
        )
        DropdownMenu(expanded = isMenuExpanded, onDismissRequest = { isMenuExpanded = false }) {
            // The close lambda sets the state back to false, so menu items must call it to close
            // the menu after a choice. Tapping outside closes it through onDismissRequest instead.
            menu { isMenuExpanded = false }
        }
    }
}
