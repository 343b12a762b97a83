/*
 * A search keyword with its event count and creation time, mapped by Gson and passed between
 * Android components as a Parcelable through a hand-written Creator.
 */
package net.evvoro.evvoro.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PopularKeyword (
    @SerializedName("keyword")
    @Expose
    val keyword: String = "",
    @SerializedName("eventCount")
    @Expose
    val eventCount: Int = 0,
    @SerializedName("createdAt")
    @Expose
    val createdAt: Date = Date()
): Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order must match the reads in createFromParcel: string, then int, then the Date as
     * a Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyword)
        dest.writeInt(eventCount)
        dest.writeSerializable(createdAt)
    }

    class Creator : Parcelable.Creator<PopularKeyword> {
        /**
         * Expects the keyword to have been written as non-null, since a null from readString
         * throws at the assertion.
         */
        override fun createFromParcel(parcel: Parcel): PopularKeyword {
            return PopularKeyword(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<PopularKeyword?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PopularKeyword> = Creator()
    }
}
