/*
 * Holds one explore curation as Gson maps it from JSON: its title, image, call-to-action, online
 * and offline dates, target countries, linked trail and hike IDs, scene and author. It also
 * derives the link that opens the curation. Every field has a default, so an empty instance can be
 * built and any key missing from the JSON keeps that default.
 */
package net.evvoro.evvoro.data.remote.dto

import android.net.Uri

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.UUID

import net.evvoro.evvoro.presentation.enums.Scene

/**
 * The JSON key "createdAt" fills updatedAt. The default id is a fresh random UUID, so two
 * default-built instances never share an id. encodedID is the only field that can be reassigned.
 */
data class ExploreCuration(
    @Expose
    @SerializedName("id")
    val id: UUID = UUID.randomUUID(),
    @Expose
    @SerializedName("title")
    val title: String = "",
    @Expose
    @SerializedName("imageURL")
    val imageURL: String = "",
    @Expose
    @SerializedName("ctaURL")
    val ctaURL: String = "",
    @Expose
    @SerializedName("onlineAt")
    val onlineAt: Date = Date(),
    @Expose
    @SerializedName("offlineAt")
    val offlineAt: Date? = null,
    @Expose
    @SerializedName("createdAt")
    val updatedAt: Date = Date(),
    @Expose
    @SerializedName("publishedAt")
    val publishedAt: Date = Date(),
    @Expose
    @SerializedName("isoA3CountryCodes")
    val isoA3CountryCodes: List<String> = listOf(),
    @Expose
    @SerializedName("trailIDs")
    val trailIds: List<UUID> = listOf(),
    @Expose
    @SerializedName("hikeIDs")
    val hikeIDs: List<UUID> = listOf(),
    @Expose
    @SerializedName("encodedID")
    var encodedID: String = "",
    @Expose
    @SerializedName("pathname")
    val pathname: String = "",
    @Expose
    @SerializedName("scene")
    val scene: Scene = Scene.FEEDS,
    @Expose
    @SerializedName("ctaTitle")
    val ctaTitle: String = "",
    @Expose
    @SerializedName("description")
    val description: String = "",
    @Expose
    @SerializedName("user")
    val user: UserData = UserData()
) {
    // Falls back to the curation page built from the pathname when no call-to-action URL is set
    val curationUri: Uri
        get() = Uri.parse(
            if (ctaURL.isEmpty()) {
                "https://app.example/curations/$pathname"
            } else {
                // A non-empty ctaURL is used as it is and the pathname is ignored. For example,
                // ctaURL "" with pathname "alps" yields the curations/alps page.
                ctaURL
            }
        )
}
