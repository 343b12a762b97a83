/*
 * Parcelable, Gson-mapped reply record; the JSON key proReviewUserID fills proReviewID, and each
 * field left out of a constructor call defaults to a fresh random UUID, empty text or the current
 * time.
 */
package net.evvoro.evvoro.data.remote.dto

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProReviewReply(

    //PROPERTIES
    @Expose @SerializedName("proReviewUserID") val proReviewID: UUID = UUID.randomUUID(),
    @Expose @SerializedName("reply") val reply: String = "",
    @Expose @SerializedName("createdAt") val createdAt: Date = Date(),
    @Expose @SerializedName("updatedAt") val updatedAt: Date = Date()

):Parcelable
