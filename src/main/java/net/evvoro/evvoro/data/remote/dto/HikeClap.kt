/*
 * Records how many claps one user gave one hike, serialised with Gson. The defaults read
 * PreferencesHelper.user when the object is built, so a clap made while signed out has a null
 * userID and a default UserData.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

data class HikeClap (
    @Expose
    @SerializedName("id")
    val id: UUID = UUID.randomUUID(),

    @Expose
    @SerializedName("hikeID")
    val hikeID: UUID = UUID.randomUUID(),

    @Expose
    @SerializedName("userID")
    val userID: UUID? = PreferencesHelper.user?.id,

    @Expose
    @SerializedName("claps")
    var claps: Int = 0,

    // Defaults to the signed-in user's profile, or an empty profile when nobody is signed in
    @Expose
    @SerializedName("user")
    val user: UserData = PreferencesHelper.user?.let {
        /**
         * A missing avatar URL becomes an empty string, because UserData takes the avatar as text.
         */
        UserData(
            it.encodedID,
            it.avatarAbsoluteURL?.toString() ?: "",
            it.displayName,
            it.username,
            it.isSponsor
        )
    } ?: UserData(),

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: Date = Date()

)
