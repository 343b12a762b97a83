/*
 * Overwrites an existing `hike` row with every field of a Hike, matched by its id, and fails
 * instead of resolving any constraint conflict. createQuery returns an UPDATE with 37 SET
 * placeholders and one WHERE placeholder, and bind fills all 38 in that order. bind stores
 * booleans as 1 or 0 and routes dates, lists, UUIDs and the fitness level through the shared
 * converters. Because the id fills both the first SET slot and the WHERE slot, the row keeps its
 * key. An id with no matching row changes nothing.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import net.evvoro.evvoro.data.local.room.converter.DateConverter
import net.evvoro.evvoro.data.local.room.converter.DoubleListConverter
import net.evvoro.evvoro.data.local.room.converter.FitnessLevelConverter
import net.evvoro.evvoro.data.local.room.converter.FloatListConverter
import net.evvoro.evvoro.data.local.room.converter.StringListConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDListConverter
import net.evvoro.evvoro.data.local.room.entity.Hike

@Suppress("USELESS_CAST", "UNCHECKED_CAST", "RemoveRedundantQualifierName")
class HikeUpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<Hike>() {
    /**
     * OR ABORT makes a constraint violation stop this statement with an error and undo what it had
     * changed, while earlier statements in the same transaction stay in effect.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `hike` SET `id` = ?,`name` = ?,`start` = ?,`end` = ?,`description` = ?,`postscript` = ?,`cover_url` = ?,`cover_path` = ?,`tags` = ?,`imported` = ?,`page_view` = ?,`privacy` = ?,`user_id` = ?,`created_at` = ?,`duration` = ?,`distance` = ?,`load_weights` = ?,`fitness_level` = ?,`representative_point` = ?,`rpe_scale` = ?,`is_editor_pick` = ?,`is_owner` = ?,`gear_list_id` = ?,`pathname` = ?,`elevation_gain` = ?,`highest_elevation` = ?,`activity_type` = ?,`route_information` = ?,`trail_id` = ?,`track_image_url` = ?,`team_member_ids` = ?,`device` = ?,`source` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: Hike) {
        // No nullif wraps this placeholder, so an id of 0 is written as 0 and only a row whose id
        // is 0 would match.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        // DateConverter returns a Long, so both dates and createdAt are always bound as integers.
        statement.bindLong(3, DateConverter.convertToDatabaseValue(entity.start))
        statement.bindLong(4, DateConverter.convertToDatabaseValue(entity.end))
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.postscript)
        statement.bindText(7, entity.coverUrl)
        // For nullable fields a null value is bound with bindNull and any other value with its
        // typed bind; indexes 13, 19, 20, 23, 29 to 33 and 36 use the same scheme.
        val coverPath: String? = entity.coverPath
        if (coverPath == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, coverPath)
        }
        // The tag list becomes a single text value through StringListConverter.
        statement.bindText(9, StringListConverter.convertToDatabaseValue(entity.tags))
        // Booleans become integers, 1 for true and 0 for false; isEditorPick, isOwner and dirty
        // are handled the same way.
        val importedValue: Int = if (entity.imported) 1 else 0
        statement.bindLong(10, importedValue.toLong())
        statement.bindLong(11, entity.pageView)
        statement.bindText(12, entity.privacy)
        val userIdValue: String? = UUIDConverter.convertToDatabaseValue(entity.userId)
        if (userIdValue == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, userIdValue)
        }
        statement.bindLong(14, DateConverter.convertToDatabaseValue(entity.createdAt))
        statement.bindLong(15, entity.durationInMilliSec)
        statement.bindLong(16, entity.distanceInMeter)
        statement.bindText(17, FloatListConverter.convertToDatabaseValue(entity.loadWeights))
        // The fitness level is converted to an Int and widened to Long for bindLong.
        statement.bindLong(18, FitnessLevelConverter.convertToDatabaseValue(entity.fitnessLevel).toLong())
        val representativePointValue: String? = DoubleListConverter.convertToDatabaseValue(entity.representativePoint)
        if (representativePointValue == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, representativePointValue)
        }
        val rpeScale: Int? = entity.rpeScale
        if (rpeScale == null) {
            statement.bindNull(20)
        } else {
            statement.bindLong(20, rpeScale.toLong())
        }
        val editorPickValue: Int = if (entity.isEditorPick) 1 else 0
        statement.bindLong(21, editorPickValue.toLong())
        val ownerValue: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(22, ownerValue.toLong())
        val gearListIdValue: String? = UUIDConverter.convertToDatabaseValue(entity.gearListID)
        if (gearListIdValue == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, gearListIdValue)
        }
        statement.bindText(24, entity.pathname)
        statement.bindLong(25, entity.elevationGain.toLong())
        statement.bindLong(26, entity.highestElevation.toLong())
        statement.bindText(27, entity.activityType)
        statement.bindText(28, entity.routeInformation)
        val trailIdValue: String? = UUIDConverter.convertToDatabaseValue(entity.trailID)
        if (trailIdValue == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, trailIdValue)
        }
        val trackImageURL: String? = entity.trackImageURL
        if (trackImageURL == null) {
            statement.bindNull(30)
        } else {
            statement.bindText(30, trackImageURL)
        }
        // The list is checked for null before conversion, so UUIDListConverter never receives
        // null; a null list or a null converter result binds NULL.
        val teamMemberIDs = entity.teamMemberIDs
        val teamMemberIdsValue: String? = if (teamMemberIDs == null) {
            null
        } else {
            UUIDListConverter.convertToDatabaseValue(teamMemberIDs)
        }
        if (teamMemberIdsValue == null) {
            statement.bindNull(31)
        } else {
            statement.bindText(31, teamMemberIdsValue)
        }
        val device: String? = entity.device
        if (device == null) {
            statement.bindNull(32)
        } else {
            statement.bindText(32, device)
        }
        val source: String? = entity.source
        if (source == null) {
            statement.bindNull(33)
        } else {
            statement.bindText(33, source)
        }
        val dirtyValue: Int = if (entity.dirty) 1 else 0
        statement.bindLong(34, dirtyValue.toLong())
        statement.bindLong(35, entity.updateSequenceNumber)
        val uuidValue: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (uuidValue == null) {
            statement.bindNull(36)
        } else {
            statement.bindText(36, uuidValue)
        }
        // Index 37 ends the SET list; each bind index must keep matching the column order in
        // createQuery.
        statement.bindText(37, entity.encodedID)
        // The 38th placeholder belongs to the WHERE clause; it repeats the id from index 1, so the
        // `id` assignment leaves the matched row's key unchanged.
        statement.bindLong(38, entity.id)
    }
}
