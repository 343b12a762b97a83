/*
 * Holds one user's copy of a notification as a Gson-mapped record, with the notification body
 * optionally nested inside it. readAt is the only mutable field, so it can be changed on an
 * existing instance.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import java.util.Date
import java.util.UUID

/**
 * Defaults give new random ids and the current time. userID comes from the stored user in
 * PreferencesHelper and is null when no user is stored.
 */
data class NotificationUser(
    @SerializedName("id")
    @Expose
    val id: UUID = UUID.randomUUID(),
    @SerializedName("encodedID")
    @Expose
    val encodedID: String = "",
    @SerializedName("userID")
    @Expose
    val userID: UUID? = PreferencesHelper.user?.id,
    @SerializedName("notificationID")
    @Expose
    val notificationID: UUID = UUID.randomUUID(),
    @SerializedName("createdAt")
    @Expose
    val createdAt: Date = Date(),
    @SerializedName("readAt")
    @Expose
    var readAt: Date? = null,
    @SerializedName("notification")
    @Expose
    val notification: Notification? = null
)
