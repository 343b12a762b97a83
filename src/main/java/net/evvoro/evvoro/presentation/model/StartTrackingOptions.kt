/*
 * Bundles start-tracking settings: a millisecond delay for GPS accuracy, low-power and
 * low-accuracy allowance flags, and an optional success callback.
 */
package net.evvoro.evvoro.presentation.model

data class StartTrackingOptions(
    val delayMillisForGPSAccuracy: Long = 0,
    val isAllowLowPowerMode: Boolean = false,
    val isAllowLowGPSAccuracy: Boolean = false,
    val onSuccess: (() -> Unit)? = null
)
