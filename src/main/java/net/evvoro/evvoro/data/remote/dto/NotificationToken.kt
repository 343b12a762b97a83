/*
 * Holds a device's push-token registration as a Gson payload, with one field for the Android FCM
 * token and one for an APN token.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

/**
 * `userID` is read from `PreferencesHelper` each time an instance is built, and is null when no
 * user is stored.
 */
data class NotificationToken(
    @Expose @SerializedName("userID") var userID: UUID? = PreferencesHelper.getUser()?.id,
    @Expose @SerializedName("fcmToken") var fcmToken: String = "",
    @Expose @SerializedName("apnDeviceToken") var apnDeviceToken: String = "",
    @Expose @SerializedName("os") var os: String = "android",
    @Expose @SerializedName("firebaseInstallationID") var firebaseInstallationID: String = ""
)
