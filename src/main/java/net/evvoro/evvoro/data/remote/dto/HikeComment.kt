/*
 * Holds one comment on a hike under fixed JSON keys. A new instance defaults to random IDs, the
 * current time and the user stored in preferences.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import java.util.Date
import java.util.UUID

/**
 * Defaults are evaluated on each construction, so every omitted id or hikeID is a fresh UUID.
 */
data class HikeComment(

    @Expose
    @SerializedName("id")
    val id: UUID = UUID.randomUUID(),

    @Expose
    @SerializedName("hikeID")
    val hikeID: UUID = UUID.randomUUID(),

    @Expose
    @SerializedName("userID")
    val userID: UUID? = PreferencesHelper.getUser()?.id,

    @Expose
    @SerializedName("comment")
    val comment: String = "",

    @Expose
    @SerializedName("user")
    val user: UserData = PreferencesHelper.getUser()?.run {
        /**
         * A missing avatar URL becomes an empty string, and with no stored user the value falls
         * back to UserData().
         */
        UserData(encodedID, avatarAbsoluteURL?.toString() ?: "", displayName, username, isSponsor)
    } ?: UserData(),

    @Expose
    @SerializedName("createdAt")
    val createdAt: Date = Date()
)
