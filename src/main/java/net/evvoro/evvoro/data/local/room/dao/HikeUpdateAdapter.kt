/*
 * Writes a Hike entity back to its row in the `hike` table with a parameterised UPDATE that
 * overwrites every column. createQuery supplies the SQL with 38 placeholders, and bind fills them
 * from the entity. The nth bind call must target the nth "?", so the two methods must change
 * together. Nullable fields bind SQL NULL, booleans become 0 or 1, and dates, lists, UUIDs and
 * fitness level are turned into long or string form by converters. The id is bound twice: once as
 * a SET value and once for the WHERE clause.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import java.util.UUID

import net.evvoro.evvoro.data.local.room.converter.DateConverter
import net.evvoro.evvoro.data.local.room.converter.DoubleListConverter
import net.evvoro.evvoro.data.local.room.converter.FitnessLevelConverter
import net.evvoro.evvoro.data.local.room.converter.FloatListConverter
import net.evvoro.evvoro.data.local.room.converter.StringListConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDListConverter
import net.evvoro.evvoro.data.local.room.entity.Hike

class HikeUpdateAdapter : EntityDeleteOrUpdateAdapter<Hike>() {
    /**
     * Column order here fixes the placeholder indices used in bind, so adding or reordering a
     * column means shifting every later index. The last placeholder, 38, belongs to the WHERE
     * clause, not to a column.
     */
    override fun createQuery(): String = "UPDATE `hike` SET `id` = ?,`name` = ?,`start` = ?,`end` = ?,`description` = ?,`postscript` = ?,`cover_url` = ?,`cover_path` = ?,`tags` = ?,`imported` = ?,`page_view` = ?,`privacy` = ?,`user_id` = ?,`created_at` = ?,`duration` = ?,`distance` = ?,`load_weights` = ?,`fitness_level` = ?,`representative_point` = ?,`rpe_scale` = ?,`is_editor_pick` = ?,`is_owner` = ?,`gear_list_id` = ?,`pathname` = ?,`elevation_gain` = ?,`highest_elevation` = ?,`activity_type` = ?,`route_information` = ?,`trail_id` = ?,`track_image_url` = ?,`team_member_ids` = ?,`device` = ?,`source` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

    /**
     * Indices are 1-based and follow the column list in createQuery exactly. Each nullable value
     * is checked first so that null binds NULL instead of being passed to a non-null bind call.
     */
    override fun bind(statement: SQLiteStatement, entity: Hike) {
        // This index is the SET value for `id`. Because the WHERE clause uses the same id at index
        // 38, the key is set to itself and stays unchanged.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, DateConverter.convertToDatabaseValue(entity.start))
        statement.bindLong(4, DateConverter.convertToDatabaseValue(entity.end))
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.postscript)
        statement.bindText(7, entity.coverUrl)
        // coverPath may be null, while coverUrl above is bound directly as a non-null string.
        val _tmpCoverPath: String? = entity.coverPath
        if (_tmpCoverPath == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpCoverPath)
        }
        statement.bindText(9, StringListConverter.convertToDatabaseValue(entity.tags))
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The same pattern is
        // used at indices 21, 22 and 34.
        val importedFlag: Int = if (entity.imported) 1 else 0
        statement.bindLong(10, importedFlag.toLong())
        statement.bindLong(11, entity.pageView)
        statement.bindText(12, entity.privacy)
        // The converted userId string may be null. In that case SQL NULL is bound at index 13.
        val _tmpUserId: String? = UUIDConverter.convertToDatabaseValue(entity.userId)
        if (_tmpUserId == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpUserId)
        }
        statement.bindLong(14, DateConverter.convertToDatabaseValue(entity.createdAt))
        // durationInMilliSec is already bound as a long, so it needs no conversion.
        statement.bindLong(15, entity.durationInMilliSec)
        statement.bindLong(16, entity.distanceInMeter)
        statement.bindText(17, FloatListConverter.convertToDatabaseValue(entity.loadWeights))
        statement.bindLong(18, FitnessLevelConverter.convertToDatabaseValue(entity.fitnessLevel).toLong())
        val _tmpRepresentativePoint: String? =
            DoubleListConverter.convertToDatabaseValue(entity.representativePoint)
        if (_tmpRepresentativePoint == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmpRepresentativePoint)
        }
        // rpeScale is a nullable Int, widened to long only when it is present.
        val _tmpRpeScale: Int? = entity.rpeScale
        if (_tmpRpeScale == null) {
            statement.bindNull(20)
        } else {
            statement.bindLong(20, _tmpRpeScale.toLong())
        }
        val editorPickFlag: Int = if (entity.isEditorPick) 1 else 0
        statement.bindLong(21, editorPickFlag.toLong())
        val ownerFlag: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(22, ownerFlag.toLong())
        val _tmpGearListID: String? = UUIDConverter.convertToDatabaseValue(entity.gearListID)
        if (_tmpGearListID == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, _tmpGearListID)
        }
        statement.bindText(24, entity.pathname)
        statement.bindLong(25, entity.elevationGain.toLong())
        statement.bindLong(26, entity.highestElevation.toLong())
        statement.bindText(27, entity.activityType)
        statement.bindText(28, entity.routeInformation)
        val _tmpTrailID: String? = UUIDConverter.convertToDatabaseValue(entity.trailID)
        if (_tmpTrailID == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, _tmpTrailID)
        }
        val _tmpTrackImageURL: String? = entity.trackImageURL
        if (_tmpTrackImageURL == null) {
            statement.bindNull(30)
        } else {
            statement.bindText(30, _tmpTrackImageURL)
        }
        // A null list never reaches the converter. A non-null list whose converted value is null
        // also binds NULL at index 31.
        val teamMemberIDs: List<UUID>? = entity.teamMemberIDs
        val teamMemberIDsValue: String?
        if (teamMemberIDs == null) {
            teamMemberIDsValue = null
        } else {
            teamMemberIDsValue = UUIDListConverter.convertToDatabaseValue(teamMemberIDs)
        }
        if (teamMemberIDsValue == null) {
            statement.bindNull(31)
        } else {
            statement.bindText(31, teamMemberIDsValue)
        }
        val _tmpDevice: String? = entity.device
        if (_tmpDevice == null) {
            statement.bindNull(32)
        } else {
            statement.bindText(32, _tmpDevice)
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
            statement.bindNull(33)
        } else {
            statement.bindText(33, _tmpSource)
        }
        val dirtyFlag: Int = if (entity.dirty) 1 else 0
        statement.bindLong(34, dirtyFlag.toLong())
        statement.bindLong(35, entity.updateSequenceNumber)
        // The uuid column takes its string form from the same converter as userId, gearListID and
        // trailID.
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid == null) {
            statement.bindNull(36)
        } else {
            statement.bindText(36, _tmpUuid)
        }
        statement.bindText(37, entity.encodedID)
        // The second binding of id fills the WHERE placeholder and selects the row to update. If
        // no row has this id, the statement changes nothing.
        statement.bindLong(38, entity.id)
    }
}
