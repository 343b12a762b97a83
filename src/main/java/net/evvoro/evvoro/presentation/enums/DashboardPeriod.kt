/*
 * Models three dashboard time ranges and maps each to its title, a date pattern and comparison
 * labels. Year and Month carry a flag that chooses the current-period title over the generic one.
 */
package net.evvoro.evvoro.presentation.enums

import java.io.Serializable
import net.evvoro.evvoro.R

sealed class DashboardPeriod : Serializable {
    data object WholeTime : DashboardPeriod()

    data class Year(val isThisYear: Boolean) : DashboardPeriod()

    data class Month(val isThisMonth: Boolean) : DashboardPeriod()

    val stringID: Int
        get() = when (this) {
            is WholeTime -> R.string.general_whole_time
            is Year -> if (isThisYear) R.string.general_this_year else R.string.general_year
            is Month -> if (isThisMonth) R.string.general_this_month else R.string.general_month
        }

    val dateFormat: String
        get() = when (this) {
            is Month -> "yyyy/MM"
            else -> "yyyy"
        }

    val stringIDForAveragePreviousPeriod: Int
        get() = when (this) {
            is WholeTime -> R.string.general_average_per_year
            is Year -> R.string.general_average_per_month
            is Month -> R.string.general_average_per_week
        }

    val stringIDForPreviousPeriod: Int?
        get() = when (this) {
            is WholeTime -> null
            is Year -> R.string.general_last_year
            is Month -> R.string.general_last_month

        }
}
