/*
 * Holds a subscription's lifecycle dates as read from JSON through Gson, and lets the object
 * travel in a Parcel. writeToParcel and Creator.createFromParcel must keep the same field order,
 * because each value is read back by position with readSerializable.
 */
package net.evvoro.evvoro.data.remote.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.UUID

data class Subscription(
    @Expose @SerializedName("id") val id: UUID = UUID.randomUUID(),
    @Expose @SerializedName("userID") val userID: UUID = UUID.randomUUID(),
    @Expose @SerializedName("productID") val productID: UUID = UUID.randomUUID(),
    @Expose @SerializedName("startedAt") val startedAt: Date = Date(),
    @Expose @SerializedName("expiredAt") val expiredAt: Date = Date(),
    @Expose @SerializedName("startCancellingAt") val startCancellingAt: Date?,
    @Expose @SerializedName("cancelledAt") val cancelledAt: Date?,
    @Expose @SerializedName("updatedAt") val updatedAt: Date = Date(),
) : Parcelable {

    /**
     * Returns true as soon as either cancellation date is set, even if the expiry date is still in
     * the future. Returns false only when both are null.
     */
    fun isCancelled(): Boolean {
        startCancellingAt?.let {
            return true
        }
        cancelledAt?.let {
            return true
        }
        return false
    }

    /**
     * Calls Date() twice and uses strict bounds on both sides. A subscription that started
     * yesterday and expires tomorrow gives true; one whose start equals now gives false.
     */
    fun isValid(): Boolean {
        return startedAt < Date() && expiredAt > Date()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id)
        parcel.writeSerializable(userID)
        parcel.writeSerializable(productID)
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(expiredAt)
        parcel.writeSerializable(startCancellingAt)
        parcel.writeSerializable(cancelledAt)
        parcel.writeSerializable(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            // Arguments are positional, so the eighth read fills updatedAt. The nullable casts let
            // absent cancellation dates come back as null.
            return Subscription(
                parcel.readSerializable() as UUID,
                parcel.readSerializable() as UUID,
                parcel.readSerializable() as UUID,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<Subscription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = Creator()
    }
}
