/*
 * Builds a GeoJSON FeatureCollection from a Hike and saves it as a .geojson file in the cache
 * directory. writeToFile drives the chain: one Point feature per hiking record, then one
 * MultiLineString feature for all track segments, then serialization and saving. Each step is
 * linked through ResultWrapper.then, so the first failure stops the rest. The put helpers write
 * one key into a properties JSONObject, turn exceptions into failures, and skip blank, negative or
 * empty values. Metadata and author details are built as nested objects, and images are Base64
 * encoded only when the image export preference is on.
 */
package net.evvoro.evvoro.data.local.file

import android.content.Context
import android.location.Location
import com.cocoahero.android.geojson.Feature
import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.MultiLineString
import com.cocoahero.android.geojson.Point
import com.cocoahero.android.geojson.Position
import java.io.File
import java.util.Date
import java.util.Locale
import net.evvoro.evvoro.data.enums.XMLTag
import net.evvoro.evvoro.data.enums.XMLTag.*
import net.evvoro.evvoro.data.local.extensions.base64Encoding
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.enums.Weather
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.extensions.getAppName
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state of its own, so every call builds fresh JSON objects; only the image export
 * preference is read from outside.
 */
object GeoJSONWriter {

    // A record whose properties fail is left out of the collection
    private fun addRecordFeatures(
        collection: FeatureCollection, hike: Hike, context: Context
    ): Result<FeatureCollection> {
        // mapIndexed is used only for its effect on collection, and its list of per-record results
        // is discarded, so a failing record never fails this method.
        hike.records.mapIndexed { index: Int, hikingRecord: HikingRecord ->
            val feature = Feature()
            val properties = JSONObject()
            val location = hikingRecord.location.toLocation()

            // The metadata goes to the first record only
            if (index == 0) {
                // If composing metadata fails, the record is skipped before any of its own
                // properties are added.
                composeMetadata(hike, context).then {
                    putJsonObjectToProperty(properties, METADATA, it)
                }.onFailure {
                    return@mapIndexed Result.failure<Unit>(
                        Error("Failed to addRecordFeatures(): $it")
                    )
                }
            }
            // Each then runs only after the previous put succeeded, and the feature joins the
            // collection at the last step, so a partly filled feature is never added.
            putSpeedToProperty(properties, location.speed).then {
                putJsonObjectToProperty(properties, DESCRIPTION, hikingRecord.recordDescription)
            }.then {
                putDateToProperty(properties, hikingRecord.date)
            }.then {
                putWeatherToProperty(properties, hikingRecord.weather)
            }.then {
                putCourseToProperty(properties, location.bearing)
            }.then {
                putImageToProperty(properties, hikingRecord.imageFiles)
            }.then {
                // Author is composed again for every record, so each point carries its own AUTHOR
                // object besides the one nested in the first record's metadata.
                composeAuthor(hike, context).then { json ->
                    putJsonObjectToProperty(properties, AUTHOR, json)
                }
            }.then {
                feature.properties = properties
                feature.geometry = putLocationToPoint(location)
                collection.addFeature(feature)
                Result.success(Unit)
            }.onFailure {
                return@mapIndexed Result.failure<Unit>(
                    Error("Failed to addRecordFeatures(): $it")
                )
            }
        }
        return Result.success(collection)
    }

    /**
     * Puts the whole track into a single feature: one LineString per segment, with courses, speeds
     * and times stored as arrays that line up index for index with the geometry.
     */
    private fun addTrackFeatures(
        collection: FeatureCollection, hike: Hike
    ): Result<FeatureCollection> {

        val feature = Feature()
        val properties = JSONObject()
        val geometry = MultiLineString()
        val coursesArray = mutableListOf<Any>()
        val speedsArray = mutableListOf<Any>()
        val timesArray = mutableListOf<Any>()

        // Two segments of 3 and 2 points give courses [[c1,c2,c3],[c4,c5]] next to a
        // MultiLineString of two lines with the same shape.
        hike.trackSegments.forEach { trackSegment ->
            val lineString = LineString()
            val courseArray = mutableListOf<Any?>()
            val speedArray = mutableListOf<Any?>()
            val timeArray = mutableListOf<Any?>()

            // Sorting by date keeps the line's point order and the three parallel arrays in time
            // order.
            val positions = trackSegment.sortedTrackPointsByDate.map { it.location.toLocation() }
            positions.forEach {
                lineString.addPosition(putLocationToPosition(it))
                courseArray.add(it.bearing)
                speedArray.add(it.speed)
                timeArray.add(DateUtils.rfc3339DateFormat().format(it.time))
            }
            geometry.addLineString(lineString)
            coursesArray.add(courseArray)
            speedsArray.add(speedArray)
            timesArray.add(timeArray)
        }

        // With no segments all three lists are empty, so putJsonArrayToProperty leaves the keys
        // out, yet the feature is still added with an empty MultiLineString.
        putJsonArrayToProperty(properties, COURSES, coursesArray)
            .then { putJsonArrayToProperty(properties, TIMES, timesArray) }
            .then { putJsonArrayToProperty(properties, SPEEDS, speedsArray) }
            .onFailure {
                // This return leaves addTrackFeatures itself, so a failure here keeps the feature
                // out of the collection.
                return Result.failure(Error("Failed to addTrackFeatures(): $it"))
            }
        feature.properties = properties
        feature.geometry = geometry
        collection.addFeature(feature)
        return Result.success(collection)
    }

    private fun composeAuthor(hike: Hike, context: Context): Result<JSONObject> {
        val author = JSONObject()

        val app = "${context.getAppName()} v17.12"

        // NAME is always written, while LINK is written only when absoluteUri(false) is non-null;
        // both results wrap the same author object.
        val nameResult = putJsonObjectToProperty(author, NAME, app)
        val linkResult = hike.absoluteUri(false)?.let { validLink ->
            putJsonObjectToProperty(author, LINK, validLink.toString())
        } ?: Result.success(author)
        // A NAME failure takes priority, otherwise the link result decides.
        return if (nameResult.isSuccess) linkResult else nameResult
    }

    private fun composeMetadata(hike: Hike, context: Context): Result<JSONObject> {
        val jsonObject = JSONObject()
        // Name "Ridge" with tags ["", "snow"] gives ["Ridge", "snow"]; tags that are all blank
        // give "Ridge" followed by the default keywords.
        val keywords = listOf(hike.requiredName).toMutableList()
        hike.tags.filter { it.isNotBlank() }.also { tags ->
            if (tags.isNotEmpty()) {
                keywords.addAll(tags)
            } else {
                keywords.addAll(Hike.defaultKeywords(context))
            }
        }
        // Every step yields jsonObject except the composeAuthor step, whose author object is
        // passed into the next then and nested under AUTHOR.
        var ptr = putJsonObjectToProperty(jsonObject, NAME, hike.requiredName)
        ptr = ptr.then { putDateToProperty(jsonObject, hike.start) }
        ptr = ptr.then { putStringToProperty(jsonObject, POSTSCRIPT, hike.postscript) }
        ptr = ptr.then { putStringToProperty(jsonObject, DESCRIPTION, hike.description) }
        ptr = ptr.then { putStringToProperty(jsonObject, ACTIVITY_TYPE, hike.activityTypeEnum.type) }
        ptr = ptr.then { putImageToProperty(jsonObject, listOf(hike.coverImage), true) }
        ptr = ptr.then { putJsonArrayToProperty(jsonObject, KEYWORDS, keywords) }
        ptr = ptr.then { composeAuthor(hike, context) }

        ptr = ptr.then {
            putJsonObjectToProperty(jsonObject, AUTHOR, it)
        }

        // These optional fields are written only when present, and each block ends in
        // success(jsonObject), so the chain goes on with the metadata object.
        ptr = ptr.then {
            if (hike.fitnessLevel != FitnessLevel.LEVEL_ZERO) {
                putJsonObjectToProperty(
                    jsonObject, FITNESS_LEVEL, hike.fitnessLevel.level
                )
            }
            Result.success(jsonObject)
        }

        ptr = ptr.then {
            putJsonObjectToProperty(
                jsonObject, LOAD_WEIGHTS, JSONArray(hike.loadWeights)
            )
            Result.success(jsonObject)
        }

        ptr = ptr.then {
            if (hike.routeInformation.isNotBlank()) {
                putStringToProperty(
                    jsonObject, ROUTE_INFORMATION, hike.routeInformation
                )
            }
            Result.success(jsonObject)
        }

        ptr = ptr.then {
            val trailID = hike.trailID
            if (trailID != null) {
                putStringToProperty(
                    jsonObject, TRAIL_ID, trailID.toString().lowercase(Locale.ROOT)
                )
            }
            Result.success(jsonObject)
        }

        ptr = ptr.then {
            val trackImageURL = hike.trackImageURL
            if (!trackImageURL.isNullOrBlank()) {
                putStringToProperty(jsonObject, TRACK_IMAGE_URL, trackImageURL)
            }
            Result.success(jsonObject)
        }

        ptr = ptr.then {
            val device = hike.device
            if (!device.isNullOrBlank()) {
                putStringToProperty(jsonObject, DEVICE, device)
            }
            Result.success(jsonObject)
        }

        ptr = ptr.then {
            val source = hike.source
            if (!source.isNullOrBlank()) {
                putStringToProperty(jsonObject, SOURCE, source)
            }
            Result.success(jsonObject)
        }

        return ptr
    }

    private fun convertToJSON(collection: FeatureCollection): Result<JSONObject> {
        return try {
            // toJSON can throw while serializing, so it is wrapped here and turned into a failure
            // that ends writeToFile.
            Result.success(collection.toJSON())
        } catch (e: Exception) {
            Result.failure(Error("convertToJSON(): ${e.message}"))
        }
    }

    private fun putCourseToProperty(
        properties: JSONObject, value: Float, validity: Boolean = true
    ): Result<JSONObject> {
        // Negative courses are left out when validity is true, and every call in this object uses
        // that default.
        return if (validity.not()) putJsonObjectToProperty(properties, COURSE, value)
        else if (value >= 0f) {
            putJsonObjectToProperty(properties, COURSE, value)
        } else {
            Result.success(properties)
        }
    }

    private fun putDateToProperty(properties: JSONObject, date: Date) =
        putJsonObjectToProperty(properties, TIME, DateUtils.rfc3339DateFormat().format(date))

    private fun putImageToProperty(
        properties: JSONObject, imageFiles: List<File?>, cover: Boolean = false
    ): Result<JSONObject> {
        // With image export off, the properties come back unchanged and nothing is encoded.
        if (!PreferencesHelper.imageExported) return Result.success(properties)

        var ref: Result<JSONObject> = Result.success(properties)

        if (cover) {
            // If the cover file exists but is not a regular file, the properties come back
            // unchanged; an empty list or a null first entry also falls through to the unchanged
            // result.
            imageFiles.firstOrNull()?.also { if (it.isFile.not()) return ref }

            imageFiles.firstOrNull()?.also { coverFile ->
                return coverFile.base64Encoding().then { encoded ->
                    putJsonObjectToProperty(properties, COVER, encoded)
                }
            }
        } else {
            val arrayObject = JSONArray()
            // Each non-null file is encoded only when the first file in the list is a regular
            // file, and failed encodings are skipped; for [a, null, b] with a a file, at most two
            // strings are added.
            imageFiles.map {
                imageFiles.firstOrNull()?.also { firstFile ->
                    if (firstFile.isFile) {
                        it?.also { validFile ->
                            validFile.base64Encoding().also { encoded ->
                                if (encoded.isSuccess) {
                                    arrayObject.put(encoded.getOrThrow()!!)
                                }
                            }
                        }
                    }
                }
            }
            // IMAGES is written only when at least one file was encoded.
            if (arrayObject.length() > 0) {
                ref = putJsonObjectToProperty(properties, IMAGES, arrayObject)
            }
        }
        return ref
    }

    private fun putJsonArrayToProperty(
        properties: JSONObject, property: XMLTag, values: List<Any?>
    ): Result<JSONObject> {
        return try {
            // An empty list leaves the key absent instead of writing [].
            if (values.isEmpty()) return Result.success(properties)
            return putJsonObjectToProperty(properties, property, JSONArray(values))
        } catch (e: Exception) {
            Result.failure(Error("composeJsonArray(): ${e.message}"))
        }
    }

    private fun putJsonObjectToProperty(
        properties: JSONObject, property: XMLTag, value: Any?
    ): Result<JSONObject> {
        return try {
            when (value) {
                // A successful result is refused as a property value
                is Result<*> -> {
                    if (value.isSuccess) {
                        Result.failure(
                            Error(
                                "putProperty(value = $value): Cannot accept Ok type"
                            )
                        )
                    } else {
                        Result.success(properties.put(property.key, value))
                    }
                }
                else -> Result.success(properties.put(property.key, value))
            }
        } catch (e: Exception) {
            // JSONObject.put throws for NaN or infinite numbers, so such a speed or course becomes
            // a failure here.
            Result.failure(Error("putProperty(value = $value): ${e.message}"))
        }
    }

    private fun putLocationToPoint(location: Location): Point {
        // Latitude, longitude and altitude are copied in that order into the Position constructor,
        // and putLocationToPosition uses the same order.
        val latitude = location.latitude
        val longitude = location.longitude
        val altitude = location.altitude
        val point = Point()
        point.position = Position(latitude, longitude, altitude)
        return point
    }

    private fun putLocationToPosition(location: Location) =
        Position(location.latitude, location.longitude, location.altitude)

    private fun putSpeedToProperty(
        properties: JSONObject, value: Float, validity: Boolean = true
    ): Result<JSONObject> {
        // Negative speeds are left out in the same way as courses.
        return if (validity.not()) putJsonObjectToProperty(properties, SPEED, value)
        else if (value >= 0f) {
            putJsonObjectToProperty(properties, SPEED, value)
        } else {
            Result.success(properties)
        }
    }

    private fun putStringToProperty(
        properties: JSONObject, property: XMLTag, value: String
    ): Result<JSONObject> {
        // Blank strings leave the key absent, so optional text fields only appear when filled.
        return if (value.isBlank()) {
            Result.success(properties)
        } else {
            putJsonObjectToProperty(properties, property, value)
        }
    }

    private fun putWeatherToProperty(
        properties: JSONObject, value: Weather
    ) = putJsonObjectToProperty(properties, WEATHER, value)

    fun writeToFile(hike: Hike, context: Context): Result<File> {
        val collection = FeatureCollection()
        // A name such as "Hike/Day 1" gives "Hike-Day 1.geojson", so a slash cannot turn into a
        // directory in the saved path.
        val fileName = "${hike.requiredName}.geojson".replace("/", "-", true)

        // Records are added before the track, so the metadata stays on the first feature, and any
        // failing step becomes the returned failure.
        return addRecordFeatures(collection, hike, context).then {
            addTrackFeatures(it, hike)
        }.then {
            convertToJSON(it)
        }.then {
            FileUtils.saveFileToCacheDirectory(fileName, it.toString())
        }
    }
}

/** Runs next on a success and passes its result on; a failure skips it and stays as it is. */
private inline fun <T, R> Result<T>.then(next: (T) -> Result<R>): Result<R> =
    fold(next) { Result.failure(it) }
