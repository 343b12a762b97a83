/*
 * Represents one recorded GPS fix as a data class whose exposed fields Gson serializes by name,
 * and converts it either to a Mapbox GeoJSON point feature or to an Android Location. Both
 * conversions only read the instance fields. The GeoJSON feature takes the string form of id as
 * its identifier, and the DAO key comes from the same id.
 */
package net.evvoro.evvoro.data.local.room.entity

import android.location.Location

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit.MILLISECONDS

import kotlin.math.max

import net.evvoro.evvoro.common.extensions.toLocalDateTime
import net.evvoro.evvoro.data.enums.XMLTag
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.room.dao.ObjDaoInterface

data class HikingLocation(
    var id: Long = 0,
    /*Each field represents data related to a specific attribute of a location.*/
    @Expose @SerializedName("latitude") var latitude: Double = 0.0,
    @Expose @SerializedName("longitude") var longitude: Double = 0.0,
    @Expose @SerializedName("altitude") var altitude: Double = 0.0,
    @Expose @SerializedName("horizontalAccuracy") var horizontalAccuracy: Double = 0.0,
    @Expose @SerializedName("verticalAccuracy") var verticalAccuracy: Double = 0.0,
    @Expose @SerializedName("speed") var speed: Double = 0.0,
    @Expose @SerializedName("course") var course: Double = 0.0,
    @Expose @SerializedName("date") var date: Date = Date()
) : SyncableEntity(), ObjDaoInterface {

    companion object {
        const val TABLE_NAME = "location"

    }
    /**
     * A fix counts as empty only when all three coordinates are exactly zero; accuracy, speed,
     * course and date are ignored.
     */
    fun isEmpty(): Boolean {
        return latitude == 0.0 && longitude == 0.0 && altitude == 0.0
    }
    /*Converts hiking location to geoJSON*/
    val geoJSON: Feature get() {
        val properties = JsonObject().apply {
            addProperty(XMLTag.TIME.key, DateTimeFormatter.ISO_DATE_TIME.format(date.toLocalDateTime()))
            // Course and speed are added only when strictly positive, so zero or negative values
            // are left out of the properties.
            if (course > 0.0) {
                addProperty(XMLTag.COURSE.key, course)
            }
            if (speed > 0.0) {
                addProperty(XMLTag.SPEED.key, speed)
            }
        }
        // Point takes longitude before latitude, and altitude becomes the third coordinate.
        return with(Point.fromLngLat(longitude, latitude, altitude)) {
            Feature.fromGeometry(this, properties, id.toString())
        }
    }
    /*Converts hiking location to android Location class*/
    fun toLocation(): Location {
        val location = LocationUtils.initLocation(latitude, longitude)
        with(location) {
            altitude = this@HikingLocation.altitude
            // Negative values are clamped to zero before being set; for example, a stored value of
            // -1.0 becomes 0.0F.
            accuracy = max(horizontalAccuracy.toFloat(), 0.0F)
            verticalAccuracyMeters = max(verticalAccuracy.toFloat(), 0.0F)
            speed = max(this@HikingLocation.speed.toFloat(), 0.0F)
            bearing = max(course.toFloat(), 0.0F)
            time = date.time
            // The elapsed realtime comes from the date's wall-clock milliseconds; for example,
            // 1500 ms becomes 1,500,000,000 ns.
            elapsedRealtimeNanos = MILLISECONDS.toNanos(date.time)
        }
        return location
    }

    /**
     * The DAO key is the same id used as the GeoJSON feature id.
     */
    override val privateKey: Long get() {
        return id
    }
}
