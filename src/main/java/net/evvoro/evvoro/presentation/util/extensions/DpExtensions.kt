/*
 * Maps a Dp size to one of the app's typography styles, with larger sizes getting larger text
 * styles, each called with the same FontWeight.SemiBold argument.
 */
package net.evvoro.evvoro.presentation.util.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

/**
 * The ranges share endpoints and when takes the first match, so 17.dp gives caption and 21.dp
 * gives body medium, while anything above 37.dp and any negative value falls to displaySmall.
 */
@Composable
fun Dp.getEvvoroTypography() = when (this) {
    in 0.dp..17.dp -> EvvoroTypography.caption12TextStyle(FontWeight.SemiBold)
    in 17.dp..21.dp -> EvvoroTypography.bodyMediumTextStyle(FontWeight.SemiBold)
    in 21.dp..25.dp -> EvvoroTypography.titleMediumTextStyle(FontWeight.SemiBold)
    in 25.dp..29.dp -> EvvoroTypography.headlineSmallTextStyle(FontWeight.SemiBold)
    in 29.dp..33.dp -> EvvoroTypography.headlineMediumTextStyle(FontWeight.SemiBold)
    in 33.dp..37.dp -> EvvoroTypography.headlineLargeTextStyle(FontWeight.SemiBold)
    else -> EvvoroTypography.displaySmallTextStyle(FontWeight.SemiBold)
}

@get:JvmName("evvoroTypographyOf")
val Dp.evvoroTypography: TextStyle @Composable get() = getEvvoroTypography()
