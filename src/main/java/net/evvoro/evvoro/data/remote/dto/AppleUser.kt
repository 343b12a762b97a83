/*
 * Maps a JSON object holding an email and a nested name object, with defaults for both when keys
 * are absent.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppleUser(
    @Expose @SerializedName("email") val email: String = "",
    @Expose @SerializedName("name") val name: AppleUserName = AppleUserName()
)
