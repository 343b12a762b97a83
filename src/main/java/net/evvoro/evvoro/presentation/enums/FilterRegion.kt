/*
 * Regions that explore searches can be narrowed to. queryParameter is the value sent in the
 * "regions" query parameter.
 */
package net.evvoro.evvoro.presentation.enums

import android.content.Context
import androidx.annotation.StringRes
import net.evvoro.evvoro.R

enum class FilterRegion(val queryParameter: String, @StringRes val stringID: Int) {
    NORTHERN_TAIWAN("north", R.string.filter_region_northern_taiwan),
    CENTRAL_TAIWAN("central", R.string.filter_region_central_taiwan),
    SOUTHERN_TAIWAN("south", R.string.filter_region_southern_taiwan),
    EASTERN_TAIWAN("east", R.string.filter_region_eastern_taiwan),
    OUTLYING_ISLANDS("islands", R.string.filter_region_outlying_islands),
    HONG_KONG("hong-kong", R.string.filter_region_hong_kong);

    fun name(context: Context): String = context.getString(stringID)
}
