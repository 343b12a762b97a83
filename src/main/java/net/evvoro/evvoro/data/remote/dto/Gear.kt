/*
 * A gear item record, mapped to JSON by Gson through the exposed, serialized field names and
 * passed between Android components as a Parcelable. Per-list totals multiply per-unit values by
 * quantityInGearList rather than quantity. The private Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, including the flag ints that come before the
 * nullable price and gearListIDs. Equality compares only the id.
 */
package net.evvoro.evvoro.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

/**
 * Defaults give each new item fresh random id, encodedID and categoryID values, and take userID
 * from the stored preferences user, which is null when no user is stored.
 */
data class Gear(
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
    @SerializedName("categoryID")
    var categoryID: UUID = UUID.randomUUID(),

    @Expose
    @SerializedName("description")
    var description: String = "",

    @Expose
    @SerializedName("grams")
    var grams: Int = 0,

    @Expose
    @SerializedName("quantity")
    var quantity: Int = 1,

    @Expose
    @SerializedName("calories")
    var calories: Int = 0,

    @Expose
    @SerializedName("link")
    var link: String = "",

    @Expose
    @SerializedName("brand")
    var brand: String = "",

    @Expose
    @SerializedName("model")
    var model: String = "",

    @Expose
    @SerializedName("price")
    var price: Double? = null,

    @Expose
    @SerializedName("priceISO4217Code")
    var priceISO4217Code: String? = null,

    @Expose
    @SerializedName("createdAt")
    val createdAt: Date = Date(),

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: Date = Date(),

    @Expose
    @SerializedName("quantityInGearList")
    var quantityInGearList: Int = 0,

    @Expose
    @SerializedName("gearListIDs")
    val gearListIDs: List<UUID>? = null,

    var numHikes: Int = 0,
    var numRoutes: Int = 0

) : Parcelable {
    // Calories 250 with quantityInGearList 3 gives 750; with the default quantityInGearList of 0
    // the total is 0, whatever quantity holds.
    fun getTotalCalories(): Int{
        return calories * quantityInGearList
    }
    // Grams 400 with quantityInGearList 2 gives 800.
    fun getTotalGrams(): Int{
        return grams * quantityInGearList
    }

    // True once at least one hike or route is counted against this item.
    fun isBound(): Boolean {
        return (numHikes + numRoutes) > 0
    }

    // Only an exactly empty name counts, so a name of spaces is not empty.
    fun isEmpty(): Boolean {
        return (name == "")
    }

    /**
     * Two gears are equal when their ids match.
     */
    override fun equals(other: Any?): Boolean {
        // Any other field may differ, so two copies with the same id but different names are still
        // equal.
        return if(other is Gear) id == other.id else false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Nullable values are read as a flag int first: 0 yields null, anything else means a value
    // follows, and for gearListIDs that value is a size and then that many UUIDs.
    private constructor(parcel: Parcel) : this(
            parcel.readSerializable() as UUID,
            parcel.readString()!!,
            parcel.readSerializable() as UUID?,
            parcel.readString()!!,
            parcel.readSerializable() as UUID,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            when(parcel.readInt()) { 0 -> null; else -> parcel.readDouble() },
            parcel.readString(),
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            parcel.readInt(),
            when(parcel.readInt()) { 0 -> null; else -> List(parcel.readInt()) {parcel.readSerializable() as UUID} },
            parcel.readInt(),
            parcel.readInt()
    )

    /**
     * Writes a Gear object to a parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id)
        parcel.writeString(encodedID)
        parcel.writeSerializable(userID)
        parcel.writeString(name)
        parcel.writeSerializable(categoryID)
        parcel.writeString(description)
        parcel.writeInt(grams)
        parcel.writeInt(quantity)
        parcel.writeInt(calories)
        parcel.writeString(link)
        parcel.writeString(brand)
        parcel.writeString(model)
        // The 1 flag tells the reader that a double follows.
        if(price == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeDouble(price!!) }
        parcel.writeString(priceISO4217Code)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeInt(quantityInGearList)
        // A list of two IDs is written as 1, 2, id, id; a null list as a single 0.
        if(gearListIDs == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(gearListIDs.size); for(uuid in gearListIDs) { parcel.writeSerializable(uuid) } }
        parcel.writeInt(numHikes)
        parcel.writeInt(numRoutes)
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creates a Parcelable Creator for Gear
     */
    companion object CREATOR : Parcelable.Creator<Gear> {
        /**
         * Parcelable lookup uses this to rebuild a Gear through the private constructor.
         */
        override fun createFromParcel(parcel: Parcel): Gear {
            return Gear(parcel)
        }

        /**
         * Slots start as null until filled.
         */
        override fun newArray(size: Int): Array<Gear?> {
            return arrayOfNulls(size)
        }
    }
}
