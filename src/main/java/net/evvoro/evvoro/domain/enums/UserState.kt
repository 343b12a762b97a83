/*
 * Holds account activation states, parsed from JSON strings by Gson or leniently by init.
 */
package net.evvoro.evvoro.domain.enums

import com.google.gson.annotations.SerializedName

enum class UserState(val state: String) {

    @SerializedName("nonactivated")
    NONACTIVATED("nonactivated"),

    @SerializedName("deactivated")
    DEACTIVATED("deactivated"),

    @SerializedName("activated")
    ACTIVATED("activated");

    companion object {
        /**
         * Compares entry names ignoring case, so "Activated" gives ACTIVATED and unknown text
         * gives NONACTIVATED.
         */
        fun init(state: String): UserState {
            return entries.firstOrNull {
                it.name.equals(state, ignoreCase = true)
            } ?: NONACTIVATED
        }
    }
}
