/*
 * Maps a numeric GPS accuracy level from 0 to 3 to a status icon and a yes-or-no fitness check.
 */
package net.evvoro.evvoro.domain.enums

import net.evvoro.evvoro.R

enum class GPSAccuracy(val level: Int) {

    NONE(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3);
    companion object {
        /**
         * Any number outside 0 to 3 gives NONE.
         */
        fun init(accuracy: Int): GPSAccuracy {
            return entries.firstOrNull { it.level == accuracy } ?: NONE
        }
    }

    val drawableID: Int get() {
        return when (this) {
            NONE -> R.drawable.ic_gps_status_none
            LOW -> R.drawable.ic_gps_status_lv1
            MEDIUM -> R.drawable.ic_gps_status_lv2
            HIGH -> R.drawable.ic_gps_status_lv3
        }
    }

    /**
     * True only for MEDIUM and HIGH. NONE and LOW are not enough.
     */
    fun isSufficient(): Boolean {
        return level > LOW.level
    }
}
