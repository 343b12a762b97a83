/*
 * Builds the app's text styles as composable factories, one per size role. Each reads its font
 * size from a dimension resource through fontDimensionResource and sets line height to that size
 * times a fixed ratio. Letter spacing is always 0.sp, and only the font
 * weight can be overridden by the caller. Because the factories are composable, they must run
 * during composition; EvvoroTheme calls bodyMediumTextStyle for the default style.
 */
package net.evvoro.evvoro.presentation.ui.compose.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

object EvvoroTypography {

    /**
     * Line height is 1.29 times the display_small size. For a size of 36, that is 36 × 1.29 =
     * 46.44.
     */
    @Composable
    fun displaySmallTextStyle(
        fontWeight: FontWeight = FontWeight.Bold,
    ): TextStyle {
        // The same resource feeds both size and line height, so changing the resource keeps the
        // two in proportion.
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.display_small),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.display_small) * 1.29,
            letterSpacing = 0.sp,
        )
    }

    /**
     * The ratio is 1.36 with default weight FontWeight.SemiBold. For a size of 22, the line height is
     * 29.92.
     */
    @Composable
    fun titleLargeTextStyle(
        fontWeight: FontWeight = FontWeight.SemiBold,
    ): TextStyle {
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.title_large),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.title_large) * 1.36,
            letterSpacing = 0.sp,
        )
    }

    /**
     * EvvoroTheme installs this as the default text style. Changing its 1.38 ratio or its m0
     * default alters all themed text that relies on LocalTextStyle. For a size of 14, the line
     * height is 19.32.
     */
    @Composable
    fun bodyMediumTextStyle(
        fontWeight: FontWeight = FontWeight.Normal,
    ): TextStyle {
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.body_medium),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.body_medium) * 1.38,
            letterSpacing = 0.sp,
        )
    }

    /**
     * At 1.44, this is the largest ratio in the set. For a size of 14, the line height is 20.16.
     */
    @Composable
    fun titleSmallTextStyle(
        fontWeight: FontWeight = FontWeight.Normal,
    ): TextStyle {
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.title_small),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.title_small) * 1.44,
            letterSpacing = 0.sp,
        )
    }

    /**
     * The ratio is 1.33 with default weight FontWeight.SemiBold. For a size of 24, the line height is
     * 31.92.
     */
    @Composable
    fun headlineSmallTextStyle(
        fontWeight: FontWeight = FontWeight.SemiBold,
    ): TextStyle {
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.headline_small),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.headline_small) * 1.33,
            letterSpacing = 0.sp,
        )
    }

    /**
     * At 1.25, this is the smallest ratio in the set. For a size of 32, the line height is exactly
     * 40.
     */
    @Composable
    fun headlineLargeTextStyle(
        fontWeight: FontWeight = FontWeight.Bold,
    ): TextStyle {
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.headline_large),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.headline_large) * 1.25,
            letterSpacing = 0.sp,
        )
    }

    /**
     * The ratio is 1.29, the same as displaySmallTextStyle. For a size of 28, the line height is
     * 36.12.
     */
    @Composable
    fun headlineMediumTextStyle(
        fontWeight: FontWeight = FontWeight.Bold,
    ): TextStyle {
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.headline_medium),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.headline_medium) * 1.29,
            letterSpacing = 0.sp,
        )
    }

    /**
     * The ratio is 1.43. For a size of 12, the line height is 17.16.
     */
    @Composable
    fun bodySmallTextStyle(
        fontWeight: FontWeight = FontWeight.Normal,
    ): TextStyle {
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.body_small),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.body_small) * 1.43,
            letterSpacing = 0.sp,
        )
    }

    /**
     * The ratio is 1.3. For a size of 16, the line height is 20.8.
     */
    @Composable
    fun titleMediumTextStyle(
        fontWeight: FontWeight = FontWeight.Normal,
    ): TextStyle {
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.title_medium),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.title_medium) * 1.3,
            letterSpacing = 0.sp,
        )
    }

    /**
     * caption11 and caption12 share the 1.33 ratio. For a size of 11, the line height is 14.63.
     */
    @Composable
    fun caption11TextStyle(
        fontWeight: FontWeight = FontWeight.Normal,
    ): TextStyle {
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.caption11),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.caption11) * 1.33,
            letterSpacing = 0.sp,
        )
    }

    /**
     * For a size of 12, the line height is 12 × 1.33 = 15.96.
     */
    @Composable
    fun caption12TextStyle(
        fontWeight: FontWeight = FontWeight.Normal,
    ): TextStyle {
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.caption12),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.caption12) * 1.33,
            letterSpacing = 0.sp,
        )
    }

    /**
     * The ratio is 1.41. For a size of 16, the line height is 22.56.
     */
    @Composable
    fun bodyLargeTextStyle(
        fontWeight: FontWeight = FontWeight.Normal,
    ): TextStyle {
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.body_large),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.body_large) * 1.41,
            letterSpacing = 0.sp,
        )
    }

    /**
     * The ratio is 1.38, the same as bodyMediumTextStyle. For a size of 13, the line height is
     * 17.94.
     */
    @Composable
    fun caption13TextStyle(
        fontWeight: FontWeight = FontWeight.Normal,
    ): TextStyle {
        // As in every factory here, letter spacing is a fixed value, not a resource, so it does
        // not follow dimension changes.
        return TextStyle(
            fontSize = fontDimensionResource(R.dimen.caption13),
            fontWeight = fontWeight,
            lineHeight = fontDimensionResource(R.dimen.caption13) * 1.38,
            letterSpacing = 0.sp,
        )
    }
}
