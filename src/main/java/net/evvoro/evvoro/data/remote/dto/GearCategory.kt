/*
 * Models a gear category that Gson reads and writes as JSON and that Android passes between
 * components as a Parcelable. Each new instance gets a fresh random id and encodedID, the current
 * time for both dates, and the signed-in user's id from PreferencesHelper. writeToParcel writes
 * the fields in declaration order, and Creator reads them back in that same order, so the two must
 * always change together. equals compares every field, while hasSameData compares only the
 * editable name, imageURL and attribute.
 */
package net.evvoro.evvoro.data.remote.dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import kotlinx.parcelize.parcelableCreator
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.GearCategoryAttribute

data class GearCategory (
    @SerializedName("id")
    @Expose
    val id: UUID = UUID.randomUUID(),

    @SerializedName("userID")
    @Expose
    var userID: UUID? = PreferencesHelper.user?.id,

    @SerializedName("name")
    @Expose
    var name: String = "",

    @SerializedName("imageURL")
    @Expose
    var imageURL: String = "",

    @SerializedName("attribute")
    @Expose
    var attribute: GearCategoryAttribute = GearCategoryAttribute.BASE,

    @SerializedName("createdAt")
    @Expose
    val createdAt: Date = Date(),

    @SerializedName("updatedAt")
    @Expose
    val updatedAt: Date = Date(),

    @SerializedName("encodedID")
    @Expose
    val encodedID: String = UUID.randomUUID().toString()

) : Parcelable {

    companion object {
        /**
         * Built once, when the companion is first touched, so its id, dates and userID stay fixed
         * from then on. If no user is stored at that moment, its userID remains null.
         */
        val add = GearCategory(
            name = "Add Category"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<GearCategory> = Creator()
    }

    /**
     * Two categories with the same name but a different id or timestamp are not equal here; use
     * hasSameData to compare content alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GearCategory) return false
        if (id != other.id) return false
        if (userID != other.userID) return false
        if (name != other.name) return false
        if (imageURL != other.imageURL) return false
        if (attribute != other.attribute) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (encodedID != other.encodedID) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike; a null userID contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (userID?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + imageURL.hashCode()
        result = 31 * result + attribute.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + encodedID.hashCode()
        return result
    }

    /**
     * A copy that differs only in id, userID or dates still returns true, for example after the
     * server updates updatedAt.
     */
    fun hasSameData (gearCategory: GearCategory): Boolean {
        if (name != gearCategory.name) return false
        if (imageURL != gearCategory.imageURL) return false
        if (attribute != gearCategory.attribute) return false
        return true
    }

    /**
     * Only the exact string "" counts as missing, so a name of " " is treated as present.
     */
    fun isEmpty(): Boolean {
        return (name == "" || imageURL == "")
    }

    /**
     * Only these stored English names get a localized string, so "Trek" shows the footwear text.
     * Any other name, such as a user-entered "Tent", is returned unchanged.
     */
    fun l10nName (context: Context): String {
        return when (name) {
            "Clothes"               -> context.getString(R.string.gear_category_clothes)
            "Trek"              -> context.getString(R.string.gear_category_footwear)
            "Backpacks"             -> context.getString(R.string.gear_category_backpacks)
            "Sleep"     -> context.getString(R.string.gear_category_sleep)
            "Cookware"             -> context.getString(R.string.gear_category_cookware)
            "Lamp"          -> context.getString(R.string.gear_category_headlamp_and_lantern)
            "Location & Communication"        -> context.getString(R.string.gear_category_location_and_communication)
            "Medical Kit"            -> context.getString(R.string.gear_category_emergency_and_first_aid)
            "Food & Consumables"                    -> context.getString(R.string.gear_category_food_and_consumables)
            "Others"                    -> context.getString(R.string.general_others)
            else                    -> name
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id)
        parcel.writeSerializable(userID)
        parcel.writeString(name)
        parcel.writeString(imageURL)
        // The attribute writes itself in the middle of the stream, and Creator reads it back at
        // the same position.
        attribute.writeToParcel(parcel, flags)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeString(encodedID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GearCategory> {
        /**
         * The arguments follow the constructor's positional order, which matches the write order.
         * A shifted order makes a cast fail, and a null string makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): GearCategory {
            return GearCategory(
                parcel.readSerializable() as UUID,
                parcel.readSerializable() as UUID?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<GearCategoryAttribute>().createFromParcel(parcel),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GearCategory?> {
            return arrayOfNulls(size)
        }
    }


}
