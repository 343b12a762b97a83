/*
 * Room row for one recorded point of a track, tied by foreign keys to a HikingLocation and a
 * TrackSegment through their Long row ids. The Long ids link rows locally, while the JSON form
 * carries the segment's UUID under "segmentID", the date and the nested location. The sync fields
 * come from SyncableEntity.
 */
package net.evvoro.evvoro.data.local.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.data.local.room.dao.ObjDaoInterface

/**
 * Deleting a parent location or segment deletes its points, and a changed parent id is copied into
 * them; both foreign key columns are indexed.
 */
@Entity(
    tableName = TrackPoint.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = HikingLocation::class,
            parentColumns = ["id"],
            childColumns = ["locationID"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = TrackSegment::class,
            parentColumns = ["id"],
            childColumns = ["trackSegmentId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices = [Index("trackSegmentId"), Index("locationID")]
)
data class TrackPoint(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var trackSegmentId: Long = 0,

    @SerializedName("segmentID")
    @Expose
    var trackSegmentUUID: UUID? = null,

    var locationID: Long = 0,

    @SerializedName("date")
    @Expose
    var date: Date = Date()
): SyncableEntity(), ObjDaoInterface {

    companion object {
        const val TABLE_NAME = "track_point"
    }

    @Ignore
    var trackSegment: TrackSegment = TrackSegment()

    /**
     * Carried in JSON but not stored; the table keeps only locationID.
     */
    @SerializedName("location")
    @Expose
    @Ignore
    var location: HikingLocation = HikingLocation()

    override val privateKey: Long get() {
        return id
    }

    /**
     * True only once encodedID holds non-blank text; the default empty string gives false.
     */
    fun isOnEvvoroCloud(): Boolean = !encodedID.isBlank()
}
