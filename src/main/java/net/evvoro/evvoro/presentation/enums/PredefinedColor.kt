/*
 * Names sixteen predefined colors by their index, starting at 1, in PredefinedColors, and exposes
 * each as an ARGB int and a Compose Color.
 */
package net.evvoro.evvoro.presentation.enums

import androidx.compose.ui.graphics.Color
import app.quadetix.sdk.bookmarks.data.PredefinedColors

enum class PredefinedColor(val index: Int) {
    RED(1),
    BLUE(2),
    PURPLE(3),
    YELLOW(4),
    PINK(5),
    BROWN(6),
    GREEN(7),
    ORANGE(8),
    DEEP_PURPLE(9),
    LIGHT_BLUE(10),
    CYAN(11),
    TEAL(12),
    LIME(13),
    DEEP_ORANGE(14),
    GRAY(15),
    BLUE_GRAY(16)
    ;

    /**
     * Looked up on every access, with no caching; composeColor wraps the same value.
     */
    val argb: Int
        get() = PredefinedColors.getColor(index)

    val composeColor: Color
        get() = Color(argb)
}
