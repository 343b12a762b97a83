/*
 * Switches displays between speed and pace. Each entry gives a description resource, a title that
 * carries the current unit symbol, and the matching current, average and fastest dashboard
 * metrics.
 */
package net.evvoro.evvoro.domain.enums

import android.content.Context
import androidx.annotation.StringRes
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getSymbol
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

enum class SpeedType {
    SPEED,
    PACE;

    @get:StringRes
    val descriptionStringID: Int
        get() = when (this) {
            SPEED -> R.string.speed_type_description_speed
            PACE -> R.string.speed_type_description_pace
        }

    /**
     * The unit is read from MeasureSystemManager on every call, so the title follows the active
     * measure system. It reads as the label, a space, and the unit in parentheses.
     */
    fun title(context: Context): String {
        return when (this) {
            SPEED -> context.getString(R.string.general_speed) + " (" +
                MeasureSystemManager.speedHighUnit.getSymbol() + ")"

            PACE -> context.getString(R.string.general_pace) + " (" +
                MeasureSystemManager.paceUnitSymbol(true) + ")"
        }
    }

    /**
     * These three getters each return the SPEED or PACE form of the same metric, so one SpeedType
     * selects a consistent set.
     */
    val currentSpeedMetric: DashboardMetric
        get() = when (this) {
            SPEED -> DashboardMetric.CURRENT_SPEED
            PACE -> DashboardMetric.CURRENT_PACE
        }

    val averageSpeedMetric: DashboardMetric
        get() = when (this) {
            SPEED -> DashboardMetric.AVERAGE_SPEED
            PACE -> DashboardMetric.AVERAGE_PACE
        }

    val fastestSpeedMetric: DashboardMetric
        get() = when (this) {
            SPEED -> DashboardMetric.FASTEST_SPEED
            PACE -> DashboardMetric.FASTEST_PACE
        }
}
