/*
 * Gson model of a route node, each property bound by @SerializedName to a JSON key of the same
 * name. Title defaults to empty and position and altitude to zero, while timing and load fields
 * stay null; departureTime and loadWeight are var so they can be reassigned.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Node(
    @SerializedName("title")
    @Expose
    val title: String = "",
    @SerializedName("latitude")
    @Expose
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    @Expose
    val longitude: Double = 0.0,
    @SerializedName("altitude")
    @Expose
    val altitude: Int = 0,
    @SerializedName("breakTimeMin")
    @Expose
    val breakTimeMin: Int? = null,
    @SerializedName("estimatedDurationSec")
    @Expose
    val estimatedDurationSec: Int? = null,
    @SerializedName("departureTime")
    @Expose
    var departureTime: String? = null,
    @SerializedName("loadWeight")
    @Expose
    var loadWeight: Double? = null
)
