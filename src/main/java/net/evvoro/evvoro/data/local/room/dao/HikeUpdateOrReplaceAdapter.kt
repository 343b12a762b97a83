/*
 * Overwrites an existing `hike` row with every field of a Hike, finding the row by its id.
 * createQuery returns an UPDATE with 37 SET placeholders plus one WHERE placeholder, and bind
 * fills all 38 in order. bind converts dates, lists, UUIDs and the fitness level through the
 * shared converters and stores booleans as 1 or 0. The id is bound twice, as the new value and as
 * the match key, so the row keeps its id. If no row has that id, nothing changes.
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
class HikeUpdateOrReplaceAdapter : EntityDeleteOrUpdateAdapter<Hike>() {
    /**
     * OR REPLACE handles a uniqueness conflict caused by the new values by deleting the other
     * conflicting rows before the update goes ahead, instead of failing.
     */
    public override fun createQuery(): String =
        "UPDATE OR REPLACE `hike` SET `id` = ?,`name` = ?,`start` = ?,`end` = ?,`description` = ?,`postscript` = ?,`cover_url` = ?,`cover_path` = ?,`tags` = ?,`imported` = ?,`page_view` = ?,`privacy` = ?,`user_id` = ?,`created_at` = ?,`duration` = ?,`distance` = ?,`load_weights` = ?,`fitness_level` = ?,`representative_point` = ?,`rpe_scale` = ?,`is_editor_pick` = ?,`is_owner` = ?,`gear_list_id` = ?,`pathname` = ?,`elevation_gain` = ?,`highest_elevation` = ?,`activity_type` = ?,`route_information` = ?,`trail_id` = ?,`track_image_url` = ?,`team_member_ids` = ?,`device` = ?,`source` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: Hike) {
        // Unlike the insert statements there is no nullif here: id 0 is written as 0 and only
        // matches a row whose id is 0.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        // DateConverter returns a Long, so start, end and createdAt are bound as integers and
        // never as NULL.
        statement.bindLong(3, DateConverter.convertToDatabaseValue(entity.start))
        statement.bindLong(4, DateConverter.convertToDatabaseValue(entity.end))
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.postscript)
        statement.bindText(7, entity.coverUrl)
        // A nullable field is bound with bindNull when null and with its typed bind otherwise;
        // indexes 13, 19, 20, 23, 29 to 33 and 36 repeat this.
        val coverPath: String? = entity.coverPath
        if (coverPath == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, coverPath)
        }
        // StringListConverter folds the whole tag list into one text value.
        statement.bindText(9, StringListConverter.convertToDatabaseValue(entity.tags))
        // true is stored as 1 and false as 0; isEditorPick, isOwner and dirty follow the same
        // rule.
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
        // The converter's Int result is widened to Long because bindLong takes only that type.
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
        // The list is null-checked before conversion so the converter only receives a non-null
        // list; a null list and a null result both bind NULL.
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
        // Index 37 closes the SET list; the bind order must mirror the column order in
        // createQuery, or values shift into the wrong columns.
        statement.bindText(37, entity.encodedID)
        // The 38th placeholder is the WHERE key; binding the same id as index 1 makes the SET of
        // `id` leave the matched row's key as it was.
        statement.bindLong(38, entity.id)
    }
}
