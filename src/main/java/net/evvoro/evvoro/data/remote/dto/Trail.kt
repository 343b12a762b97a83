/*
 * Describes a trail as received from the server, bundling its cover, addresses, risk level and a
 * Hike entity. It also derives a web link from pathname; isFavorite is mutable so it can be
 * toggled locally.
 */
package net.evvoro.evvoro.data.remote.dto

import android.net.Uri

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.UUID

import net.evvoro.evvoro.data.local.room.entity.Hike

data class Trail(
    @Expose @SerializedName("id") val id: UUID = UUID.randomUUID(),
    @Expose @SerializedName("encodedID") val encodedID: String = "",
    @Expose @SerializedName("cover") val cover: Cover = Cover(),
    @Expose @SerializedName("name") val name: String = "",
    @Expose @SerializedName("addresses") val addresses: List<String> = listOf(),
    @Expose @SerializedName("riskLevel") val riskLevel: Int = 0,
    @Expose @SerializedName("isFavorite") var isFavorite: Boolean = false,
    @Expose @SerializedName("hike") val hike: Hike = Hike(),
    @Expose @SerializedName("pathname") val pathname: String = "",
) {
    /**
     * Rebuilt on every read by appending "trails" and then pathname to a fixed base, so pathname
     * "x" yields base/trails/x. appendPath encodes a slash inside pathname instead of adding a
     * level.
     */
    val url: Uri
        get() {
            return Uri.parse("https://app.example")
                .buildUpon()
                .appendPath("trails")
                .appendPath(pathname)
                .build()
        }
}
