/*
 * Copies Parcelable objects to and from raw byte arrays through a pooled Parcel.
 */
package net.evvoro.evvoro.presentation.util

import android.os.Parcel
import android.os.Parcelable

object ParcelableHelper {
    fun marshall(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes
    }

    /**
     * The caller owns the returned parcel and must recycle it.
     */
    fun unmarshall(bytes: ByteArray): Parcel {
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // Unmarshalling leaves the read position at the end of the data, so reads would find
        // nothing without this reset.
        parcel.setDataPosition(0) // this is extremely important!
        return parcel
    }

    /**
     * The parcel is recycled right after creation, so the result must not keep a reference to it.
     */
    fun <T> unmarshall(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
        val parcel = unmarshall(bytes)
        val result = creator.createFromParcel(parcel)
        parcel.recycle()
        return result
    }
}
