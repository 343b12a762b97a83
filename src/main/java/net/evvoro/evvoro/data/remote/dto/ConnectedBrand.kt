/*
 * Reads four brand connection flags from JSON via Gson and narrows a requested set of
 * ConnectionTarget values to those whose flag is true.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.domain.enums.ConnectionTarget

data class ConnectedBrand(
    @Expose
    @SerializedName("garmin")
    val garmin: Boolean,
    @Expose
    @SerializedName("fitbit")
    val fitbit: Boolean,
    @Expose
    @SerializedName("coros")
    val coros: Boolean,
    @Expose
    @SerializedName("suunto")
    val suunto: Boolean
) {

    /**
     * Maps each target to its own flag; any ConnectionTarget besides the four listed counts as not
     * connected.
     */
    private fun isConnected(target: ConnectionTarget): Boolean {
        return when (target) {
            ConnectionTarget.GARMIN -> this.garmin
            ConnectionTarget.FITBIT -> this.fitbit
            ConnectionTarget.COROS -> this.coros
            ConnectionTarget.SUUNTO -> this.suunto
            else -> false
        }
    }

    /**
     * Keeps only the connected targets, e.g. {GARMIN, COROS} with only coros true gives {COROS};
     * an empty input gives an empty set.
     */
    fun connectedTargets(brands: Set<ConnectionTarget>): Set<ConnectionTarget> {
        return brands.filter { isConnected(it) }.toSet()
    }
}
