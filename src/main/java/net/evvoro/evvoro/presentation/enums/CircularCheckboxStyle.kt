/*
 * Gives each circular checkbox style the color resources for its checked fill, checked mark and
 * unchecked border.
 */
package net.evvoro.evvoro.presentation.enums

import net.evvoro.evvoro.R

enum class CircularCheckboxStyle {
    PRIMARY,
    SECONDARY;

    /**
     * Each property returns an R.color resource ID rather than a color value, so it must be
     * resolved through a Context before use.
     */
    val checkedBackgroundColorID: Int
        get() =
            when (this) {
                PRIMARY -> {
                    R.color.brand_red_primary
                }

                SECONDARY -> {
                    R.color.bg_black
                }
            }

    val checkedForegroundColorID: Int
        get() =
            when (this) {
                PRIMARY -> {
                    R.color.bg_system
                }

                SECONDARY -> {
                    R.color.white
                }
            }

    val uncheckedBorderColorID: Int
        get() =
            when (this) {
                PRIMARY -> {
                    R.color.gray_05
                }

                // SECONDARY uses white for both its checked foreground and its unchecked border.
                SECONDARY -> {
                    R.color.white
                }
            }
}
