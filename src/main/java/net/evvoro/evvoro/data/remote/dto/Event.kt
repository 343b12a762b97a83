/*
 * Describes an event as read from JSON through Gson, with every field defaulted: an empty string
 * or list, a random id, the current time, or nulls for the optional redirect and following-user
 * data. getUri turns the event's pathname into a shareable link.
 */
package net.evvoro.evvoro.data.remote.dto

import android.net.Uri
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

data class Event (
    @SerializedName("id")
    @Expose
    val id: UUID = UUID.randomUUID(),
    @SerializedName("name")
    @Expose
    val name: String = "",
    @SerializedName("coverURL")
    @Expose
    val coverURL: String = "",
    @SerializedName("landscapeCoverURL")
    @Expose
    val landscapeCoverURL: String = "",
    @SerializedName("start")
    @Expose
    val start: Date = Date(),
    @SerializedName("end")
    @Expose
    val end: Date = Date(),
    @SerializedName("introduction")
    @Expose
    val introduction: String = "",
    @SerializedName("redirectURL")
    @Expose
    val redirectURL: String? = null,
    @SerializedName("createdAt")
    @Expose
    val createdAt: Date = Date(),
    @SerializedName("pathname")
    @Expose
    val pathname: String = "",
    @SerializedName("isoA3CountryCodes")
    @Expose
    val isoA3CountryCodes: List<String> = listOf(),
    @SerializedName("encodedID")
    @Expose
    val encodedID: String = "",
    @SerializedName("user")
    @Expose
    val user: UserData = UserData(),
    @SerializedName("followingUserData")
    @Expose
    val followingUserData: UserData? = null
) {
    /**
     * Appends pathname to a fixed events base address without any encoding, so with the default
     * empty pathname the link ends in "events/".
     */
    fun getUri(): Uri = Uri.parse("https://trails-app.example/events/$pathname")
}
