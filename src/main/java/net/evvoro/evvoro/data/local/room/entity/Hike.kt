/*
 * Models one recorded, imported or downloaded activity made of track segments and point records,
 * and works out its summary figures, map layers, route export and health data from them. Segments
 * and records get here from the repository flows in fetchTracksAndRecords, or from download, which
 * replaces them in memory. getMainLocations turns them into lists of Location, using track points
 * first and records as a fallback. getMainLocationsByDate groups those lists by day and caches the
 * result, and measurement, the per-day helpers, the update* methods and the export methods all
 * read from there. Call clearMainLocationsByDateCache after segments or records change.
 * updateDataWithTracksAndRecords writes the derived figures back into the stored fields and sets
 * dirty.
 */
package net.evvoro.evvoro.data.local.room.entity

import android.content.Context
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.location.Location
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ElevationGainedRecord
import androidx.health.connect.client.records.ExerciseRoute
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length

import app.quadetix.sdk.FrameworkAdapter

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point

import java.io.File
import java.text.DateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.dateAtStartOf
import net.evvoro.evvoro.common.extensions.daysTo
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.encodedID
import net.evvoro.evvoro.common.extensions.round
import net.evvoro.evvoro.common.extensions.timeString
import net.evvoro.evvoro.common.extensions.toDate
import net.evvoro.evvoro.common.extensions.toLocalDateTime
import net.evvoro.evvoro.common.extensions.withTimeAtStartOfDay
import net.evvoro.evvoro.data.enums.GeoJSONProperty
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.enums.SyncableError
import net.evvoro.evvoro.data.local.health.HealthConnectManager
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.data.local.location.extension.getExerciseLocation
import net.evvoro.evvoro.data.local.location.extension.isExpired
import net.evvoro.evvoro.data.local.location.extension.isNearby
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.repository.SyncHikeRepository
import net.evvoro.evvoro.data.local.repository.TrackPointRepository
import net.evvoro.evvoro.data.local.repository.TrackSegmentRepository
import net.evvoro.evvoro.data.local.room.dao.ObjDaoInterface
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Bookmark
import net.evvoro.evvoro.data.remote.dto.MapboxData
import net.evvoro.evvoro.data.remote.dto.Node
import net.evvoro.evvoro.data.remote.dto.Route
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.data.remote.extensions.sendFlow
import net.evvoro.evvoro.data.remote.json.GsonProcessable
import net.evvoro.evvoro.domain.common.TimeZoneManager
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.BookmarkCategory
import net.evvoro.evvoro.domain.enums.BookmarkIconType
import net.evvoro.evvoro.domain.enums.DistanceType
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.domain.enums.RPE
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.domain.logic.extension.altitudeChanges
import net.evvoro.evvoro.domain.logic.extension.chunkByDistance
import net.evvoro.evvoro.domain.logic.extension.encodePolyline

import net.evvoro.evvoro.domain.logic.extension.totalDistance
import net.evvoro.evvoro.domain.logic.kdtree.KDLocation
import net.evvoro.evvoro.domain.logic.kdtree.KDLocationWithDistance
import net.evvoro.evvoro.domain.logic.kdtree.KDTreeNode
import net.evvoro.evvoro.domain.model.ActivitySplitDistanceMetric
import net.evvoro.evvoro.domain.model.AltitudeStatistics
import net.evvoro.evvoro.domain.model.InstantaneousSpeedStatistics
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.LineWidth
import net.evvoro.evvoro.presentation.enums.PredefinedColor
import net.evvoro.evvoro.presentation.model.ElevationProfileData
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.getColorHexString
import net.evvoro.evvoro.presentation.util.extensions.getLocale

data class Hike constructor(
    var id: Long = PreferenceValue.NULL_ID.value,
    @Expose @SerializedName("name")
    var name: String = "",
    @Expose @SerializedName("start")
    var start: Date = Date(),
    @Expose @SerializedName("end")
    var end: Date = Date(),
    @Expose @SerializedName("description")
    var description: String = "",
    @Expose @SerializedName("postscript")
    var postscript: String = "",
    @Expose @SerializedName("coverURL")
    var coverUrl: String = "",
    var coverPath: String? = null,
    @Expose @SerializedName("tags")
    var tags: List<String> = listOf(),
    var imported: Boolean = false,
    @Expose @SerializedName("pageView")
    var pageView: Long = 0,
    @Expose @SerializedName("privacy")
    var privacy: String = PreferencesHelper.getActivityPrivacy().privacy,
    @Expose @SerializedName("userID")
    var userId: UUID? = PreferencesHelper.getUser()?.id,
    @Expose @SerializedName("createdAt")
    var createdAt : Date = Date(),
    var durationInMilliSec: Long = 0,
    @Expose @SerializedName("distance")
    var distanceInMeter: Long = 0,
    @Expose @SerializedName("loadWeights")
    var loadWeights: List<Float> = listOf(),
    @Expose @SerializedName("fitnessLevel")
    var fitnessLevel: FitnessLevel = FitnessLevel.LEVEL_ZERO,
    @Expose @SerializedName("representativePoint")
    var representativePoint: List<Double>? = null,
    @Expose @SerializedName("rpeScale")
    var rpeScale: Int? = null,
    @Expose @SerializedName("isEditorPick")
    var isEditorPick: Boolean = false,
    @Expose @SerializedName("isOwner")
    var isOwner: Boolean = true,
    @Expose @SerializedName("gearListID")
    var gearListID: UUID? = null,
    @Expose @SerializedName("pathname")
    var pathname: String = "",
    @Expose @SerializedName("elevationGain")
    var elevationGain: Int = 0,
    @Expose @SerializedName("highestElevation")
    var highestElevation: Int = 0,
    @Expose @SerializedName("activityType")
    var activityType: String = PreferencesHelper.getActivityType().type,
    @Expose @SerializedName("routeInformation")
    var routeInformation: String = "",
    @Expose @SerializedName("trailID")
    var trailID: UUID? = null,
    @Expose @SerializedName("trackImageURL")
    var trackImageURL: String? = null,
    @Expose @SerializedName("teamMemberIDs")
    var teamMemberIDs: List<UUID>? = null,
    @Expose @SerializedName("device")
    var device: String? = null,
    @Expose @SerializedName("source")
    var source: String? = null,
) : SyncableEntity(), ObjDaoInterface, GsonProcessable {
    // Used only by defaultName, which appends its name to the generated title.
    var completedTrail: Trail? = null

    @Expose @SerializedName("downloads")
    var downloads: Int = 0

    // JSON copy of durationInMilliSec in whole seconds; gsonWillSerialize fills it and
    // gsonDidDeserialized reads it. A round trip drops the milliseconds: 3,725,400 ms is sent as
    // 3725 s and comes back as 3,725,000 ms.
    @Expose @SerializedName("duration")
    private var durationInSec: Long = 0

    // Only deserialization can fill this, because the setter is private and nothing in the class
    // assigns it.
    @Expose @SerializedName("followingUserData")
    var followingUserData: UserData? = null
        private set

    // Pair of a KD tree of points tagged with cumulative distance and the total distance in
    // meters. initLocationWithDistancesKDTreeData builds it once, when it is still null. Later
    // changes to segments or records do not rebuild it.
    @Expose(serialize = false)
    var locationWithDistancesKDTreeData: Pair<KDTreeNode<KDLocationWithDistance>, Double>? = null
        private set

    // Built lazily by nearest() on the first lookup and kept from then on, so it still reflects
    // the locations that existed at that first call.
    @Expose(serialize = false)
    private var locationsKDTree: KDTreeNode<KDLocation>? = null

    @Expose @SerializedName("numComments")
    var numComments: Int = 0

    // Server-side count of records; isEmptyRecord checks it so a hike whose records list is not
    // loaded still counts as non-empty.
    @Expose @SerializedName("numRecords")
    var numRecords: Int = 0

    // Has no @Expose, so it is not serialized; isEmptyTrack reads it the same way isEmptyRecord
    // reads numRecords.
    var numTrackSegment: Int = 0

    // Read by getImageModelsForActivityPost, which appends these URLs after the cover and track
    // images.
    @Expose @SerializedName("recordImageURLs")
    var recordImageURLs: List<String>? = null
        private set

    @Expose @SerializedName("teamMembers")
    var teamMembers: List<UserData>? = null

    // serialize = false means segments are read from server JSON but never sent back.
    // fetchTrackSegments and download overwrite this list, and neither one clears the per-day
    // cache.
    @Expose(serialize = false)
    @SerializedName("trackSegments")
    var trackSegments : List<TrackSegment> = arrayListOf()

    // Same rules as trackSegments: read from JSON, never written, and replaced wholesale by
    // fetchRecords and download.
    @Expose(serialize = false)
    @SerializedName("records")
    var records : List<HikingRecord> = arrayListOf()

    @Expose @SerializedName("user")
    val userData = UserData()

    // Per-day cache behind getMainLocationsByDate. It is checked with isNotEmpty, so an empty
    // result is computed again on every call, while a non-empty one is kept until
    // clearMainLocationsByDateCache runs.
    private var _mainLocationsByDate: MutableMap<Date, List<List<Location>>> = mutableMapOf()

    // The row key handed to the DAO layer is the local Room id, not the cloud identifier.
    override val privateKey: Long get() {
        return id
    }
    // Runs after Gson fills the object and turns the seconds received into milliseconds, the unit
    // every duration calculation here uses.
    override fun gsonDidDeserialized() {
        durationInMilliSec = TimeUnit.SECONDS.toMillis(durationInSec)
    }
    // Runs before Gson writes the object and truncates milliseconds to whole seconds for the
    // "duration" key.
    override fun gsonWillSerialize() {
        durationInSec = TimeUnit.MILLISECONDS.toSeconds(durationInMilliSec)
    }

    // dayOffset 0 or below covers the whole hike; 1 and up picks a calendar day, as in
    // mainLocationsInDay. Ascent and descent come from getAltitudeChanges over the segment lists,
    // so the jumps between segments are not counted. Min and max come from every altitude after
    // flattening, and no locations gives 0. Each value is rounded to whole meters before
    // formatMeters in the LOW unit, so altitudes 812.4 and 1203.6 give min 812 and max 1204.
    private fun calculateAltitudeStatistics(dayOffset: Int = 0): AltitudeStatistics {
        val mainLocations = mainLocationsInDay(dayOffset)
        val altitudeChanges = mainLocations.altitudeChanges

        val locations = mainLocations.flatten()
        val altitudes = locations.map { it.altitude }

        return AltitudeStatistics(
            min = MeasureSystemManager.formatMeters((altitudes.minOrNull() ?: 0.0).roundToInt().toDouble(), MeasureSystemFormat.LOW),
            max = MeasureSystemManager.formatMeters((altitudes.maxOrNull() ?: 0.0).roundToInt().toDouble(), MeasureSystemFormat.LOW),
            ascent = MeasureSystemManager.formatMeters(altitudeChanges.first.roundToInt().toDouble(), MeasureSystemFormat.LOW),
            descent = MeasureSystemManager.formatMeters(altitudeChanges.second.roundToInt().toDouble(), MeasureSystemFormat.LOW)
        )
    }

    // Flat distance in meters divided by duration in seconds, then converted to the high speed
    // unit. 12,000 m over 14,400 s gives 0.833 m/s, or 3.0 km/h when the high unit is km/h. A zero
    // or negative duration returns 0 rather than dividing.
    private fun calculateAverageSpeed(dayOffset: Int = 0): Measure {
        val duration = calculateDuration(dayOffset).converted(MeasureUnit.SECOND)
        if (duration.number.toDouble() <= 0.0) {
            return Measure(0.0, MeasureSystemManager.speedHighUnit)
        }

        val distance = calculateTotalDistance(DistanceType.FLAT, dayOffset)
        return Measure((distance.number.toDouble() / duration.number.toDouble()), MeasureUnit.METER_PER_SECOND).converted(
            MeasureSystemManager.speedHighUnit
        )
    }

    // Combines the day's distance, ascent and descent in km as distance*0.3 + descent*0.6 +
    // ascent*10, adds hours*1.8, and multiplies by body weight plus load. Example: 10 km, 0.8 km
    // up, 0.5 km down and 5 h give 11.3 + 9 = 20.3; with 64.5 + 10 load that is 1512.35 kcal. The
    // date must match a key from getMainLocationsByDate, or every term is 0 and the result is 0.
    private fun calculateCaloriesByDate(date: Date, dayOffset: Int): Measure {
        val ascentInKm = Measure(getAltitudesByDate().first[date] ?: 0.0, MeasureUnit.METER).converted(MeasureUnit.KILOMETER).number.toDouble()
        val descentInKm = Measure(getAltitudesByDate().second[date] ?: 0.0, MeasureUnit.METER).converted(MeasureUnit.KILOMETER).number.toDouble()
        val distanceInKm = Measure(getDistancesByDate()[date] ?: 0.0, MeasureUnit.METER).converted(MeasureUnit.KILOMETER).number.toDouble()
        val distance = distanceInKm * 0.3 + (descentInKm * 0.6 + 10 * ascentInKm)
        val durationInMilliSec = getDurationByDate()[date] ?: 0.0
        val durationInHr = Measure(durationInMilliSec, MeasureUnit.MILLISECOND).converted(MeasureUnit.HOUR).number.toDouble()
        // Here dayOffset is a zero-based index into loadWeights, unlike the one-based dayOffset in
        // the rest of the class. A missing entry falls back to the activity type's default load.
        val loadWeight: Double = (loadWeights.getOrNull(dayOffset) ?: activityTypeEnum.defaultLoadWeight).toDouble()
        val user = PreferencesHelper.getUser()
        // 64.5 is used when there is no signed-in user or the user has no weight.
        val weight: Double = user?.weight ?: Route.DEFAULT_WEIGHT
        return Measure(
            (weight + loadWeight) * (durationInHr * 1.8 + distance),
            MeasureUnit.KILOCALORIE,
        )
    }

    // Adds up each segment's span from earliest to latest point time, so breaks between segments
    // are left out. Segments from 09:00 to 11:00 and 13:00 to 15:30 give 4.5 h, not 6.5 h. The day
    // key is built the same way as in mainLocationsInDay; a day with no key gives no segments and
    // then falls through to the records.
    private fun calculateDuration(dayOffset: Int = 0): Measure {
        val date = if (dayOffset >= 1) {
            start.add(dayOffset - 1, Calendar.DATE).toLocalDateTime(representativeTimeZone).withTimeAtStartOfDay().toDate()
        } else {
            null
        }
        val trackSegments = date?.let {
            getTrackPointsByDate()[it] ?: listOf()
        } ?: this.trackSegments.map { it.trackPoints }
        var durationInMilliSecond: Long = 0
        trackSegments.forEach { trackPointsInTrackSegment ->
            val seq = trackPointsInTrackSegment.map { it.date }
            // An empty segment has no minimum, so it is skipped instead of adding anything.
            val start = seq.minOrNull() ?: return@forEach
            val end = seq.maxOrNull() ?: return@forEach
            durationInMilliSecond += end.durationSince(start, TimeUnit.MILLISECONDS)
        }
        // If tracks give no time at all, the span from the first to the last record on the same
        // day, or on the whole hike, is used. If there are no records, the result is 0.
        if (durationInMilliSecond <= 0) {
            val records = date?.let {
                getRecordsByDate()[it] ?: listOf()
            } ?: records
            val seq = records.map { it.date }
            val start = seq.minOrNull()
            val end = seq.maxOrNull()
            durationInMilliSecond = if (start != null && end != null) {
                end.durationSince(start, TimeUnit.MILLISECONDS)
            } else {
                0
            }
        }
        return Measure(durationInMilliSecond, MeasureUnit.MILLISECOND)
    }

    // Uses only fixes that carry a speed. With none of them, or if building the result throws, min
    // and max are both 0 in the high speed unit, so callers always get a value.
    private fun calculateInstantaneousSpeedStatistics(dayOffset: Int = 0): InstantaneousSpeedStatistics {
        val locations = mainLocationsInDay(dayOffset).flatten().filter { it.hasSpeed() }
        if (locations.isEmpty()) {
            return InstantaneousSpeedStatistics(
                min = Measure(0.0, MeasureSystemManager.speedHighUnit),
                max = Measure(0.0, MeasureSystemManager.speedHighUnit),
            )
        }
        return try {
            InstantaneousSpeedStatistics(
                min = Measure(locations.minByOrNull { it.speed }?.speed ?: 0, MeasureUnit.METER_PER_SECOND).converted(
                    MeasureSystemManager.speedHighUnit
                ),
                max = Measure(locations.maxByOrNull { it.speed }?.speed ?: 0, MeasureUnit.METER_PER_SECOND).converted(
                    MeasureSystemManager.speedHighUnit
                ),
            )
        } catch (e: Exception) {
            InstantaneousSpeedStatistics(
                min = Measure(0.0, MeasureSystemManager.speedHighUnit),
                max = Measure(0.0, MeasureSystemManager.speedHighUnit),
            )
        }
    }

    // The distance is in whatever unit totalDistance returns; callers read its number as meters.
    private fun calculateTotalDistance(type: DistanceType, dayOffset: Int = 0): Measure {
        return mainLocationsInDay(dayOffset).totalDistance(type)
    }

    // Each emission maps the joined rows to plain records, sorts them by date and stores them in
    // records as a side effect, so the field changes whenever the database does while the flow is
    // collected.
    private fun fetchRecords(): Flow<List<HikingRecord>> =
        HikingRecordRepository.getInstance().fetchHikingRecordWithDetailByHikeIdDistinct(id).map { list ->
            list.map {
                it.mergedRecord
            }.sortedBy {
                it.date
            }.also {
                records = it
            }
        }

    // Same pattern as fetchRecords, applied to trackSegments. The per-day cache is not cleared
    // here, so callers that later need per-day figures must clear it themselves.
    private fun fetchTrackSegments(): Flow<List<TrackSegment>> =
        FetchTrackSegmentsMapFlow(TrackSegmentRepository.getInstance().fetchTrackSegmentWithTrackPointAndHikingLocationByHikeIdDistinct(id), this).map { list ->
            (list as List<TrackSegment>).sortedBy {
                it.date
            }.also {
                trackSegments = it
            }
        }

    // Returns the first non-empty identifier in the order asked for, or null when both are empty,
    // so no link is built without a path.
    fun absoluteUri(isEncodedIDFirst: Boolean): Uri? {
        val candidates = if (isEncodedIDFirst) {
            listOf(encodedID, pathname)
        } else {
            listOf(pathname, encodedID)
        }
        val path = candidates.firstOrNull { it.isNotEmpty() } ?: return null
        // The chosen identifier becomes the last path segment after "hikes".
        return Uri.parse("https://trailnote.example").buildUpon().appendPath("hikes").appendPath(path).build()
    }

    // createCategoryIfNull reports failure with Long.MAX_VALUE, and nothing is done then.
    // Otherwise every bookmark in the category is deleted first and one bookmark is added per
    // record, keyed by record id, so repeated calls do not pile up duplicates.
    fun addBookmarks(bookmarkCat: BookmarkCategory, color: PredefinedColor, iconType: BookmarkIconType, context: Context) {
        val categoryId = bookmarkCat.createCategoryIfNull(context)
        if (categoryId != Long.MAX_VALUE) {
            FrameworkAdapter.deleteAllBookmarksWithCategory(categoryId)
            for (record in records) {
                bookmarkCat.addBookmark(
                    Bookmark(record.id.toString(), record.recordDescription, color, record.location.toLocation(), iconType),
                    false,
                    context
                )
            }
        }
    }

    // Uses the same Long.MAX_VALUE failure check as addBookmarks. Existing tracks and drawn lines
    // are removed before the new ones are added, and each segment is passed as its own array of
    // locations. The redraw at the end puts the live tracking overlay back after the lines are
    // cleared.
    fun addTracks(bookmarkCat: BookmarkCategory, color: PredefinedColor, context: Context) {
        val categoryId = bookmarkCat.createCategoryIfNull(context)
        if (categoryId == Long.MAX_VALUE) {
            return
        }
        bookmarkCat.deleteAllTracks()
        FrameworkAdapter.clearLines()
        FrameworkAdapter.addTracks(
            categoryId,
            requiredName,
            description,
            mainLocations.map { it.toTypedArray() }.toTypedArray(),
            color.index,
            LineWidth.TRACK_MEDIUM.width
        )
        LocationTrackingManager.redraw()
    }

    // Must be called after trackSegments or records are replaced; otherwise
    // getMainLocationsByDate, and every per-day figure built on it, keeps returning the old
    // grouping.
    fun clearMainLocationsByDateCache() {
        _mainLocationsByDate.clear()
    }

    // Fails at once with a localized error when there is no encodedID. On success the remote
    // segments and records replace the local lists in memory only: nothing is saved and the
    // per-day cache is kept. Errors in the flow go to onFailure through catch, and onSuccess runs
    // once for each item that gets through.
    suspend fun download(context: Context, onSuccess: () -> Unit, onFailure: (Error) -> Unit) {
        if (!isOnEvvoroCloud()) {
            onFailure(Error(context.getString(SyncableError.NOT_ON_EVVORO_CLOUD.stringID)))
            return
        }
        RequestManager.getRouter().getHike(encodedID).sendFlow()
            .mapNotNull { it.third as Hike? }
            .map { remoteHike ->
                trackSegments = remoteHike.trackSegments
                records = remoteHike.records
            }
            .catch {
                onFailure(Error(it.message))
            }
            .collect {
                onSuccess()
            }
    }

    // combine emits only after both flows have produced a value, and first() then cancels both.
    // The call therefore suspends until trackSegments and records have each been assigned at least
    // once.
    suspend fun fetchTracksAndRecords() {
        combine(fetchTrackSegments(), fetchRecords()) { _, _ -> }.first()
    }

    // The passed properties object is changed in place: missing line width (3) and color are added
    // to it and stay there for the caller. With asSingleLine every point of every segment, in date
    // order, goes into one LineString carrying the hike id. Otherwise each segment builds its own
    // feature and segments that give null are dropped.
    fun lineGeoJSON(context: Context, properties: JsonObject = JsonObject(), asSingleLine: Boolean=false): FeatureCollection {
        if (!properties.has(GeoJSONProperty.LINE_WIDTH.key)) {
            properties.addProperty(GeoJSONProperty.LINE_WIDTH.key, 3)
        }

        if (!properties.has(GeoJSONProperty.LINE_COLOR.key)) {
            properties.addProperty(GeoJSONProperty.LINE_COLOR.key, context.getColorHexString(R.color.brand_red_primary))
        }

        val features = if (asSingleLine) {
            val trackPoints = getSortedTrackSegments().flatMap { it.trackPoints }
            listOf(
                Feature.fromGeometry(
                    LineString.fromLngLats(trackPoints.map { Point.fromLngLat(it.location.longitude, it.location.latitude, it.location.altitude) }),
                    properties,
                    id.toString(),
                )
            )
        } else {
            getSortedTrackSegments().mapNotNull { it.geoJSON(properties) }
        }

        // With no line features, the sorted records are drawn as point features instead; with no
        // records either, the collection is returned empty.
        return FeatureCollection.fromFeatures(
            features.ifEmpty {
                // if tracks are empty, show records
                if (records.isNotEmpty()) {
                    getSortedRecords().map { it.geoJSON(properties) }
                } else {
                    features
                }
            }
        )
    }

    // dayOffset 1 means the day of start, 2 the next day, and so on, always at midnight. A day
    // with no key gives an empty list, not the whole hike. Only 0 or below returns
    // getMainLocations.
    fun mainLocationsInDay(dayOffset: Int = 0): List<List<Location>> {
        val date = if (dayOffset >= 1) {
            start.add(dayOffset - 1, Calendar.DATE).toLocalDateTime(representativeTimeZone).withTimeAtStartOfDay().toDate()
        } else {
            null
        }
        return date?.let {
            mainLocationsByDate[it] ?: listOf()
        } ?: mainLocations
    }

    // Pairs the line and waypoint layers and adds an elevation profile whose per-day location
    // lists follow the sorted day keys. Missing metrics fall back to zero in matching units.
    fun mapboxData(context: Context, asSingleLine: Boolean = false): MapboxData {
        val mainLocationsByDate = this.mainLocationsByDate
        return MapboxData(
            listOf(Pair(lineGeoJSON(context, JsonObject(), asSingleLine), waypointGeoJSON(context))),
            ElevationProfileData(
                requiredName,
                activityTypeEnum,
                measurement(DashboardMetric.DISTANCE) ?: Measure(0, MeasureSystemManager.lengthHighUnit),
                measurement(DashboardMetric.ELEVATION_GAIN) ?: Measure(0, MeasureSystemManager.lengthLowUnit),
                measurement(DashboardMetric.DURATION) ?: Measure(0, MeasureUnit.MILLISECOND),
                mainLocationsByDate.keys.sorted().mapNotNull { mainLocationsByDate[it] },
            )
        )
    }

    // Works out one dashboard figure for the whole hike (dayOffset 0) or for one day. For the
    // current hike, live values from the tracking manager are added on top of stored points.
    // placeholder matters only to ESTIMATED_DISTANCE_LEFT and is passed along in the recursive
    // calls. Metrics not listed return null.
    fun measurement(metric: DashboardMetric, dayOffset: Int = 0, placeholder: Hike? = null): Measure? {
        when (metric) {
            DashboardMetric.DURATION -> {
                // While this hike is being recorded, the tracking manager's running total is used;
                // if that total is zero or negative, the duration is computed from stored points
                // instead.
                var totalDurationMillis = if (isCurrentHike() && dayOffset <= 0) {
                    LocationTrackingManager.getTotalDurationMillis()
                } else {
                    0L
                }
                if (totalDurationMillis <= 0) {
                    totalDurationMillis = (calculateDuration(dayOffset).converted(MeasureUnit.MILLISECOND).number ?: 0).toLong()
                }
                return Measure(totalDurationMillis, MeasureUnit.MILLISECOND)
            }
            DashboardMetric.DISTANCE -> {
                // Stored flat distance plus the distance the live tracker holds and has not yet
                // saved; both numbers are treated as meters before conversion to the high length
                // unit.
                val recordedDistance = calculateTotalDistance(DistanceType.FLAT, dayOffset)
                val liveTrackingDistance = if (isCurrentHike()) {
                    LocationTrackingManager.calculateTotalDistance(DistanceType.FLAT)
                } else {
                    Measure(0, MeasureUnit.METER)
                }
                val distanceInMeter = Measure(
                    (recordedDistance.number.toDouble() + liveTrackingDistance.number.toDouble()),
                    MeasureUnit.METER
                )
                return distanceInMeter.converted(MeasureSystemManager.lengthHighUnit)
            }
            // Same as DISTANCE, but DistanceType.REAL is passed to both the stored and the live
            // distance calculation.
            DashboardMetric.REAL_DISTANCE -> {
                val recordedDistance = calculateTotalDistance(DistanceType.REAL, dayOffset)
                val liveTrackingDistance = if (isCurrentHike()) {
                    LocationTrackingManager.calculateTotalDistance(DistanceType.REAL)
                } else {
                    Measure(0, MeasureUnit.METER)
                }
                val distanceInMeter = Measure(
                    (recordedDistance.number.toDouble() + liveTrackingDistance.number.toDouble()),
                    MeasureUnit.METER
                )
                return distanceInMeter.converted(MeasureSystemManager.lengthHighUnit)
            }
            DashboardMetric.ELEVATION_GAIN -> {
                // The stored ascent comes already formatted in the low length unit, and its unit
                // is kept for the sum. Both parts are truncated to whole numbers before they are
                // added.
                val recorded = calculateAltitudeStatistics(dayOffset).ascent
                val current = if (isCurrentHike()) LocationTrackingManager.computeAltitudeStatistics().ascent.number.toInt() else 0
                return Measure((recorded.number.toInt() + current), recorded.unit)
            }
            DashboardMetric.ELEVATION_LOSS -> {
                val recorded = calculateAltitudeStatistics(dayOffset).descent
                val current = if (isCurrentHike()) LocationTrackingManager.computeAltitudeStatistics().descent.number else 0
                return Measure((current.toInt() + recorded.number.toInt()), recorded.unit)
            }
            DashboardMetric.HIGHEST_ELEVATION -> {
                // A computed maximum of 0 or less, which includes having no locations, falls back
                // to the stored highestElevation in meters.
                var altitude = calculateAltitudeStatistics(dayOffset).max
                if (altitude.number.toDouble() <= 0.0) {
                    // fall back to the stored highest elevation
                    altitude = Measure(highestElevation, MeasureUnit.METER)
                }
                return altitude.converted(MeasureSystemManager.lengthLowUnit)
            }
            // No fallback here: with no locations the minimum is 0.
            DashboardMetric.LOWEST_ELEVATION -> {
                return calculateAltitudeStatistics(dayOffset).min.converted(MeasureSystemManager.lengthLowUnit)
            }
            DashboardMetric.ESTIMATED_DISTANCE_LEFT -> {
                // placeholder is the route being followed. Without it, or when it has no id, there
                // is nothing to compare against.
                if (placeholder == null || placeholder.id == PreferenceValue.NULL_ID.value) {
                    return null
                }
                // This hike has no id yet, so no distance has been covered and all of the
                // placeholder's distance is left.
                if (this.id == PreferenceValue.NULL_ID.value) {
                    return placeholder.measurement(DashboardMetric.DISTANCE)
                }
                // Without a last known fix the full route distance is reported. Otherwise the
                // lazily built tree of route points is loaded.
                val currentLocation = LocationHelper.getLastLocation() ?: return placeholder.measurement(DashboardMetric.DISTANCE)
                placeholder.initLocationWithDistancesKDTreeData()
                val locationWithDistancesKDTreeData = placeholder.locationWithDistancesKDTreeData ?: return null
                val currentKDLocationWithDistance = KDLocationWithDistance(
                    currentLocation,
                    calculateTotalDistance(DistanceType.FLAT, dayOffset),
                )
                // The five route points nearest to the current position and distance so far are
                // taken, and only those that isNearby accepts are kept. Among them, the one whose
                // cumulative distance is closest to the distance walked wins, so on a route that
                // passes the same spot twice the right pass is chosen. Example: a 15,000 m route
                // with a match at 6200 m gives 8800 m, shown as 8.8 km.
                val nearestKDLocations = locationWithDistancesKDTreeData.first.nearestK(5, currentKDLocationWithDistance)
                val placeholderKDLocationsInBoundedRegion = nearestKDLocations.filter {
                    it.location.isNearby(currentKDLocationWithDistance.location, false)
                }
                val placeholderKDLocation = placeholderKDLocationsInBoundedRegion.minByOrNull {
                    Math.abs(it.distance.number.toDouble() - currentKDLocationWithDistance.distance.number.toDouble())
                } ?: return null
                return Measure(
                    locationWithDistancesKDTreeData.second - placeholderKDLocation.distance.number.toDouble(),
                    MeasureUnit.METER,
                ).converted(MeasureSystemManager.lengthHighUnit)
            }
            // Both extremes read this one hike's stored distance.
            DashboardMetric.LONGEST_DISTANCE, DashboardMetric.SHORTEST_DISTANCE -> {
                return Measure(distanceInMeter, MeasureUnit.METER).converted(
                    MeasureSystemManager.lengthHighUnit
                )
            }
            // These read stored durationInMilliSec, not a value computed from the points.
            DashboardMetric.LONGEST_DURATION,
            DashboardMetric.SHORTEST_DURATION,
            DashboardMetric.AVERAGE_DURATION,
            -> {
                return Measure(durationInMilliSec, MeasureUnit.MILLISECOND)
            }
            DashboardMetric.FASTEST_SPEED -> {
                // Stored distance over whole stored seconds: 12,000 m over 14,400 s gives 0.833
                // m/s before conversion. A duration of zero gives 0.
                val speed = Measure(
                    if (durationInMilliSec > 0) distanceInMeter.toDouble() / TimeUnit.MILLISECONDS.toSeconds(durationInMilliSec) else 0,
                    MeasureUnit.METER_PER_SECOND
                )
                return speed.converted(MeasureSystemManager.speedHighUnit)
            }
            DashboardMetric.FASTEST_PACE -> {
                // Seconds per high length unit, tagged with ARC_SECOND as the pace unit used
                // across this class. 10 km in 7200 s gives 720; zero distance gives 0.
                val distanceInKM = Measure(distanceInMeter, MeasureUnit.METER).converted(
                    MeasureSystemManager.lengthHighUnit
                )
                return Measure(
                    if (distanceInKM.number.toDouble() > 0) TimeUnit.MILLISECONDS.toSeconds(durationInMilliSec) / distanceInKM.number.toDouble() else 0,
                    MeasureUnit.ARC_SECOND
                )
            }
            // Converts again, although calculateInstantaneousSpeedStatistics already returns the
            // high speed unit.
            DashboardMetric.FASTEST_INSTANTANEOUS_SPEED -> {
                return calculateInstantaneousSpeedStatistics(dayOffset).max.converted(
                    MeasureSystemManager.speedHighUnit
                )
            }
            DashboardMetric.MAX_ELEVATION_GAIN -> {
                // Stored elevationGain in meters, converted to the low length unit.
                return Measure(elevationGain, MeasureUnit.METER).converted(MeasureSystemManager.lengthLowUnit)
            }
            DashboardMetric.AVERAGE_SPEED -> {
                // Distance in the low unit over duration in seconds, rounded to two decimals, then
                // read as the low speed unit and converted. 12,000 m over 14,400 s gives 0.83 and
                // not 0.833, because rounding happens before conversion.
                val distanceInKM = measurement(
                    metric = DashboardMetric.DISTANCE,
                    dayOffset = dayOffset,
                    placeholder = placeholder
                )?.converted(MeasureSystemManager.lengthLowUnit) ?: Measure(
                    0,
                    MeasureSystemManager.lengthLowUnit
                )
                val duration = measurement(
                    metric = DashboardMetric.DURATION,
                    dayOffset = dayOffset,
                    placeholder = placeholder
                )?.converted(MeasureUnit.SECOND) ?: Measure(0, MeasureUnit.SECOND)
                return Measure(
                    if (duration.number.toDouble() > 0) (distanceInKM.number.toDouble() / duration.number.toDouble()).round(2) else 0,
                    MeasureSystemManager.speedLowUnit
                ).converted(MeasureSystemManager.speedHighUnit)
            }
            // Hiking-type activities use the per-day formula of calculateCaloriesByDate; other
            // types use their MET value.
            DashboardMetric.ESTIMATED_CALORIES -> {
                when (activityTypeEnum) {
                    ActivityType.HIKING, ActivityType.BACKPACKING, ActivityType.MOUNTAINEERING -> {
                        if (dayOffset <= 0) {
                            // For the whole hike, the days are sorted and each day's position is
                            // used as its load-weight index, so the first day uses loadWeights[0].
                            return Measure(
                                getDistancesByDate().keys.sorted().foldIndexed(0.0) { index, acc, date ->
                                    acc + calculateCaloriesByDate(date, index).number.toDouble()
                                },
                                MeasureUnit.KILOCALORIE
                            )
                        }
                        // One-based dayOffset becomes the zero-based index and the midnight day
                        // key that calculateCaloriesByDate expects.
                        val trueDayOffset = dayOffset - 1
                        return calculateCaloriesByDate(
                            start.add(trueDayOffset, Calendar.DATE).toLocalDateTime(representativeTimeZone).withTimeAtStartOfDay().toDate(),
                            trueDayOffset
                        )
                    }
                    else -> {
                        // METs × weight × 3.5 × minutes / 200: METs 8, 64.5 and 60 min give 541.8
                        // kcal. The same 64.5 fallback weight applies.
                        val user = PreferencesHelper.getUser()
                        val weight: Double = user?.weight ?: Route.DEFAULT_WEIGHT
                        val durationInMinute = calculateDuration(dayOffset).converted(MeasureUnit.MINUTE).number.toDouble()
                        return Measure(
                            activityTypeEnum.mets * weight * 3.5 * durationInMinute / 200,
                            MeasureUnit.KILOCALORIE
                        )
                    }
                }
            }
            DashboardMetric.CURRENT_SPEED -> {
                // Only a fix that has not expired counts; with no fix or a stale one, the current
                // speed is 0.
                val lastLocation = LocationHelper.getLastLocation()
                val speedInMSecond: Number = if (lastLocation != null && !lastLocation.isExpired(DateUtils.now())) {
                    lastLocation.speed
                } else {
                    0.0
                }
                return Measure(
                    speedInMSecond,
                    MeasureUnit.METER_PER_SECOND,
                ).converted(MeasureSystemManager.speedHighUnit)
            }
            DashboardMetric.AVERAGE_PACE -> {
                // Seconds per high length unit: 10 km over 9000 s gives 900. With zero distance
                // the result is 0.
                val distanceInKM = measurement(
                    metric = DashboardMetric.DISTANCE,
                    dayOffset = dayOffset,
                    placeholder = placeholder
                )?.converted(MeasureSystemManager.lengthHighUnit) ?: Measure(
                    0,
                    MeasureSystemManager.lengthHighUnit
                )

                val duration = measurement(
                    metric = DashboardMetric.DURATION,
                    dayOffset = dayOffset,
                    placeholder = placeholder
                )?.converted(MeasureUnit.SECOND) ?: Measure(0, MeasureUnit.SECOND)
                return Measure(
                    if (distanceInKM.number.toDouble() > 0) duration.number.toDouble() / distanceInKM.number.toDouble() else 0,
                    MeasureUnit.ARC_SECOND
                )
            }
            DashboardMetric.CURRENT_PACE -> {
                // Takes the inverse of the current speed as hours per high unit and converts it to
                // seconds: 4 km/h gives 0.25 h, so 900 s per km. A speed of zero gives 0.
                val speed = measurement(
                    metric = DashboardMetric.CURRENT_SPEED,
                    dayOffset = dayOffset,
                    placeholder = placeholder
                )?.converted(MeasureSystemManager.speedHighUnit) ?: Measure(
                    0,
                    MeasureSystemManager.speedHighUnit
                )
                return Measure(
                    if (speed.number.toDouble() > 0) (1 / speed.number.toDouble()) else 0,
                    MeasureUnit.HOUR,
                ).converted(MeasureUnit.SECOND).let {
                    Measure(
                        it.number,
                        MeasureUnit.ARC_SECOND,
                    )
                }
            }
            else -> { return null }
        }
    }

    // On first use, builds a KD tree of every main location, each paired with the point before it
    // in the same segment; the first point of a segment gets null. The query location has no
    // predecessor. Points that change after the tree is built are not picked up.
    fun nearest(location: Location): KDLocation? {
        if (locationsKDTree == null) {
            locationsKDTree = KDTreeNode<KDLocation>(mainLocations.flatMap { locations ->
                locations.mapIndexed { index, location ->
                    KDLocation(
                        location,
                        locations.getOrNull(index - 1),
                    )
                }
            })
        }
        val kdLocation = KDLocation(location, null)
        return locationsKDTree?.nearest(kdLocation)
    }

    // The stored value is the type's string, and getActivityTypeEnum turns it back through
    // ActivityType.init.




    var activityTypeEnum: ActivityType
        get() {
        return ActivityType.init(activityType)
    }
        set(value) {
        activityType = value.type
    }

    var privacyEnum: Privacy
        get() {
        return Privacy.init(privacy)
    }
        set(value) {
        privacy = value.privacy
    }

    // A null RPE clears rpeScale, and rpe then reads null.
    var rpe: RPE?
        get() {
        return rpeScale?.let { RPE.init(it) }
    }
        set(rpe) {
        rpeScale = rpe?.scale
    }

    // A name that is blank after trimming is replaced by defaultName built with the application
    // context; a non-blank name is returned untrimmed.
    val requiredName: String get() {
        return if (name.trim().isNotEmpty()) {
            name
        } else {
            defaultName(EvvoroApplication.appContext())
        }
    }

    // Joins the formatted date straight onto the localized text built from the day span and
    // activity label. If a completed trail is set, its name follows after an underscore. The whole
    // result is trimmed, so an empty date part adds no leading space.
    fun defaultName(context: Context): String {
        val parts = mutableListOf(
            formattedDate(context) + context.getString(
                R.string.activity_default_name,
                start.timeString(
                    start.daysTo(end),
                    context,
                ),
                context.getString(activityTypeEnum.stringID)
            ),
        )
        completedTrail?.let {
            parts.add(it.name)
        }
        return parts.joinToString(
            separator = "_"
        ).trim()
    }

    // Dates use the locale's SHORT format. If start and end print the same, as on a one-day hike,
    // only one date is shown; otherwise the result is "start - end".
    fun formattedDate(context: Context): String {
        if (start == Date() && end == Date()) {
            return ""
        }
        val shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, context.getLocale())
        val startDateString = shortDateFormat.format(start)
        val endDateString = shortDateFormat.format(end)
        return if (startDateString == endDateString) {
            startDateString
        } else {
            "$startDateString - $endDateString"
        }
    }

    // Two maps with the same day keys, one for ascent and one for descent. Each day's value is the
    // sum of altitudeChanges over each of its segments, so a day with segments gaining 300 m and
    // 200 m records 500 m, and the jump between segments is not counted.
    fun getAltitudesByDate(): Pair<Map<Date, Double>, Map<Date, Double>> {
        val altitudesByDateAscent = mutableMapOf<Date, Double>()
        val altitudesByDateDescent = mutableMapOf<Date, Double>()
        val altitudesByDate = Pair(altitudesByDateAscent, altitudesByDateDescent)
        return altitudesByDate.apply {
            mainLocationsByDate.forEach {
                val altitudeChangeSum = it.value.fold(Pair(0.0, 0.0)) { acc, locations ->
                    val next = locations.altitudeChanges()
                    Pair(acc.first + next.first, acc.second + next.second)
                }
                altitudesByDateAscent[it.key] = altitudeChangeSum.first
                altitudesByDateDescent[it.key] = altitudeChangeSum.second
            }
        }
    }

    // Uses stored fields only. formatMeters with HIGH gives the distance in the high unit, and the
    // result is seconds per that unit: 10 km in 7200 s gives 720.
    fun getAveragePace(): Measure {
        val distanceInKm = MeasureSystemManager.formatMeters(distanceInMeter.toDouble(), MeasureSystemFormat.HIGH).number.toDouble()
        val durationInSecond = TimeUnit.MILLISECONDS.toSeconds(durationInMilliSec)
        return Measure(
            if (distanceInKm > 0) (durationInSecond / distanceInKm) else 0,
            MeasureUnit.ARC_SECOND,
        )
    }

    // The current-hike check comes first, so a hike that is both current and reference maps to the
    // current category.
    fun getBookmarkCategory(): BookmarkCategory? {
        return when {
            isCurrentHike() -> BookmarkCategory.MAP_CATEGORY_NAME
            isReferenceHike() -> BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME
            else -> null
        }
    }

    // Lowercased encodedID of uuid; null when that encodedID is null.
    val bucketSubdir: String? get() {
        return uuid.encodedID?.lowercase()
    }

    // A blank or null path gives null. A non-blank path becomes a File whether or not it exists on
    // disk.
    // A null file clears coverPath, so coverImage then reads null.
    var coverImage: File?
        get() {
        val coverPath = this.coverPath
        return if (coverPath.isNullOrBlank()) {
            null
        } else {
            File(coverPath)
        }
    }
        set(file) {
        coverPath = file?.path
    }

    // A device string that contains one of the generic platform names checked here, in any case,
    // is hidden and gives null. Any other non-blank value is returned with its original case and
    // spacing.
    val displayDevice: String? get() {
        val normalizedDevice = device?.lowercase()?.trim() ?: return null
        if (normalizedDevice.isEmpty()) return null
        return if (normalizedDevice.contains("iphone") ||
            normalizedDevice.contains("ipad") ||
            normalizedDevice.contains("android")
        ) {
            null
        } else {
            device
        }
    }

    // For each day, adds the flat distances between neighbouring points within each segment. The
    // first point of a segment has no predecessor and adds nothing, so gaps between segments are
    // left out.
    fun getDistancesByDate(): Map<Date, Double> {
        return mainLocationsByDate.map {
            Pair(
                it.key,
                it.value.fold(0.0) { acc, locations ->
                    acc + locations.foldIndexed(0.0) { index, smallAcc, location ->
                        val previousLocation = locations.getOrNull(index - 1) ?: return@foldIndexed smallAcc
                        smallAcc + location.distance(previousLocation, DistanceType.FLAT)
                    }
                }
            )
        }.toMap()
    }

    val downloadUri: Uri get() {
        return Uri.parse("https://trailnote.example/hikes/$encodedID/download")
    }

    // For each day, adds every segment's span from earliest to latest fix time, in milliseconds
    // stored as Double. calculateCaloriesByDate converts the value to hours.
    fun getDurationByDate(): Map<Date, Double> {
        return mainLocationsByDate.map {
            Pair(
                it.key,
                it.value.fold(0.0) { acc, locations ->
                    val seq = locations.map { it.time }
                    val end = seq.max()
                    val start = seq.min()
                    acc + (end - start).absoluteValue
                }
            )
        }.toMap()
    }

    // The list holds mixed types for the image loader, in this order: the local cover File, or
    // else the cover URL, or else the default drawable resource id; then the track image URL if
    // set; then every record image URL.
    val imageModelsForActivityPost: List<Any> get() {
        val models = mutableListOf<Any>()
        coverImage?.let {
            models.add(it)
        } ?: kotlin.run {
            if (coverUrl.isNotBlank()) {
                models.add(coverUrl)
            } else {
                models.add(R.drawable.ic_hike_cover)
            }
        }
        if (!trackImageURL.isNullOrBlank()) {
            models.add(trackImageURL ?: "")
        }
        if (!recordImageURLs.isNullOrEmpty()) {
            models.addAll(recordImageURLs ?: listOf())
        }
        return models
    }

    // Track locations win whenever any non-empty segment exists. Otherwise the sorted records form
    // a single segment, so with no data at all the result is one empty inner list, not an empty
    // list.
    val mainLocations: List<List<Location>> get() {
        val trackLocations = getTrackLocations()
        return if (trackLocations.isNotEmpty()) {
            trackLocations
        } else {
            listOf(getRecordLocations())
        }
    }

    // Day grouping follows getTrackPointsByDate, with each segment kept separate. Only when no
    // track points exist are records grouped by their own day, and each day's records become one
    // segment.
    val mainLocationsByDate: Map<Date, List<List<Location>>> get() {
        if (_mainLocationsByDate.isNotEmpty()) {
            return _mainLocationsByDate
        }
        val trackPointsByDate = getTrackPointsByDate()
        if (trackPointsByDate.isNotEmpty()) {
            val locationsByDateForTrackPoints = trackPointsByDate.map {
                Pair(it.key, it.value.map { segment -> segment.map { it.location.toLocation() } })
            }
            _mainLocationsByDate = locationsByDateForTrackPoints.toMap().toMutableMap()
        } else {
            // fallback to records if track points are empty
            val locationsByDateForRecords = getRecordsByDate().map {
                Pair(it.key, listOf(it.value.map { it.location.toLocation() }))
            }
            _mainLocationsByDate = locationsByDateForRecords.toMap().toMutableMap()
        }
        return _mainLocationsByDate
    }

    // Each segment is encoded on its own. Hikes longer than 15,000 m pass an offset of 0.0003 to
    // encodePolyline, shorter ones pass null; what the offset does is up to encodePolyline.
    val polylines: List<String> get() {
        return mainLocations.map {
                it.encodePolyline(
                    tolerance = if (distanceInMeter > 15000) {
                        0.0003
                    } else {
                        null
                    }
                )
            }
    }

    fun getRecordLocations(): List<Location> {
        return getSortedRecords().map { it.location.toLocation() }
    }

    // Records are sorted before grouping, so each day keeps its records in time order; the day key
    // is whatever section returns for the representative time zone.
    fun getRecordsByDate(): Map<Date, List<HikingRecord>> {
        val timeZone = representativeTimeZone
        val sortedHikingRecords = getSortedRecords()
        val map = sortedHikingRecords.groupByTo(mutableMapOf()) {
            it.section(timeZone)
        }
        return map
    }

    // The stored point is ordered longitude, latitude, altitude, so the first two entries are
    // swapped to build the Location. Fewer than two entries gives null, and altitude is ignored.
    fun getRepresentativeLocation(): Location? {
        val coordinate = representativePoint?.takeIf {
            it.size > 1
        } ?: return null

        // longitude, latitude, altitude
        return LocationUtils.initLocation(coordinate[1], coordinate[0])
    }

    // Tries the stored representative point, then the first main location, then the device's
    // default zone. Every day grouping here depends on this choice.
    val representativeTimeZone: ZoneId get() {
        return getRepresentativeLocation()?.let {
            TimeZoneManager.getTimeZone(it).toZoneId()
        } ?: (
            mainLocations.firstOrNull()?.firstOrNull()?.let {
                TimeZoneManager.getTimeZone(it).toZoneId()
            } ?: ZoneId.systemDefault()
        )
    }

    // Builds an editable route from about nine sample points. If the path through the records is
    // more than half the main distance, records are used; otherwise track points are. Example:
    // records covering 7 km of a 12 km hike give 0.58, so records are used. A main distance of
    // zero always picks tracks.
    val routeUri: Uri? get() {
        val currentDistance = getRecordLocations().totalDistance(DistanceType.FLAT).number.toDouble()
        val expectedDistance = calculateTotalDistance(DistanceType.FLAT).number.toDouble()
        val isRecordsMajority = expectedDistance > 0 && currentDistance / expectedDistance > 0.5
        val layout = if (isRecordsMajority) {
            "records"
        } else {
            "tracks"
        }
        val points: List<Node> = when (layout) {
            "records" -> {
                val trackPoints = mutableListOf<Node>()

                // The sampling step is worked out over all records, so 40 records give a step of
                // 5, but indices restart at 0 on each day.
                val interval = ceil(records.size.toDouble() / 9).toInt()

                val locationsByDate = getRecordsByDate()
                locationsByDate.keys.sorted().forEachIndexed { index, date ->
                    val recordsForDate = locationsByDate[date] ?: return@forEachIndexed
                    val isLastList = index == locationsByDate.size - 1
                    recordsForDate.forEachIndexed { locationIndex, locationForRecord ->
                        val location: Location = locationForRecord.location.toLocation()
                        val name = locationForRecord.recordDescription
                        val node = Node(name, location.latitude, location.longitude, location.altitude.toInt(), null, null, null, null)

                        // The first record of each day is always kept and carries the departure
                        // time in its own location's time zone, plus that day's load weight; index
                        // here is the day's position.
                        if (locationIndex == 0) {
                            // departure time
                            node.departureTime = (
                                DateUtils.timeFormat(
                                    TimeZoneManager.getTimeZone(location), // with time zone info
                                ).format(Date(location.time))
                            )
                            // load weight
                            node.loadWeight = (loadWeights.getOrNull(index) ?: activityTypeEnum.defaultLoadWeight).toDouble()
                            trackPoints.add(node)
                        } else if ((isLastList && locationIndex == recordsForDate.size - 1) || locationIndex % interval == 0) {
                            trackPoints.add(node)
                        }
                    }
                }

                trackPoints
            }
            "tracks" -> {
                // Keeps the first and last points, and points whose index is a multiple of the
                // step and that lie at least 300 m from the last kept point. 900 points give a
                // step of 100, so about ten points at most.
                val locations = getTrackLocations().flatten()
                val interval = ceil(locations.size.toDouble() / 9).toInt()
                var desiredLocations = listOf<Location>()
                locations.forEachIndexed { index, location ->
                    val lastDesiredLocation = desiredLocations.lastOrNull()
                    // The list is copied with one more element on each keep instead of being
                    // changed in place.
                    desiredLocations = if (!(index == 0 || index == locations.size - 1 ||
                            (index % interval == 0 && lastDesiredLocation != null &&
                                location.distance(lastDesiredLocation, DistanceType.FLAT) >= 300))
                    ) {
                        return@forEachIndexed
                    } else {
                        desiredLocations.toMutableList().apply {
                            add(location)
                        }
                    }
                }

                var index = 0
                var previousTime = 0L
                // Each kept point takes the description of the first record lying near it, or an
                // empty name.
                desiredLocations.map { location ->
                    Node(
                        records.firstOrNull {
                            it.location.toLocation().isNearby(location, true)
                        }?.recordDescription ?: "",
                        location.latitude,
                        location.longitude,
                        location.altitude.toInt(),
                        null,
                        null,
                        null,
                        null,
                    ).also {
                        // Because previousTime starts at 0, the first node always gets a departure
                        // time. After that, a node gets one only when 24 hours or more have passed
                        // since the previous kept node, and each such node takes the next
                        // loadWeights entry.
                        if (TimeUnit.MILLISECONDS.toDays(location.time - previousTime) >= 1) {
                            // departure time
                            it.departureTime = (
                                DateUtils.timeFormat(
                                    TimeZoneManager.getTimeZone(location), // with time zone info
                                ).format(Date(location.time))
                            )
                            // load weight
                            it.loadWeight = (loadWeights.getOrNull(index) ?: activityTypeEnum.defaultLoadWeight).toDouble()
                            index += 1
                        }
                        previousTime = location.time
                    }
                }
            }
            else -> listOf()
        }
        // The route carries the raw name, not getRequiredName, along with the computed flat
        // distance, the stored elevationGain and the fitnessLevel.
        val route = Route(
            nodes = points,
            name = name,
            distance = expectedDistance,
            ascentAltitude = elevationGain.toDouble(),
            fitnessLevel = fitnessLevel,
        )

        return route.getEditableUri()
    }

    // The hike being recorded is never updated here. Any other hike is updated while any summary
    // value is missing or zero, or while loadWeights does not have one entry per day. A flat walk
    // with elevationGain 0 therefore asks for an update every time.
    fun getShouldUpdateDataFromTracks(): Boolean {
        if (isCurrentHike()) {
            return false
        }
        return !(distanceInMeter > 0 && durationInMilliSec > 0 && fitnessLevel != FitnessLevel.LEVEL_ZERO &&
            loadWeights.size == start.daysTo(end).toInt() && representativePoint.isNullOrEmpty().not() &&
            elevationGain > 0 && highestElevation > 0)
    }

    // Returns a sorted copy; the records field keeps its own order.
    fun getSortedRecords(): List<HikingRecord> {
        return records.sortedBy { it.date }
    }

    fun getSortedTrackSegments(): List<TrackSegment> {
        return trackSegments.sortedBy { it.date }
    }

    // Segments whose sorted points turn out empty are dropped, so the result never holds an empty
    // inner list.
    fun getTrackLocations(): List<List<Location>> {
        return getSortedTrackSegments().mapNotNull {
            it.sortedTrackPointsByDate.map { it.location.toLocation() }.ifEmpty { null }
        }
    }

    // Places every point in the day it falls on in the representative time zone. The first point
    // of a day opens that day's first segment list, and the first point of a later segment opens a
    // new list in a day that already exists. Example: segment A from 23:00 to 01:00 and segment B
    // the next morning give day 1 [[A…]] and day 2 [[A…], [B]].
    fun getTrackPointsByDate(): Map<Date, List<List<TrackPoint>>> {
        val timeZone = representativeTimeZone
        val trackPointsByDate = mutableMapOf<Date, MutableList<MutableList<TrackPoint>>>()
        getSortedTrackSegments().map { it.sortedTrackPointsByDate }
            .forEach { trackPointsInTrackSegment ->
                trackPointsInTrackSegment.forEachIndexed { index, trackPoint ->
                    val normalizedDate = trackPoint.date.toLocalDateTime(timeZone).withTimeAtStartOfDay().toDate()
                    if (!trackPointsByDate.containsKey(normalizedDate)) {
                        trackPointsByDate[normalizedDate] = mutableListOf(mutableListOf())
                    } else if (index <= 0) {
                        trackPointsByDate[normalizedDate]?.add(mutableListOf())
                    }
                    trackPointsByDate[normalizedDate]?.let { trackPointsInSegmentInDate ->
                        val last = trackPointsInSegmentInDate.size.minus(1)
                        trackPointsInSegmentInDate.getOrNull(last)?.add(trackPoint)
                    }
                }
            }
        return trackPointsByDate
    }

    // Writes the hike to Health Connect as one record per type the app has write permission for,
    // all sharing one time window and clientRecordId. Any exception is logged and swallowed, so
    // callers never see a failure.
    suspend fun insertExerciseSession() {
        try {
            val records = mutableListOf<Record>()
            val locations = mainLocations.flatten().map {
                it.getExerciseLocation()
            }
            // The window is widened by 1 ms at each end, so the first and last route points fall
            // strictly inside it.
            val start = locations.minByOrNull { it.time }?.time?.minusMillis(1)
            val end = locations.maxByOrNull { it.time }?.time?.plusMillis(1)
            // No locations means no window, and nothing is written.
            if (start == null || end == null) {
                return
            }
            if (HealthConnectManager.hasPermissions(
                    setOf(
                        HealthPermission.getWritePermission(ExerciseSessionRecord::class)
                    )
                )
            ) {
                // The route is attached only with the separate route write permission, which is
                // checked by its string name.
                val exerciseRoute = if (HealthConnectManager.hasPermissions(setOf("android.permission.health.WRITE_EXERCISE_ROUTE"))) {
                    // keep only points that are earlier than the following point
                    ExerciseRoute(
                        locations.filterIndexed { index, location ->
                            locations.getOrNull(index + 1)?.let { location.time.isBefore(it.time) } ?: true
                        }
                    )
                } else {
                    null
                }
                records.add(
                    ExerciseSessionRecord(
                        startTime = start,
                        startZoneOffset = null,
                        endTime = end,
                        endZoneOffset = null,
                        exerciseType = activityTypeEnum.exerciseType,
                        title = requiredName,
                        notes = description,
                        metadata = Metadata.manualEntry(
                            clientRecordId = id.toString(),
                            device = Device(
                                Device.TYPE_PHONE,
                                Build.MANUFACTURER,
                                Build.MODEL,
                            ),
                        ),
                        exerciseRoute = exerciseRoute,
                    )
                )
            }

            if (HealthConnectManager.hasPermissions(
                    setOf(
                        HealthPermission.getWritePermission(DistanceRecord::class)
                    )
                )
            ) {
                // The flat distance is truncated to whole meters before being wrapped as a length.
                records.add(
                    DistanceRecord(
                        startTime = start,
                        startZoneOffset = null,
                        endTime = end,
                        endZoneOffset = null,
                        distance = Length.meters(
                            calculateTotalDistance(DistanceType.FLAT).number.toInt().toDouble()
                        ),
                        metadata = Metadata.manualEntry(
                            clientRecordId = id.toString(),
                            device = Device(
                                Device.TYPE_PHONE,
                                Build.MANUFACTURER,
                                Build.MODEL,
                            )
                        )
                    )
                )
            }

            if (HealthConnectManager.hasPermissions(
                    setOf(
                        HealthPermission.getWritePermission(ElevationGainedRecord::class)
                    )
                )
            ) {
                // The ascent value from the altitude statistics is truncated and passed as meters.
                records.add(
                    ElevationGainedRecord(
                        startTime = start,
                        startZoneOffset = null,
                        endTime = end,
                        endZoneOffset = null,
                        elevation = Length.meters(
                            calculateAltitudeStatistics().ascent.number.toInt().toDouble()
                        ),
                        metadata = Metadata.manualEntry(
                            clientRecordId = id.toString(),
                            device = Device(
                                Device.TYPE_PHONE,
                                Build.MANUFACTURER,
                                Build.MODEL,
                            )
                        )
                    )
                )
            }

            // Calories are worked out once for the whole hike, and the same energy value is
            // written as total and as active calories.
            measurement(
                metric = DashboardMetric.ESTIMATED_CALORIES
            )?.let { calorie ->
                val energy = Energy.kilocalories(calorie.number.toDouble())
                if (HealthConnectManager.hasPermissions(
                        setOf(
                            HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class)
                        )
                    )
                ) {
                    records.add(
                        TotalCaloriesBurnedRecord(
                            startTime = start,
                            startZoneOffset = null,
                            endTime = end,
                            endZoneOffset = null,
                            energy = energy,
                            metadata = Metadata.manualEntry(
                                clientRecordId = id.toString(),
                                device = Device(
                                    Device.TYPE_PHONE,
                                    Build.MANUFACTURER,
                                    Build.MODEL,
                                )
                            )
                        )
                    )
                }
                if (HealthConnectManager.hasPermissions(
                        setOf(
                            HealthPermission.getWritePermission(ActiveCaloriesBurnedRecord::class)
                        )
                    )
                ) {
                    records.add(
                        ActiveCaloriesBurnedRecord(
                            startTime = start,
                            startZoneOffset = null,
                            endTime = end,
                            endZoneOffset = null,
                            energy = energy,
                            metadata = Metadata.manualEntry(
                                clientRecordId = id.toString(),
                                device = Device(
                                    Device.TYPE_PHONE,
                                    Build.MANUFACTURER,
                                    Build.MODEL,
                                )
                            )
                        )
                    )
                }
            }

            // insertRecords is skipped when no permission let any record be added.
            if (records.isNotEmpty()) {
                HealthConnectManager.insertRecords(records)
            }
        } catch (e: Exception) {
            Log.e(this.TAG, e.toString())
        }
    }

    // Cumulative distance carries on across segments but does not count the jump between them:
    // with segment A at 0, 100 and 250 m, segment B's first point is tagged 250. The final total
    // becomes the second value of the pair.
    fun initLocationWithDistancesKDTreeData() {
        if (locationWithDistancesKDTreeData == null) {
            // cumulative distance along all segments
            var distance = 0.0
            val locationsWithDistance: List<KDLocationWithDistance> = mainLocations.flatMap { locations ->
                locations.mapIndexed { index, location ->
                    locations.getOrNull(index - 1)?.let {
                        distance += location.distance(it, DistanceType.FLAT)
                    }
                    KDLocationWithDistance(
                        location,
                        Measure(
                            distance,
                            MeasureUnit.METER,
                        )
                    )
                }
            }

            val kdTree = KDTreeNode(locationsWithDistance)
            locationWithDistancesKDTreeData = Pair(kdTree, distance)
        }
    }

    // A hike is current when its id matches the id saved in preferences, so at most one hike is
    // current at a time.
    fun isCurrentHike(): Boolean {
        return id == PreferencesHelper.getCurrentHikeID()
    }

    // The hike's own dirty flag is ignored while the hike is empty and not on the cloud, but a
    // dirty record or segment always makes the hike dirty.
    fun isDirty(): Boolean {
        if (dirty && !isEmptyAndNotOnCloud()) {
            return true
        }
        return records.any { it.dirty } || trackSegments.any { it.isDirty() }
    }

    fun isEmpty(): Boolean {
        return isEmptyRecord() && isEmptyTrack()
    }

    fun isEmptyAndNotOnCloud(): Boolean {
        return isEmpty() && !isOnEvvoroCloud()
    }

    // Both the loaded list and the server count must show nothing, so an unloaded hike with
    // records elsewhere is not empty.
    fun isEmptyRecord(): Boolean {
        return (records.isEmpty() && numRecords <= 0)
    }

    // all() is true for an empty list, so with no loaded segments only numTrackSegment decides.
    fun isEmptyTrack(): Boolean {
        return trackSegments.all { it.isEmpty() } && numTrackSegment <= 0
    }

    // Being on the cloud depends only on having a non-blank encodedID.
    fun isOnEvvoroCloud(): Boolean {
        return encodedID.isNotBlank()
    }

    fun isReferenceHike(): Boolean {
        return id == PreferencesHelper.getReferenceHikeID()
    }

    // Only hikes that were not imported, that belong to the signed-in user, that are not being
    // recorded and that have content or a cloud copy can be synced.
    fun isSyncable(): Boolean {
        return !imported &&
            userId != null &&
            PreferencesHelper.getUser()?.id == userId &&
            !isCurrentHike() &&
            !isEmptyAndNotOnCloud()
    }

    // True while the upload results map has an entry for this id.
    fun isUploading(): Boolean {
        return SyncHikeRepository.uploadResult.containsKey(this.id)
    }

    // Returns the earliest record or track point time on the same day as date. With none, minOf
    // throws NoSuchElementException.
    fun startDate(date: Date): Date {
        val sameDate = mutableListOf<Date>()
        val startOfDay = date.dateAtStartOf(MeasureUnit.DAY)
        this.records.forEach {
            if (it.date.dateAtStartOf(MeasureUnit.DAY) == startOfDay) {
                sameDate.add(it.date)
            }
        }
        this.trackSegments.forEach { trackSegment ->
            trackSegment.trackPoints.forEach { trackPoint ->
                if (trackPoint.date.dateAtStartOf(MeasureUnit.DAY) == startOfDay) {
                    sameDate.add(trackPoint.date)
                }
            }
        }
        return sameDate.minOf { it }
    }

    // Cuts the flattened locations into chunks of splitDistance, asking chunkByDistance for
    // ceil(total / split) of them: 10.4 km in 1 km splits asks for 11. Each chunk reports its
    // cumulative split mark, net elevation and either pace or speed. Returns null only when
    // getMainLocations is empty.
    fun splitDistanceMetrics(
        splitDistance: Measure,
        speedType: SpeedType,
    ): List<ActivitySplitDistanceMetric>? {
        val locationsList = mainLocations
        if (locationsList.isEmpty()) {
            return null
        }

        val locations = locationsList.flatten()
        // This local distance goes through measurement(DISTANCE), so for the current hike it
        // includes the live distance, and it hides the stored field of the same name.
        val distanceInMeter = measurement(DashboardMetric.DISTANCE)?.converted(MeasureUnit.METER)?.number?.toDouble() ?: 0.0
        val splitDistanceInMeter = splitDistance.converted(MeasureUnit.METER).number.toDouble()
        val chunks = locations.chunkByDistance(
            splitDistanceInMeter,
            ceil(distanceInMeter / splitDistanceInMeter).toInt()
        )

        return chunks.mapIndexed { index, chunk ->
            val start = chunk.firstOrNull()
            val end = chunk.lastOrNull()
            (
                if (start != null && end != null) {
                    val duration = Date(end.time).durationSince(
                        Date(start.time),
                        TimeUnit.SECONDS
                    )
                    val distance = chunk.totalDistance(DistanceType.FLAT).converted(MeasureSystemManager.lengthLowUnit)
                    val altitudeStatistics = chunk.altitudeChanges()
                    val ascent = MeasureSystemManager.formatMeters(altitudeStatistics.first, MeasureSystemFormat.LOW)
                    val descent = MeasureSystemManager.formatMeters(altitudeStatistics.second, MeasureSystemFormat.LOW)
                    val splitDistanceInLowUnit = splitDistance.converted(MeasureSystemManager.lengthLowUnit)
                    // The last chunk is labelled with the total distance instead of a multiple of
                    // the split length.
                    val currentSplitDistance = if (index >= chunks.size - 1) {
                        Measure(distanceInMeter, MeasureUnit.METER).converted(MeasureSystemManager.lengthLowUnit).number.toDouble() // the last chunk
                    } else {
                        splitDistanceInLowUnit.number.toDouble() * (index + 1)
                    }

                    // Net elevation is ascent minus descent in the low unit, so a chunk climbing
                    // 120 and dropping 40 shows 80.
                    ActivitySplitDistanceMetric(
                        Measure(currentSplitDistance, splitDistanceInLowUnit.unit).converted(MeasureSystemManager.lengthHighUnit),
                        null,
                        null,
                        Measure(
                            ascent.number.toDouble() - descent.number.toDouble(),
                            ascent.unit
                        )
                    ).also {
                        when (speedType) {
                            // Pace is seconds per high length unit: 1 km in 600 s gives 600; a
                            // chunk of zero length gives 0.
                            SpeedType.PACE -> it.pace = Measure(
                                if (distance.number.toDouble() > 0) duration / distance.converted(
                                    MeasureSystemManager.lengthHighUnit
                                ).number.toDouble() else 0.0,
                                MeasureUnit.ARC_SECOND
                            )
                            // Speed is distance in the low unit over seconds, converted to the
                            // high speed unit; zero seconds gives 0.
                            SpeedType.SPEED -> it.speed = Measure(
                                if (duration > 0) distance.number.toDouble() / duration else 0.0,
                                MeasureSystemManager.speedLowUnit
                            ).converted(MeasureSystemManager.speedHighUnit)
                        }
                    }
                } else {
                    null
                }
                )
        }.mapNotNull { it }
    }

    // Walks segments in stored order and starts collecting at the first point near startRecord,
    // that point included. It stops before the first later point near endRecord, and after that no
    // more segments are visited. If the end is never found, an empty list is returned.
    fun trackPointsBetween(startRecord: HikingRecord, endRecord: HikingRecord): List<TrackPoint> {
        var trackPoints = listOf<TrackPoint>()
        var isRecorded = false
        var isFinished = false
        trackSegments.forEach { trackSegment ->
            if (isFinished) {
                return@forEach
            }
            val list = mutableListOf<TrackPoint>()
            trackSegment.sortedTrackPointsByDate.forEach { trackPoint ->
                if (!isRecorded) {
                    isRecorded = startRecord.location.toLocation().isNearby(trackPoint.location.toLocation(), true)
                } else if (!isFinished) {
                    isFinished = endRecord.location.toLocation().isNearby(trackPoint.location.toLocation(), true)
                }
                if (isRecorded && !isFinished) {
                    list.add(trackPoint)
                }
            }
            trackPoints += list
        }
        return if (isFinished) {
            trackPoints
        } else {
            listOf()
        }
    }

    // Deletes the points from the database (points on the cloud are queued for deletion there) and
    // from the segments in memory, then saves the hike's updated figures.
    suspend fun deleteTrackPoints(trackPoints: List<TrackPoint>) {
        trackPoints.forEach { TrackPointRepository.getInstance().delete(it) }
        this.trackSegments.forEach { segment -> segment.trackPoints.removeAll { it in trackPoints } }
        clearMainLocationsByDateCache()
        if (updateDataWithTracksAndRecords(true)) HikeRepository.getInstance().upsertHike(this)
    }

    // Returns whether anything changed and needs saving. Unless force is set, empty hikes and
    // hikes whose summaries are complete are left alone. Start and end are updated first because
    // load weights and fitness level depend on the day count between them.
    fun updateDataWithTracksAndRecords(force: Boolean = false): Boolean {
        var isDirty = false
        if (!force && (isEmpty() || !getShouldUpdateDataFromTracks())) {
            return isDirty
        }
        // A change in start or end that stays within the same day marks the hike for saving but
        // leaves dirty unchanged; only a change of a day or more, or any other update, sets dirty.
        val (isStartOrEndUpdated, isOtherChanged) = updateStartAndEnd()
        var isFlushable = isStartOrEndUpdated
        if (isOtherChanged) {
            dirty = true
            isFlushable = true
        }
        if (updateElevation()) {
            dirty = true
            isFlushable = true
        }
        if (updateRepresentativePoint()) {
            dirty = true
            isFlushable = true
        }
        if (updateLoadWeights()) {
            dirty = true
            isFlushable = true
        }
        if (updateDuration()) {
            dirty = true
            isFlushable = true
        }
        if (updateDistance()) {
            dirty = true
            isFlushable = true
        }
        // updateFitnessLevel runs updateLoadWeights again, and since the weights were already
        // aligned above, only a new fitness level counts there.
        if (updateFitnessLevel()) {
            dirty = true
            isFlushable = true
        }
        return isFlushable
    }

    // Like lineGeoJSON, this fills missing circle colors straight into the caller's properties
    // object, then makes one point feature per record in date order.
    fun waypointGeoJSON(context: Context, properties: JsonObject = JsonObject()): FeatureCollection {
        if (!properties.has(GeoJSONProperty.INNER_CIRCLE_STROKE_COLOR.key)) {
            properties.addProperty(GeoJSONProperty.INNER_CIRCLE_STROKE_COLOR.key, context.getColorHexString(R.color.poi_inner_stroke))
        }

        if (!properties.has(GeoJSONProperty.OUTER_CIRCLE_COLOR.key)) {
            properties.addProperty(GeoJSONProperty.OUTER_CIRCLE_COLOR.key, context.getColorHexString(R.color.poi_outer))
        }

        return FeatureCollection.fromFeatures(
            getSortedRecords().map { it.geoJSON(properties) }
        )
    }

    // Without records, this returns only the name and a fixed suffix. Otherwise it lists the name,
    // the first record's date in the locale's LONG format, and each record's description. A new
    // date heading goes in whenever a record lies at least one full day after the record that
    // opened the previous heading.
    fun wholeDescription(context: Context): String {
        if (records.isEmpty()) {
            return requiredName + " by Trailnote"
        }
        val dateFormat = DateFormat.getDateInstance(DateFormat.LONG, context.getLocale())
        val sortedRecords = getSortedRecords()
        var previousDate = sortedRecords.first().date
        var text = requiredName +
            " by Trailnote\n" +
            dateFormat.format(sortedRecords.first().date) +
            "\n"
        sortedRecords.forEach {
            val duration = it.date.durationSince(previousDate, TimeUnit.DAYS)
            if (duration >= 1) {
                previousDate = it.date
                text += dateFormat.format(it.date) + "\n"
            }
            text += it.getDescription() + "\n"
        }
        return text
    }

    // return isDistanceUpdated
    private fun updateDistance(): Boolean {
        // Truncates to whole meters, so a change of less than a meter after truncation is not
        // counted as an update.
        val distance = calculateTotalDistance(DistanceType.FLAT).number.toLong()
        val isUpdated = distanceInMeter != distance
        if (isUpdated) {
            distanceInMeter = distance
        }
        return isUpdated
    }

    // return isDurationUpdated
    private fun updateDuration(): Boolean {
        // dayOffset 0 measures the whole hike, using track spans or the record span as the
        // fallback.
        val duration = calculateDuration(0).converted(MeasureUnit.MILLISECOND).number.toLong()
        val isUpdated = durationInMilliSec != duration
        if (isUpdated) {
            durationInMilliSec = duration
        }
        return isUpdated
    }

    // return isElevationUpdated
    private fun updateElevation(): Boolean {
        // The LOW-unit statistics are turned back into meters and truncated before being compared
        // with the stored integers.
        val altitudeStatistics = calculateAltitudeStatistics()
        val highest = altitudeStatistics.max.converted(MeasureUnit.METER).number.toInt()
        val ascent = altitudeStatistics.ascent.converted(MeasureUnit.METER).number.toInt()
        val isUpdated = highestElevation != highest || elevationGain != ascent
        if (isUpdated) {
            highestElevation = highest
            elevationGain = ascent
        }
        return isUpdated
    }

    // return isFitnessLevelUpdated
    private fun updateFitnessLevel(): Boolean {
        val isLoadWeightsUpdated = updateLoadWeights()

        var isFitnessLevelUpdated = isLoadWeightsUpdated
        // Uses the per-day ascent and distance maps with the weights just aligned, so its result
        // follows the current start and end.
        val fitnessLevel = FitnessLevel.compute(getAltitudesByDate().first, getDistancesByDate(), loadWeights)

        if (this.fitnessLevel != fitnessLevel) {
            isFitnessLevelUpdated = true
            this.fitnessLevel = fitnessLevel
        }

        return isFitnessLevelUpdated
    }

    // return isLoadWeightUpdated
    private fun updateLoadWeights(): Boolean {
        // Resizes loadWeights to one entry per day between start and end. Extra entries are
        // dropped, and missing ones repeat the last weight, or the activity's default when the
        // list is empty. [12.0] over 3 days becomes [12, 12, 12].
        val oldSize = loadWeights.size
        val newSize = start.daysTo(end).toInt()

        val alignedLoadWeights = if (oldSize > newSize) {
            loadWeights.take(newSize)
        } else if (oldSize < newSize) {
            loadWeights.toMutableList().apply {
                repeat(newSize - oldSize) {
                    add(loadWeights.getOrNull(oldSize - 1) ?: activityTypeEnum.defaultLoadWeight)
                }
            }
        } else {
            loadWeights
        }

        val isLoadWeightsUpdated = (alignedLoadWeights == loadWeights).not()
        if (isLoadWeightsUpdated) {
            this.loadWeights = alignedLoadWeights
        }
        return isLoadWeightsUpdated
    }

    // return isLocationUpdated
    private fun updateRepresentativePoint(): Boolean {
        // Compares the first main location coordinate by coordinate with the stored point; a
        // missing stored coordinate counts as a change. With no locations, the stored point is
        // kept.
        var isUpdated = false
        val newPoint = mainLocations.firstOrNull()?.firstOrNull()?.let {
            // longitude, latitude, altitude
            listOf(it.longitude, it.latitude, it.altitude)
        }
        if (newPoint != null) {
            isUpdated = newPoint.foldIndexed(false) { index, acc, currentCoordinate ->
                val oldCoordinate = representativePoint?.getOrNull(index)
                acc || currentCoordinate != oldCoordinate
            }
            if (isUpdated) {
                representativePoint = newPoint
            }
        }
        return isUpdated
    }

    // return (isStartOrEndUpdated, isOtherChanged)
    private fun updateStartAndEnd(): Pair<Boolean, Boolean> {
        // The new start and end are the earliest and latest times among all records and track
        // points. isOtherChanged is set only when durationSince in days reports more than zero, so
        // shifts within one day count only as start or end updates.
        var isStartOrEndUpdated = false
        var isOtherChanged = false

        val hikeRecordDates = records.map { it.date }
        val trackPointDates = trackSegments.fold(listOf<Date>()) { acc, trackSegment ->
            acc + trackSegment.trackPoints.map { it.date }
        }
        val newDates = hikeRecordDates + trackPointDates

        newDates.minOrNull()?.let { newStart ->
            isOtherChanged = isOtherChanged || newStart.durationSince(start, TimeUnit.DAYS, true) > 0
            if (newStart != start) {
                isStartOrEndUpdated = true
                start = newStart
            }
        }

        newDates.maxOrNull()?.let { newEnd ->
            val safeNewEnd = if (newEnd.time - start.time < 0) {
                start.add(1, Calendar.SECOND)
            } else {
                newEnd
            }
            isOtherChanged = isOtherChanged || safeNewEnd.durationSince(end, TimeUnit.DAYS, true) > 0
            if (safeNewEnd != end) {
                isStartOrEndUpdated = true
                end = newEnd
            }
        }
        return Pair(isStartOrEndUpdated, isOtherChanged)
    }

    companion object {
        /**
         * Room table name for this entity.
         */
        const val TABLE_NAME = "hike"

        /**
         * A fixed keyword list in a fixed order; the plain-text entries are not localized and the
         * others come from string resources.
         */
        fun defaultKeywords(context: Context): List<String> {
            return listOf(
                "trailnote",
                context.getString(R.string.keyword_hiking),
                context.getString(R.string.keyword_trekking),
                context.getString(R.string.keyword_outdoor_sports),
                "gps",
                context.getString(R.string.keyword_trails),
                context.getString(R.string.keyword_maps),
                context.getString(R.string.keyword_tracking),
                context.getString(R.string.keyword_taiwan_baiyue),
                context.getString(R.string.keyword_hikes),
                context.getString(R.string.keyword_trail_running),
            )
        }
    }
}
