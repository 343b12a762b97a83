/*
 * Maps each hint level to a background color resource and a text color resource, so a hint can be
 * styled from its level alone. Both when expressions are exhaustive, so a new level needs both
 * colors.
 */
package net.evvoro.evvoro.presentation.enums

import androidx.annotation.ColorRes
import net.evvoro.evvoro.R

enum class Hint {
    SUCCESS,
    INFO,
    DANGER,
    WARNING;

    @get:ColorRes
    val backgroundColorID: Int
        get() = when(this) {
            SUCCESS -> R.color.bg_positive
            INFO -> R.color.bg_info
            DANGER -> R.color.brand_red_bg
            WARNING -> R.color.bg_warning
        }

    @get:ColorRes
    val textColorID: Int
        get() =  when(this) {
            SUCCESS -> R.color.text_success
            INFO -> R.color.text_info
            DANGER -> R.color.brand_red_primary
            WARNING -> R.color.warning_light
        }
}
