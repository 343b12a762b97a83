/*
 * Writes TrackPoint rows to the track_point table and reads one back by its UUID. Each public
 * write method runs a private helper inside performBlocking with a write transaction. The helper
 * hands the entity to one of the adapters built in init, and that adapter binds the nine columns
 * to its statement in a fixed order. All adapters convert values the same way: UUIDs become text
 * or NULL, the date becomes a long through DateConverter, and dirty becomes 1 or 0. The UUID
 * lookup is returned as a Flow that reruns whenever track_point changes.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import java.util.Date
import java.util.UUID

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import net.evvoro.evvoro.data.local.room.converter.DateConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDConverter
import net.evvoro.evvoro.data.local.room.entity.TrackPoint

/**
 * Keeps the database that every transaction and flow runs against. The five adapters are built
 * once in init and reused by every call.
 */
class TrackPointDao_Impl(
  private val __db: RoomDatabase,
) : TrackPointDao() {
  private val __insertAdapterOfTrackPoint: EntityInsertAdapter<TrackPoint>

  private val __deleteAdapterOfTrackPoint: EntityDeleteOrUpdateAdapter<TrackPoint>

  private val __updateAdapterOfTrackPoint: EntityDeleteOrUpdateAdapter<TrackPoint>

  private val __updateAdapterOfTrackPoint_1: EntityDeleteOrUpdateAdapter<TrackPoint>

  private val __upsertAdapterOfTrackPoint: EntityUpsertAdapter<TrackPoint>

  init {
    this.__insertAdapterOfTrackPoint = object : EntityInsertAdapter<TrackPoint>() {
      // OR IGNORE means a row that conflicts with an existing one is skipped, and nothing is
      // thrown. nullif(?, 0) binds an id of 0 as NULL, so a point that was never saved does not
      // get the literal key 0. An id of 42 is stored as 42.
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `track_point` (`id`,`track_segment_id`,`track_segment_uuid`,`location_id`,`date`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      // The parameter positions must follow the column list in the query: 1 id, 2 segment id, 3
      // segment UUID, 4 location id, 5 date, 6 dirty, 7 sequence number, 8 uuid, 9 encodedID. A
      // UUID whose converted value is null is bound as SQL NULL. encodedID is always bound as
      // text.
      override fun bind(statement: SQLiteStatement, entity: TrackPoint) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.trackSegmentId)
        val _tmpTrackSegmentUUID: String? = UUIDConverter.convertToDatabaseValue(entity.trackSegmentUUID)
        if (_tmpTrackSegmentUUID == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTrackSegmentUUID)
        }
        statement.bindLong(4, entity.locationID)
        statement.bindLong(5, DateConverter.convertToDatabaseValue(entity.date))
        // The flag is stored as an integer. The read path turns any nonzero value back into true,
        // so only 0 means false.
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUuid)
        }
        statement.bindText(9, entity.encodedID)
      }
    }
    // Only the id is matched, so the other fields of the passed entity have no effect on which row
    // is deleted.
    this.__deleteAdapterOfTrackPoint = object : EntityDeleteOrUpdateAdapter<TrackPoint>() {
      override fun createQuery(): String  = "DELETE FROM `track_point` WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: TrackPoint) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfTrackPoint = object : EntityDeleteOrUpdateAdapter<TrackPoint>() {
      // OR REPLACE handles a new value that collides with another row's unique constraint. SQLite
      // deletes that other row and applies this update, so the statement does not fail.
      override fun createQuery(): String =
          "UPDATE OR REPLACE `track_point` SET `id` = ?,`track_segment_id` = ?,`track_segment_uuid` = ?,`location_id` = ?,`date` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: TrackPoint) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.trackSegmentId)
        val _tmpTrackSegmentUUID: String? = UUIDConverter.convertToDatabaseValue(entity.trackSegmentUUID)
        if (_tmpTrackSegmentUUID == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTrackSegmentUUID)
        }
        statement.bindLong(4, entity.locationID)
        statement.bindLong(5, DateConverter.convertToDatabaseValue(entity.date))
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUuid)
        }
        statement.bindText(9, entity.encodedID)
        // Parameter 10 is the WHERE key. Parameter 1 binds the same id, so the updated row keeps
        // its key.
        statement.bindLong(10, entity.id)
      }
    }
    this.__updateAdapterOfTrackPoint_1 = object : EntityDeleteOrUpdateAdapter<TrackPoint>() {
      // OR ABORT makes a constraint conflict raise an error. The error leaves performBlocking, and
      // the transaction rolls back every earlier update in the same list.
      override fun createQuery(): String =
          "UPDATE OR ABORT `track_point` SET `id` = ?,`track_segment_id` = ?,`track_segment_uuid` = ?,`location_id` = ?,`date` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: TrackPoint) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.trackSegmentId)
        val _tmpTrackSegmentUUID: String? = UUIDConverter.convertToDatabaseValue(entity.trackSegmentUUID)
        if (_tmpTrackSegmentUUID == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTrackSegmentUUID)
        }
        statement.bindLong(4, entity.locationID)
        statement.bindLong(5, DateConverter.convertToDatabaseValue(entity.date))
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUuid)
        }
        statement.bindText(9, entity.encodedID)
        statement.bindLong(10, entity.id)
      }
    }
    // The upsert adapter runs the INSERT first. The INSERT has no OR clause, so a key conflict
    // surfaces as an error, and the adapter then runs the UPDATE below for the same entity.
    this.__upsertAdapterOfTrackPoint = EntityUpsertAdapter<TrackPoint>(object : EntityInsertAdapter<TrackPoint>() {
      override fun createQuery(): String =
          "INSERT INTO `track_point` (`id`,`track_segment_id`,`track_segment_uuid`,`location_id`,`date`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: TrackPoint) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.trackSegmentId)
        val _tmpTrackSegmentUUID: String? = UUIDConverter.convertToDatabaseValue(entity.trackSegmentUUID)
        if (_tmpTrackSegmentUUID == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTrackSegmentUUID)
        }
        statement.bindLong(4, entity.locationID)
        statement.bindLong(5, DateConverter.convertToDatabaseValue(entity.date))
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUuid)
        }
        statement.bindText(9, entity.encodedID)
      }
    }, object : EntityDeleteOrUpdateAdapter<TrackPoint>() {
      override fun createQuery(): String =
          "UPDATE `track_point` SET `id` = ?,`track_segment_id` = ?,`track_segment_uuid` = ?,`location_id` = ?,`date` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: TrackPoint) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.trackSegmentId)
        val _tmpTrackSegmentUUID: String? = UUIDConverter.convertToDatabaseValue(entity.trackSegmentUUID)
        if (_tmpTrackSegmentUUID == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTrackSegmentUUID)
        }
        statement.bindLong(4, entity.locationID)
        statement.bindLong(5, DateConverter.convertToDatabaseValue(entity.date))
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUuid)
        }
        statement.bindText(9, entity.encodedID)
        statement.bindLong(10, entity.id)
      }
    })
  }

  /**
   * Returns the row id that the insert reports for this entity.
   */
  private fun insertLambda(point: TrackPoint, connection: SQLiteConnection): Long {
    return this.__insertAdapterOfTrackPoint.insertAndReturnId(connection, point)
  }

  private fun insertArrayLambda(point: Array<out TrackPoint>, connection: SQLiteConnection): LongArray {
    return this.__insertAdapterOfTrackPoint.insertAndReturnIdsArray(connection, point)
  }

  /**
   * Returns how many rows changed. The result is 0 when no row has this id.
   */
  private fun updateLambda(point: TrackPoint, connection: SQLiteConnection): Int {
    return this.__updateAdapterOfTrackPoint.handle(connection, point)
  }

  /**
   * Runs the ABORT update once per element on the same connection. The per-row counts are not
   * returned.
   */
  private fun updateListLambda(point: List<TrackPoint>, connection: SQLiteConnection) {
    this.__updateAdapterOfTrackPoint_1.handleMultiple(connection, point)
  }

  private fun upsertLambda(point: TrackPoint, connection: SQLiteConnection): Long {
    return this.__upsertAdapterOfTrackPoint.upsertAndReturnId(connection, point)
  }

  private fun deleteLambda(point: TrackPoint, connection: SQLiteConnection) {
    this.__deleteAdapterOfTrackPoint.handle(connection, point)
  }

  /**
   * Looks up a single point by its uuid column. It returns null when no row matches.
   */
  private fun fetchTrackPointByUuidLambda(uniqueId: UUID, connection: SQLiteConnection): TrackPoint? {
    val _sql: String = "SELECT * FROM track_point WHERE uuid=?"
    // use closes the prepared statement even when reading a column throws.
    return connection.prepare(_sql).use { _stmt ->
        val _argValue: String? = UUIDConverter.convertToDatabaseValue(uniqueId)
        if (_argValue == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _argValue)
        }
        // Each column is found by name, so the reads below do not depend on the column order of
        // SELECT *. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTrackSegmentId: Int = getColumnIndexOrThrow(_stmt, "track_segment_id")
        val _columnIndexOfTrackSegmentUUID: Int = getColumnIndexOrThrow(_stmt, "track_segment_uuid")
        val _columnIndexOfLocationID: Int = getColumnIndexOrThrow(_stmt, "location_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // step() is called once, so only the first matching row is read, even if several share the
        // uuid.
        val _result: TrackPoint?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTrackSegmentId: Long
          _tmpTrackSegmentId = _stmt.getLong(_columnIndexOfTrackSegmentId)
          val _tmpTrackSegmentUUID: UUID?
          _tmpTrackSegmentUUID = UUIDConverter.convertToEntityProperty(if ( _stmt.isNull(_columnIndexOfTrackSegmentUUID)) null else _stmt.getText(_columnIndexOfTrackSegmentUUID))
          val _tmpLocationID: Long
          _tmpLocationID = _stmt.getLong(_columnIndexOfLocationID)
          val _tmpDate: Date
          _tmpDate = DateConverter.convertToEntityProperty(_stmt.getLong(_columnIndexOfDate))
          // The constructor takes five fields. The remaining properties are assigned after
          // construction from the same row.
          _result = TrackPoint(id = _tmpId, trackSegmentId = _tmpTrackSegmentId, trackSegmentUUID = _tmpTrackSegmentUUID, locationID = _tmpLocationID, date = _tmpDate)
          val _tmpDirty: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp != 0
          _result.dirty = _tmpDirty
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          _result.updateSequenceNumber = _tmpUpdateSequenceNumber
          val _tmpUuid: UUID
          val _tmp_1: UUID?
          _tmp_1 = UUIDConverter.convertToEntityProperty(if ( _stmt.isNull(_columnIndexOfUuid)) null else _stmt.getText(_columnIndexOfUuid))
          // The entity's uuid must not be null. A NULL or unconvertible value in the column throws
          // IllegalStateException instead of producing a point.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUuid = _tmp_1
          }
          _result.uuid = _tmpUuid
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          _result.encodedID = _tmpEncodedID
        } else {
          // No matching row gives null, and the Flow emits that null.
          _result = null
        }
        _result
      }
  }

  /**
   * Updates one point with the OR REPLACE statement inside its own write transaction. Returns the
   * number of rows changed.
   */
  override fun update(obj: TrackPoint): Int {
    return performBlocking(
	    db = this.__db,
	    isReadOnly = false,
	    inTransaction = true) { _connection ->
      updateLambda(obj, _connection)
    }
  }

  /**
   * Inserts the point, or updates it in place when its key already exists. The returned long comes
   * from the upsert adapter.
   */
  override fun upsert(obj: TrackPoint): Long {
    return performBlocking(
	    db = this.__db,
	    isReadOnly = false,
	    inTransaction = true) { _connection ->
      upsertLambda(obj, _connection)
    }
  }

  /**
   * All points share one transaction, so a conflict on any element undoes the whole list.
   */
  override fun update(objList: List<TrackPoint>) {
    performBlocking(db = this.__db, isReadOnly = false, inTransaction = true) { _connection ->
      updateListLambda(objList, _connection)
    }
  }

  /**
   * Inserts with OR IGNORE inside a write transaction, and blocks the caller until it finishes.
   */
  override fun insert(obj: TrackPoint): Long {
    return performBlocking(
	    db = this.__db,
	    isReadOnly = false,
	    inTransaction = true) { _connection ->
      insertLambda(obj, _connection)
    }
  }

  /**
   * Deletes by id. Nothing is reported when no row matches.
   */
  override fun delete(obj: TrackPoint) {
    performBlocking(
	    db = this.__db,
	    isReadOnly = false,
	    inTransaction = true) { _connection ->
      deleteLambda(obj, _connection)
    }
  }

  /**
   * The Flow is tied to the track_point table. Any write to that table reruns the lookup and emits
   * the current result, even when this particular row did not change.
   */
  override fun fetchTrackPointByUUID(uuid: UUID): Flow<TrackPoint?> {
    return createFlow(
	    db = this.__db,
	    inTransaction = false,
	    tableNames =
		    arrayOf("track_point")) { _connection ->
      fetchTrackPointByUuidLambda(uuid, _connection)
    }
  }

  /**
   * Inserts every point in one transaction. The returned array holds one row id per element, in
   * the same order as the arguments.
   */
  override fun insert(vararg obj: TrackPoint): LongArray {
    return performBlocking(db = this.__db, isReadOnly = false,
		inTransaction = true) { _connection ->
      insertArrayLambda(obj, _connection)
    }
  }

  companion object {
	 /**
	  * The list is empty because the converters used here are called statically, so none need to
	  * be supplied to the database.
	  */
	 fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
