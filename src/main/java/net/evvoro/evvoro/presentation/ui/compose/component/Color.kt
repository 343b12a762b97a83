package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.annotation.ColorRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * Resolves the color resource matching the current system theme.
 */
@Composable
@ReadOnlyComposable
fun adaptiveColorResource(
    @ColorRes lightId: Int,
    @ColorRes darkId: Int
): Color = colorResource(if (isSystemInDarkTheme()) darkId else lightId)
