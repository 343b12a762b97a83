/*
 * Describes one point logged during a realtime hike, with its weather, location, description and
 * creation time, serialized by Gson under the listed names.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.UUID

import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.domain.enums.Weather

data class RealtimePoint(
    @SerializedName("id")
    @Expose
    val id: UUID = UUID.randomUUID(),
    @SerializedName("description")
    @Expose
    val description: String = "",
    @SerializedName("weather")
    @Expose
    var weather: Weather = Weather.CLEAR,
    @SerializedName("realtimeHikeId")
    @Expose
    val realtimeHikeId: UUID? = null,
    @SerializedName("location")
    @Expose
    val location: HikingLocation = HikingLocation(),
    @SerializedName("createdAt")
    @Expose
    val createdAt: Date = Date()
)
