/*
 * Models an author record mapped to JSON by Gson and converts it into a UserData value; when no id
 * is supplied, a fresh random UUID is used.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.common.extensions.getEncodedID

data class Author(
    @Expose
    @SerializedName("id")
    val id: UUID = UUID.randomUUID(),
    @Expose
    @SerializedName("avatarURL")
    var avatarURL: String = "",
    @Expose
    @SerializedName("displayName")
    val displayName: String = "",
    @Expose
    @SerializedName("createdAt")
    val createdAt: Date = Date(),
) {

    /**
     * Builds UserData from this author, passing the display name into both its name and
     * displayName fields.
     */
    fun getUserData(): UserData {
        // Falls back to an empty string when getEncodedID returns null, so UserData always
        // receives a non-null id.
        val encodedID = id.getEncodedID() ?: ""
        val displayName = displayName

        return UserData(
            encodedID = encodedID,
            avatarURL = avatarURL,
            username = displayName,
            displayName = displayName,
        )
    }
}
