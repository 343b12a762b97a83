/*
 * Pairs a dialog button label, which defaults to the localized OK string, with a callback that
 * returns true by default.
 */
package net.evvoro.evvoro.presentation.model

import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R

data class AlertDialogAction(
    val text: CharSequence = EvvoroApplication.appContext().getString(R.string.general_ok),
    val action: () -> Boolean = { true }
)
