/*
 * Writes one Hike into the `hike` table with an insert that silently skips rows that break a
 * constraint. createQuery supplies SQL with 37 placeholders, and bind fills them from the entity
 * in the same column order. Along the way bind converts dates, lists, UUIDs and the fitness level
 * through the shared converters, and turns booleans into 1 or 0. The two methods share no state;
 * their only contract is that placeholder N in the SQL and index N in bind name the same column.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.EntityInsertAdapter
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
class HikeInsertOrIgnoreAdapter : EntityInsertAdapter<Hike>() {
    /**
     * INSERT OR IGNORE drops a row that would violate a unique or other constraint without raising
     * an error, so an existing hike with the same key stays unchanged.
     */
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `hike` (`id`,`name`,`start`,`end`,`description`,`postscript`,`cover_url`,`cover_path`,`tags`,`imported`,`page_view`,`privacy`,`user_id`,`created_at`,`duration`,`distance`,`load_weights`,`fitness_level`,`representative_point`,`rpe_scale`,`is_editor_pick`,`is_owner`,`gear_list_id`,`pathname`,`elevation_gain`,`highest_elevation`,`activity_type`,`route_information`,`trail_id`,`track_image_url`,`team_member_ids`,`device`,`source`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: Hike) {
        // The first placeholder is wrapped in nullif(?, 0), so an id of 0 is stored as NULL while
        // any other value, say 42, is stored as is; when `id` is an integer row key, that NULL
        // lets the database pick the id.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        // DateConverter yields a Long here, so start, end and createdAt are always bound as
        // integers and never as NULL.
        statement.bindLong(3, DateConverter.convertToDatabaseValue(entity.start))
        statement.bindLong(4, DateConverter.convertToDatabaseValue(entity.end))
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.postscript)
        statement.bindText(7, entity.coverUrl)
        // Nullable columns follow one pattern: a null value goes through bindNull and anything
        // else through its typed bind; indexes 13, 19, 20, 23, 29 to 33 and 36 repeat it.
        val coverPath: String? = entity.coverPath
        if (coverPath == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, coverPath)
        }
        // StringListConverter packs the whole tag list into a single text value.
        statement.bindText(9, StringListConverter.convertToDatabaseValue(entity.tags))
        // Booleans are stored as integers, true as 1 and false as 0; isEditorPick, isOwner and
        // dirty use the same mapping.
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
        // FitnessLevelConverter gives an Int, which is widened to Long because bindLong takes only
        // that type.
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
        // The null check runs before the converter, so UUIDListConverter only ever sees a non-null
        // list; a null list and a null converter result both end as SQL NULL.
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
        // Index 37 is the last placeholder; adding a column means extending both the column list
        // in createQuery and this sequence, or every later value lands in the wrong column.
        statement.bindText(37, entity.encodedID)
    }
}
