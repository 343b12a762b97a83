/*
 * Classifies gear categories by attribute string, which Gson reads from and writes to the
 * lowercase JSON values.
 */
package net.evvoro.evvoro.domain.enums

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class GearCategoryAttribute(val attribute: String) : Parcelable {

    @SerializedName("base")
    BASE("base"),

    @SerializedName("wear")
    WEAR("wear"),

    @SerializedName("consumable")
    CONSUMABLE("consumable");

    companion object {
        fun init(attribute: String): GearCategoryAttribute {
            // Matches the attribute without regard to case, so "Wear" gives WEAR. Unknown strings
            // fall back to BASE.
            return entries.firstOrNull { it.attribute.equals(attribute, ignoreCase = true) } ?: BASE
        }
    }
}
