/*
 * Maps a notification category between its JSON string and an enum constant. Gson uses the
 * SerializedName annotations, while init compares against the value field by hand.
 */
package net.evvoro.evvoro.presentation.enums

import com.google.gson.annotations.SerializedName

/**
 * Category of a notification, as given in the JSON payload.
 **/
enum class NotificationCategory(val value: String) {
    @SerializedName("notification")
    NOTIFICATION("notification"),

    @SerializedName("announcement")
    ANNOUNCEMENT("announcement"),

    @SerializedName("advertisement")
    ADVERTISEMENT("advertisement");

    companion object {
        fun init(value: String): NotificationCategory {
            NotificationCategory.values().forEach {
                if(it.value == value) return it
            }
            // Any string that matches no constant falls back to NOTIFICATION, including one that
            // differs only in case, since the comparison is exact.
            return NOTIFICATION
        }
    }
}
