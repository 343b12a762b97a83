/*
 * Describes three button looks and turns each into Compose button colors and an optional border.
 * Primary and Secondary carry hasBackground, which picks filled colors when true and text button
 * colors when false. Tertiary has no options and uses outlined colors plus a border. Both
 * functions are composable because they read resources and theme colors, so they can only be
 * called during composition.
 */
package net.evvoro.evvoro.presentation.enums

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.adaptiveColorResource
import net.evvoro.evvoro.presentation.util.extensions.buttonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.buttonPrimaryColors
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.textButtonPrimaryColors

/**
 * Being sealed, getButtonColors must handle every subtype, so a new one will not compile there
 * until it is added, while getBorder gives it no border through its else branch.
 */
sealed class EvvoroButtonStyle {
    data object Tertiary: EvvoroButtonStyle()
    data class Secondary(val hasBackground: Boolean): EvvoroButtonStyle()
    data class Primary(val hasBackground: Boolean): EvvoroButtonStyle()

    val buttonColors: ButtonColors @Composable get() {
        return when(this) {
            is Primary -> {
                if (this.hasBackground) {
                    ButtonDefaults.buttonPrimaryColors()
                } else {
                    ButtonDefaults.textButtonPrimaryColors()
                }
            }
            is Secondary -> {
                if (this.hasBackground) {
                    ButtonDefaults.buttonDefaultColors()
                } else {
                    ButtonDefaults.textButtonDefaultColors()
                }
            }
            Tertiary -> ButtonDefaults.outlinedButtonDefaultColors()
        }
    }

    val border: BorderStroke? @Composable get() {
        return when(this) {
            Tertiary -> BorderStroke(
                width = dimensionResource(R.dimen.border_large),
                color = adaptiveColorResource(
                    lightId = R.color.gray_03,
                    darkId = R.color.gray_04
                )
            )
            else -> null
        }
    }
}
