/*
 * Maps scene names to constants. Each SerializedName repeats the constant's value, so Gson and
 * init read the same strings. init falls back to FEEDS for any string it does not know.
 */
package net.evvoro.evvoro.presentation.enums

import com.google.gson.annotations.SerializedName

enum class Scene(val value: String) {
    @SerializedName("activities")
    ACTIVITIES("activities"),
    @SerializedName("trails")
    TRAILS("trails"),
    @SerializedName("feeds")
    FEEDS("feeds"),
    @SerializedName("notification-list")
    NOTIFICATION_LIST("notification-list"),
    @SerializedName("gear-management")
    GEAR_MANAGEMENT("gear-management"),
    @SerializedName("gear")
    GEAR("gear"),
    @SerializedName("explore")
    EXPLORE("explore"),
    /**
     * The blank line below does not detach the annotation; it still applies to POSTS.
     */
    @SerializedName("posts")

    POSTS("posts"),
    @SerializedName("user-stories")
    USER_STORIES("user-stories"),
    @SerializedName("profile-banner")
    PROFILE_BANNER("profile-banner")
    ;

    companion object {
        /**
         * Compares strings exactly in a linear search, so a case difference such as "Posts", or an
         * empty string, returns FEEDS.
         */
        fun init(value: String): Scene {
            Scene.entries.forEach {
                if (it.value == value) {
                    return it
                }
            }
            return FEEDS
        }
    }
}
