/*
 * Carries one notification between the app and a remote API as a Gson data class: each serialized
 * field is tagged `@Expose` and mapped to its JSON key with `@SerializedName`. The `drawable`
 * field has no `@Expose`, so Gson skips it whenever Gson is set to honour that annotation.
 */
package net.evvoro.evvoro.data.remote.dto

import android.graphics.drawable.Drawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.presentation.enums.NotificationCategory

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; missing JSON keys
 * then keep these defaults. Each new instance draws a fresh random `id` and stamps all four dates
 * with its construction time.
 */
data class Notification(
    @Expose @SerializedName("id") val id: UUID = UUID.randomUUID(),
    @Expose @SerializedName("encodedID") val encodedID: String = "",
    @Expose @SerializedName("title") val title: String = "",
    @Expose @SerializedName("body") val body: String = "",
    @Expose @SerializedName("ctaURL") val ctaURL: String = "",
    @Expose @SerializedName("imageURL") val imageURL: String = "",
    @Expose @SerializedName("tag") val tag: String = "",
    @Expose @SerializedName("clickThroughs") val clickThroughs: Int = 0,
    @Expose @SerializedName("createdAt") val createdAt: Date = Date(),
    @Expose @SerializedName("updatedAt") val updatedAt: Date = Date(),
    @Expose @SerializedName("startAt") val startAt: Date = Date(),
    @Expose @SerializedName("endAt") val endAt: Date = Date(),
    @Expose @SerializedName("category") val category: NotificationCategory = NotificationCategory.NOTIFICATION,
    @Expose @SerializedName("isAdmin") val isAdmin: Boolean = true,
    val drawable: Drawable? = null
)
