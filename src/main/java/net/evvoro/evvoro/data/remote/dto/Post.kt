/*
 * Describes one blog post as Gson maps it to and from JSON, with each field bound to its JSON key
 * by @SerializedName and marked by @Expose for Gson setups that skip unexposed fields. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON keeps its default value.
 */
package net.evvoro.evvoro.data.remote.dto

import android.net.Uri
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.domain.enums.PostStatus

/**
 * Each default is evaluated per construction, so two posts built without an id get different
 * random UUIDs and are never equal. Dates default to the moment of construction. tags is the only
 * mutable field.
 */
data class Post(
    @SerializedName       ("id" ) @Expose val id    : UUID    = UUID.randomUUID(),
    @SerializedName("author"            ) @Expose val author            : Author     = Author(),
    @SerializedName("users"             ) @Expose val users             : List<UserData> ? = null,
    @SerializedName("title"             ) @Expose val title             : String     = "",
    @SerializedName("subtitle"          ) @Expose val subtitle          : String     = "",
    @SerializedName("description"       ) @Expose val description       : String     = "",
    @SerializedName("content"           ) @Expose val content           : String     = "",
    @SerializedName("coverURL"          ) @Expose val coverURL          : String     = "",
    @SerializedName("coverDescription"  ) @Expose val coverDescription  : String     = "",
    @SerializedName("status"            ) @Expose val status            : PostStatus = PostStatus.DRAFT,
    @SerializedName("pageView"          ) @Expose val pageView          : Int        = 0,
    @SerializedName("encodedID"         ) @Expose val encodedID         : String     = "",
    @SerializedName("createdAt"         ) @Expose val createdAt         : Date       = Date(),
    @SerializedName("updatedAt"         ) @Expose val updatedAt         : Date       = Date(),
    @SerializedName("publishedAt"       ) @Expose val publishedAt       : Date       = Date(),
    @SerializedName("autoUpdated"       ) @Expose val autoUpdated       : Boolean    = true,
    @SerializedName("pathname"          ) @Expose val pathname          : String     = "",
    @SerializedName("tags"              ) @Expose var tags              : List<String>    = listOf(),
    @SerializedName("ctaTitle"          ) @Expose val ctaTitle          : String     = "",
    @SerializedName("numClaps"          ) @Expose val numClaps          : Int        = 0,
) {
    // The URI is recomputed on each access from pathname, which is appended unencoded after the
    // fixed posts path. For example, "my-trip" ends the URI in "/posts/my-trip". Because it is
    // declared in the class body, it is left out of equals, hashCode, toString and copy.
    val uri: Uri get() = Uri.parse("https://blog.example/posts/$pathname")
}
