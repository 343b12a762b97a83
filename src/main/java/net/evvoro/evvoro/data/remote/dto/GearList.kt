/*
 * Holds one gear list as exchanged with the server through Gson, which reads and writes only the
 * @Expose fields under their given JSON names. The class is also a Parcelable so it can be passed
 * between Android components. writeToParcel writes the eleven fields in constructor order, and the
 * private Parcel constructor reads them back in that same order, so the two must change together
 * whenever a field is added or moved. Defaults give a new list random ids, the signed-in user's
 * id, one day and the current time for both timestamps.
 */
package net.evvoro.evvoro.data.remote.dto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

data class GearList(
    @Expose
    @SerializedName("id")
    val id: UUID = UUID.randomUUID(),

    @Expose
    @SerializedName("encodedID")
    val encodedID: String = UUID.randomUUID().toString(),

    @Expose
    @SerializedName("userID")
    val userID: UUID? = PreferencesHelper.user?.id,

    @Expose
    @SerializedName("name")
    var name: String = "",

    @Expose
    @SerializedName("description")
    var description: String = "",

    @Expose
    @SerializedName("days")
    var days: Int = 1,

    @Expose
    @SerializedName("createdAt")
    val createdAt: Date = Date(),

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: Date = Date(),

    @Expose
    @SerializedName("numRoutes")
    val numRoutes: Int = 0,

    @Expose
    @SerializedName("numHikes")
    var numHikes: Int = 0,

    @Expose
    @SerializedName("pathname")
    val pathname: String = "",
) : Parcelable {

    /**
     * Android looks up the Parcelable creator through a static member named CREATOR, which the
     * companion supplies; createFromParcel hands off to the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<GearList> {
        override fun createFromParcel(parcel: Parcel): GearList {
            return GearList(parcel)
        }

        override fun newArray(size: Int): Array<GearList?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each `!!` throws if the parcel holds a null string; writeToParcel never writes one, because
     * those fields are non-null. Only userID is cast as nullable, since it is null when the list
     * was built while nobody was signed in.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as UUID,
        parcel.readString()!!,
        parcel.readSerializable() as UUID?,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
    )

    // Public web link to this gear list
    fun getUrl(): Uri {
        // appendPath encodes pathname as one segment, so a slash inside it is escaped instead of
        // adding a level to the path.
        return Uri.parse("https://gearshare.example").buildUpon()
            .appendPath("gear-lists")
            .appendPath(pathname)
            .build()
    }

    // A list is bound when it is used by any hike or route
    fun isBound(): Boolean {
        // For example, numHikes 0 and numRoutes 2 give 2 > 0, so the list counts as bound.
        return numHikes + numRoutes > 0
    }

    fun isEmpty(): Boolean {
        // Only the name is checked: a list with a description but name "" counts as empty, while a
        // name of spaces does not.
        return name == ""
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(id)
        dest.writeString(encodedID)
        dest.writeSerializable(userID)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(days)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeInt(numRoutes)
        dest.writeInt(numHikes)
        dest.writeString(pathname)
    }

}
