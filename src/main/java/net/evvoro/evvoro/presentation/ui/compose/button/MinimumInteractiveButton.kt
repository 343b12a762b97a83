/*
 * Material icon and text buttons without the 48dp minimum touch target that Material adds, so the
 * caller's modifier alone decides their size.
 */
package net.evvoro.evvoro.presentation.ui.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Every argument goes straight to IconButton, and only the touch-target rule differs, so enabled
 * false still greys the button out and blocks clicks as usual.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MinimumInteractiveIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // The provider also covers content, so any interactive composable the caller places inside
    // loses the minimum size too. Buttons outside this call keep it.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
    }
}

/**
 * The defaults repeat TextButton's own Material defaults, so a call with only onClick and content
 * behaves like TextButton apart from the touch target.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MinimumInteractiveTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Each parameter is forwarded by name, so a parameter later added here must also be passed to
    // TextButton, or it has no effect.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            border = border,
            colors = colors,
            contentPadding = contentPadding,
            content = content
        )
    }
}
