/*
 * Carries an invitee email and name for Gson; email can be reassigned, name cannot.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailInvitation(
    @Expose
    @SerializedName("email")
    var email: String = "",
    @Expose
    @SerializedName("name")
    val name: String = "",
)
