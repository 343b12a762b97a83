/*
 * Holds a user's gender as a lowercase JSON string. It can be built from text and gives the label
 * resource to display.
 */
package net.evvoro.evvoro.domain.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.R

enum class Gender(val gender: String) {

    @SerializedName("male")
    MALE("male"),

    @SerializedName("female")
    FEMALE("female"),

    @SerializedName("others")
    OTHERS("others"),

    @SerializedName("unknown")
    UNKNOWN("unknown");

    companion object {
        fun init(gender: String): Gender {
            // Compares against the constant's name, not the gender field, ignoring case. So "male"
            // and "MALE" both give MALE, and anything else gives UNKNOWN.
            return entries.firstOrNull { it.name.equals(gender, ignoreCase = true) } ?: UNKNOWN
        }
    }

    @StringRes
    fun getStringId(): Int {
        return when (this) {
            MALE -> R.string.general_male
            FEMALE -> R.string.general_female
            OTHERS -> R.string.general_others
            UNKNOWN -> R.string.general_unknown
        }
    }
}
