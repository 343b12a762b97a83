/*
 * Holds a cover image url with its owner and ownerURL, each defaulting to an empty string.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Cover(
    @Expose
    @SerializedName("url")
    val url: String = "",
    @Expose
    @SerializedName("owner")
    val owner: String = "",
    @Expose
    @SerializedName("ownerURL")
    val ownerURL: String = "",
)
