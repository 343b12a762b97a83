/*
 * Formats a Location's coordinates as text, either in the datum and grid passed in or, when those
 * are null, in the ones held in PreferencesHelper. TWD67 and TWD97 are handled by Location
 * extensions. WGS84 and any unrecognised datum go through getCoordinate().round() and then a
 * grid-specific string.
 */
package net.evvoro.evvoro.domain.logic

import android.location.Location
import net.evvoro.evvoro.data.local.location.extension.coordinate
import net.evvoro.evvoro.data.local.location.extension.getTwd67String
import net.evvoro.evvoro.data.local.location.extension.getTwd97String
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.logic.extension.getWGS84ValueString
import net.evvoro.evvoro.domain.logic.extension.round

object CoordinateFormator {

    const val DATUM_TWD67 = "TWD67"
    const val DATUM_TWD97 = "TWD97"
    const val DATUM_WGS84 = "WGS84"

    /**
     * PROJ-style definition strings, one per datum constant above; nothing in this object reads
     * them.
     */
    const val PARAMS_DATUM_TWD67 = "+proj=tmerc +lat_0=0 +lon_0=121 +k_0=0.9999 +x_0=250000 +y_0=0 +ellps=aust_SA +towgs84=-752,-358,-179,-0.0000011698,0.0000018398,0.0000009822,0.00002329 +units=m +no_defs"
    const val PARAMS_DATUM_TWD97 = "+proj=tmerc +lat_0=0 +lon_0=121 +k_0=0.9999 +x_0=250000 +y_0=0 +ellps=GRS80 +units=m +no_defs"
    const val PARAMS_DATUM_WGS84 = "+title=long/lat:WGS84 +proj=longlat +ellps=WGS84 +datum=WGS84 +units=degrees"

    const val DEFAULT_DATUM_FORMAT = DATUM_WGS84

    const val GRID_DMS = "DMS"
    const val GRID_DD = "DD"
    const val GRID_TM2 = "TM2"
    const val DEFAULT_GRID_FORMAT = GRID_DD

    /**
     * Custom getter, so every access reads PreferencesHelper again and a preference change shows
     * up on the next call without any cache to clear.
     */
    val datumFormat: String
        get() = PreferencesHelper.datum
    private val gridFormat: String
        get() = PreferencesHelper.grid

    fun generalFormat(datum: String, v1: String, v2: String): String = "$datum ($v1, $v2)"

    /**
     * Joins the two current preference values with a hyphen, for example "WGS84-DD" when those are
     * the stored values.
     */
    fun getCoordinateFormatString() = "${datumFormat}-${gridFormat}"

    fun getCoordinateValueWithFormat(
        location: Location,
        datum: String? = null,
        grid: String? = null
    ): String? {
        // An explicit argument always wins; null falls back to the stored preference for that part
        // only, so a caller can override the datum and keep the user's grid.
        val selectedDatum = datum ?: datumFormat
        val selectedGrid = grid ?: gridFormat
        // The grid is applied only on the WGS84 path and the fallback branch. TWD67 and TWD97
        // ignore selectedGrid. An unrecognised datum string is formatted exactly as WGS84.
        return when(selectedDatum) {
            DATUM_TWD67 -> location.getTwd67String()
            DATUM_TWD97 -> location.getTwd97String()
            DATUM_WGS84 -> location.coordinate.round().getWGS84ValueString(selectedGrid)
            else -> location.coordinate.round().getWGS84ValueString(selectedGrid)
        }
    }
}
