/*
 * Room row for one continuous stretch of a hike's track, tied to its Hike through hikeID, with its
 * points held only in memory. trackPoints is not a column, so geoJSON, isEmpty and isDirty see
 * only the points placed in that list, not the table. The JSON form carries the hike's UUID under
 * "hikeID" and the date.
 */
package net.evvoro.evvoro.data.local.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.data.enums.GeoJSONProperty
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.dao.ObjDaoInterface

@Entity(
    tableName = TrackSegment.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = Hike::class,
            parentColumns = ["id"],
            childColumns = ["hikeID"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices = [Index("hikeID")]
)
/**
 * hikeID defaults to PreferencesHelper.currentHikeID, read each time a segment is built without
 * one.
 */
data class TrackSegment(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var hikeID: Long = PreferencesHelper.currentHikeID,

    @SerializedName("hikeID")
    @Expose
    var hikeUUID: UUID? = null,

    @SerializedName("date")
    @Expose
    var date: Date = Date()
): SyncableEntity(), ObjDaoInterface {

    @Ignore
    var hike: Hike = Hike()

    /**
     * Read from JSON but never written to it, and not stored in the table.
     */
    @Ignore
    @Expose(serialize = false)
    @SerializedName("trackPoints")
    var trackPoints: MutableList<TrackPoint> = mutableListOf()

    @Ignore
    var lineId: Long = Long.MAX_VALUE

    companion object {
        const val TABLE_NAME = "track_segment"
        const val COLUMN_NAME_HIKE_ID = "hike_id"
    }

    override val privateKey: Long get() {
        return id
    }

    /**
     * Returns null for a segment with no points. Otherwise it adds the row id to the caller's
     * properties object, changing it, and builds a line from each point's longitude, latitude and
     * altitude in date order. For example, for segment 7 with points at 10:02 and 10:00, the line
     * starts at the 10:00 point and the feature id is "7".
     */
    fun geoJSON(properties: JsonObject): Feature? {
        if (isEmpty()) return null

        properties.addProperty(GeoJSONProperty.ID.key, id.toString())
        val trackPoints = sortedTrackPointsByDate.map { trackPoint ->
            Point.fromLngLat(
                trackPoint.location.longitude,
                trackPoint.location.latitude,
                trackPoint.location.altitude
            )
        }

        val geometry = LineString.fromLngLats(trackPoints)
        return Feature.fromGeometry(geometry, properties, "$id")
    }

    val sortedTrackPointsByDate: List<TrackPoint> get() = trackPoints.sortedBy { it.date }

    /**
     * Counts the segment as changed if it or any point it holds is dirty.
     */
    fun isDirty() = dirty || trackPoints.any { it.dirty }

    fun isEmpty() = trackPoints.isEmpty()

    fun isOnEvvoroCloud(): Boolean = !encodedID.isBlank()
}
