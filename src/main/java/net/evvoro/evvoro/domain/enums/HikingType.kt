/*
 * Names the hiking categories: three altitude bands, off-road, trail running and others. Each
 * category is stored in JSON as its display-like value string. Each one gives a label resource,
 * and only the altitude bands also give an explanatory note.
 */
package net.evvoro.evvoro.domain.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.R

enum class HikingType(val value: String) {

    /**
     * The serialized name matches the value field, so Gson and value-based code use the same text.
     */
    @SerializedName("0 - 1499 m")
    UNDER_1500M("0 - 1499 m"),

    @SerializedName("1500 - 2999 m")
    BETWEEN_1500_AND_3000M("1500 - 2999 m"),

    @SerializedName("3000+ m")
    OVER_3000M("3000+ m"),

    @SerializedName("offroad")
    OFFROAD("offroad"),

    @SerializedName("trail running")
    TRAIL_RUNNING("trail running"),

    @SerializedName("others")
    OTHERS("others");

    @StringRes
    fun getStringID(): Int {
        return when (this) {
            UNDER_1500M -> R.string.hiking_type_0_1499m
            BETWEEN_1500_AND_3000M -> R.string.hiking_type_1500_2999m
            OVER_3000M -> R.string.hiking_type_3000m
            OFFROAD -> R.string.hiking_type_offroad
            TRAIL_RUNNING -> R.string.hiking_type_trail_running
            OTHERS -> R.string.general_others
        }
    }

    @StringRes
    fun getNoteStringID(): Int? {
        return when (this) {
            UNDER_1500M -> R.string.hiking_type_0_1499m_note
            BETWEEN_1500_AND_3000M -> R.string.hiking_type_1500_2999m_note
            OVER_3000M -> R.string.hiking_type_3000m_note
            else -> null
        }
    }

}
