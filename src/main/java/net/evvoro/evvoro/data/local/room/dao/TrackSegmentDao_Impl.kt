/*
 * Stores and reads track_segment rows and assembles each segment with its track points and their
 * locations. Write methods run one statement adapter inside a blocking write transaction. Read
 * methods return flows that re-run their query whenever the listed tables change. The nested read
 * works in three levels: segment rows are scanned once to collect their ids, the track point fetch
 * collects the location ids those points need, and the location fetch fills those in. Only then
 * are the rows walked a second time to build the results, after a statement reset that keeps the
 * bound values, so the same rows come back.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import net.evvoro.evvoro.data.local.room.converter.DateConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDConverter
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.data.local.room.relation.TrackPointAndHikingLocation
import net.evvoro.evvoro.data.local.room.relation.TrackSegmentWithTrackPointAndHikingLocation
import java.util.Date
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Each TrackSegment maps to eight columns in one fixed order: id, hike_id, hike_uuid, date, dirty,
 * update_sequence_number, uuid, encoded_id. Every adapter below binds in that order, so adding a
 * column means changing all five bind methods and their SQL together.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class TrackSegmentDao_Impl(
  __db: RoomDatabase,
) : TrackSegmentDao() {
  /**
   * Database that every flow and blocking call below runs against; it is set once in init and
   * never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Used by both insert overloads; its statement skips a conflicting row rather than failing.
   */
  private val __insertAdapterOfTrackSegment: EntityInsertAdapter<TrackSegment>

  /**
   * Deletes by primary key only, so the other fields of the passed entity play no part.
   */
  private val __deleteAdapterOfTrackSegment: EntityDeleteOrUpdateAdapter<TrackSegment>

  /**
   * Single-entity update. With OR REPLACE, if the new values clash with a unique constraint held
   * by another row, that other row is removed so this update can go through.
   */
  private val __updateAdapterOfTrackSegment: EntityDeleteOrUpdateAdapter<TrackSegment>

  /**
   * List update. With OR ABORT, a constraint clash fails the statement and raises, instead of
   * removing the other row as the single-entity adapter does.
   */
  private val __updateAdapterOfTrackSegment_1: EntityDeleteOrUpdateAdapter<TrackSegment>

  /**
   * Pairs a plain insert with a plain update: the insert is tried first, and when it breaks a
   * uniqueness constraint the update is run for the same entity instead.
   */
  private val __upsertAdapterOfTrackSegment: EntityUpsertAdapter<TrackSegment>

  init {
    this.__db = __db
    this.__insertAdapterOfTrackSegment = object : EntityInsertAdapter<TrackSegment>() {
      // nullif turns an id of 0 into NULL, so an entity that has not been given an id is stored
      // with a key the database assigns rather than 0; any other id is kept as is.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `track_segment` (`id`,`hike_id`,`hike_uuid`,`date`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrackSegment) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.hikeID)
        // A null from the converter is bound as SQL NULL, so hike_uuid may be absent. Position 7
        // (uuid) is written the same way, but every read below rejects a NULL uuid.
        val _tmpHikeUUID: String? = UUIDConverter.convertToDatabaseValue(entity.hikeUUID)
        if (_tmpHikeUUID === null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHikeUUID)
        }
        val _tmp: Long = DateConverter.convertToDatabaseValue(entity.date)
        statement.bindLong(4, _tmp)
        // Booleans are stored as 1 or 0; the reads treat any non-zero value as true.
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid === null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUuid)
        }
        statement.bindText(8, entity.encodedID)
      }
    }
    this.__deleteAdapterOfTrackSegment = object : EntityDeleteOrUpdateAdapter<TrackSegment>() {
      protected override fun createQuery(): String = "DELETE FROM `track_segment` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TrackSegment) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfTrackSegment = object : EntityDeleteOrUpdateAdapter<TrackSegment>() {
      // Parameter 1 sets id to the entity's own id and parameter 9 matches on it, so the row keeps
      // its key. An entity with no matching row changes nothing.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `track_segment` SET `id` = ?,`hike_id` = ?,`hike_uuid` = ?,`date` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TrackSegment) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.hikeID)
        val _tmpHikeUUID: String? = UUIDConverter.convertToDatabaseValue(entity.hikeUUID)
        if (_tmpHikeUUID === null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHikeUUID)
        }
        val _tmp: Long = DateConverter.convertToDatabaseValue(entity.date)
        statement.bindLong(4, _tmp)
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid === null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUuid)
        }
        statement.bindText(8, entity.encodedID)
        // Same id as position 1, this time for the WHERE clause.
        statement.bindLong(9, entity.id)
      }
    }
    this.__updateAdapterOfTrackSegment_1 = object : EntityDeleteOrUpdateAdapter<TrackSegment>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `track_segment` SET `id` = ?,`hike_id` = ?,`hike_uuid` = ?,`date` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TrackSegment) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.hikeID)
        val _tmpHikeUUID: String? = UUIDConverter.convertToDatabaseValue(entity.hikeUUID)
        if (_tmpHikeUUID === null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHikeUUID)
        }
        val _tmp: Long = DateConverter.convertToDatabaseValue(entity.date)
        statement.bindLong(4, _tmp)
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid === null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUuid)
        }
        statement.bindText(8, entity.encodedID)
        statement.bindLong(9, entity.id)
      }
    }
    this.__upsertAdapterOfTrackSegment = EntityUpsertAdapter<TrackSegment>(object : EntityInsertAdapter<TrackSegment>() {
      protected override fun createQuery(): String =
          "INSERT INTO `track_segment` (`id`,`hike_id`,`hike_uuid`,`date`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrackSegment) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.hikeID)
        val _tmpHikeUUID: String? = UUIDConverter.convertToDatabaseValue(entity.hikeUUID)
        if (_tmpHikeUUID === null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHikeUUID)
        }
        val _tmp: Long = DateConverter.convertToDatabaseValue(entity.date)
        statement.bindLong(4, _tmp)
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid === null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUuid)
        }
        statement.bindText(8, entity.encodedID)
      }
    }, object : EntityDeleteOrUpdateAdapter<TrackSegment>() {
      // Runs only when the insert above fails on a constraint, and matches the existing row by id.
      protected override fun createQuery(): String =
          "UPDATE `track_segment` SET `id` = ?,`hike_id` = ?,`hike_uuid` = ?,`date` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TrackSegment) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.hikeID)
        val _tmpHikeUUID: String? = UUIDConverter.convertToDatabaseValue(entity.hikeUUID)
        if (_tmpHikeUUID === null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHikeUUID)
        }
        val _tmp: Long = DateConverter.convertToDatabaseValue(entity.date)
        statement.bindLong(4, _tmp)
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid === null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUuid)
        }
        statement.bindText(8, entity.encodedID)
        statement.bindLong(9, entity.id)
      }
    })
  }

  /**
   * Fills each key of the given map with the location row whose id equals that key, replacing the
   * null placeholders the caller put in. Keys with no matching row keep their null. So does every
   * key if the id column is absent. The track point fetch then reports that null as an error.
   */
  private fun __fetchRelationshiplocationAsnetEvvoroEvvoroDataLocalRoomEntityHikingLocation(_connection: SQLiteConnection, _map: LongSparseArray<HikingLocation?>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks
    if (_map.size() > 999) {
      // Above 999 keys, the map is split into batches, each handled by a recursive call, so one IN
      // list never binds more than 999 parameters. false marks the values as single items, which
      // are copied back into the caller's map.
      recursiveFetchLongSparseArray(_map, false,
          fun(__map: LongSparseArray<HikingLocation?>) {
            __fetchRelationshiplocationAsnetEvvoroEvvoroDataLocalRoomEntityHikingLocation(_connection,
                __map)
          })
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`latitude`,`longitude`,`altitude`,`horizontal_accuracy`,`vertical_accuracy`,`speed`,`course`,`date`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id` FROM `location` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one ? per key; for example, 3 keys give IN (?,?,?), and the loop below binds the keys
    // in map order to parameters 1 to 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Columns are read by fixed position, from 0 for id through 12 for encoded_id, matching the
      // SELECT list above rather than any name lookup.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: HikingLocation
          val _tmpId: Long = _stmt.getLong(0)
          val _tmpLatitude: Double = _stmt.getDouble(1)
          val _tmpLongitude: Double = _stmt.getDouble(2)
          val _tmpAltitude: Double = _stmt.getDouble(3)
          val _tmpHorizontalAccuracy: Double = _stmt.getDouble(4)
          val _tmpVerticalAccuracy: Double = _stmt.getDouble(5)
          val _tmpSpeed: Double = _stmt.getDouble(6)
          val _tmpCourse: Double = _stmt.getDouble(7)
          val _tmpDate: Date
          val _tmp: Long
          _tmp = _stmt.getLong(8)
          _tmpDate = DateConverter.convertToEntityProperty(_tmp)
          _item_1 = HikingLocation(_tmpId, _tmpLatitude, _tmpLongitude, _tmpAltitude,
              _tmpHorizontalAccuracy, _tmpVerticalAccuracy, _tmpSpeed, _tmpCourse, _tmpDate)
          val _tmpDirty: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(9).toInt()
          _tmpDirty = _tmp_1 != 0
          _item_1.dirty = _tmpDirty
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(10)
          _item_1.updateSequenceNumber = _tmpUpdateSequenceNumber
          val _tmpUuid: UUID?
          val _tmpUnparsedUuid: String?
          if (_stmt.isNull(11)) {
            _tmpUnparsedUuid = null
          } else {
            _tmpUnparsedUuid = _stmt.getText(11)
          }
          _tmpUuid = UUIDConverter.convertToEntityProperty(_tmpUnparsedUuid)
          // When the converter yields null, the whole read fails with an IllegalStateException
          // instead of skipping the row.
          if (_tmpUuid == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _item_1.uuid = _tmpUuid
          }
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(12)
          _item_1.encodedID = _tmpEncodedID
          // Replaces the placeholder for this id. The same HikingLocation instance is later shared
          // by every track point that refers to it.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to the list held under each track segment id every track point of that segment, paired
   * with its location. The lists must already exist in the map and are filled in place. Rows whose
   * segment id has no list are skipped.
   */
  private fun __fetchRelationshiptrackPointAsnetEvvoroEvvoroDataLocalRoomRelationTrackPointAndHikingLocation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<TrackPointAndHikingLocation>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks
    if (_map.size() > 999) {
      // true marks the values as lists, so each batch fills the same list objects the caller
      // already holds.
      recursiveFetchLongSparseArray(_map, true,
          fun(__map: LongSparseArray<MutableList<TrackPointAndHikingLocation>>) {
            __fetchRelationshiptrackPointAsnetEvvoroEvvoroDataLocalRoomRelationTrackPointAndHikingLocation(_connection,
                __map)
          })
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`track_segment_id`,`track_segment_uuid`,`location_id`,`date`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id` FROM `track_point` WHERE `track_segment_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "track_segment_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // First pass: gather the location_id (column 3) of every point. Putting a key twice keeps
      // one entry, so a location shared by many points is queried once.
      val _mapIndex: LongSparseArray<HikingLocation?> = LongSparseArray()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(3)
        _mapIndex.put(_tmpKey, null)
      }
      // Reset rewinds to the first row and keeps the bound segment ids, so the second pass sees
      // the same rows.
      _stmt.reset()
      // Must run before the second pass, because building each pair looks up its location in
      // _mapIndex.
      __fetchRelationshiplocationAsnetEvvoroEvvoroDataLocalRoomEntityHikingLocation(_connection,
          _mapIndex)
      // Take segments 5 and 7 with points (5, loc 11), (5, loc 12) and (7, loc 11). _mapIndex
      // becomes {11, 12}. Afterwards list 5 holds two pairs and list 7 holds one, and both loc 11
      // pairs hold the same HikingLocation. The query has no ORDER BY, so the order inside each
      // list is whatever SQLite returns.
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<TrackPointAndHikingLocation>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: TrackPointAndHikingLocation
          val _tmpTrackPoint: TrackPoint
          val _tmpId: Long
          val _tmpTrackSegmentId: Long
          val _tmpTrackSegmentUuid: UUID?
          val _tmpUnparsedTrackSegmentUuid: String?
          val _tmpLocationId: Long
          val _tmpDate: Date
          val _tmp: Long
          _tmpId = _stmt.getLong(0)
          _tmpTrackSegmentId = _stmt.getLong(1)
          if (_stmt.isNull(2)) {
            _tmpUnparsedTrackSegmentUuid = null
          } else {
            _tmpUnparsedTrackSegmentUuid = _stmt.getText(2)
          }
          _tmpTrackSegmentUuid = UUIDConverter.convertToEntityProperty(_tmpUnparsedTrackSegmentUuid)
          _tmpLocationId = _stmt.getLong(3)
          _tmp = _stmt.getLong(4)
          _tmpDate = DateConverter.convertToEntityProperty(_tmp)
          _tmpTrackPoint = TrackPoint(_tmpId, _tmpTrackSegmentId, _tmpTrackSegmentUuid,
              _tmpLocationId, _tmpDate)
          val _tmpDirty: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(5).toInt()
          _tmpDirty = _tmp_1 != 0
          _tmpTrackPoint.dirty = _tmpDirty
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(6)
          _tmpTrackPoint.updateSequenceNumber = _tmpUpdateSequenceNumber
          val _tmpUuid: UUID?
          val _tmpUnparsedUuid: String?
          if (_stmt.isNull(7)) {
            _tmpUnparsedUuid = null
          } else {
            _tmpUnparsedUuid = _stmt.getText(7)
          }
          _tmpUuid = UUIDConverter.convertToEntityProperty(_tmpUnparsedUuid)
          if (_tmpUuid == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpTrackPoint.uuid = _tmpUuid
          }
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(8)
          _tmpTrackPoint.encodedID = _tmpEncodedID
          val _tmpHikingLocation: HikingLocation?
          val _tmpKey_2: Long = _stmt.getLong(3)
          _tmpHikingLocation = _mapIndex.get(_tmpKey_2)
          // A point whose location row is missing fails the whole read instead of being dropped.
          if (_tmpHikingLocation == null) {
            error("Relationship item 'hikingLocation' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'location_id' and entityColumn named 'id'.")
          } else {
            _item_1 = TrackPointAndHikingLocation(_tmpTrackPoint, _tmpHikingLocation)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Emits the segment whose uuid matches, or null when none does, and re-queries whenever
   * track_segment changes. If several rows share the uuid, only the first one returned is read.
   */
  public override fun fetchTrackSegmentByUUID(uuid: UUID): Flow<TrackSegment?> {
    val _sql: String = "SELECT * FROM track_segment WHERE uuid=?"
    return createFlow(__db, false, arrayOf("track_segment")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The uuid is compared in its stored text form. If the converter gave null, NULL is bound,
        // and uuid=NULL never matches, so the flow would emit null.
        val _tmp: String? = UUIDConverter.convertToDatabaseValue(uuid)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // Columns are looked up by name because SELECT * fixes no order; a missing column throws
        // at once rather than reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHikeID: Int = getColumnIndexOrThrow(_stmt, "hike_id")
        val _columnIndexOfHikeUUID: Int = getColumnIndexOrThrow(_stmt, "hike_uuid")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt,
            "update_sequence_number")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        val _result: TrackSegment?
        if (_stmt.step()) {
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpHikeID: Long = _stmt.getLong(_columnIndexOfHikeID)
          val _tmpUnparsedHikeUUID: String? = if (_stmt.isNull(_columnIndexOfHikeUUID)) null else
              _stmt.getText(_columnIndexOfHikeUUID)
          val _tmpHikeUUID: UUID? = UUIDConverter.convertToEntityProperty(_tmpUnparsedHikeUUID)
          val _tmpDate: Date = DateConverter.convertToEntityProperty(_stmt.getLong(_columnIndexOfDate))
          // The constructor takes only id, hike id, hike uuid and date; the remaining fields are
          // set on the object afterwards.
          val _tmpSegment: TrackSegment = TrackSegment(_tmpId, _tmpHikeID, _tmpHikeUUID, _tmpDate)
          _tmpSegment.dirty = _stmt.getLong(_columnIndexOfDirty).toInt() != 0
          _tmpSegment.updateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          val _tmpUnparsedUuid: String? = if (_stmt.isNull(_columnIndexOfUuid)) null else
              _stmt.getText(_columnIndexOfUuid)
          val _tmpUuid: UUID? = UUIDConverter.convertToEntityProperty(_tmpUnparsedUuid)
          if (_tmpUuid == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSegment.uuid = _tmpUuid
          }
          _tmpSegment.encodedID = _stmt.getText(_columnIndexOfEncodedID)
          _result = _tmpSegment
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every segment of the hike, oldest date first, each with its track points and their
   * locations. It runs in a transaction and watches location, track_point and track_segment. A
   * change to any of the three re-runs all the queries, and all three levels are read from one
   * consistent state.
   */
  public override fun fetchTrackSegmentWithTrackPointAndHikingLocationByHikeId(hikeId: Long):
      Flow<List<TrackSegmentWithTrackPointAndHikingLocation>> {
    val _sql: String = "SELECT * FROM track_segment WHERE hike_id=? ORDER BY date ASC"
    return createFlow(__db, true, arrayOf("location", "track_point", "track_segment")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, hikeId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHikeID: Int = getColumnIndexOrThrow(_stmt, "hike_id")
        val _columnIndexOfHikeUUID: Int = getColumnIndexOrThrow(_stmt, "hike_uuid")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt,
            "update_sequence_number")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // Keyed by segment id. Each segment gets an empty list up front so the child fetch can
        // append to it, and a segment without points ends with an empty list rather than a missing
        // one.
        val _collectionTrackPoint: LongSparseArray<MutableList<TrackPointAndHikingLocation>> =
            LongSparseArray()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTrackPoint.containsKey(_tmpKey)) {
            _collectionTrackPoint.put(_tmpKey, ArrayList())
          }
        }
        // Rewinds for the second pass over the same segment rows, which builds the results now
        // that all children are loaded.
        _stmt.reset()
        __fetchRelationshiptrackPointAsnetEvvoroEvvoroDataLocalRoomRelationTrackPointAndHikingLocation(_connection,
            _collectionTrackPoint)
        val _result: MutableList<TrackSegmentWithTrackPointAndHikingLocation> = ArrayList()
        while (_stmt.step()) {
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpHikeID: Long = _stmt.getLong(_columnIndexOfHikeID)
          val _tmpUnparsedHikeUUID: String? = if (_stmt.isNull(_columnIndexOfHikeUUID)) null else
              _stmt.getText(_columnIndexOfHikeUUID)
          val _tmpHikeUUID: UUID? = UUIDConverter.convertToEntityProperty(_tmpUnparsedHikeUUID)
          val _tmpDate: Date = DateConverter.convertToEntityProperty(_stmt.getLong(_columnIndexOfDate))
          val _tmpTrackSegment: TrackSegment = TrackSegment(_tmpId, _tmpHikeID, _tmpHikeUUID, _tmpDate)
          _tmpTrackSegment.dirty = _stmt.getLong(_columnIndexOfDirty).toInt() != 0
          _tmpTrackSegment.updateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          val _tmpUnparsedUuid: String? = if (_stmt.isNull(_columnIndexOfUuid)) null else
              _stmt.getText(_columnIndexOfUuid)
          val _tmpUuid: UUID? = UUIDConverter.convertToEntityProperty(_tmpUnparsedUuid)
          if (_tmpUuid == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpTrackSegment.uuid = _tmpUuid
          }
          _tmpTrackSegment.encodedID = _stmt.getText(_columnIndexOfEncodedID)
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          // Cannot be null, since every id seen in this second pass was given a list in the first.
          val _tmpTrackPointCollection: MutableList<TrackPointAndHikingLocation> =
              checkNotNull(_collectionTrackPoint.get(_tmpKey_1))
          _result.add(TrackSegmentWithTrackPointAndHikingLocation(_tmpTrackSegment,
              _tmpTrackPointCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) returns one row, so the 0 branch covers only a step that finds nothing. The flow
   * updates whenever track_segment changes.
   */
  public override fun fetchNumberOfTrackSegments(hikeId: Long): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM track_segment WHERE hike_id=?"
    return createFlow(__db, false, arrayOf("track_segment")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, hikeId)
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the caller while a write transaction deletes the row with this id; an id with no row
   * deletes nothing.
   */
  public override fun delete(obj: TrackSegment) {
    return performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfTrackSegment.handle(_connection, obj)
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has this id. A unique clash follows
   * the OR REPLACE rule of the single-entity adapter.
   */
  public override fun update(obj: TrackSegment): Int = performBlocking(__db, false, true) { _connection
      ->
    val _result: Int = __updateAdapterOfTrackSegment.handle(_connection, obj)
    _result
  }

  /**
   * Tries an insert first; when it clashes, the existing row with this id is updated in the same
   * transaction instead.
   */
  public override fun upsert(obj: TrackSegment): Long = performBlocking(__db, false, true) {
      _connection ->
    val _result: Long = __upsertAdapterOfTrackSegment.upsertAndReturnId(_connection, obj)
    _result
  }

  /**
   * Returns the id from the insert. A row whose insert conflicts is skipped, not stored.
   */
  public override fun insert(obj: TrackSegment): Long = performBlocking(__db, false, true) { _connection
      ->
    val _result: Long = __insertAdapterOfTrackSegment.insertAndReturnId(_connection, obj)
    _result
  }

  /**
   * All entities are updated inside one transaction, one statement each. If one fails under OR
   * ABORT, the exception leaves the transaction uncommitted, so none of the earlier updates in the
   * list are kept.
   */
  public override fun update(objList: List<TrackSegment>) {
    return performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfTrackSegment_1.handleMultiple(_connection, objList)
    }
  }

  /**
   * Inserts all entities in one transaction and returns one id per entity, in the order passed.
   */
  public override fun insert(vararg obj: TrackSegment): LongArray = performBlocking(__db, false, true)
      { _connection ->
    val _result: LongArray = __insertAdapterOfTrackSegment.insertAndReturnIdsArray(_connection,
        obj)
    _result
  }

  public companion object {
    /**
     * Empty because the converters used above are called directly rather than handed to the
     * database as instances.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
