/*
 * Implements HikeDao against the hike table of a RoomDatabase. Writes go through five adapter
 * objects built once in init, and reads run SELECT statements that turn each row into a Hike.
 * Every write method wraps its adapter call in performBlocking with a transaction, so it blocks
 * the caller and either commits fully or rolls back. Every read method returns a Flow from
 * createFlow that observes the hike table: it runs its query when collected, runs it again after
 * each write to that table, and maps columns by name through the converter objects. The bind order
 * in the adapters and the column reads in the queries must stay in step with the 37 columns of the
 * hike table.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import java.util.Date
import java.util.UUID

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import net.evvoro.evvoro.data.local.room.converter.DateConverter
import net.evvoro.evvoro.data.local.room.converter.DoubleListConverter
import net.evvoro.evvoro.data.local.room.converter.FitnessLevelConverter
import net.evvoro.evvoro.data.local.room.converter.FloatListConverter
import net.evvoro.evvoro.data.local.room.converter.StringListConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDListConverter
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.FitnessLevel

/**
 * Silences lint and compiler warnings raised by the style used below: underscore-prefixed local
 * names, locals declared first and assigned later in each branch, and call results that are
 * dropped, such as the row count from delete.
 */
@Suppress("CanBeVal", "CheckResult", "UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN", "LocalVariableName")
public class HikeDao_Impl(
  private val __db: RoomDatabase,
) : HikeDao() {
  /**
   * Holds the INSERT OR ABORT statement and its binder. Both insert(obj) and insert(vararg) use
   * it, so a row whose key or other unique value already exists makes the insert throw instead of
   * replacing the row.
   */
  private val insertAdapterOfHike: EntityInsertAdapter<Hike>

  /**
   * Deletes by the id column only. delete(obj) passes the whole Hike, but only obj.id reaches the
   * statement.
   */
  private val deleteAdapterOfHike: EntityDeleteOrUpdateAdapter<Hike>

  /**
   * Used by update(obj). It rewrites all 37 columns of the row whose id matches, and its handle()
   * result is the number of rows changed, which update returns.
   */
  private val updateAdapterOfHike: EntityDeleteOrUpdateAdapter<Hike>

  /**
   * A second update adapter with the same SQL and bindings as updateAdapterOfHike. Only
   * update(List) uses it, running one UPDATE per list element.
   */
  private val updateAdapterOfHikeList: EntityDeleteOrUpdateAdapter<Hike>

  /**
   * Pairs a plain INSERT with a plain UPDATE. upsert(obj) tries the insert first and falls back to
   * the update when the insert fails on a uniqueness conflict.
   */
  private val upsertAdapterOfHike: EntityUpsertAdapter<Hike>

  /**
   * Assigns each adapter exactly once. The properties are vals without initializers, so every DAO
   * method relies on this block, which the constructor always runs before any method can be
   * called.
   */
  init {
    // Each adapter object overrides createQuery for the SQL text and bind for filling its
    // placeholders. The base adapter prepares the statement, calls bind with one Hike, then steps
    // it.
    this.insertAdapterOfHike = object : EntityInsertAdapter<Hike>() {
      // Lists 37 columns with 37 placeholders, and placeholder n receives bind index n. Adding a
      // column therefore means changing this list, the VALUES count and every bind call together.
      // The first placeholder is wrapped in nullif(?, 0): an id of 0 is stored as NULL, which lets
      // an integer primary key take the next row id, while any other id is inserted as given.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `hike` (`id`,`name`,`start`,`end`,`description`,`postscript`,`cover_url`,`cover_path`,`tags`,`imported`,`page_view`,`privacy`,`user_id`,`created_at`,`duration`,`distance`,`load_weights`,`fitness_level`,`representative_point`,`rpe_scale`,`is_editor_pick`,`is_owner`,`gear_list_id`,`pathname`,`elevation_gain`,`highest_elevation`,`activity_type`,`route_information`,`trail_id`,`track_image_url`,`team_member_ids`,`device`,`source`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Maps Hike properties to placeholders 1 to 37 in the column order above. Nullable values,
      // and converter results that come back null, are bound as SQL NULL, and booleans become 1 or
      // 0. For example, a hike with id 0, isOwner true and no cover path binds 0 at index 1
      // (turned into NULL by nullif), 1 at index 22 and NULL at index 8.
      protected override fun bind(statement: SQLiteStatement, entity: Hike) {
        // The raw id goes here, and the SQL, not this call, turns 0 into NULL, so callers may pass
        // 0 for a new hike.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        // Dates go through DateConverter to a Long, and a null result binds NULL rather than a
        // number. The same pattern repeats for end and created_at at indexes 4 and 14.
        val _tmp: Long? = DateConverter.convertToDatabaseValue(entity.start)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmp_1: Long? = DateConverter.convertToDatabaseValue(entity.end)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
        // description, postscript and cover_url are bound as text with no null branch, so these
        // Hike properties must be non-null strings.
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.postscript)
        statement.bindText(7, entity.coverUrl)
        // The local holds a single read of the property, so the null check and the bind see the
        // same value.
        val _tmpCoverPath: String? = entity.coverPath
        if (_tmpCoverPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCoverPath)
        }
        // StringListConverter turns the tags list into one text value. The read side parses that
        // text back with the same converter, so both directions must agree on the format.
        val _tmp_2: String? = StringListConverter.convertToDatabaseValue(entity.tags)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        // imported is stored as 1 for true and 0 for false. The queries that filter on imported=0
        // or imported=1 depend on exactly these two values.
        val _tmp_3: Int = if (entity.imported) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        // pageView is already a Long and binds directly; privacy is a required string at index 12.
        statement.bindLong(11, entity.pageView)
        statement.bindText(12, entity.privacy)
        // UUIDConverter writes userId as text. The user_id=? filters in the read methods compare
        // against text from the same converter, so both sides must use one format.
        val _tmp_4: String? = UUIDConverter.convertToDatabaseValue(entity.userId)
        if (_tmp_4 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_4)
        }
        val _tmp_5: Long? = DateConverter.convertToDatabaseValue(entity.createdAt)
        if (_tmp_5 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_5)
        }
        // duration and distance are Long properties stored as integers without any conversion.
        statement.bindLong(15, entity.durationInMilliSec)
        statement.bindLong(16, entity.distanceInMeter)
        // FloatListConverter encodes loadWeights as one text value at index 17, and the read side
        // decodes it with the same converter.
        val _tmp_6: String? = FloatListConverter.convertToDatabaseValue(entity.loadWeights)
        if (_tmp_6 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_6)
        }
        // FitnessLevelConverter maps the enum to an Int code, which is widened to Long for
        // binding; a null code binds NULL at index 18.
        val _tmp_7: Int? = FitnessLevelConverter.convertToDatabaseValue(entity.fitnessLevel)
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp_7.toLong())
        }
        // representativePoint is a list of doubles encoded as text. On read, even a NULL column is
        // passed to DoubleListConverter, which then supplies the list.
        val _tmp_8: String? = DoubleListConverter.convertToDatabaseValue(entity.representativePoint)
        if (_tmp_8 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_8)
        }
        // rpeScale is optional: null binds NULL and reads back as null, and any other Int is
        // stored as a Long.
        val _tmpRpeScale: Int? = entity.rpeScale
        if (_tmpRpeScale == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpRpeScale.toLong())
        }
        // isEditorPick and isOwner use the same 1-or-0 encoding as imported, at indexes 21 and 22.
        val _tmp_9: Int = if (entity.isEditorPick) 1 else 0
        statement.bindLong(21, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(22, _tmp_10.toLong())
        // gearListId is a UUID stored as text. fetchBoundGearListHikes matches this column against
        // text produced by the same converter.
        val _tmp_11: String? = UUIDConverter.convertToDatabaseValue(entity.gearListID)
        if (_tmp_11 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_11)
        }
        // pathname is required text, and fetchHikeByPathname looks rows up by this exact value.
        statement.bindText(24, entity.pathname)
        // elevationGain and highestElevation are Ints widened to Long for binding and narrowed
        // back with toInt() on read. That round trip is lossless because the values started as
        // Int.
        statement.bindLong(25, entity.elevationGain.toLong())
        statement.bindLong(26, entity.highestElevation.toLong())
        // activityType and routeInformation are required strings bound as given.
        statement.bindText(27, entity.activityType)
        statement.bindText(28, entity.routeInformation)
        // trailId is an optional UUID; a null id, or a null from the converter, binds NULL.
        val _tmp_12: String? = UUIDConverter.convertToDatabaseValue(entity.trailID)
        if (_tmp_12 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_12)
        }
        // trackImageUrl is optional text, and the local keeps the checked value and the bound
        // value the same.
        val _tmpTrackImageUrl: String? = entity.trackImageURL
        if (_tmpTrackImageUrl == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpTrackImageUrl)
        }
        // teamMemberIds is a UUID list encoded as one text value. When the column is NULL, the
        // read side skips the converter and leaves the property null.
        val _tmp_13: String? = entity.teamMemberIDs?.let { UUIDListConverter.convertToDatabaseValue(it) }
        if (_tmp_13 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_13)
        }
        // device is optional text at index 32, and source below follows the same null handling at
        // index 33.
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
        // The Hike property isDirty maps to the column named dirty, and fetchDirtyHikes selects
        // rows where this is 1.
        val _tmp_14: Int = if (entity.dirty) 1 else 0
        statement.bindLong(34, _tmp_14.toLong())
        // updateSequenceNumber is stored verbatim. It is one of four properties that the read side
        // assigns after construction rather than through the constructor.
        statement.bindLong(35, entity.updateSequenceNumber)
        // uuid goes through UUIDConverter like the other ids. On read, however, a uuid that comes
        // back null stops the query with an error, so every stored row needs a uuid the converter
        // can turn back.
        val _tmp_15: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmp_15 == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmp_15)
        }
        // encodedID is the last of the 37 values, and a null binds NULL. fetchHikeByEncodedID
        // looks rows up by this column.
        val _tmpEncodedID: String? = entity.encodedID
        if (_tmpEncodedID == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, _tmpEncodedID)
        }
      }
    }
    // Its handle() runs DELETE for one entity and reports how many rows were removed; delete(obj)
    // does not pass that count on.
    this.deleteAdapterOfHike = object : EntityDeleteOrUpdateAdapter<Hike>() {
      // Matches on id alone, so two Hike objects with equal ids delete the same row, and an id
      // with no row deletes nothing without raising an error.
      protected override fun createQuery(): String = "DELETE FROM `hike` WHERE `id` = ?"

      // This SQL has only index 1, so only the id is bound.
      protected override fun bind(statement: SQLiteStatement, entity: Hike) {
        statement.bindLong(1, entity.id)
      }
    }
    // Builds an UPDATE that overwrites every column of the row found by id, including columns the
    // caller did not change, so the Hike passed in must be complete.
    this.updateAdapterOfHike = object : EntityDeleteOrUpdateAdapter<Hike>() {
      // Has 38 placeholders: 37 in SET, in the same order as the insert columns, then one in
      // WHERE. OR ABORT means a constraint violation, such as a duplicate unique value, aborts the
      // statement with an exception.
      protected override fun createQuery(): String = "UPDATE OR ABORT `hike` SET `id` = ?,`name` = ?,`start` = ?,`end` = ?,`description` = ?,`postscript` = ?,`cover_url` = ?,`cover_path` = ?,`tags` = ?,`imported` = ?,`page_view` = ?,`privacy` = ?,`user_id` = ?,`created_at` = ?,`duration` = ?,`distance` = ?,`load_weights` = ?,`fitness_level` = ?,`representative_point` = ?,`rpe_scale` = ?,`is_editor_pick` = ?,`is_owner` = ?,`gear_list_id` = ?,`pathname` = ?,`elevation_gain` = ?,`highest_elevation` = ?,`activity_type` = ?,`route_information` = ?,`trail_id` = ?,`track_image_url` = ?,`team_member_ids` = ?,`device` = ?,`source` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      // Binds the same 37 values as the insert adapter in the same order, then binds the id a
      // second time for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: Hike) {
        // Here an id of 0 stays 0 because this SQL has no nullif, so updating a Hike that was
        // never inserted looks for a row with id 0.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmp: Long? = DateConverter.convertToDatabaseValue(entity.start)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmp_1: Long? = DateConverter.convertToDatabaseValue(entity.end)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.postscript)
        statement.bindText(7, entity.coverUrl)
        val _tmpCoverPath: String? = entity.coverPath
        if (_tmpCoverPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCoverPath)
        }
        val _tmp_2: String? = StringListConverter.convertToDatabaseValue(entity.tags)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        val _tmp_3: Int = if (entity.imported) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        statement.bindLong(11, entity.pageView)
        statement.bindText(12, entity.privacy)
        val _tmp_4: String? = UUIDConverter.convertToDatabaseValue(entity.userId)
        if (_tmp_4 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_4)
        }
        // createdAt is rewritten on every update with whatever the Hike holds, so callers keep the
        // original creation date only by passing it back unchanged.
        val _tmp_5: Long? = DateConverter.convertToDatabaseValue(entity.createdAt)
        if (_tmp_5 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_5)
        }
        statement.bindLong(15, entity.durationInMilliSec)
        statement.bindLong(16, entity.distanceInMeter)
        val _tmp_6: String? = FloatListConverter.convertToDatabaseValue(entity.loadWeights)
        if (_tmp_6 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_6)
        }
        val _tmp_7: Int? = FitnessLevelConverter.convertToDatabaseValue(entity.fitnessLevel)
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp_7.toLong())
        }
        val _tmp_8: String? = DoubleListConverter.convertToDatabaseValue(entity.representativePoint)
        if (_tmp_8 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_8)
        }
        val _tmpRpeScale: Int? = entity.rpeScale
        if (_tmpRpeScale == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpRpeScale.toLong())
        }
        val _tmp_9: Int = if (entity.isEditorPick) 1 else 0
        statement.bindLong(21, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(22, _tmp_10.toLong())
        val _tmp_11: String? = UUIDConverter.convertToDatabaseValue(entity.gearListID)
        if (_tmp_11 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_11)
        }
        statement.bindText(24, entity.pathname)
        statement.bindLong(25, entity.elevationGain.toLong())
        statement.bindLong(26, entity.highestElevation.toLong())
        statement.bindText(27, entity.activityType)
        statement.bindText(28, entity.routeInformation)
        val _tmp_12: String? = UUIDConverter.convertToDatabaseValue(entity.trailID)
        if (_tmp_12 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_12)
        }
        val _tmpTrackImageUrl: String? = entity.trackImageURL
        if (_tmpTrackImageUrl == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpTrackImageUrl)
        }
        val _tmp_13: String? = entity.teamMemberIDs?.let { UUIDListConverter.convertToDatabaseValue(it) }
        if (_tmp_13 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_13)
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
        // Writing isDirty back lets callers set or clear the dirty flag through a normal update,
        // and fetchDirtyHikes reflects the change on its next emission.
        val _tmp_14: Int = if (entity.dirty) 1 else 0
        statement.bindLong(34, _tmp_14.toLong())
        statement.bindLong(35, entity.updateSequenceNumber)
        val _tmp_15: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmp_15 == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmp_15)
        }
        val _tmpEncodedID: String? = entity.encodedID
        if (_tmpEncodedID == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, _tmpEncodedID)
        }
        // Index 38 feeds WHERE id = ?. Because index 1 sets id to the same value, the update never
        // moves a row to a new id. For example, a Hike with id 42 runs SET id = 42 ... WHERE id =
        // 42, and handle returns 1 if that row exists and 0 otherwise.
        statement.bindLong(38, entity.id)
      }
    }
    // Same SQL and binder as updateAdapterOfHike. handleMultiple steps this statement once per
    // list element and sums the per-item counts, but update(List) discards the total.
    this.updateAdapterOfHikeList = object : EntityDeleteOrUpdateAdapter<Hike>() {
      // Identical to the single-row update SQL: 37 SET placeholders plus the id in WHERE.
      protected override fun createQuery(): String = "UPDATE OR ABORT `hike` SET `id` = ?,`name` = ?,`start` = ?,`end` = ?,`description` = ?,`postscript` = ?,`cover_url` = ?,`cover_path` = ?,`tags` = ?,`imported` = ?,`page_view` = ?,`privacy` = ?,`user_id` = ?,`created_at` = ?,`duration` = ?,`distance` = ?,`load_weights` = ?,`fitness_level` = ?,`representative_point` = ?,`rpe_scale` = ?,`is_editor_pick` = ?,`is_owner` = ?,`gear_list_id` = ?,`pathname` = ?,`elevation_gain` = ?,`highest_elevation` = ?,`activity_type` = ?,`route_information` = ?,`trail_id` = ?,`track_image_url` = ?,`team_member_ids` = ?,`device` = ?,`source` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      // Runs once per Hike in the list. All 38 indexes are bound on every run, so no value from a
      // previous element survives into the next one.
      protected override fun bind(statement: SQLiteStatement, entity: Hike) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmp: Long? = DateConverter.convertToDatabaseValue(entity.start)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmp_1: Long? = DateConverter.convertToDatabaseValue(entity.end)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.postscript)
        statement.bindText(7, entity.coverUrl)
        val _tmpCoverPath: String? = entity.coverPath
        if (_tmpCoverPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCoverPath)
        }
        val _tmp_2: String? = StringListConverter.convertToDatabaseValue(entity.tags)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        val _tmp_3: Int = if (entity.imported) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        statement.bindLong(11, entity.pageView)
        statement.bindText(12, entity.privacy)
        val _tmp_4: String? = UUIDConverter.convertToDatabaseValue(entity.userId)
        if (_tmp_4 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_4)
        }
        val _tmp_5: Long? = DateConverter.convertToDatabaseValue(entity.createdAt)
        if (_tmp_5 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_5)
        }
        statement.bindLong(15, entity.durationInMilliSec)
        statement.bindLong(16, entity.distanceInMeter)
        val _tmp_6: String? = FloatListConverter.convertToDatabaseValue(entity.loadWeights)
        if (_tmp_6 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_6)
        }
        val _tmp_7: Int? = FitnessLevelConverter.convertToDatabaseValue(entity.fitnessLevel)
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp_7.toLong())
        }
        val _tmp_8: String? = DoubleListConverter.convertToDatabaseValue(entity.representativePoint)
        if (_tmp_8 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_8)
        }
        val _tmpRpeScale: Int? = entity.rpeScale
        if (_tmpRpeScale == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpRpeScale.toLong())
        }
        val _tmp_9: Int = if (entity.isEditorPick) 1 else 0
        statement.bindLong(21, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(22, _tmp_10.toLong())
        val _tmp_11: String? = UUIDConverter.convertToDatabaseValue(entity.gearListID)
        if (_tmp_11 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_11)
        }
        statement.bindText(24, entity.pathname)
        statement.bindLong(25, entity.elevationGain.toLong())
        statement.bindLong(26, entity.highestElevation.toLong())
        statement.bindText(27, entity.activityType)
        statement.bindText(28, entity.routeInformation)
        val _tmp_12: String? = UUIDConverter.convertToDatabaseValue(entity.trailID)
        if (_tmp_12 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_12)
        }
        val _tmpTrackImageUrl: String? = entity.trackImageURL
        if (_tmpTrackImageUrl == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpTrackImageUrl)
        }
        val _tmp_13: String? = entity.teamMemberIDs?.let { UUIDListConverter.convertToDatabaseValue(it) }
        if (_tmp_13 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_13)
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
        val _tmp_14: Int = if (entity.dirty) 1 else 0
        statement.bindLong(34, _tmp_14.toLong())
        statement.bindLong(35, entity.updateSequenceNumber)
        val _tmp_15: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmp_15 == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmp_15)
        }
        val _tmpEncodedID: String? = entity.encodedID
        if (_tmpEncodedID == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, _tmpEncodedID)
        }
        // WHERE id uses the element's own id, so elements whose id has no row are skipped silently
        // while the others are still updated.
        statement.bindLong(38, entity.id)
      }
    }
    // EntityUpsertAdapter takes an insert adapter and an update adapter. upsertAndReturnId runs
    // the insert and, if SQLite reports a uniqueness conflict, runs the update on the same entity
    // instead. Errors that are not uniqueness conflicts are rethrown rather than handled by this
    // fallback.
    this.upsertAdapterOfHike = EntityUpsertAdapter<Hike>(object : EntityInsertAdapter<Hike>() {
      // Uses plain INSERT, whose default conflict mode is ABORT, so a duplicate key raises the
      // error that triggers the update fallback. nullif turns an id of 0 into NULL, so such a Hike
      // never conflicts on id.
      protected override fun createQuery(): String =
          "INSERT INTO `hike` (`id`,`name`,`start`,`end`,`description`,`postscript`,`cover_url`,`cover_path`,`tags`,`imported`,`page_view`,`privacy`,`user_id`,`created_at`,`duration`,`distance`,`load_weights`,`fitness_level`,`representative_point`,`rpe_scale`,`is_editor_pick`,`is_owner`,`gear_list_id`,`pathname`,`elevation_gain`,`highest_elevation`,`activity_type`,`route_information`,`trail_id`,`track_image_url`,`team_member_ids`,`device`,`source`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the same 37 values in the same order as insertAdapterOfHike. Any change to the
      // column list must be made in all five full binders.
      protected override fun bind(statement: SQLiteStatement, entity: Hike) {
        // The id is bound raw here, and the nullif in the SQL decides whether it becomes NULL.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmp: Long? = DateConverter.convertToDatabaseValue(entity.start)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmp_1: Long? = DateConverter.convertToDatabaseValue(entity.end)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.postscript)
        statement.bindText(7, entity.coverUrl)
        val _tmpCoverPath: String? = entity.coverPath
        if (_tmpCoverPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCoverPath)
        }
        val _tmp_2: String? = StringListConverter.convertToDatabaseValue(entity.tags)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        val _tmp_3: Int = if (entity.imported) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        statement.bindLong(11, entity.pageView)
        statement.bindText(12, entity.privacy)
        val _tmp_4: String? = UUIDConverter.convertToDatabaseValue(entity.userId)
        if (_tmp_4 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_4)
        }
        val _tmp_5: Long? = DateConverter.convertToDatabaseValue(entity.createdAt)
        if (_tmp_5 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_5)
        }
        statement.bindLong(15, entity.durationInMilliSec)
        statement.bindLong(16, entity.distanceInMeter)
        val _tmp_6: String? = FloatListConverter.convertToDatabaseValue(entity.loadWeights)
        if (_tmp_6 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_6)
        }
        val _tmp_7: Int? = FitnessLevelConverter.convertToDatabaseValue(entity.fitnessLevel)
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp_7.toLong())
        }
        val _tmp_8: String? = DoubleListConverter.convertToDatabaseValue(entity.representativePoint)
        if (_tmp_8 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_8)
        }
        val _tmpRpeScale: Int? = entity.rpeScale
        if (_tmpRpeScale == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpRpeScale.toLong())
        }
        val _tmp_9: Int = if (entity.isEditorPick) 1 else 0
        statement.bindLong(21, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(22, _tmp_10.toLong())
        val _tmp_11: String? = UUIDConverter.convertToDatabaseValue(entity.gearListID)
        if (_tmp_11 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_11)
        }
        statement.bindText(24, entity.pathname)
        statement.bindLong(25, entity.elevationGain.toLong())
        statement.bindLong(26, entity.highestElevation.toLong())
        statement.bindText(27, entity.activityType)
        statement.bindText(28, entity.routeInformation)
        val _tmp_12: String? = UUIDConverter.convertToDatabaseValue(entity.trailID)
        if (_tmp_12 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_12)
        }
        val _tmpTrackImageUrl: String? = entity.trackImageURL
        if (_tmpTrackImageUrl == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpTrackImageUrl)
        }
        val _tmp_13: String? = entity.teamMemberIDs?.let { UUIDListConverter.convertToDatabaseValue(it) }
        if (_tmp_13 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_13)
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
        val _tmp_14: Int = if (entity.dirty) 1 else 0
        statement.bindLong(34, _tmp_14.toLong())
        statement.bindLong(35, entity.updateSequenceNumber)
        val _tmp_15: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmp_15 == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmp_15)
        }
        val _tmpEncodedID: String? = entity.encodedID
        if (_tmpEncodedID == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, _tmpEncodedID)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<Hike>() {
      // The update half of the upsert: a plain UPDATE keyed on id, run only after the insert has
      // failed on a uniqueness conflict.
      protected override fun createQuery(): String = "UPDATE `hike` SET `id` = ?,`name` = ?,`start` = ?,`end` = ?,`description` = ?,`postscript` = ?,`cover_url` = ?,`cover_path` = ?,`tags` = ?,`imported` = ?,`page_view` = ?,`privacy` = ?,`user_id` = ?,`created_at` = ?,`duration` = ?,`distance` = ?,`load_weights` = ?,`fitness_level` = ?,`representative_point` = ?,`rpe_scale` = ?,`is_editor_pick` = ?,`is_owner` = ?,`gear_list_id` = ?,`pathname` = ?,`elevation_gain` = ?,`highest_elevation` = ?,`activity_type` = ?,`route_information` = ?,`trail_id` = ?,`track_image_url` = ?,`team_member_ids` = ?,`device` = ?,`source` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      // Binds all 37 SET values, then the id at index 38, so the fallback updates the row with the
      // entity's own id, whatever column caused the conflict.
      protected override fun bind(statement: SQLiteStatement, entity: Hike) {
        // Here the id is bound raw with no nullif, so the update targets exactly the row whose id
        // matches the entity.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmp: Long? = DateConverter.convertToDatabaseValue(entity.start)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmp_1: Long? = DateConverter.convertToDatabaseValue(entity.end)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.postscript)
        statement.bindText(7, entity.coverUrl)
        val _tmpCoverPath: String? = entity.coverPath
        if (_tmpCoverPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCoverPath)
        }
        val _tmp_2: String? = StringListConverter.convertToDatabaseValue(entity.tags)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        val _tmp_3: Int = if (entity.imported) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        statement.bindLong(11, entity.pageView)
        statement.bindText(12, entity.privacy)
        val _tmp_4: String? = UUIDConverter.convertToDatabaseValue(entity.userId)
        if (_tmp_4 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_4)
        }
        val _tmp_5: Long? = DateConverter.convertToDatabaseValue(entity.createdAt)
        if (_tmp_5 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_5)
        }
        statement.bindLong(15, entity.durationInMilliSec)
        statement.bindLong(16, entity.distanceInMeter)
        val _tmp_6: String? = FloatListConverter.convertToDatabaseValue(entity.loadWeights)
        if (_tmp_6 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_6)
        }
        val _tmp_7: Int? = FitnessLevelConverter.convertToDatabaseValue(entity.fitnessLevel)
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp_7.toLong())
        }
        val _tmp_8: String? = DoubleListConverter.convertToDatabaseValue(entity.representativePoint)
        if (_tmp_8 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_8)
        }
        val _tmpRpeScale: Int? = entity.rpeScale
        if (_tmpRpeScale == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpRpeScale.toLong())
        }
        val _tmp_9: Int = if (entity.isEditorPick) 1 else 0
        statement.bindLong(21, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(22, _tmp_10.toLong())
        val _tmp_11: String? = UUIDConverter.convertToDatabaseValue(entity.gearListID)
        if (_tmp_11 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_11)
        }
        statement.bindText(24, entity.pathname)
        statement.bindLong(25, entity.elevationGain.toLong())
        statement.bindLong(26, entity.highestElevation.toLong())
        statement.bindText(27, entity.activityType)
        statement.bindText(28, entity.routeInformation)
        val _tmp_12: String? = UUIDConverter.convertToDatabaseValue(entity.trailID)
        if (_tmp_12 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_12)
        }
        val _tmpTrackImageUrl: String? = entity.trackImageURL
        if (_tmpTrackImageUrl == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpTrackImageUrl)
        }
        val _tmp_13: String? = entity.teamMemberIDs?.let { UUIDListConverter.convertToDatabaseValue(it) }
        if (_tmp_13 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_13)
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
        val _tmp_14: Int = if (entity.dirty) 1 else 0
        statement.bindLong(34, _tmp_14.toLong())
        statement.bindLong(35, entity.updateSequenceNumber)
        val _tmp_15: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmp_15 == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmp_15)
        }
        val _tmpEncodedID: String? = entity.encodedID
        if (_tmpEncodedID == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, _tmpEncodedID)
        }
        // Example: upserting a Hike with id 7 when row 7 exists makes the INSERT fail on id; this
        // statement then rewrites row 7, and upsert returns -1 instead of a row id.
        statement.bindLong(38, entity.id)
      }
    })
  }

  /**
   * Emits the hike whose uuid column equals the given UUID, or null when there is none, and emits
   * again after every write to the hike table.
   */
  public override fun fetchHikeByUUID(uuid: UUID): Flow<Hike?> {
    // The query has no ORDER BY or LIMIT. If several rows shared a uuid, the code below would
    // still read only the first row SQLite returns.
    val _sql: String = "SELECT * FROM hike WHERE uuid=?"
    // createFlow runs the block when the Flow is collected and again each time Room invalidates
    // the hike table; false means the query is not wrapped in a transaction. The block receives a
    // connection and returns one value per run.
    return createFlow(__db, false, arrayOf("hike")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is prepared on each run and closed in finally, so an exception from a
      // converter or from the uuid check still releases it.
      try {
        // The UUID is bound via UUIDConverter in the same text form the adapters wrote. If the
        // converter gave null, NULL would be bound, and uuid=NULL matches no row, so the Flow
        // would emit null.
        val _tmp: String? = UUIDConverter.convertToDatabaseValue(uuid)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // Columns are found by name because SELECT * fixes no column order in code.
        // getColumnIndexOrThrow fails the query if the result lacks a named column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPostscript: Int = getColumnIndexOrThrow(_stmt, "postscript")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "cover_path")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfImported: Int = getColumnIndexOrThrow(_stmt, "imported")
        val _columnIndexOfPageView: Int = getColumnIndexOrThrow(_stmt, "page_view")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLoadWeights: Int = getColumnIndexOrThrow(_stmt, "load_weights")
        val _columnIndexOfFitnessLevel: Int = getColumnIndexOrThrow(_stmt, "fitness_level")
        val _columnIndexOfRepresentativePoint: Int = getColumnIndexOrThrow(_stmt, "representative_point")
        val _columnIndexOfRpeScale: Int = getColumnIndexOrThrow(_stmt, "rpe_scale")
        val _columnIndexOfIsEditorPick: Int = getColumnIndexOrThrow(_stmt, "is_editor_pick")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _columnIndexOfGearListId: Int = getColumnIndexOrThrow(_stmt, "gear_list_id")
        val _columnIndexOfPathname: Int = getColumnIndexOrThrow(_stmt, "pathname")
        val _columnIndexOfElevationGain: Int = getColumnIndexOrThrow(_stmt, "elevation_gain")
        val _columnIndexOfHighestElevation: Int = getColumnIndexOrThrow(_stmt, "highest_elevation")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfRouteInformation: Int = getColumnIndexOrThrow(_stmt, "route_information")
        val _columnIndexOfTrailId: Int = getColumnIndexOrThrow(_stmt, "trail_id")
        val _columnIndexOfTrackImageUrl: Int = getColumnIndexOrThrow(_stmt, "track_image_url")
        val _columnIndexOfTeamMemberIds: Int = getColumnIndexOrThrow(_stmt, "team_member_ids")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUUID: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // Assigned once in either branch below: a mapped Hike when step() finds a first row, or
        // null when the query returns nothing. step() is called only once, so further matching
        // rows are never read.
        val _result: Hike?
        if (_stmt.step()) {
          // Each column is read into a typed local before the constructor call. Non-null columns
          // use getText or getLong directly, while nullable ones check isNull first.
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // start is read as a Long and turned back into a Date by DateConverter, the reverse of
          // the adapters' convertToDatabaseValue.
          val _tmpStart: Date
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfStart)
          _tmpStart = DateConverter.convertToEntityProperty(_tmp_1)
          val _tmpEnd: Date
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfEnd)
          _tmpEnd = DateConverter.convertToEntityProperty(_tmp_2)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPostscript: String
          _tmpPostscript = _stmt.getText(_columnIndexOfPostscript)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          // cover_path may be NULL, so isNull decides between null and the stored text.
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          // tags is read with getText and no NULL check, then parsed by StringListConverter into a
          // List<String>, empty for an empty text.
          val _tmpTags: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = StringListConverter.convertToEntityProperty(_tmp_3)
          // imported was written as 1 or 0, and any nonzero integer counts as true here, so 1
          // gives true and 0 gives false.
          val _tmpImported: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfImported).toInt()
          _tmpImported = _tmp_4 != 0
          val _tmpPageView: Long
          _tmpPageView = _stmt.getLong(_columnIndexOfPageView)
          val _tmpPrivacy: String
          _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
          // user_id may be NULL. Either the null or the text is handed to UUIDConverter, whose
          // result becomes the nullable userId.
          val _tmpUserId: UUID?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUserId)
          }
          _tmpUserId = UUIDConverter.convertToEntityProperty(_tmp_5)
          // created_at is read like start and end: as a Long turned into a Date.
          val _tmpCreatedAt: Date
          val _tmp_6: Long
          _tmp_6 = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = DateConverter.convertToEntityProperty(_tmp_6)
          // duration and distance come back as Longs with no conversion, matching how the adapters
          // stored them.
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDistance: Long
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance)
          // FloatListConverter parses the load_weights text into a MutableList<Float>.
          val _tmpLoadWeights: List<Float>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfLoadWeights)
          _tmpLoadWeights = FloatListConverter.convertToEntityProperty(_tmp_7)
          // fitness_level is read as an integer with no isNull check and narrowed to Int.
          // FitnessLevelConverter then maps that code to a FitnessLevel or null.
          val _tmpFitnessLevel: FitnessLevel?
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfFitnessLevel).toInt()
          _tmpFitnessLevel = FitnessLevelConverter.convertToEntityProperty(_tmp_8)
          // Unlike teamMemberIds below, a NULL representative_point is still passed to
          // DoubleListConverter, which returns a non-null MutableList<Double> either way.
          val _tmpRepresentativePoint: List<Double>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfRepresentativePoint)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRepresentativePoint)
          }
          _tmpRepresentativePoint = DoubleListConverter.convertToEntityProperty(_tmp_9)
          // rpe_scale keeps SQL NULL as null; other values are narrowed from Long to Int.
          val _tmpRpeScale: Int?
          if (_stmt.isNull(_columnIndexOfRpeScale)) {
            _tmpRpeScale = null
          } else {
            _tmpRpeScale = _stmt.getLong(_columnIndexOfRpeScale).toInt()
          }
          // is_editor_pick and is_owner use the same nonzero-is-true rule as imported.
          val _tmpIsEditorPick: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsEditorPick).toInt()
          _tmpIsEditorPick = _tmp_10 != 0
          val _tmpIsOwner: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp_11 != 0
          // gear_list_id follows the user_id pattern: NULL or text goes into UUIDConverter.
          val _tmpGearListId: UUID?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfGearListId)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfGearListId)
          }
          _tmpGearListId = UUIDConverter.convertToEntityProperty(_tmp_12)
          val _tmpPathname: String
          _tmpPathname = _stmt.getText(_columnIndexOfPathname)
          // The elevation columns are narrowed to Int with toInt(), matching the Int properties
          // the adapters widened on write.
          val _tmpElevationGain: Int
          _tmpElevationGain = _stmt.getLong(_columnIndexOfElevationGain).toInt()
          val _tmpHighestElevation: Int
          _tmpHighestElevation = _stmt.getLong(_columnIndexOfHighestElevation).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpRouteInformation: String
          _tmpRouteInformation = _stmt.getText(_columnIndexOfRouteInformation)
          // trail_id is an optional UUID, read the same way as gear_list_id.
          val _tmpTrailId: UUID?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfTrailId)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfTrailId)
          }
          _tmpTrailId = UUIDConverter.convertToEntityProperty(_tmp_13)
          // track_image_url keeps NULL as null.
          val _tmpTrackImageUrl: String?
          if (_stmt.isNull(_columnIndexOfTrackImageUrl)) {
            _tmpTrackImageUrl = null
          } else {
            _tmpTrackImageUrl = _stmt.getText(_columnIndexOfTrackImageUrl)
          }
          // Declared nullable, unlike the other list properties, because the constructor accepts a
          // null team list.
          val _tmpTeamMemberIds: List<UUID>?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfTeamMemberIds)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfTeamMemberIds)
          }
          // Skips UUIDListConverter on NULL, so teamMemberIds is null rather than a list, and the
          // converter only ever sees stored text.
          _tmpTeamMemberIds = if (_tmp_14 == null) {
            null
          } else {
            UUIDListConverter.convertToEntityProperty(_tmp_14)
          }
          // device, and source after it, are optional text and become null when the column is
          // NULL.
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          // The dirty column becomes isDirty, where nonzero means true.
          val _tmpDirty: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_15 != 0
          // update_sequence_number is read as a Long and applied after construction.
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          // uuid is a non-null property, so the read goes through a nullable temporary first and
          // is checked after conversion.
          val _tmpUUID: UUID
          val _tmp_16: String?
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfUUID)
          }
          // Both a NULL column and a converter result of null lead to the check below.
          val _tmp_17: UUID? = UUIDConverter.convertToEntityProperty(_tmp_16)
          if (_tmp_17 == null) {
            // error() throws IllegalStateException. Thrown inside the createFlow block, it reaches
            // the Flow's collector as an exception and ends the flow instead of emitting a Hike.
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUUID = _tmp_17
          }
          // encoded_id is read with getText and no isNull check.
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          // The constructor receives 33 values in table order, up to source. dirty,
          // update_sequence_number, uuid and encoded_id are not passed to it and are set in the
          // apply block that follows.
          _result = Hike(_tmpId, _tmpName, _tmpStart, _tmpEnd, _tmpDescription, _tmpPostscript,
              _tmpCoverUrl, _tmpCoverPath, _tmpTags, _tmpImported, _tmpPageView, _tmpPrivacy,
              _tmpUserId, _tmpCreatedAt, _tmpDuration, _tmpDistance, _tmpLoadWeights,
              _tmpFitnessLevel, _tmpRepresentativePoint, _tmpRpeScale, _tmpIsEditorPick, _tmpIsOwner,
              _tmpGearListId, _tmpPathname, _tmpElevationGain, _tmpHighestElevation,
              _tmpActivityType, _tmpRouteInformation, _tmpTrailId, _tmpTrackImageUrl,
              _tmpTeamMemberIds, _tmpDevice, _tmpSource).apply {
            // These four assignments replace whatever the constructor set, so the returned Hike
            // matches the row in all 37 columns.
            dirty = _tmpDirty
            this.updateSequenceNumber = _tmpUpdateSequenceNumber
            this.uuid = _tmpUUID
            this.encodedID = _tmpEncodedID
          }
        } else {
          // With no matching row, the Flow emits null, and it keeps emitting null after later
          // writes until a hike with that uuid appears.
          _result = null
        }
        // Returns from the createFlow lambda, not from fetchHikeByUUID; the finally block still
        // closes the statement first.
        return@createFlow _result
      } finally {
        // Closing releases the prepared statement, and each run of the block prepares a new one.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the hike with the given id, or null, and emits again after each write to the hike table.
   * The mapping below is the same column-by-column conversion as in fetchHikeByUUID.
   */
  public override fun fetchHikeById(id: Long): Flow<Hike?> {
    // id is the column the adapters write and match on. Passing 0 finds nothing unless a row holds
    // id 0, which these adapters never create, because insert and upsert turn 0 into NULL.
    val _sql: String = "SELECT * FROM hike WHERE id=?"
    return createFlow(__db, false, arrayOf("hike")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The Long is bound directly with no converter, so the temporaries below start at _tmp
        // rather than _tmp_1 as in the UUID-keyed queries.
        _stmt.bindLong(1, id)
        // The index lookups repeat on every run of the block, because each run prepares a new
        // statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPostscript: Int = getColumnIndexOrThrow(_stmt, "postscript")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "cover_path")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfImported: Int = getColumnIndexOrThrow(_stmt, "imported")
        val _columnIndexOfPageView: Int = getColumnIndexOrThrow(_stmt, "page_view")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLoadWeights: Int = getColumnIndexOrThrow(_stmt, "load_weights")
        val _columnIndexOfFitnessLevel: Int = getColumnIndexOrThrow(_stmt, "fitness_level")
        val _columnIndexOfRepresentativePoint: Int = getColumnIndexOrThrow(_stmt, "representative_point")
        val _columnIndexOfRpeScale: Int = getColumnIndexOrThrow(_stmt, "rpe_scale")
        val _columnIndexOfIsEditorPick: Int = getColumnIndexOrThrow(_stmt, "is_editor_pick")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _columnIndexOfGearListId: Int = getColumnIndexOrThrow(_stmt, "gear_list_id")
        val _columnIndexOfPathname: Int = getColumnIndexOrThrow(_stmt, "pathname")
        val _columnIndexOfElevationGain: Int = getColumnIndexOrThrow(_stmt, "elevation_gain")
        val _columnIndexOfHighestElevation: Int = getColumnIndexOrThrow(_stmt, "highest_elevation")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfRouteInformation: Int = getColumnIndexOrThrow(_stmt, "route_information")
        val _columnIndexOfTrailId: Int = getColumnIndexOrThrow(_stmt, "trail_id")
        val _columnIndexOfTrackImageUrl: Int = getColumnIndexOrThrow(_stmt, "track_image_url")
        val _columnIndexOfTeamMemberIds: Int = getColumnIndexOrThrow(_stmt, "team_member_ids")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUUID: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // Calls step() only once: a found row becomes a Hike, otherwise the result is null.
        val _result: Hike?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStart: Date
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfStart)
          _tmpStart = DateConverter.convertToEntityProperty(_tmp)
          val _tmpEnd: Date
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfEnd)
          _tmpEnd = DateConverter.convertToEntityProperty(_tmp_1)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPostscript: String
          _tmpPostscript = _stmt.getText(_columnIndexOfPostscript)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpTags: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = StringListConverter.convertToEntityProperty(_tmp_2)
          val _tmpImported: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfImported).toInt()
          _tmpImported = _tmp_3 != 0
          val _tmpPageView: Long
          _tmpPageView = _stmt.getLong(_columnIndexOfPageView)
          val _tmpPrivacy: String
          _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
          val _tmpUserId: UUID?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUserId)
          }
          _tmpUserId = UUIDConverter.convertToEntityProperty(_tmp_4)
          val _tmpCreatedAt: Date
          val _tmp_5: Long
          _tmp_5 = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = DateConverter.convertToEntityProperty(_tmp_5)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDistance: Long
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance)
          val _tmpLoadWeights: List<Float>
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfLoadWeights)
          _tmpLoadWeights = FloatListConverter.convertToEntityProperty(_tmp_6)
          val _tmpFitnessLevel: FitnessLevel?
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfFitnessLevel).toInt()
          _tmpFitnessLevel = FitnessLevelConverter.convertToEntityProperty(_tmp_7)
          val _tmpRepresentativePoint: List<Double>?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfRepresentativePoint)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfRepresentativePoint)
          }
          _tmpRepresentativePoint = DoubleListConverter.convertToEntityProperty(_tmp_8)
          val _tmpRpeScale: Int?
          if (_stmt.isNull(_columnIndexOfRpeScale)) {
            _tmpRpeScale = null
          } else {
            _tmpRpeScale = _stmt.getLong(_columnIndexOfRpeScale).toInt()
          }
          val _tmpIsEditorPick: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsEditorPick).toInt()
          _tmpIsEditorPick = _tmp_9 != 0
          val _tmpIsOwner: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp_10 != 0
          val _tmpGearListId: UUID?
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfGearListId)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfGearListId)
          }
          _tmpGearListId = UUIDConverter.convertToEntityProperty(_tmp_11)
          val _tmpPathname: String
          _tmpPathname = _stmt.getText(_columnIndexOfPathname)
          val _tmpElevationGain: Int
          _tmpElevationGain = _stmt.getLong(_columnIndexOfElevationGain).toInt()
          val _tmpHighestElevation: Int
          _tmpHighestElevation = _stmt.getLong(_columnIndexOfHighestElevation).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpRouteInformation: String
          _tmpRouteInformation = _stmt.getText(_columnIndexOfRouteInformation)
          val _tmpTrailId: UUID?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfTrailId)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfTrailId)
          }
          _tmpTrailId = UUIDConverter.convertToEntityProperty(_tmp_12)
          val _tmpTrackImageUrl: String?
          if (_stmt.isNull(_columnIndexOfTrackImageUrl)) {
            _tmpTrackImageUrl = null
          } else {
            _tmpTrackImageUrl = _stmt.getText(_columnIndexOfTrackImageUrl)
          }
          val _tmpTeamMemberIds: List<UUID>?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfTeamMemberIds)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfTeamMemberIds)
          }
          _tmpTeamMemberIds = if (_tmp_13 == null) {
            null
          } else {
            UUIDListConverter.convertToEntityProperty(_tmp_13)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpDirty: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_14 != 0
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          val _tmpUUID: UUID
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfUUID)
          }
          // A row whose uuid reads back as null makes this Flow fail, even though the lookup was
          // by id.
          val _tmp_16: UUID? = UUIDConverter.convertToEntityProperty(_tmp_15)
          if (_tmp_16 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUUID = _tmp_16
          }
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          // Built with the same 33-argument constructor and four follow-up assignments as in
          // fetchHikeByUUID.
          _result = Hike(_tmpId, _tmpName, _tmpStart, _tmpEnd, _tmpDescription, _tmpPostscript,
              _tmpCoverUrl, _tmpCoverPath, _tmpTags, _tmpImported, _tmpPageView, _tmpPrivacy,
              _tmpUserId, _tmpCreatedAt, _tmpDuration, _tmpDistance, _tmpLoadWeights,
              _tmpFitnessLevel, _tmpRepresentativePoint, _tmpRpeScale, _tmpIsEditorPick, _tmpIsOwner,
              _tmpGearListId, _tmpPathname, _tmpElevationGain, _tmpHighestElevation,
              _tmpActivityType, _tmpRouteInformation, _tmpTrailId, _tmpTrackImageUrl,
              _tmpTeamMemberIds, _tmpDevice, _tmpSource).apply {
            dirty = _tmpDirty
            this.updateSequenceNumber = _tmpUpdateSequenceNumber
            this.uuid = _tmpUUID
            this.encodedID = _tmpEncodedID
          }
        } else {
          // An id with no row emits null.
          _result = null
        }
        return@createFlow _result
      } finally {
        // Runs whether the row was mapped, missing or failed, so no statement outlives a run.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the hike whose encoded_id equals the given string, or null. The match uses SQL = against
   * the stored text.
   */
  public override fun fetchHikeByEncodedID(encodedID: String): Flow<Hike?> {
    // There is no ORDER BY, so if several rows share an encoded_id, SQLite decides which one comes
    // first.
    val _sql: String = "SELECT * FROM hike WHERE encoded_id=?"
    return createFlow(__db, false, arrayOf("hike")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The string is bound as is; encoded_id has no converter on either the write or the read
        // side.
        _stmt.bindText(1, encodedID)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPostscript: Int = getColumnIndexOrThrow(_stmt, "postscript")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "cover_path")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfImported: Int = getColumnIndexOrThrow(_stmt, "imported")
        val _columnIndexOfPageView: Int = getColumnIndexOrThrow(_stmt, "page_view")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLoadWeights: Int = getColumnIndexOrThrow(_stmt, "load_weights")
        val _columnIndexOfFitnessLevel: Int = getColumnIndexOrThrow(_stmt, "fitness_level")
        val _columnIndexOfRepresentativePoint: Int = getColumnIndexOrThrow(_stmt, "representative_point")
        val _columnIndexOfRpeScale: Int = getColumnIndexOrThrow(_stmt, "rpe_scale")
        val _columnIndexOfIsEditorPick: Int = getColumnIndexOrThrow(_stmt, "is_editor_pick")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _columnIndexOfGearListId: Int = getColumnIndexOrThrow(_stmt, "gear_list_id")
        val _columnIndexOfPathname: Int = getColumnIndexOrThrow(_stmt, "pathname")
        val _columnIndexOfElevationGain: Int = getColumnIndexOrThrow(_stmt, "elevation_gain")
        val _columnIndexOfHighestElevation: Int = getColumnIndexOrThrow(_stmt, "highest_elevation")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfRouteInformation: Int = getColumnIndexOrThrow(_stmt, "route_information")
        val _columnIndexOfTrailId: Int = getColumnIndexOrThrow(_stmt, "trail_id")
        val _columnIndexOfTrackImageUrl: Int = getColumnIndexOrThrow(_stmt, "track_image_url")
        val _columnIndexOfTeamMemberIds: Int = getColumnIndexOrThrow(_stmt, "team_member_ids")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUUID: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        val _result: Hike?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStart: Date
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfStart)
          _tmpStart = DateConverter.convertToEntityProperty(_tmp)
          val _tmpEnd: Date
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfEnd)
          _tmpEnd = DateConverter.convertToEntityProperty(_tmp_1)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPostscript: String
          _tmpPostscript = _stmt.getText(_columnIndexOfPostscript)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpTags: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = StringListConverter.convertToEntityProperty(_tmp_2)
          val _tmpImported: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfImported).toInt()
          _tmpImported = _tmp_3 != 0
          val _tmpPageView: Long
          _tmpPageView = _stmt.getLong(_columnIndexOfPageView)
          val _tmpPrivacy: String
          _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
          val _tmpUserId: UUID?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUserId)
          }
          _tmpUserId = UUIDConverter.convertToEntityProperty(_tmp_4)
          val _tmpCreatedAt: Date
          val _tmp_5: Long
          _tmp_5 = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = DateConverter.convertToEntityProperty(_tmp_5)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDistance: Long
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance)
          val _tmpLoadWeights: List<Float>
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfLoadWeights)
          _tmpLoadWeights = FloatListConverter.convertToEntityProperty(_tmp_6)
          val _tmpFitnessLevel: FitnessLevel?
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfFitnessLevel).toInt()
          _tmpFitnessLevel = FitnessLevelConverter.convertToEntityProperty(_tmp_7)
          val _tmpRepresentativePoint: List<Double>?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfRepresentativePoint)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfRepresentativePoint)
          }
          _tmpRepresentativePoint = DoubleListConverter.convertToEntityProperty(_tmp_8)
          val _tmpRpeScale: Int?
          if (_stmt.isNull(_columnIndexOfRpeScale)) {
            _tmpRpeScale = null
          } else {
            _tmpRpeScale = _stmt.getLong(_columnIndexOfRpeScale).toInt()
          }
          val _tmpIsEditorPick: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsEditorPick).toInt()
          _tmpIsEditorPick = _tmp_9 != 0
          val _tmpIsOwner: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp_10 != 0
          val _tmpGearListId: UUID?
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfGearListId)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfGearListId)
          }
          _tmpGearListId = UUIDConverter.convertToEntityProperty(_tmp_11)
          val _tmpPathname: String
          _tmpPathname = _stmt.getText(_columnIndexOfPathname)
          val _tmpElevationGain: Int
          _tmpElevationGain = _stmt.getLong(_columnIndexOfElevationGain).toInt()
          val _tmpHighestElevation: Int
          _tmpHighestElevation = _stmt.getLong(_columnIndexOfHighestElevation).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpRouteInformation: String
          _tmpRouteInformation = _stmt.getText(_columnIndexOfRouteInformation)
          val _tmpTrailId: UUID?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfTrailId)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfTrailId)
          }
          _tmpTrailId = UUIDConverter.convertToEntityProperty(_tmp_12)
          val _tmpTrackImageUrl: String?
          if (_stmt.isNull(_columnIndexOfTrackImageUrl)) {
            _tmpTrackImageUrl = null
          } else {
            _tmpTrackImageUrl = _stmt.getText(_columnIndexOfTrackImageUrl)
          }
          val _tmpTeamMemberIds: List<UUID>?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfTeamMemberIds)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfTeamMemberIds)
          }
          _tmpTeamMemberIds = if (_tmp_13 == null) {
            null
          } else {
            UUIDListConverter.convertToEntityProperty(_tmp_13)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpDirty: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_14 != 0
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          val _tmpUUID: UUID
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfUUID)
          }
          // Rows found by encoded_id still need a readable uuid, or the Flow fails here.
          val _tmp_16: UUID? = UUIDConverter.convertToEntityProperty(_tmp_15)
          if (_tmp_16 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUUID = _tmp_16
          }
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          // Builds the same Hike shape as the other lookups, with encodedID set to the text that
          // was matched.
          _result = Hike(_tmpId, _tmpName, _tmpStart, _tmpEnd, _tmpDescription, _tmpPostscript,
              _tmpCoverUrl, _tmpCoverPath, _tmpTags, _tmpImported, _tmpPageView, _tmpPrivacy,
              _tmpUserId, _tmpCreatedAt, _tmpDuration, _tmpDistance, _tmpLoadWeights,
              _tmpFitnessLevel, _tmpRepresentativePoint, _tmpRpeScale, _tmpIsEditorPick, _tmpIsOwner,
              _tmpGearListId, _tmpPathname, _tmpElevationGain, _tmpHighestElevation,
              _tmpActivityType, _tmpRouteInformation, _tmpTrailId, _tmpTrackImageUrl,
              _tmpTeamMemberIds, _tmpDevice, _tmpSource).apply {
            dirty = _tmpDirty
            this.updateSequenceNumber = _tmpUpdateSequenceNumber
            this.uuid = _tmpUUID
            this.encodedID = _tmpEncodedID
          }
        } else {
          // No row with that encoded_id emits null. This includes rows whose encoded_id was stored
          // as NULL, because NULL never equals a bound string.
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the first hike whose pathname equals the argument, or null. pathname is required text in
   * every row, so every row is a candidate.
   */
  public override fun fetchHikeByPathname(pathname: String): Flow<Hike?> {
    // As with the encoded_id lookup, no ordering is given, so duplicate pathnames leave the choice
    // to SQLite.
    val _sql: String = "SELECT * FROM hike WHERE pathname=?"
    return createFlow(__db, false, arrayOf("hike")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The pathname is bound as exact text with no conversion, matching how the adapters stored
        // it at index 24.
        _stmt.bindText(1, pathname)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPostscript: Int = getColumnIndexOrThrow(_stmt, "postscript")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "cover_path")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfImported: Int = getColumnIndexOrThrow(_stmt, "imported")
        val _columnIndexOfPageView: Int = getColumnIndexOrThrow(_stmt, "page_view")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLoadWeights: Int = getColumnIndexOrThrow(_stmt, "load_weights")
        val _columnIndexOfFitnessLevel: Int = getColumnIndexOrThrow(_stmt, "fitness_level")
        val _columnIndexOfRepresentativePoint: Int = getColumnIndexOrThrow(_stmt, "representative_point")
        val _columnIndexOfRpeScale: Int = getColumnIndexOrThrow(_stmt, "rpe_scale")
        val _columnIndexOfIsEditorPick: Int = getColumnIndexOrThrow(_stmt, "is_editor_pick")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _columnIndexOfGearListId: Int = getColumnIndexOrThrow(_stmt, "gear_list_id")
        val _columnIndexOfPathname: Int = getColumnIndexOrThrow(_stmt, "pathname")
        val _columnIndexOfElevationGain: Int = getColumnIndexOrThrow(_stmt, "elevation_gain")
        val _columnIndexOfHighestElevation: Int = getColumnIndexOrThrow(_stmt, "highest_elevation")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfRouteInformation: Int = getColumnIndexOrThrow(_stmt, "route_information")
        val _columnIndexOfTrailId: Int = getColumnIndexOrThrow(_stmt, "trail_id")
        val _columnIndexOfTrackImageUrl: Int = getColumnIndexOrThrow(_stmt, "track_image_url")
        val _columnIndexOfTeamMemberIds: Int = getColumnIndexOrThrow(_stmt, "team_member_ids")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUUID: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // One step() reads at most one row; further rows with the same pathname are ignored.
        val _result: Hike?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStart: Date
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfStart)
          _tmpStart = DateConverter.convertToEntityProperty(_tmp)
          val _tmpEnd: Date
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfEnd)
          _tmpEnd = DateConverter.convertToEntityProperty(_tmp_1)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPostscript: String
          _tmpPostscript = _stmt.getText(_columnIndexOfPostscript)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpTags: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = StringListConverter.convertToEntityProperty(_tmp_2)
          val _tmpImported: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfImported).toInt()
          _tmpImported = _tmp_3 != 0
          val _tmpPageView: Long
          _tmpPageView = _stmt.getLong(_columnIndexOfPageView)
          val _tmpPrivacy: String
          _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
          val _tmpUserId: UUID?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUserId)
          }
          _tmpUserId = UUIDConverter.convertToEntityProperty(_tmp_4)
          val _tmpCreatedAt: Date
          val _tmp_5: Long
          _tmp_5 = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = DateConverter.convertToEntityProperty(_tmp_5)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDistance: Long
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance)
          val _tmpLoadWeights: List<Float>
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfLoadWeights)
          _tmpLoadWeights = FloatListConverter.convertToEntityProperty(_tmp_6)
          val _tmpFitnessLevel: FitnessLevel?
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfFitnessLevel).toInt()
          _tmpFitnessLevel = FitnessLevelConverter.convertToEntityProperty(_tmp_7)
          val _tmpRepresentativePoint: List<Double>?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfRepresentativePoint)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfRepresentativePoint)
          }
          _tmpRepresentativePoint = DoubleListConverter.convertToEntityProperty(_tmp_8)
          val _tmpRpeScale: Int?
          if (_stmt.isNull(_columnIndexOfRpeScale)) {
            _tmpRpeScale = null
          } else {
            _tmpRpeScale = _stmt.getLong(_columnIndexOfRpeScale).toInt()
          }
          val _tmpIsEditorPick: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsEditorPick).toInt()
          _tmpIsEditorPick = _tmp_9 != 0
          val _tmpIsOwner: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp_10 != 0
          val _tmpGearListId: UUID?
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfGearListId)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfGearListId)
          }
          _tmpGearListId = UUIDConverter.convertToEntityProperty(_tmp_11)
          val _tmpPathname: String
          _tmpPathname = _stmt.getText(_columnIndexOfPathname)
          val _tmpElevationGain: Int
          _tmpElevationGain = _stmt.getLong(_columnIndexOfElevationGain).toInt()
          val _tmpHighestElevation: Int
          _tmpHighestElevation = _stmt.getLong(_columnIndexOfHighestElevation).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpRouteInformation: String
          _tmpRouteInformation = _stmt.getText(_columnIndexOfRouteInformation)
          val _tmpTrailId: UUID?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfTrailId)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfTrailId)
          }
          _tmpTrailId = UUIDConverter.convertToEntityProperty(_tmp_12)
          val _tmpTrackImageUrl: String?
          if (_stmt.isNull(_columnIndexOfTrackImageUrl)) {
            _tmpTrackImageUrl = null
          } else {
            _tmpTrackImageUrl = _stmt.getText(_columnIndexOfTrackImageUrl)
          }
          val _tmpTeamMemberIds: List<UUID>?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfTeamMemberIds)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfTeamMemberIds)
          }
          _tmpTeamMemberIds = if (_tmp_13 == null) {
            null
          } else {
            UUIDListConverter.convertToEntityProperty(_tmp_13)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpDirty: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_14 != 0
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          val _tmpUUID: UUID
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfUUID)
          }
          val _tmp_16: UUID? = UUIDConverter.convertToEntityProperty(_tmp_15)
          if (_tmp_16 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUUID = _tmp_16
          }
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          _result = Hike(_tmpId, _tmpName, _tmpStart, _tmpEnd, _tmpDescription, _tmpPostscript,
              _tmpCoverUrl, _tmpCoverPath, _tmpTags, _tmpImported, _tmpPageView, _tmpPrivacy,
              _tmpUserId, _tmpCreatedAt, _tmpDuration, _tmpDistance, _tmpLoadWeights,
              _tmpFitnessLevel, _tmpRepresentativePoint, _tmpRpeScale, _tmpIsEditorPick, _tmpIsOwner,
              _tmpGearListId, _tmpPathname, _tmpElevationGain, _tmpHighestElevation,
              _tmpActivityType, _tmpRouteInformation, _tmpTrailId, _tmpTrackImageUrl,
              _tmpTeamMemberIds, _tmpDevice, _tmpSource).apply {
            dirty = _tmpDirty
            this.updateSequenceNumber = _tmpUpdateSequenceNumber
            this.uuid = _tmpUUID
            this.encodedID = _tmpEncodedID
          }
        } else {
          // No hike with that pathname emits null.
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits one Hike or null: the latest non-imported hike of the given user, ordered by start, then
   * end, then created_at.
   */
  public override fun fetchMyLastHikes(userId: UUID): Flow<Hike?> {
    // LIMIT 1 keeps the row with the latest start. Ties on start go to the later end, then to the
    // later created_at. Example: two hikes starting at the same instant and ending at 10:00 and
    // 12:00 yield the one ending at 12:00. imported=0 leaves out imported hikes.
    val _sql: String =
        "SELECT * FROM hike WHERE user_id=? AND imported=0 ORDER BY start DESC, end DESC, created_at DESC LIMIT 1"
    return createFlow(__db, false, arrayOf("hike")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The user id is bound as UUIDConverter text. If the conversion gave null, NULL would be
        // bound, user_id=NULL would match nothing, and null would be emitted.
        val _tmp: String? = UUIDConverter.convertToDatabaseValue(userId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPostscript: Int = getColumnIndexOrThrow(_stmt, "postscript")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "cover_path")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfImported: Int = getColumnIndexOrThrow(_stmt, "imported")
        val _columnIndexOfPageView: Int = getColumnIndexOrThrow(_stmt, "page_view")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLoadWeights: Int = getColumnIndexOrThrow(_stmt, "load_weights")
        val _columnIndexOfFitnessLevel: Int = getColumnIndexOrThrow(_stmt, "fitness_level")
        val _columnIndexOfRepresentativePoint: Int = getColumnIndexOrThrow(_stmt, "representative_point")
        val _columnIndexOfRpeScale: Int = getColumnIndexOrThrow(_stmt, "rpe_scale")
        val _columnIndexOfIsEditorPick: Int = getColumnIndexOrThrow(_stmt, "is_editor_pick")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _columnIndexOfGearListId: Int = getColumnIndexOrThrow(_stmt, "gear_list_id")
        val _columnIndexOfPathname: Int = getColumnIndexOrThrow(_stmt, "pathname")
        val _columnIndexOfElevationGain: Int = getColumnIndexOrThrow(_stmt, "elevation_gain")
        val _columnIndexOfHighestElevation: Int = getColumnIndexOrThrow(_stmt, "highest_elevation")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfRouteInformation: Int = getColumnIndexOrThrow(_stmt, "route_information")
        val _columnIndexOfTrailId: Int = getColumnIndexOrThrow(_stmt, "trail_id")
        val _columnIndexOfTrackImageUrl: Int = getColumnIndexOrThrow(_stmt, "track_image_url")
        val _columnIndexOfTeamMemberIds: Int = getColumnIndexOrThrow(_stmt, "team_member_ids")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUUID: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // LIMIT 1 allows at most one row, so a single step() reads all there is.
        val _result: Hike?
        if (_stmt.step()) {
          // The mapping follows fetchHikeByUUID exactly. Because the user id used _tmp for
          // binding, the read temporaries start at _tmp_1.
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStart: Date
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfStart)
          _tmpStart = DateConverter.convertToEntityProperty(_tmp_1)
          val _tmpEnd: Date
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfEnd)
          _tmpEnd = DateConverter.convertToEntityProperty(_tmp_2)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPostscript: String
          _tmpPostscript = _stmt.getText(_columnIndexOfPostscript)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpTags: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = StringListConverter.convertToEntityProperty(_tmp_3)
          val _tmpImported: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfImported).toInt()
          _tmpImported = _tmp_4 != 0
          val _tmpPageView: Long
          _tmpPageView = _stmt.getLong(_columnIndexOfPageView)
          val _tmpPrivacy: String
          _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
          val _tmpUserId: UUID?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUserId)
          }
          _tmpUserId = UUIDConverter.convertToEntityProperty(_tmp_5)
          val _tmpCreatedAt: Date
          val _tmp_6: Long
          _tmp_6 = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = DateConverter.convertToEntityProperty(_tmp_6)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDistance: Long
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance)
          val _tmpLoadWeights: List<Float>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfLoadWeights)
          _tmpLoadWeights = FloatListConverter.convertToEntityProperty(_tmp_7)
          val _tmpFitnessLevel: FitnessLevel?
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfFitnessLevel).toInt()
          _tmpFitnessLevel = FitnessLevelConverter.convertToEntityProperty(_tmp_8)
          val _tmpRepresentativePoint: List<Double>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfRepresentativePoint)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRepresentativePoint)
          }
          _tmpRepresentativePoint = DoubleListConverter.convertToEntityProperty(_tmp_9)
          val _tmpRpeScale: Int?
          if (_stmt.isNull(_columnIndexOfRpeScale)) {
            _tmpRpeScale = null
          } else {
            _tmpRpeScale = _stmt.getLong(_columnIndexOfRpeScale).toInt()
          }
          val _tmpIsEditorPick: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsEditorPick).toInt()
          _tmpIsEditorPick = _tmp_10 != 0
          val _tmpIsOwner: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp_11 != 0
          val _tmpGearListId: UUID?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfGearListId)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfGearListId)
          }
          _tmpGearListId = UUIDConverter.convertToEntityProperty(_tmp_12)
          val _tmpPathname: String
          _tmpPathname = _stmt.getText(_columnIndexOfPathname)
          val _tmpElevationGain: Int
          _tmpElevationGain = _stmt.getLong(_columnIndexOfElevationGain).toInt()
          val _tmpHighestElevation: Int
          _tmpHighestElevation = _stmt.getLong(_columnIndexOfHighestElevation).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpRouteInformation: String
          _tmpRouteInformation = _stmt.getText(_columnIndexOfRouteInformation)
          val _tmpTrailId: UUID?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfTrailId)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfTrailId)
          }
          _tmpTrailId = UUIDConverter.convertToEntityProperty(_tmp_13)
          val _tmpTrackImageUrl: String?
          if (_stmt.isNull(_columnIndexOfTrackImageUrl)) {
            _tmpTrackImageUrl = null
          } else {
            _tmpTrackImageUrl = _stmt.getText(_columnIndexOfTrackImageUrl)
          }
          val _tmpTeamMemberIds: List<UUID>?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfTeamMemberIds)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfTeamMemberIds)
          }
          _tmpTeamMemberIds = if (_tmp_14 == null) {
            null
          } else {
            UUIDListConverter.convertToEntityProperty(_tmp_14)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpDirty: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_15 != 0
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          val _tmpUUID: UUID
          val _tmp_16: String?
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfUUID)
          }
          val _tmp_17: UUID? = UUIDConverter.convertToEntityProperty(_tmp_16)
          if (_tmp_17 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUUID = _tmp_17
          }
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          _result = Hike(_tmpId, _tmpName, _tmpStart, _tmpEnd, _tmpDescription, _tmpPostscript,
              _tmpCoverUrl, _tmpCoverPath, _tmpTags, _tmpImported, _tmpPageView, _tmpPrivacy,
              _tmpUserId, _tmpCreatedAt, _tmpDuration, _tmpDistance, _tmpLoadWeights,
              _tmpFitnessLevel, _tmpRepresentativePoint, _tmpRpeScale, _tmpIsEditorPick, _tmpIsOwner,
              _tmpGearListId, _tmpPathname, _tmpElevationGain, _tmpHighestElevation,
              _tmpActivityType, _tmpRouteInformation, _tmpTrailId, _tmpTrackImageUrl,
              _tmpTeamMemberIds, _tmpDevice, _tmpSource).apply {
            dirty = _tmpDirty
            this.updateSequenceNumber = _tmpUpdateSequenceNumber
            this.uuid = _tmpUUID
            this.encodedID = _tmpEncodedID
          }
        } else {
          // A user with no non-imported hike emits null.
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the full list of the user's non-imported hikes, latest start first, and a fresh list
   * after each write to the hike table.
   */
  public override fun fetchMyHikes(userId: UUID): Flow<List<Hike>> {
    // Same filter and ordering as fetchMyLastHikes without the LIMIT, so the first element of this
    // list is the hike that method emits.
    val _sql: String =
        "SELECT * FROM hike WHERE user_id=? AND imported=0 ORDER BY start DESC, end DESC, created_at DESC"
    return createFlow(__db, false, arrayOf("hike")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The user id is the only parameter. Other users' hikes and this user's imported hikes are
        // filtered out in SQL, not in Kotlin.
        val _tmp: String? = UUIDConverter.convertToDatabaseValue(userId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPostscript: Int = getColumnIndexOrThrow(_stmt, "postscript")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "cover_path")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfImported: Int = getColumnIndexOrThrow(_stmt, "imported")
        val _columnIndexOfPageView: Int = getColumnIndexOrThrow(_stmt, "page_view")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLoadWeights: Int = getColumnIndexOrThrow(_stmt, "load_weights")
        val _columnIndexOfFitnessLevel: Int = getColumnIndexOrThrow(_stmt, "fitness_level")
        val _columnIndexOfRepresentativePoint: Int = getColumnIndexOrThrow(_stmt, "representative_point")
        val _columnIndexOfRpeScale: Int = getColumnIndexOrThrow(_stmt, "rpe_scale")
        val _columnIndexOfIsEditorPick: Int = getColumnIndexOrThrow(_stmt, "is_editor_pick")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _columnIndexOfGearListId: Int = getColumnIndexOrThrow(_stmt, "gear_list_id")
        val _columnIndexOfPathname: Int = getColumnIndexOrThrow(_stmt, "pathname")
        val _columnIndexOfElevationGain: Int = getColumnIndexOrThrow(_stmt, "elevation_gain")
        val _columnIndexOfHighestElevation: Int = getColumnIndexOrThrow(_stmt, "highest_elevation")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfRouteInformation: Int = getColumnIndexOrThrow(_stmt, "route_information")
        val _columnIndexOfTrailId: Int = getColumnIndexOrThrow(_stmt, "trail_id")
        val _columnIndexOfTrackImageUrl: Int = getColumnIndexOrThrow(_stmt, "track_image_url")
        val _columnIndexOfTeamMemberIds: Int = getColumnIndexOrThrow(_stmt, "team_member_ids")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUUID: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // Starts empty, so a user with no hikes gets an empty list rather than null.
        val _result: MutableList<Hike> = mutableListOf()
        // Steps through every result row. Each iteration builds one Hike with the same per-column
        // conversions used by the single-row queries.
        while (_stmt.step()) {
          // Declared inside the loop so each row gets its own Hike instance.
          val _item: Hike
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStart: Date
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfStart)
          _tmpStart = DateConverter.convertToEntityProperty(_tmp_1)
          val _tmpEnd: Date
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfEnd)
          _tmpEnd = DateConverter.convertToEntityProperty(_tmp_2)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPostscript: String
          _tmpPostscript = _stmt.getText(_columnIndexOfPostscript)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpTags: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = StringListConverter.convertToEntityProperty(_tmp_3)
          val _tmpImported: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfImported).toInt()
          _tmpImported = _tmp_4 != 0
          val _tmpPageView: Long
          _tmpPageView = _stmt.getLong(_columnIndexOfPageView)
          val _tmpPrivacy: String
          _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
          val _tmpUserId: UUID?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUserId)
          }
          _tmpUserId = UUIDConverter.convertToEntityProperty(_tmp_5)
          val _tmpCreatedAt: Date
          val _tmp_6: Long
          _tmp_6 = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = DateConverter.convertToEntityProperty(_tmp_6)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDistance: Long
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance)
          val _tmpLoadWeights: List<Float>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfLoadWeights)
          _tmpLoadWeights = FloatListConverter.convertToEntityProperty(_tmp_7)
          val _tmpFitnessLevel: FitnessLevel?
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfFitnessLevel).toInt()
          _tmpFitnessLevel = FitnessLevelConverter.convertToEntityProperty(_tmp_8)
          val _tmpRepresentativePoint: List<Double>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfRepresentativePoint)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRepresentativePoint)
          }
          _tmpRepresentativePoint = DoubleListConverter.convertToEntityProperty(_tmp_9)
          val _tmpRpeScale: Int?
          if (_stmt.isNull(_columnIndexOfRpeScale)) {
            _tmpRpeScale = null
          } else {
            _tmpRpeScale = _stmt.getLong(_columnIndexOfRpeScale).toInt()
          }
          val _tmpIsEditorPick: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsEditorPick).toInt()
          _tmpIsEditorPick = _tmp_10 != 0
          val _tmpIsOwner: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp_11 != 0
          val _tmpGearListId: UUID?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfGearListId)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfGearListId)
          }
          _tmpGearListId = UUIDConverter.convertToEntityProperty(_tmp_12)
          val _tmpPathname: String
          _tmpPathname = _stmt.getText(_columnIndexOfPathname)
          val _tmpElevationGain: Int
          _tmpElevationGain = _stmt.getLong(_columnIndexOfElevationGain).toInt()
          val _tmpHighestElevation: Int
          _tmpHighestElevation = _stmt.getLong(_columnIndexOfHighestElevation).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpRouteInformation: String
          _tmpRouteInformation = _stmt.getText(_columnIndexOfRouteInformation)
          val _tmpTrailId: UUID?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfTrailId)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfTrailId)
          }
          _tmpTrailId = UUIDConverter.convertToEntityProperty(_tmp_13)
          val _tmpTrackImageUrl: String?
          if (_stmt.isNull(_columnIndexOfTrackImageUrl)) {
            _tmpTrackImageUrl = null
          } else {
            _tmpTrackImageUrl = _stmt.getText(_columnIndexOfTrackImageUrl)
          }
          val _tmpTeamMemberIds: List<UUID>?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfTeamMemberIds)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfTeamMemberIds)
          }
          _tmpTeamMemberIds = if (_tmp_14 == null) {
            null
          } else {
            UUIDListConverter.convertToEntityProperty(_tmp_14)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpDirty: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_15 != 0
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          val _tmpUUID: UUID
          val _tmp_16: String?
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfUUID)
          }
          val _tmp_17: UUID? = UUIDConverter.convertToEntityProperty(_tmp_16)
          if (_tmp_17 == null) {
            // One row with a null uuid fails the whole query, so the Flow never emits a partial
            // list.
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUUID = _tmp_17
          }
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          _item = Hike(_tmpId, _tmpName, _tmpStart, _tmpEnd, _tmpDescription, _tmpPostscript,
              _tmpCoverUrl, _tmpCoverPath, _tmpTags, _tmpImported, _tmpPageView, _tmpPrivacy,
              _tmpUserId, _tmpCreatedAt, _tmpDuration, _tmpDistance, _tmpLoadWeights,
              _tmpFitnessLevel, _tmpRepresentativePoint, _tmpRpeScale, _tmpIsEditorPick, _tmpIsOwner,
              _tmpGearListId, _tmpPathname, _tmpElevationGain, _tmpHighestElevation,
              _tmpActivityType, _tmpRouteInformation, _tmpTrailId, _tmpTrackImageUrl,
              _tmpTeamMemberIds, _tmpDevice, _tmpSource).apply {
            dirty = _tmpDirty
            this.updateSequenceNumber = _tmpUpdateSequenceNumber
            this.uuid = _tmpUUID
            this.encodedID = _tmpEncodedID
          }
          // Rows are appended in SQL order, so the list keeps the ORDER BY sequence.
          _result.add(_item)
        }
        // A new list is built on every run, so a list already emitted does not change when the
        // next run builds another.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the user's imported hikes. Because imported is only ever written as 1 or 0, this list
   * and fetchMyHikes together cover every hike of the user.
   */
  public override fun fetchImportedHikes(userId: UUID): Flow<List<Hike>> {
    // Orders by created_at first, unlike the other lists, which order by start. Example: a hike
    // walked long ago but imported today is listed above a recent hike imported yesterday.
    val _sql: String =
        "SELECT * FROM hike WHERE user_id=? AND imported=1 ORDER BY created_at DESC, start DESC, end DESC"
    return createFlow(__db, false, arrayOf("hike")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // imported=1 is fixed in the SQL, so only the user id is bound.
        val _tmp: String? = UUIDConverter.convertToDatabaseValue(userId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPostscript: Int = getColumnIndexOrThrow(_stmt, "postscript")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "cover_path")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfImported: Int = getColumnIndexOrThrow(_stmt, "imported")
        val _columnIndexOfPageView: Int = getColumnIndexOrThrow(_stmt, "page_view")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLoadWeights: Int = getColumnIndexOrThrow(_stmt, "load_weights")
        val _columnIndexOfFitnessLevel: Int = getColumnIndexOrThrow(_stmt, "fitness_level")
        val _columnIndexOfRepresentativePoint: Int = getColumnIndexOrThrow(_stmt, "representative_point")
        val _columnIndexOfRpeScale: Int = getColumnIndexOrThrow(_stmt, "rpe_scale")
        val _columnIndexOfIsEditorPick: Int = getColumnIndexOrThrow(_stmt, "is_editor_pick")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _columnIndexOfGearListId: Int = getColumnIndexOrThrow(_stmt, "gear_list_id")
        val _columnIndexOfPathname: Int = getColumnIndexOrThrow(_stmt, "pathname")
        val _columnIndexOfElevationGain: Int = getColumnIndexOrThrow(_stmt, "elevation_gain")
        val _columnIndexOfHighestElevation: Int = getColumnIndexOrThrow(_stmt, "highest_elevation")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfRouteInformation: Int = getColumnIndexOrThrow(_stmt, "route_information")
        val _columnIndexOfTrailId: Int = getColumnIndexOrThrow(_stmt, "trail_id")
        val _columnIndexOfTrackImageUrl: Int = getColumnIndexOrThrow(_stmt, "track_image_url")
        val _columnIndexOfTeamMemberIds: Int = getColumnIndexOrThrow(_stmt, "team_member_ids")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUUID: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // An empty list means the user has no imported hikes.
        val _result: MutableList<Hike> = mutableListOf()
        while (_stmt.step()) {
          val _item: Hike
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStart: Date
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfStart)
          _tmpStart = DateConverter.convertToEntityProperty(_tmp_1)
          val _tmpEnd: Date
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfEnd)
          _tmpEnd = DateConverter.convertToEntityProperty(_tmp_2)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPostscript: String
          _tmpPostscript = _stmt.getText(_columnIndexOfPostscript)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpTags: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = StringListConverter.convertToEntityProperty(_tmp_3)
          val _tmpImported: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfImported).toInt()
          // Every row here matched imported=1, so this flag is always true in this Flow's hikes.
          _tmpImported = _tmp_4 != 0
          val _tmpPageView: Long
          _tmpPageView = _stmt.getLong(_columnIndexOfPageView)
          val _tmpPrivacy: String
          _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
          val _tmpUserId: UUID?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUserId)
          }
          _tmpUserId = UUIDConverter.convertToEntityProperty(_tmp_5)
          val _tmpCreatedAt: Date
          val _tmp_6: Long
          _tmp_6 = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = DateConverter.convertToEntityProperty(_tmp_6)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDistance: Long
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance)
          val _tmpLoadWeights: List<Float>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfLoadWeights)
          _tmpLoadWeights = FloatListConverter.convertToEntityProperty(_tmp_7)
          val _tmpFitnessLevel: FitnessLevel?
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfFitnessLevel).toInt()
          _tmpFitnessLevel = FitnessLevelConverter.convertToEntityProperty(_tmp_8)
          val _tmpRepresentativePoint: List<Double>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfRepresentativePoint)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRepresentativePoint)
          }
          _tmpRepresentativePoint = DoubleListConverter.convertToEntityProperty(_tmp_9)
          val _tmpRpeScale: Int?
          if (_stmt.isNull(_columnIndexOfRpeScale)) {
            _tmpRpeScale = null
          } else {
            _tmpRpeScale = _stmt.getLong(_columnIndexOfRpeScale).toInt()
          }
          val _tmpIsEditorPick: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsEditorPick).toInt()
          _tmpIsEditorPick = _tmp_10 != 0
          val _tmpIsOwner: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp_11 != 0
          val _tmpGearListId: UUID?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfGearListId)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfGearListId)
          }
          _tmpGearListId = UUIDConverter.convertToEntityProperty(_tmp_12)
          val _tmpPathname: String
          _tmpPathname = _stmt.getText(_columnIndexOfPathname)
          val _tmpElevationGain: Int
          _tmpElevationGain = _stmt.getLong(_columnIndexOfElevationGain).toInt()
          val _tmpHighestElevation: Int
          _tmpHighestElevation = _stmt.getLong(_columnIndexOfHighestElevation).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpRouteInformation: String
          _tmpRouteInformation = _stmt.getText(_columnIndexOfRouteInformation)
          val _tmpTrailId: UUID?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfTrailId)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfTrailId)
          }
          _tmpTrailId = UUIDConverter.convertToEntityProperty(_tmp_13)
          val _tmpTrackImageUrl: String?
          if (_stmt.isNull(_columnIndexOfTrackImageUrl)) {
            _tmpTrackImageUrl = null
          } else {
            _tmpTrackImageUrl = _stmt.getText(_columnIndexOfTrackImageUrl)
          }
          val _tmpTeamMemberIds: List<UUID>?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfTeamMemberIds)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfTeamMemberIds)
          }
          _tmpTeamMemberIds = if (_tmp_14 == null) {
            null
          } else {
            UUIDListConverter.convertToEntityProperty(_tmp_14)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpDirty: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_15 != 0
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          val _tmpUUID: UUID
          val _tmp_16: String?
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfUUID)
          }
          val _tmp_17: UUID? = UUIDConverter.convertToEntityProperty(_tmp_16)
          if (_tmp_17 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUUID = _tmp_17
          }
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          _item = Hike(_tmpId, _tmpName, _tmpStart, _tmpEnd, _tmpDescription, _tmpPostscript,
              _tmpCoverUrl, _tmpCoverPath, _tmpTags, _tmpImported, _tmpPageView, _tmpPrivacy,
              _tmpUserId, _tmpCreatedAt, _tmpDuration, _tmpDistance, _tmpLoadWeights,
              _tmpFitnessLevel, _tmpRepresentativePoint, _tmpRpeScale, _tmpIsEditorPick, _tmpIsOwner,
              _tmpGearListId, _tmpPathname, _tmpElevationGain, _tmpHighestElevation,
              _tmpActivityType, _tmpRouteInformation, _tmpTrailId, _tmpTrackImageUrl,
              _tmpTeamMemberIds, _tmpDevice, _tmpSource).apply {
            dirty = _tmpDirty
            this.updateSequenceNumber = _tmpUpdateSequenceNumber
            this.uuid = _tmpUUID
            this.encodedID = _tmpEncodedID
          }
          // Appended in created_at-first order, matching the ORDER BY.
          _result.add(_item)
        }
        // Returns the completed list for this run of the block.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the user's non-imported hikes that are linked to one gear list, latest start first.
   */
  public override fun fetchBoundGearListHikes(userId: UUID, gearListID: UUID): Flow<List<Hike>> {
    // Has two placeholders, user_id at 1 and gear_list_id at 2. Hikes with a NULL gear_list_id
    // never match.
    val _sql: String =
        "SELECT * FROM hike WHERE user_id=? AND gear_list_id=? AND imported=0 ORDER BY start DESC, end DESC, created_at DESC"
    return createFlow(__db, false, arrayOf("hike")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // user_id goes to placeholder 1, and the order of these two binds must match the order of
        // the two ? in the SQL.
        val _tmp: String? = UUIDConverter.convertToDatabaseValue(userId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // The gear list id uses the same UUIDConverter text as the adapters, so the = comparison
        // works on identical text forms.
        val _tmp_1: String? = UUIDConverter.convertToDatabaseValue(gearListID)
        if (_tmp_1 == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp_1)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPostscript: Int = getColumnIndexOrThrow(_stmt, "postscript")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "cover_path")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfImported: Int = getColumnIndexOrThrow(_stmt, "imported")
        val _columnIndexOfPageView: Int = getColumnIndexOrThrow(_stmt, "page_view")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLoadWeights: Int = getColumnIndexOrThrow(_stmt, "load_weights")
        val _columnIndexOfFitnessLevel: Int = getColumnIndexOrThrow(_stmt, "fitness_level")
        val _columnIndexOfRepresentativePoint: Int = getColumnIndexOrThrow(_stmt, "representative_point")
        val _columnIndexOfRpeScale: Int = getColumnIndexOrThrow(_stmt, "rpe_scale")
        val _columnIndexOfIsEditorPick: Int = getColumnIndexOrThrow(_stmt, "is_editor_pick")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _columnIndexOfGearListId: Int = getColumnIndexOrThrow(_stmt, "gear_list_id")
        val _columnIndexOfPathname: Int = getColumnIndexOrThrow(_stmt, "pathname")
        val _columnIndexOfElevationGain: Int = getColumnIndexOrThrow(_stmt, "elevation_gain")
        val _columnIndexOfHighestElevation: Int = getColumnIndexOrThrow(_stmt, "highest_elevation")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfRouteInformation: Int = getColumnIndexOrThrow(_stmt, "route_information")
        val _columnIndexOfTrailId: Int = getColumnIndexOrThrow(_stmt, "trail_id")
        val _columnIndexOfTrackImageUrl: Int = getColumnIndexOrThrow(_stmt, "track_image_url")
        val _columnIndexOfTeamMemberIds: Int = getColumnIndexOrThrow(_stmt, "team_member_ids")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUUID: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        val _result: MutableList<Hike> = mutableListOf()
        while (_stmt.step()) {
          val _item: Hike
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStart: Date
          // Binding used two temporaries, so the read temporaries here are numbered one higher
          // than in the other list queries; the conversions themselves are the same.
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfStart)
          _tmpStart = DateConverter.convertToEntityProperty(_tmp_2)
          val _tmpEnd: Date
          val _tmp_3: Long
          _tmp_3 = _stmt.getLong(_columnIndexOfEnd)
          _tmpEnd = DateConverter.convertToEntityProperty(_tmp_3)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPostscript: String
          _tmpPostscript = _stmt.getText(_columnIndexOfPostscript)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpTags: List<String>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = StringListConverter.convertToEntityProperty(_tmp_4)
          val _tmpImported: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfImported).toInt()
          _tmpImported = _tmp_5 != 0
          val _tmpPageView: Long
          _tmpPageView = _stmt.getLong(_columnIndexOfPageView)
          val _tmpPrivacy: String
          _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
          val _tmpUserId: UUID?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUserId)
          }
          _tmpUserId = UUIDConverter.convertToEntityProperty(_tmp_6)
          val _tmpCreatedAt: Date
          val _tmp_7: Long
          _tmp_7 = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = DateConverter.convertToEntityProperty(_tmp_7)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDistance: Long
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance)
          val _tmpLoadWeights: List<Float>
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_columnIndexOfLoadWeights)
          _tmpLoadWeights = FloatListConverter.convertToEntityProperty(_tmp_8)
          val _tmpFitnessLevel: FitnessLevel?
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfFitnessLevel).toInt()
          _tmpFitnessLevel = FitnessLevelConverter.convertToEntityProperty(_tmp_9)
          val _tmpRepresentativePoint: List<Double>?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfRepresentativePoint)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfRepresentativePoint)
          }
          _tmpRepresentativePoint = DoubleListConverter.convertToEntityProperty(_tmp_10)
          val _tmpRpeScale: Int?
          if (_stmt.isNull(_columnIndexOfRpeScale)) {
            _tmpRpeScale = null
          } else {
            _tmpRpeScale = _stmt.getLong(_columnIndexOfRpeScale).toInt()
          }
          val _tmpIsEditorPick: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsEditorPick).toInt()
          _tmpIsEditorPick = _tmp_11 != 0
          val _tmpIsOwner: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp_12 != 0
          val _tmpGearListId: UUID?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfGearListId)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfGearListId)
          }
          // Every returned row matched gear_list_id, so this holds the text that was compared,
          // converted back to a UUID.
          _tmpGearListId = UUIDConverter.convertToEntityProperty(_tmp_13)
          val _tmpPathname: String
          _tmpPathname = _stmt.getText(_columnIndexOfPathname)
          val _tmpElevationGain: Int
          _tmpElevationGain = _stmt.getLong(_columnIndexOfElevationGain).toInt()
          val _tmpHighestElevation: Int
          _tmpHighestElevation = _stmt.getLong(_columnIndexOfHighestElevation).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpRouteInformation: String
          _tmpRouteInformation = _stmt.getText(_columnIndexOfRouteInformation)
          val _tmpTrailId: UUID?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfTrailId)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfTrailId)
          }
          _tmpTrailId = UUIDConverter.convertToEntityProperty(_tmp_14)
          val _tmpTrackImageUrl: String?
          if (_stmt.isNull(_columnIndexOfTrackImageUrl)) {
            _tmpTrackImageUrl = null
          } else {
            _tmpTrackImageUrl = _stmt.getText(_columnIndexOfTrackImageUrl)
          }
          val _tmpTeamMemberIds: List<UUID>?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfTeamMemberIds)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfTeamMemberIds)
          }
          _tmpTeamMemberIds = if (_tmp_15 == null) {
            null
          } else {
            UUIDListConverter.convertToEntityProperty(_tmp_15)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpDirty: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_16 != 0
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          val _tmpUUID: UUID
          val _tmp_17: String?
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfUUID)
          }
          val _tmp_18: UUID? = UUIDConverter.convertToEntityProperty(_tmp_17)
          if (_tmp_18 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUUID = _tmp_18
          }
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          _item = Hike(_tmpId, _tmpName, _tmpStart, _tmpEnd, _tmpDescription, _tmpPostscript,
              _tmpCoverUrl, _tmpCoverPath, _tmpTags, _tmpImported, _tmpPageView, _tmpPrivacy,
              _tmpUserId, _tmpCreatedAt, _tmpDuration, _tmpDistance, _tmpLoadWeights,
              _tmpFitnessLevel, _tmpRepresentativePoint, _tmpRpeScale, _tmpIsEditorPick, _tmpIsOwner,
              _tmpGearListId, _tmpPathname, _tmpElevationGain, _tmpHighestElevation,
              _tmpActivityType, _tmpRouteInformation, _tmpTrailId, _tmpTrackImageUrl,
              _tmpTeamMemberIds, _tmpDevice, _tmpSource).apply {
            dirty = _tmpDirty
            this.updateSequenceNumber = _tmpUpdateSequenceNumber
            this.uuid = _tmpUUID
            this.encodedID = _tmpEncodedID
          }
          // Each matching hike is added in start-descending order.
          _result.add(_item)
        }
        // An empty list means no non-imported hike of this user is bound to that gear list.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every hike whose user_id differs from the given user and keeps that user's own hikes.
   * The call blocks the caller and runs inside a transaction.
   */
  public override fun removeHikesByUser(userId: UUID): Unit {
    // The <> comparison yields NULL when user_id is NULL, so rows without a user are kept too. If
    // the bound value were NULL, no row would match and nothing would be deleted.
    val _sql: String = "DELETE FROM hike WHERE user_id<>?"
    // Calls performBlocking with read-only false and in-transaction true, so the delete commits as
    // a unit and the method returns only after it has.
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _tmp: String? = UUIDConverter.convertToDatabaseValue(userId)
        // The user id is converted to the same text form user_id was written in. If the forms
        // differed, the <> test would also remove the user's own rows.
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // A single step() executes the DELETE. The changed-row count is not read, and use closes
        // the statement when the block ends. Observers of the hike table are notified, so the
        // fetch Flows re-emit.
        _stmt.step()
      }
    }
  }

  /**
   * Emits the user's non-imported hikes whose dirty flag is 1, latest start first.
   */
  public override fun fetchDirtyHikes(userId: UUID): Flow<List<Hike>> {
    // dirty=1 relies on the adapters writing isDirty as exactly 1 or 0. Clearing the flag through
    // update or upsert drops the hike from the next emission.
    val _sql: String =
        "SELECT * FROM hike WHERE user_id=? AND dirty=1 AND imported=0 ORDER BY start DESC, end DESC, created_at DESC"
    return createFlow(__db, false, arrayOf("hike")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Only the user id is bound; dirty=1 and imported=0 are literal parts of the query.
        val _tmp: String? = UUIDConverter.convertToDatabaseValue(userId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPostscript: Int = getColumnIndexOrThrow(_stmt, "postscript")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "cover_path")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfImported: Int = getColumnIndexOrThrow(_stmt, "imported")
        val _columnIndexOfPageView: Int = getColumnIndexOrThrow(_stmt, "page_view")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLoadWeights: Int = getColumnIndexOrThrow(_stmt, "load_weights")
        val _columnIndexOfFitnessLevel: Int = getColumnIndexOrThrow(_stmt, "fitness_level")
        val _columnIndexOfRepresentativePoint: Int = getColumnIndexOrThrow(_stmt, "representative_point")
        val _columnIndexOfRpeScale: Int = getColumnIndexOrThrow(_stmt, "rpe_scale")
        val _columnIndexOfIsEditorPick: Int = getColumnIndexOrThrow(_stmt, "is_editor_pick")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _columnIndexOfGearListId: Int = getColumnIndexOrThrow(_stmt, "gear_list_id")
        val _columnIndexOfPathname: Int = getColumnIndexOrThrow(_stmt, "pathname")
        val _columnIndexOfElevationGain: Int = getColumnIndexOrThrow(_stmt, "elevation_gain")
        val _columnIndexOfHighestElevation: Int = getColumnIndexOrThrow(_stmt, "highest_elevation")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfRouteInformation: Int = getColumnIndexOrThrow(_stmt, "route_information")
        val _columnIndexOfTrailId: Int = getColumnIndexOrThrow(_stmt, "trail_id")
        val _columnIndexOfTrackImageUrl: Int = getColumnIndexOrThrow(_stmt, "track_image_url")
        val _columnIndexOfTeamMemberIds: Int = getColumnIndexOrThrow(_stmt, "team_member_ids")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUUID: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // An empty list means the user has no dirty, non-imported hikes.
        val _result: MutableList<Hike> = mutableListOf()
        while (_stmt.step()) {
          val _item: Hike
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStart: Date
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfStart)
          _tmpStart = DateConverter.convertToEntityProperty(_tmp_1)
          val _tmpEnd: Date
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfEnd)
          _tmpEnd = DateConverter.convertToEntityProperty(_tmp_2)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPostscript: String
          _tmpPostscript = _stmt.getText(_columnIndexOfPostscript)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpTags: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = StringListConverter.convertToEntityProperty(_tmp_3)
          val _tmpImported: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfImported).toInt()
          _tmpImported = _tmp_4 != 0
          val _tmpPageView: Long
          _tmpPageView = _stmt.getLong(_columnIndexOfPageView)
          val _tmpPrivacy: String
          _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
          val _tmpUserId: UUID?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUserId)
          }
          _tmpUserId = UUIDConverter.convertToEntityProperty(_tmp_5)
          val _tmpCreatedAt: Date
          val _tmp_6: Long
          _tmp_6 = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = DateConverter.convertToEntityProperty(_tmp_6)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDistance: Long
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance)
          val _tmpLoadWeights: List<Float>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfLoadWeights)
          _tmpLoadWeights = FloatListConverter.convertToEntityProperty(_tmp_7)
          val _tmpFitnessLevel: FitnessLevel?
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfFitnessLevel).toInt()
          _tmpFitnessLevel = FitnessLevelConverter.convertToEntityProperty(_tmp_8)
          val _tmpRepresentativePoint: List<Double>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfRepresentativePoint)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRepresentativePoint)
          }
          _tmpRepresentativePoint = DoubleListConverter.convertToEntityProperty(_tmp_9)
          val _tmpRpeScale: Int?
          if (_stmt.isNull(_columnIndexOfRpeScale)) {
            _tmpRpeScale = null
          } else {
            _tmpRpeScale = _stmt.getLong(_columnIndexOfRpeScale).toInt()
          }
          val _tmpIsEditorPick: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsEditorPick).toInt()
          _tmpIsEditorPick = _tmp_10 != 0
          val _tmpIsOwner: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp_11 != 0
          val _tmpGearListId: UUID?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfGearListId)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfGearListId)
          }
          _tmpGearListId = UUIDConverter.convertToEntityProperty(_tmp_12)
          val _tmpPathname: String
          _tmpPathname = _stmt.getText(_columnIndexOfPathname)
          val _tmpElevationGain: Int
          _tmpElevationGain = _stmt.getLong(_columnIndexOfElevationGain).toInt()
          val _tmpHighestElevation: Int
          _tmpHighestElevation = _stmt.getLong(_columnIndexOfHighestElevation).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpRouteInformation: String
          _tmpRouteInformation = _stmt.getText(_columnIndexOfRouteInformation)
          val _tmpTrailId: UUID?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfTrailId)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfTrailId)
          }
          _tmpTrailId = UUIDConverter.convertToEntityProperty(_tmp_13)
          val _tmpTrackImageUrl: String?
          if (_stmt.isNull(_columnIndexOfTrackImageUrl)) {
            _tmpTrackImageUrl = null
          } else {
            _tmpTrackImageUrl = _stmt.getText(_columnIndexOfTrackImageUrl)
          }
          val _tmpTeamMemberIds: List<UUID>?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfTeamMemberIds)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfTeamMemberIds)
          }
          _tmpTeamMemberIds = if (_tmp_14 == null) {
            null
          } else {
            UUIDListConverter.convertToEntityProperty(_tmp_14)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpDirty: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfDirty).toInt()
          // Always true for the rows this query returns.
          _tmpDirty = _tmp_15 != 0
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          val _tmpUUID: UUID
          val _tmp_16: String?
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfUUID)
          }
          val _tmp_17: UUID? = UUIDConverter.convertToEntityProperty(_tmp_16)
          if (_tmp_17 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUUID = _tmp_17
          }
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          _item = Hike(_tmpId, _tmpName, _tmpStart, _tmpEnd, _tmpDescription, _tmpPostscript,
              _tmpCoverUrl, _tmpCoverPath, _tmpTags, _tmpImported, _tmpPageView, _tmpPrivacy,
              _tmpUserId, _tmpCreatedAt, _tmpDuration, _tmpDistance, _tmpLoadWeights,
              _tmpFitnessLevel, _tmpRepresentativePoint, _tmpRpeScale, _tmpIsEditorPick, _tmpIsOwner,
              _tmpGearListId, _tmpPathname, _tmpElevationGain, _tmpHighestElevation,
              _tmpActivityType, _tmpRouteInformation, _tmpTrailId, _tmpTrackImageUrl,
              _tmpTeamMemberIds, _tmpDevice, _tmpSource).apply {
            dirty = _tmpDirty
            this.updateSequenceNumber = _tmpUpdateSequenceNumber
            this.uuid = _tmpUUID
            this.encodedID = _tmpEncodedID
          }
          // Appended in start-descending order like the other user lists.
          _result.add(_item)
        }
        // Returns this run's list, which is then emitted to the collector.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every hike whose user_id differs from the given one, regardless of imported or dirty.
   * These are the same rows removeHikesByUser would delete.
   */
  public override fun fetchHikesNotFitUser(uuid: UUID?): Flow<List<Hike>> {
    // There is no ORDER BY, so the list follows whatever order SQLite returns. Rows with a NULL
    // user_id are excluded, because <> against NULL is never true.
    val _sql: String = "SELECT * FROM hike WHERE user_id<>?"
    return createFlow(__db, false, arrayOf("hike")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // uuid is nullable here. If it converts to null, NULL is bound, the <> test is never true,
        // and the Flow emits an empty list.
        val _tmp: String? = UUIDConverter.convertToDatabaseValue(uuid)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPostscript: Int = getColumnIndexOrThrow(_stmt, "postscript")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "cover_path")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfImported: Int = getColumnIndexOrThrow(_stmt, "imported")
        val _columnIndexOfPageView: Int = getColumnIndexOrThrow(_stmt, "page_view")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLoadWeights: Int = getColumnIndexOrThrow(_stmt, "load_weights")
        val _columnIndexOfFitnessLevel: Int = getColumnIndexOrThrow(_stmt, "fitness_level")
        val _columnIndexOfRepresentativePoint: Int = getColumnIndexOrThrow(_stmt, "representative_point")
        val _columnIndexOfRpeScale: Int = getColumnIndexOrThrow(_stmt, "rpe_scale")
        val _columnIndexOfIsEditorPick: Int = getColumnIndexOrThrow(_stmt, "is_editor_pick")
        val _columnIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _columnIndexOfGearListId: Int = getColumnIndexOrThrow(_stmt, "gear_list_id")
        val _columnIndexOfPathname: Int = getColumnIndexOrThrow(_stmt, "pathname")
        val _columnIndexOfElevationGain: Int = getColumnIndexOrThrow(_stmt, "elevation_gain")
        val _columnIndexOfHighestElevation: Int = getColumnIndexOrThrow(_stmt, "highest_elevation")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfRouteInformation: Int = getColumnIndexOrThrow(_stmt, "route_information")
        val _columnIndexOfTrailId: Int = getColumnIndexOrThrow(_stmt, "trail_id")
        val _columnIndexOfTrackImageUrl: Int = getColumnIndexOrThrow(_stmt, "track_image_url")
        val _columnIndexOfTeamMemberIds: Int = getColumnIndexOrThrow(_stmt, "team_member_ids")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUUID: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // Starts empty and stays empty when every hike belongs to the given user.
        val _result: MutableList<Hike> = mutableListOf()
        while (_stmt.step()) {
          val _item: Hike
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStart: Date
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfStart)
          _tmpStart = DateConverter.convertToEntityProperty(_tmp_1)
          val _tmpEnd: Date
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfEnd)
          _tmpEnd = DateConverter.convertToEntityProperty(_tmp_2)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPostscript: String
          _tmpPostscript = _stmt.getText(_columnIndexOfPostscript)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpTags: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = StringListConverter.convertToEntityProperty(_tmp_3)
          val _tmpImported: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfImported).toInt()
          _tmpImported = _tmp_4 != 0
          val _tmpPageView: Long
          _tmpPageView = _stmt.getLong(_columnIndexOfPageView)
          val _tmpPrivacy: String
          _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
          val _tmpUserId: UUID?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUserId)
          }
          _tmpUserId = UUIDConverter.convertToEntityProperty(_tmp_5)
          val _tmpCreatedAt: Date
          val _tmp_6: Long
          _tmp_6 = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = DateConverter.convertToEntityProperty(_tmp_6)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDistance: Long
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance)
          val _tmpLoadWeights: List<Float>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfLoadWeights)
          _tmpLoadWeights = FloatListConverter.convertToEntityProperty(_tmp_7)
          val _tmpFitnessLevel: FitnessLevel?
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfFitnessLevel).toInt()
          _tmpFitnessLevel = FitnessLevelConverter.convertToEntityProperty(_tmp_8)
          val _tmpRepresentativePoint: List<Double>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfRepresentativePoint)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRepresentativePoint)
          }
          _tmpRepresentativePoint = DoubleListConverter.convertToEntityProperty(_tmp_9)
          val _tmpRpeScale: Int?
          if (_stmt.isNull(_columnIndexOfRpeScale)) {
            _tmpRpeScale = null
          } else {
            _tmpRpeScale = _stmt.getLong(_columnIndexOfRpeScale).toInt()
          }
          val _tmpIsEditorPick: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsEditorPick).toInt()
          _tmpIsEditorPick = _tmp_10 != 0
          val _tmpIsOwner: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsOwner).toInt()
          _tmpIsOwner = _tmp_11 != 0
          val _tmpGearListId: UUID?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfGearListId)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfGearListId)
          }
          _tmpGearListId = UUIDConverter.convertToEntityProperty(_tmp_12)
          val _tmpPathname: String
          _tmpPathname = _stmt.getText(_columnIndexOfPathname)
          val _tmpElevationGain: Int
          _tmpElevationGain = _stmt.getLong(_columnIndexOfElevationGain).toInt()
          val _tmpHighestElevation: Int
          _tmpHighestElevation = _stmt.getLong(_columnIndexOfHighestElevation).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpRouteInformation: String
          _tmpRouteInformation = _stmt.getText(_columnIndexOfRouteInformation)
          val _tmpTrailId: UUID?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfTrailId)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfTrailId)
          }
          _tmpTrailId = UUIDConverter.convertToEntityProperty(_tmp_13)
          val _tmpTrackImageUrl: String?
          if (_stmt.isNull(_columnIndexOfTrackImageUrl)) {
            _tmpTrackImageUrl = null
          } else {
            _tmpTrackImageUrl = _stmt.getText(_columnIndexOfTrackImageUrl)
          }
          val _tmpTeamMemberIds: List<UUID>?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfTeamMemberIds)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfTeamMemberIds)
          }
          _tmpTeamMemberIds = if (_tmp_14 == null) {
            null
          } else {
            UUIDListConverter.convertToEntityProperty(_tmp_14)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpDirty: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_15 != 0
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          val _tmpUUID: UUID
          val _tmp_16: String?
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfUUID)
          }
          val _tmp_17: UUID? = UUIDConverter.convertToEntityProperty(_tmp_16)
          if (_tmp_17 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUUID = _tmp_17
          }
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          _item = Hike(_tmpId, _tmpName, _tmpStart, _tmpEnd, _tmpDescription, _tmpPostscript,
              _tmpCoverUrl, _tmpCoverPath, _tmpTags, _tmpImported, _tmpPageView, _tmpPrivacy,
              _tmpUserId, _tmpCreatedAt, _tmpDuration, _tmpDistance, _tmpLoadWeights,
              _tmpFitnessLevel, _tmpRepresentativePoint, _tmpRpeScale, _tmpIsEditorPick, _tmpIsOwner,
              _tmpGearListId, _tmpPathname, _tmpElevationGain, _tmpHighestElevation,
              _tmpActivityType, _tmpRouteInformation, _tmpTrailId, _tmpTrackImageUrl,
              _tmpTeamMemberIds, _tmpDevice, _tmpSource).apply {
            dirty = _tmpDirty
            this.updateSequenceNumber = _tmpUpdateSequenceNumber
            this.uuid = _tmpUUID
            this.encodedID = _tmpEncodedID
          }
          // Each hike of another user is appended as it is read.
          _result.add(_item)
        }
        // Returns the collected hikes of other users for this run.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row with obj.id in a blocking transaction. An id with no row does nothing, and no
   * count is returned.
   */
  public override fun delete(obj: Hike) {
    // Uses read-only false and transaction true, so the delete is committed before the call
    // returns, and hike observers are told afterwards.
    performBlocking(__db, false, true) { _connection ->
      deleteAdapterOfHike.handle(_connection, obj)
    }
  }

  /**
   * Rewrites the row with obj.id and returns the number of rows changed: 1 when the row exists, 0
   * when it does not. A constraint violation makes UPDATE OR ABORT throw, and the transaction
   * rolls back.
   */
  public override fun update(obj: Hike): Int = performBlocking(__db, false, true) { _connection ->
    updateAdapterOfHike.handle(_connection, obj)
  }

  /**
   * Returns the new row id when the insert succeeds, or -1 when a uniqueness conflict turned it
   * into an update of the row with obj.id. A Hike with id 0 never conflicts on id, since nullif
   * stores NULL.
   */
  public override fun upsert(obj: Hike): Long = performBlocking(__db, false, true) { _connection ->
    upsertAdapterOfHike.upsertAndReturnId(_connection, obj)
  }

  /**
   * Inserts one row and returns its row id. A conflict makes INSERT OR ABORT throw instead of
   * returning.
   */
  public override fun insert(obj: Hike): Long = performBlocking(__db, false, true) { _connection ->
    insertAdapterOfHike.insertAndReturnId(_connection, obj)
  }

  /**
   * Updates each element by its id inside one transaction, so an exception on any element rolls
   * back the ones already updated. Elements without a matching row are skipped without error.
   */
  public override fun update(objList: List<Hike>) {
    performBlocking(__db, false, true) { _connection ->
      updateAdapterOfHikeList.handleMultiple(_connection, objList)
    }
  }

  /**
   * Inserts all given hikes in one transaction and returns their row ids in argument order, one
   * per hike. If any insert conflicts, the exception rolls back the whole batch.
   */
  public override fun insert(vararg obj: Hike): LongArray = performBlocking(__db, false, true) { _connection ->
    insertAdapterOfHike.insertAndReturnIdsArray(_connection, obj)
  }

  public companion object {
    /**
     * Returns an empty list because the converters are called by name in this class, so the
     * database has no converter instances to supply for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
