/*
 * Holds a user's review of the Pro subscription, which Gson exchanges with the server and Android
 * passes between components as a Parcelable. New instances take their author ID and user summary
 * from the signed-in user in PreferencesHelper, read when the constructor runs. The parcel
 * constructor and writeToParcel must handle the fields in the same order, with an int flag marking
 * whether a reply follows. Creator and the static CREATOR field let Android rebuild instances from
 * a parcel.
 */
package net.evvoro.evvoro.data.remote.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.UUID
import kotlinx.parcelize.parcelableCreator

import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

data class ProReview(
    @Expose
    @SerializedName("userID")
    val userID: UUID? = PreferencesHelper.user?.id,
    @Expose
    @SerializedName("rating")
    var rating: Int = 0,
    @Expose
    @SerializedName("title")
    var title: String = "",
    @Expose
    @SerializedName("review")
    var review: String = "",
    @Expose
    @SerializedName("tags")
    var tags: List<String> = listOf(),
    @Expose
    @SerializedName("createdAt")
    val createdAt: Date = Date(),
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: Date = Date(),
    @Expose
    @SerializedName("user")
    val user: UserData = PreferencesHelper.user?.let {
        /**
         * Copied from the signed-in user when one exists, with a missing avatar URL becoming an
         * empty string. With no signed-in user, an empty UserData is used.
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
    @SerializedName("proReviewReply")
    val proReviewReply: ProReviewReply? = null
) : Parcelable {

    // Reads the fields in exactly the order writeToParcel writes them. The non-null assertions and
    // casts throw if the parcel holds something else at a position.
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as UUID?,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        UserData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null
        else parcelableCreator<ProReviewReply>().createFromParcel(parcel)
    )

    // Ratings of 4 and higher count as positive, and 3 or lower does not.
    val isPositive: Boolean
        get() = rating > 3

    // The rating is ignored here, so a review that has only a rating and no text or tags still
    // counts as empty.
    val isEmpty: Boolean
        get() = title.isBlank() && review.isBlank() && tags.isEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(userID)
        parcel.writeInt(rating)
        parcel.writeString(title)
        parcel.writeString(review)
        parcel.writeStringList(tags)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        user.writeToParcel(parcel, flags)
        // Writes 0 when there is no reply, or 1 followed by the reply. The parcel constructor
        // checks this flag before it tries to read a reply.
        if (proReviewReply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            proReviewReply.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProReview) return false

        if (userID != other.userID) return false
        if (rating != other.rating) return false
        if (title != other.title) return false
        if (review != other.review) return false
        if (tags != other.tags) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (user != other.user) return false
        return proReviewReply == other.proReviewReply
    }

    class Creator : Parcelable.Creator<ProReview> {
        override fun createFromParcel(parcel: Parcel): ProReview {
            return ProReview(parcel)
        }

        override fun newArray(size: Int): Array<ProReview?> {
            return arrayOfNulls(size)
        }
    }

    // CREATOR is marked @JvmField so the Android framework finds it as a static field when it
    // unparcels a ProReview.
    companion object {
        const val REPROMPT_DAYS = 30

        @JvmField
        val CREATOR: Parcelable.Creator<ProReview> = Creator()
    }
}
