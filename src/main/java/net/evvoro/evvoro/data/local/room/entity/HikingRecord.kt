/*
 * A single hiking record is held here as a Room row, a Gson payload and a Parcel, each carrying a
 * different subset of its state. Room stores the constructor columns and embeds the weather under
 * a "w_" column prefix, while hike, location and recordMedias are marked @Ignore and are not
 * persisted. For JSON, gsonWillSerialize flattens the media list into imageURLs before output, and
 * gsonDidDeserialized rebuilds the media list after input. Parcelling writes and reads only the
 * seven constructor fields, in one fixed order.
 */
package net.evvoro.evvoro.data.local.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Feature
import java.io.File
import java.text.DateFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.common.extensions.toLocalDateTime
import net.evvoro.evvoro.common.extensions.withTimeAtStartOfDay
import net.evvoro.evvoro.common.extensions.toDate
import net.evvoro.evvoro.data.enums.GeoJSONProperty
import net.evvoro.evvoro.data.enums.XMLTag
import net.evvoro.evvoro.data.local.location.extension.formattedAltitude
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.dao.ObjDaoInterface
import net.evvoro.evvoro.data.remote.dto.RealtimePoint
import net.evvoro.evvoro.data.remote.json.GsonProcessable
import net.evvoro.evvoro.domain.common.TimeZoneManager
import net.evvoro.evvoro.domain.enums.BookmarkCategory
import net.evvoro.evvoro.domain.enums.Weather
import net.evvoro.evvoro.domain.logic.CoordinateFormator
import net.evvoro.evvoro.presentation.model.DetailedImageData

@Entity(
    tableName = HikingRecord.TABLE_NAME,
    indices = [Index(value = arrayOf("_id"), unique = true)]
)
/**
 * The JSON key "hikeID" carries the UUID, not the Long column of the same name, and id is never
 * exposed to Gson.
 */
data class HikingRecord(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0L,

    @ColumnInfo(name = "hikeID")
    var hikeID: Long = 0L,

    @Expose
    @SerializedName("hikeID")
    @ColumnInfo(name = "hikeUUID")
    var hikeUUID: UUID? = null,

    @Expose
    @SerializedName("description")
    @ColumnInfo(name = "description")
    var recordDescription: String = "",

    @Expose
    @Embedded(prefix = "w_")
    @SerializedName("weather")
    var weather: Weather = PreferencesHelper.getLastWeather(),

    @Expose
    @SerializedName("date")
    @ColumnInfo(name = "time")
    var date: Date = Date(),

    @ColumnInfo(name = "locationID")
    @SerializedName("locationID")
    var locationID: Long = 0L,

    ) : Parcelable, GsonProcessable, ObjDaoInterface, SyncableEntity() {

    // This field is not stored, not exposed to Gson and not parcelled; getBucketSubdir reads its
    // bucketSubdir.
    @Ignore
    var hike: Hike = Hike()

    // Gson sends this, but Room ignores it; geoJSON, getDescription, getImageDetailedData and
    // realtimePoint all read from it.
    @Ignore
    @Expose
    @SerializedName("location")
    var location: HikingLocation = HikingLocation()

    @Ignore
    // Use set and get the list of files
    var recordMedias: List<RecordMedia> = emptyList()

    // This list is only filled by gsonWillSerialize, so it is stale unless that hook runs first.
    @Expose
    @SerializedName("imageURLs")
    private var imageURLs: List<String> = emptyList()

    // The date is truncated to midnight in the given zone, so a record at 09:00 and one at 21:00
    // on the same local day return equal Dates.
    fun section(zone: ZoneId = ZoneId.systemDefault()): Date {
        return date.toLocalDateTime(zone).withTimeAtStartOfDay().toDate()
    }

    override val privateKey: Long
        get() = id

    /*************************************************************
     * Gson Process
     *************************************************************/

    override fun gsonWillSerialize() {
        // Each media item contributes its syncUrl, one URL per item, in the same order as
        // recordMedias.
        imageURLs = recordMedias.map { it.syncUrl }
    }

    override fun gsonDidDeserialized() {
        // Rebuilt media items take recordId from the current id, so a record deserialized before
        // its id is set gives them id 0.
        recordMedias = imageURLs.map { recordMediaURL ->
            RecordMedia(syncUrl = recordMediaURL, recordId = id)
        }
    }

    // Only the constructor properties are compared, so records that differ only in hike, location,
    // media or inherited state are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HikingRecord) return false

        if (id != other.id) return false
        if (hikeID != other.hikeID) return false
        if (hikeUUID != other.hikeUUID) return false
        if (recordDescription != other.recordDescription) return false
        if (weather != other.weather) return false
        if (date != other.date) return false
        if (locationID != other.locationID) return false

        return true
    }

    // The hash uses the same seven fields as equals, combined with the factor 31, and a null
    // hikeUUID adds 0.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + hikeID.hashCode()
        result = 31 * result + (hikeUUID?.hashCode() ?: 0)
        result = 31 * result + recordDescription.hashCode()
        result = 31 * result + weather.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + locationID.hashCode()
        return result
    }


    // Helpers

    fun focusOnMap(bookmarkCat: BookmarkCategory): Boolean {
        return bookmarkCat.focusBookmark(id.toString())
    }

    val bucketSubdir: String? get() {
        return hike.bucketSubdir
    }

    fun geoJSON(properties: JsonObject): Feature {

        val feature = location.geoJSON
        val featureProperties = feature.properties() ?: JsonObject()
        // The caller's properties are copied first, so the ID, description and time keys written
        // after them override any keys with the same name.
        for ((k, v) in properties.entrySet()) {
            featureProperties.add(k, v)
        }
        featureProperties.addProperty(GeoJSONProperty.ID.key, id.toString())
        featureProperties.addProperty(XMLTag.DESCRIPTION.key, recordDescription)
        featureProperties.addProperty(
            XMLTag.TIME.key,
            date.toLocalDateTime().format(DateTimeFormatter.ISO_DATE_TIME)
        )

        // Full name of record medias
        if (imageFiles.isNotEmpty()) {
            val photos = JsonArray()
            for (image in imageFiles) {
                photos.add(image.absolutePath)
            }
            featureProperties.add(GeoJSONProperty.IMAGE_FILE_PATHS.key, photos)
        }

        // The feature's id and its ID property are both the record id as a string.
        return Feature.fromGeometry(feature.geometry(), featureProperties, id.toString())
    }

    fun getDescription(): String {
        // The time is formatted in the time zone of the record's location, giving "time
        // [weatherName] description" with three spaces before the bracket.
        return DateFormat.getTimeInstance().run {
            timeZone = TimeZoneManager.getTimeZone(location.toLocation())
            format(date)
        } + "   [" + weather.weatherName + "] " + recordDescription
    }

    var imageFiles: List<File>
        get() {
        return recordMedias.mapNotNull { recordMedia -> recordMedia.file }
    }

    // Each file's absolute path fills both fileURLString and cacheFilePath, and recordId is taken
    // from the current id.
    set(value) {
        recordMedias = value.map { file ->
            RecordMedia(
                localIdentifier = file.absolutePath,
                recordMediaPath = file.absolutePath,
                recordId = id,
            )
        }
    }

    // This is rebuilt on every access from preferences and is null when no last realtime hike is
    // stored.
    val realtimePoint: RealtimePoint?
        get() {
            val realtimeHike = PreferencesHelper.getLastRealtimeHike()
            return if (realtimeHike != null) RealtimePoint(
                description = recordDescription,
                weather = weather,
                realtimeHikeId = realtimeHike.id,
                location = location,
                createdAt = date
            ) else null
        }

    // One formatter, set to the location's time zone, serves every image, so all entries share the
    // same note, date text and coordinate.
    fun getImageDetailedData(): List<DetailedImageData> {

        val location = location.toLocation()
        val dateFormat =
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).apply {
                timeZone = TimeZoneManager.getTimeZone(location)
            }

        return imageFiles.map { imgFile ->
            DetailedImageData(
                file = imgFile,
                description = recordDescription,
                dateString = "[${weather.weatherName}] ${dateFormat.format(date)}",
                locationString = "${CoordinateFormator.getCoordinateValueWithFormat(location)} ${location.formattedAltitude}",
            )
        }
    }

    // encodedID comes from the SyncableEntity parent, and a blank or whitespace-only value means
    // the record is not on the cloud.
    fun isOnEvvoroCloud(): Boolean = !encodedID.isBlank()

    /*************************************************************
     * Parcelize
     *************************************************************/

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the positional reads in Creator exactly, and hike, location
        // and media are not carried across.
        dest.writeLong(id)
        dest.writeLong(hikeID)
        dest.writeSerializable(hikeUUID)
        dest.writeString(recordDescription)
        weather.writeToParcel(dest, flags)
        dest.writeSerializable(date)
        dest.writeLong(locationID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HikingRecord> {
        override fun createFromParcel(parcel: Parcel): HikingRecord {
            // The arguments are read in constructor order; readString!! throws if the description
            // was written as null.
            return HikingRecord(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readSerializable() as UUID?,
                parcel.readString()!!,
                Weather.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Date,
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<HikingRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TABLE_NAME = "hiking_record"
        const val COLUMN_NAME_HIKE_ID = "hike_id"
        const val COLUMN_NAME_LOCATION_ID = "location_id"

        @JvmField
        val CREATOR: Parcelable.Creator<HikingRecord> = Creator()
    }
}
