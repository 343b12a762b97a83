package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Hiking speeds for flat terrain, ascent and descent.
 */
data class Speed(
    @SerializedName("flat")
    @Expose
    var flat: Double = 0.7936507936507936,

    @SerializedName("ascent")
    @Expose
    var ascent: Double = 0.08928571428571429,

    @SerializedName("descent")
    @Expose
    var descent: Double = 0.35714285714285715

)
