/*
 * Links one gear to one gear list with a quantity, for Gson serialisation. Both ids default to
 * random UUIDs, and quantity defaults to 1 but may be null.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class GearListItem(

    @Expose
    @SerializedName("gearListID")
    val gearListID: UUID = UUID.randomUUID(),

    @Expose
    @SerializedName("gearID")
    val gearID: UUID = UUID.randomUUID(),

    @Expose
    @SerializedName("quantity")
    val quantity: Int? = 1,

    )
