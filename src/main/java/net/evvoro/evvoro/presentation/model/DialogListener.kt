/*
 * Holds optional show and dismiss callbacks for a dialog and makes them Parcelable by writing each
 * callback as a Serializable and rebuilding them in CREATOR.
 */
package net.evvoro.evvoro.presentation.model

import android.os.Parcel
import android.os.Parcelable

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

data class DialogListener(
    val onShow: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // onShow is written first and onDismiss second, and createFromParcel reads them in that
        // order, so reordering either side swaps the callbacks.
        dest.writeSerializable(serializableOrNull(onShow))
        dest.writeSerializable(serializableOrNull(onDismiss))
    }

    private fun serializableOrNull(callback: (() -> Unit)?): Serializable? {
        val serializable = callback as? Serializable ?: return null
        return try {
            ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(serializable) }
            serializable
        } catch (e: IOException) {
            null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogListener> {
        override fun createFromParcel(parcel: Parcel): DialogListener {
            return DialogListener(
                parcel.readSerializable() as (() -> Unit)?,
                parcel.readSerializable() as (() -> Unit)?
            )
        }

        override fun newArray(size: Int): Array<DialogListener?> {
            return arrayOfNulls(size)
        }
    }
}
