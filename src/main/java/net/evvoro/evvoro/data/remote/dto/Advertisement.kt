/*
 * Holds one advertisement as it is read from or written to JSON through Gson, with each property
 * mapped to the key named in its SerializedName annotation. Every constructor parameter has a
 * default, so a key missing from the JSON leaves that default in place. The CTA link string is
 * turned into an Android Uri only when it is asked for.
 */
package net.evvoro.evvoro.data.remote.dto

import android.net.Uri
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.presentation.enums.Scene

/**
 * The updatedAt property is filled from the JSON key createdAt, and drawableID carries no Gson
 * annotations at all.
 */
data class Advertisement(
    @Expose @SerializedName("id") val id: UUID = UUID.randomUUID(),
    @Expose @SerializedName("encodedID") val encodedID: String = "",
    @Expose @SerializedName("title") val title: String = "",
    @Expose @SerializedName("subtitle") val subtitle: String = "",
    @Expose @SerializedName("description") val description: String = "",
    @Expose @SerializedName("imageURL") val imageURL: String = "",
    @Expose @SerializedName("ctaURL") val ctaURL: String = "",
    @Expose @SerializedName("scene") val scene: Scene = Scene.FEEDS,
    @Expose @SerializedName("createdAt") val updatedAt: Date = Date(),
    @Expose @SerializedName("onlineAt") val onlineAt: Date = Date(),
    @Expose @SerializedName("offlineAt") val offlineAt: Date? = null,
    @Expose @SerializedName("publishedAt") val publishedAt: Date = Date(),
    @Expose @SerializedName("isoA3CountryCodes") val isoA3CountryCodes: List<String> = emptyList(),
    @Expose @SerializedName("ctaTitle") val ctaTitle: String = "",
    @Expose @SerializedName("user") val user: UserData = UserData(),
    val drawableID: Int? = null
){
    /**
     * Parsed again from ctaURL on every read, so it always reflects the current string.
     */
    val ctaUri: Uri get() = Uri.parse(ctaURL)
}
