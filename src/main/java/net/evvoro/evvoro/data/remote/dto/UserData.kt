/*
 * A user profile record that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor reads them back in that same order. The nested followingFollower is written after a
 * presence flag and handled recursively. CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package net.evvoro.evvoro.data.remote.dto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserData(
    @Expose
    @SerializedName("encodedID")
    var encodedID: String = "",

    @Expose
    @SerializedName("avatarURL")
    var avatarURL: String = "",

    @Expose
    @SerializedName("displayName")
    var displayName: String = "",

    @Expose
    @SerializedName("username")
    var username: String = "",

    @Expose
    @SerializedName("isSponsor")
    var isSponsor: Boolean = false,

    @Expose
    @SerializedName("isPro")
    var isPro: Boolean = false,

    @Expose
    @SerializedName("numPublicActivities")
    var numPublicActivities: Int = 0,

    @Expose
    @SerializedName("numFollowers")
    var numFollowers: Int = 0,

    @Expose
    @SerializedName("numParticipants")
    var numParticipants: Int = 0,

    @Expose
    @SerializedName("isFollowing")
    var isFollowing: Boolean = false,

    @Expose
    @SerializedName("followingFollower")
    var followingFollower: UserData? = null,

    @Expose
    @SerializedName("query")
    var query: String? = null

) : Parcelable {

    /**
     * Copies only the four strings and the sponsor flag from User, so isPro, the counts,
     * isFollowing, followingFollower and query keep their defaults of false, 0 or null.
     */
    constructor(user: User) : this(
        encodedID = user.encodedID,
        avatarURL = user.avatarURL,
        displayName = user.displayName,
        username = user.username,
        isSponsor = user.isSponsor
    )

    /**
     * Built again on every read from the current username, which is appended as a single path
     * segment.
     */
    val pageUri: Uri
        get() = Uri.parse("https://app.example").buildUpon().appendPath(username).build()

    /**
     * Reads must follow the exact order of writeToParcel. The first four strings are asserted
     * non-null, while query may be null.
     */
    private constructor(parcel: Parcel) : this(
        encodedID = parcel.readString()!!,
        avatarURL = parcel.readString()!!,
        displayName = parcel.readString()!!,
        username = parcel.readString()!!,
        isSponsor = parcel.readInt() != 0,
        isPro = parcel.readInt() != 0,
        numPublicActivities = parcel.readInt(),
        numFollowers = parcel.readInt(),
        numParticipants = parcel.readInt(),
        isFollowing = parcel.readInt() != 0,
        followingFollower = if (parcel.readInt() == 0) {
            null
        } else {
            UserData(parcel)
        },
        query = parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(encodedID)
        dest.writeString(avatarURL)
        dest.writeString(displayName)
        dest.writeString(username)
        dest.writeInt(if (isSponsor) 1 else 0)
        dest.writeInt(if (isPro) 1 else 0)
        dest.writeInt(numPublicActivities)
        dest.writeInt(numFollowers)
        dest.writeInt(numParticipants)
        dest.writeInt(if (isFollowing) 1 else 0)
        // The local copy lets the mutable property be smart-cast to non-null inside the else
        // branch.
        val followingFollower = followingFollower
        if (followingFollower == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            followingFollower.writeToParcel(dest, flags)
        }
        dest.writeString(query)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserData> = object : Parcelable.Creator<UserData> {
            override fun createFromParcel(parcel: Parcel): UserData {
                return UserData(parcel)
            }

            override fun newArray(size: Int): Array<UserData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
