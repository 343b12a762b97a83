/*
 * Converts HikingLocation to and from a flat JSON object keyed by JsonKey values. Reading fills a
 * fresh HikingLocation as names arrive, so absent keys keep the entity's defaults. Accuracy, speed
 * and course are clamped to zero on read and written back as -1 when not positive. Writing emits
 * every field except encodedID, and timestamps go through a private DateTypeAdapter.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Date
import kotlin.math.max
import net.evvoro.evvoro.data.enums.JsonKey
import net.evvoro.evvoro.data.local.room.entity.HikingLocation

class HikingLocationTypeAdapter : TypeAdapter<HikingLocation>() {
    private val dateTypeAdapter = DateTypeAdapter()

    override fun read(`in`: JsonReader): HikingLocation {
        val location = HikingLocation()

        `in`.beginObject()
        while (`in`.hasNext()) {
            when (`in`.nextName()) {
                JsonKey.LATITUDE.key -> {
                    location.latitude = `in`.nextDouble()
                }
                JsonKey.LONGITUDE.key -> {
                    location.longitude = `in`.nextDouble()
                }
                JsonKey.ALTITUDE.key -> {
                    location.altitude = `in`.nextDouble()
                }
                JsonKey.HORIZONTAL_ACCURACY.key -> {
                    // Negative values clamp to zero, so -1 on the wire becomes 0.0 here, and write
                    // turns it back into -1.
                    location.horizontalAccuracy = max(`in`.nextDouble(), 0.0)
                }
                JsonKey.VERTICAL_ACCURACY.key -> {
                    location.verticalAccuracy = max(`in`.nextDouble(), 0.0)
                }
                JsonKey.SPEED.key -> {
                    location.speed = max(`in`.nextDouble(), 0.0)
                }
                JsonKey.COURSE.key -> {
                    location.course = max(`in`.nextDouble(), 0.0)
                }
                JsonKey.TIMESTAMP.key -> {
                    // If the date adapter yields null, the current time is used, so a read
                    // location always has a date.
                    location.date = dateTypeAdapter.read(`in`) ?: Date()
                }
                JsonKey.UPDATE_SEQUENCE_NUMBER.key -> {
                    location.updateSequenceNumber = `in`.nextLong()
                }
                JsonKey.ENCODED_ID.key -> {
                    location.encodedID = `in`.nextString()
                }
                else -> {
                    `in`.skipValue()
                }
            }
        }
        `in`.endObject()

        return location
    }

    override fun write(out: JsonWriter, hikingLocation: HikingLocation) {
        out.beginObject()
        out.name(JsonKey.LATITUDE.key).value(hikingLocation.latitude)
        out.name(JsonKey.LONGITUDE.key).value(hikingLocation.longitude)
        out.name(JsonKey.ALTITUDE.key).value(hikingLocation.altitude)
        // Zero or negative is written as -1: a stored 0.0 goes out as -1, while 2.5 stays 2.5.
        out.name(JsonKey.HORIZONTAL_ACCURACY.key).value(
            hikingLocation.horizontalAccuracy.takeIf { it > 0.0 } ?: -1
        )
        out.name(JsonKey.VERTICAL_ACCURACY.key).value(
            hikingLocation.verticalAccuracy.takeIf { it > 0.0 } ?: -1
        )
        out.name(JsonKey.SPEED.key).value(hikingLocation.speed.takeIf { it > 0.0 } ?: -1)
        out.name(JsonKey.COURSE.key).value(hikingLocation.course.takeIf { it > 0.0 } ?: -1)
        // name() returns the writer, so the date adapter writes its value directly under the
        // timestamp key.
        dateTypeAdapter.write(out.name(JsonKey.TIMESTAMP.key), hikingLocation.date)
        out.name(JsonKey.UPDATE_SEQUENCE_NUMBER.key).value(hikingLocation.updateSequenceNumber)
        out.endObject()
    }
}
