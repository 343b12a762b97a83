/*
 * Builds a Hike from a GeoJSON file as GeoJSONWriter writes it: each Point feature becomes a
 * hiking record (the first one also carries the hike's metadata), and each LineString or
 * MultiLineString feature becomes track segments whose times, speeds and courses sit in parallel
 * arrays in the feature's properties. Images come as Base64 text. Any failure gives a failed
 * Result.
 */
package net.evvoro.evvoro.data.local.file

import android.content.Context
import java.io.File
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.common.extensions.base64Decoding
import net.evvoro.evvoro.common.extensions.toParseOr
import net.evvoro.evvoro.data.enums.XMLTag
import net.evvoro.evvoro.data.local.extensions.toInputStream
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.enums.Weather
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.util.DateUtils
import org.json.JSONArray
import org.json.JSONObject

object GeoJSONParser : HikeParser {
    override val analyticsEvent: AnalyticsEvent
        get() = AnalyticsEvent.GEO_JSON_IMPORT

    /**
     * Any exception thrown in the block, including the one error() raises when the file cannot be
     * opened, is turned into a failed Result by the catch below instead of reaching the caller.
     */
    override fun parseToHike(file: File, context: Context): Result<Hike> = try {
        val text = file.toInputStream(context)?.use { it.bufferedReader().readText() } ?: error("cannot open ${file.name}")
        // The file's name without extension is only the starting name; a Point feature carrying
        // metadata may replace it in readMetadata.
        val hike = Hike(name = file.nameWithoutExtension, imported = true)
        // A document without "features" gives an empty array, so the result is a successful Hike
        // with no records and no segments.
        val features = JSONObject(text).optJSONArray("features") ?: JSONArray()
        for (index in 0 until features.length()) {
            val feature = features.getJSONObject(index)
            // Features without geometry or coordinates are skipped silently; missing properties
            // become an empty object, so every later lookup falls back to its default.
            val geometry = feature.optJSONObject("geometry") ?: continue
            val properties = feature.optJSONObject("properties") ?: JSONObject()
            val coordinates = geometry.optJSONArray("coordinates") ?: continue
            // Any other geometry type, or a missing one, matches no branch and the feature is
            // ignored.
            when (geometry.optString("type")) {
                "Point" -> {
                    // Every Point that has metadata applies it, in feature order, so a later one
                    // overwrites fields set by an earlier one.
                    properties.optJSONObject(XMLTag.METADATA.key)?.let { readMetadata(it, hike) }
                    hike.records += readRecord(coordinates, properties)
                }
                "LineString" -> readSegment(coordinates, null, properties)?.let { hike.trackSegments += it }
                "MultiLineString" -> for (line in 0 until coordinates.length()) {
                    // The line index lets readSegment pick this line's entries from the per-line
                    // property arrays; a line with no positions gives null and adds no segment.
                    readSegment(coordinates.getJSONArray(line), line, properties)?.let { hike.trackSegments += it }
                }
            }
        }
        // Runs once, after all records and segments are collected.
        hike.updateDataWithTracksAndRecords(true)
        Result.success(hike)
    } catch (e: Exception) {
        // Only the message is kept; the original exception is not attached as a cause.
        Result.failure(Error("parseToHike(): ${e.message}"))
    }

    /**
     * An absent key and a blank value both give null, so callers leave the hike's existing value
     * in place.
     */
    private fun JSONObject.text(tag: XMLTag): String? = optString(tag.key).takeIf { has(tag.key) && it.isNotBlank() }

    /**
     * A missing or unparseable time gives null, and each caller chooses its own fallback.
     */
    private fun JSONObject.date(): Date? = text(XMLTag.TIME)?.toParseOr(DateUtils.rfc3339DateFormat())?.getOrNull()

    /**
     * Each image is decoded into a new temp file; a failed decode gives null.
     */
    private fun String.decodedImage(): File? = base64Decoding(File.createTempFile("image", "temp")).getOrNull()

    private fun readMetadata(metadata: JSONObject, hike: Hike) {
        metadata.text(XMLTag.NAME)?.let { hike.name = it }
        metadata.date()?.let { hike.start = it }
        metadata.text(XMLTag.POSTSCRIPT)?.let { hike.postscript = it }
        metadata.text(XMLTag.DESCRIPTION)?.let { hike.description = it }
        metadata.text(XMLTag.ACTIVITY_TYPE)?.let { hike.activityType = it }
        metadata.text(XMLTag.COVER)?.decodedImage()?.let { hike.coverImage = it }
        // Index 0 is skipped, so a one-element keywords array gives an empty tag list.
        metadata.optJSONArray(XMLTag.KEYWORDS.key)?.let { keywords ->
            // The writer puts the hike name first, then the tags.
            hike.tags = (1 until keywords.length()).map { keywords.getString(it) }
        }
        // getInt throws on a non-numeric value, which fails the whole import.
        if (metadata.has(XMLTag.FITNESS_LEVEL.key)) hike.fitnessLevel = FitnessLevel.init(metadata.getInt(XMLTag.FITNESS_LEVEL.key))
        metadata.optJSONArray(XMLTag.LOAD_WEIGHTS.key)?.let { weights ->
            hike.loadWeights = (0 until weights.length()).map { weights.getDouble(it).toFloat() }
        }
        metadata.text(XMLTag.ROUTE_INFORMATION)?.let { hike.routeInformation = it }
        // UUID.fromString throws on a malformed id, which also fails the whole import.
        metadata.text(XMLTag.TRAIL_ID)?.let { hike.trailID = UUID.fromString(it) }
        metadata.text(XMLTag.TRACK_IMAGE_URL)?.let { hike.trackImageURL = it }
        metadata.text(XMLTag.DEVICE)?.let { hike.device = it }
        metadata.text(XMLTag.SOURCE)?.let { hike.source = it }
    }

    /**
     * GeoJSON positions are ordered longitude, latitude, altitude: [114.17, 22.3, 500] gives
     * latitude 22.3, longitude 114.17 and altitude 500, and a position with only two entries gets
     * altitude 0.0.
     */
    private fun location(position: JSONArray, date: Date, speed: Double, course: Double) = HikingLocation(
        latitude = position.getDouble(1),
        longitude = position.getDouble(0),
        altitude = position.optDouble(2, 0.0),
        speed = speed,
        course = course,
        date = date,
    )

    private fun readRecord(position: JSONArray, properties: JSONObject): HikingRecord {
        // Without a time the record is dated now, and its location gets the same date.
        val date = properties.date() ?: Date()
        return HikingRecord(
            recordDescription = properties.text(XMLTag.DESCRIPTION).orEmpty(),
            weather = properties.text(XMLTag.WEATHER)?.let { Weather.init(it) } ?: Weather.CLEAR,
            date = date,
        ).apply {
            location = location(position, date, properties.optDouble(XMLTag.SPEED.key, 0.0), properties.optDouble(XMLTag.COURSE.key, 0.0))
            // mapNotNull drops images that fail to decode, so the record keeps only those that
            // succeed.
            properties.optJSONArray(XMLTag.IMAGES.key)?.let { images ->
                imageFiles = (0 until images.length()).mapNotNull { images.getString(it).decodedImage() }
            }
        }
    }

    /** line picks this line's entries out of the per-line arrays of a MultiLineString. */
    private fun readSegment(positions: JSONArray, line: Int?, properties: JSONObject): TrackSegment? {
        fun values(tag: XMLTag): JSONArray? = properties.optJSONArray(tag.key)?.let { if (line == null) it else it.optJSONArray(line) }
        val times = values(XMLTag.TIMES)
        val speeds = values(XMLTag.SPEEDS)
        val courses = values(XMLTag.COURSES)
        // Arrays shorter than the positions are tolerated: each missing time becomes now, and each
        // missing speed or course becomes 0.0.
        val points = (0 until positions.length()).map { index ->
            val date = times?.optString(index)?.toParseOr(DateUtils.rfc3339DateFormat())?.getOrNull() ?: Date()
            TrackPoint(date = date).apply {
                location = location(positions.getJSONArray(index), date, speeds?.optDouble(index, 0.0) ?: 0.0, courses?.optDouble(index, 0.0) ?: 0.0)
            }
        }
        // A line without positions gives no segment.
        if (points.isEmpty()) return null
        // The segment is dated by its earliest point, not by its first one; points that got now as
        // their time make this the latest time among them only when every point lacks a time.
        return TrackSegment(date = points.minOf { it.date }).apply { trackPoints = points.toMutableList() }
    }
}
