/*
 * Wraps content in MdcTheme, which builds a Material theme from the given context's view theme,
 * then overrides text selection colors, content alpha and the default text style. Content is
 * composed only inside both layers.
 */
package net.evvoro.evvoro.presentation.ui.compose.designsystem

import android.content.Context
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.google.accompanist.themeadapter.material.MdcTheme
import net.evvoro.evvoro.R

@Composable
fun EvvoroTheme(
    context: Context = LocalContext.current,
    readColors: Boolean = true,
    readTypography: Boolean = true,
    readShapes: Boolean = true,
    setTextColors: Boolean = false,
    setDefaultFontFamily: Boolean = false,
    content: @Composable () -> Unit
) {
    // The six arguments are positional and five are Booleans, so their order must match MdcTheme's
    // parameters. Swapping two would compile and silently flip the wrong flag.
    MdcTheme(
        context,
        readColors,
        readTypography,
        readShapes,
        setTextColors,
        setDefaultFontFamily
    ) {

        val primaryColor = colorResource(R.color.brand_red_primary)

        // The handle uses the full brand color. The highlight behind the text uses the same color
        // at 30% alpha.
        val selectionColors = TextSelectionColors(
            colorResource(R.color.brand_red_primary),
            primaryColor.copy(alpha = 0.3f)
        )

        val typography = EvvoroTypography.bodyMediumTextStyle()

        // Content alpha 1f keeps content fully opaque. Text that relies on LocalTextStyle gets
        // bodyMedium.
        CompositionLocalProvider(
            LocalTextSelectionColors provides selectionColors,
            LocalContentAlpha provides 1f,
            LocalTextStyle provides typography,
            content = content
        )
    }
}
