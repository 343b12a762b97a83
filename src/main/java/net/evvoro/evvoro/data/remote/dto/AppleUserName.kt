/*
 * Holds a first and last name mapped to JSON by Gson; each field defaults to an empty string.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppleUserName(
    @Expose
    @SerializedName("firstName")
    val firstName: String = "",
    @Expose
    @SerializedName("lastName")
    val lastName: String = ""
)
