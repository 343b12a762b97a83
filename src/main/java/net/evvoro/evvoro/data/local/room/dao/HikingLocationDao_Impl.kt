/*
 * Maps HikingLocation objects to and from rows of the `location` table using Room's SQLite
 * statement API. The constructor builds one adapter per write shape: ignore-on-conflict insert,
 * delete by id, replace-on-conflict update, abort-on-conflict update, and an insert-then-update
 * upsert. Each public write runs `performBlocking` on a writable connection inside a transaction
 * and passes that connection to a companion helper, which picks the matching adapter from the DAO
 * instance. The single read turns a by-id query into a Flow that re-runs whenever the `location`
 * table changes. Dates go through DateConverter and UUIDs through UUIDConverter on both the write
 * and read paths.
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

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import net.evvoro.evvoro.data.local.room.converter.DateConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDConverter
import net.evvoro.evvoro.data.local.room.entity.HikingLocation

/**
 * The adapters are built once in `init` and reused by every call, so each write only prepares,
 * binds and steps its SQL on the connection it is given.
 */
@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class HikingLocationDao_Impl(
  __db: RoomDatabase,
) : HikingLocationDao() {
  /**
   * The database whose connections every write and the observing flow use.
   */
  private val __db: RoomDatabase

  /**
   * Backs both `insert` overloads; a row whose key already exists is skipped rather than replaced.
   */
  private val __insertAdapterOfHikingLocation: EntityInsertAdapter<HikingLocation>

  private val __deleteAdapterOfHikingLocation: EntityDeleteOrUpdateAdapter<HikingLocation>

  /**
   * Backs the single-object `update`; its REPLACE conflict clause differs from the ABORT clause
   * used for list updates.
   */
  private val __updateAdapterOfHikingLocation: EntityDeleteOrUpdateAdapter<HikingLocation>

  /**
   * Backs the list `update` only.
   */
  private val __updateAdapterOfHikingLocation_1: EntityDeleteOrUpdateAdapter<HikingLocation>

  /**
   * Pairs a plain insert with a plain update, used by `upsert`.
   */
  private val __upsertAdapterOfHikingLocation: EntityUpsertAdapter<HikingLocation>

  init {
    this.__db = __db
    this.__insertAdapterOfHikingLocation = object : EntityInsertAdapter<HikingLocation>() {
      // `nullif(?, 0)` stores an id of 0 as NULL, which lets SQLite assign the key when `id` is
      // the rowid primary key. For example, an entity with id 0 gets the next free id, while id 42
      // is stored as 42. OR IGNORE makes a conflicting row a silent no-op.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `location` (`id`,`latitude`,`longitude`,`altitude`,`horizontal_accuracy`,`vertical_accuracy`,`speed`,`course`,`date`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HikingLocation) {
        // The binding indexes follow the column list in the SQL, 1 to 13; moving a column in
        // either place without the other puts values into the wrong columns.
        statement.bindLong(1, entity.id)
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        statement.bindDouble(4, entity.altitude)
        statement.bindDouble(5, entity.horizontalAccuracy)
        statement.bindDouble(6, entity.verticalAccuracy)
        statement.bindDouble(7, entity.speed)
        statement.bindDouble(8, entity.course)
        // The Date is stored as the Long that DateConverter produces, and the read path reverses
        // it with `convertToEntityProperty`.
        statement.bindLong(9, DateConverter.convertToDatabaseValue(entity.date))
        // The Boolean is stored as an integer: `true` becomes 1 and `false` becomes 0.
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.updateSequenceNumber)
        // When the converter yields null, the column gets an explicit SQL NULL because `bindText`
        // takes only a non-null String.
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUuid)
        }
        // `encodedID` is bound as non-null text, matching the non-null read in the by-id query.
        statement.bindText(13, entity.encodedID)
      }
    }
    this.__deleteAdapterOfHikingLocation = object : EntityDeleteOrUpdateAdapter<HikingLocation>() {
      // Only the id is bound, so the other fields of the passed object have no effect on which row
      // is removed.
      protected override fun createQuery(): String = "DELETE FROM `location` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HikingLocation) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfHikingLocation = object : EntityDeleteOrUpdateAdapter<HikingLocation>() {
      // If the new values break a uniqueness constraint on another row, OR REPLACE deletes that
      // other row so this update can succeed.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `location` SET `id` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`horizontal_accuracy` = ?,`vertical_accuracy` = ?,`speed` = ?,`course` = ?,`date` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HikingLocation) {
        statement.bindLong(1, entity.id)
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        statement.bindDouble(4, entity.altitude)
        statement.bindDouble(5, entity.horizontalAccuracy)
        statement.bindDouble(6, entity.verticalAccuracy)
        statement.bindDouble(7, entity.speed)
        statement.bindDouble(8, entity.course)
        statement.bindLong(9, DateConverter.convertToDatabaseValue(entity.date))
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUuid)
        }
        statement.bindText(13, entity.encodedID)
        // Parameter 14 fills the WHERE clause. Because SET also writes the same id, the key never
        // changes: an entity with id 7 runs `SET id = 7, ... WHERE id = 7`, and it changes no row
        // if no row 7 exists.
        statement.bindLong(14, entity.id)
      }
    }
    this.__updateAdapterOfHikingLocation_1 = object : EntityDeleteOrUpdateAdapter<HikingLocation>() {
      // Under OR ABORT, a constraint conflict fails this statement with an exception instead of
      // removing the other row.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `location` SET `id` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`horizontal_accuracy` = ?,`vertical_accuracy` = ?,`speed` = ?,`course` = ?,`date` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HikingLocation) {
        statement.bindLong(1, entity.id)
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        statement.bindDouble(4, entity.altitude)
        statement.bindDouble(5, entity.horizontalAccuracy)
        statement.bindDouble(6, entity.verticalAccuracy)
        statement.bindDouble(7, entity.speed)
        statement.bindDouble(8, entity.course)
        statement.bindLong(9, DateConverter.convertToDatabaseValue(entity.date))
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUuid)
        }
        statement.bindText(13, entity.encodedID)
        statement.bindLong(14, entity.id)
      }
    }
    // Room runs the insert first; when it fails on a primary-key or unique constraint, the update
    // below runs for the same entity instead.
    this.__upsertAdapterOfHikingLocation = EntityUpsertAdapter(object : EntityInsertAdapter<HikingLocation>() {
      // There is no conflict clause here, so a duplicate key raises the constraint error that
      // triggers the update fallback. With `nullif`, an id of 0 never conflicts and always inserts
      // a new row.
      protected override fun createQuery(): String =
          "INSERT INTO `location` (`id`,`latitude`,`longitude`,`altitude`,`horizontal_accuracy`,`vertical_accuracy`,`speed`,`course`,`date`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HikingLocation) {
        statement.bindLong(1, entity.id)
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        statement.bindDouble(4, entity.altitude)
        statement.bindDouble(5, entity.horizontalAccuracy)
        statement.bindDouble(6, entity.verticalAccuracy)
        statement.bindDouble(7, entity.speed)
        statement.bindDouble(8, entity.course)
        statement.bindLong(9, DateConverter.convertToDatabaseValue(entity.date))
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUuid)
        }
        statement.bindText(13, entity.encodedID)
      }
    }, object : EntityDeleteOrUpdateAdapter<HikingLocation>() {
      // The fallback binds the same 13 values plus the id for the WHERE clause, overwriting every
      // column of the existing row.
      protected override fun createQuery(): String =
          "UPDATE `location` SET `id` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`horizontal_accuracy` = ?,`vertical_accuracy` = ?,`speed` = ?,`course` = ?,`date` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HikingLocation) {
        statement.bindLong(1, entity.id)
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        statement.bindDouble(4, entity.altitude)
        statement.bindDouble(5, entity.horizontalAccuracy)
        statement.bindDouble(6, entity.verticalAccuracy)
        statement.bindDouble(7, entity.speed)
        statement.bindDouble(8, entity.course)
        statement.bindLong(9, DateConverter.convertToDatabaseValue(entity.date))
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.updateSequenceNumber)
        val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
        if (_tmpUuid == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUuid)
        }
        statement.bindText(13, entity.encodedID)
        statement.bindLong(14, entity.id)
      }
    })
  }

  /**
   * The flow emits the current row, or null when none exists, and emits again each time the
   * `location` table is invalidated by a write.
   */
  public override fun fetchHikingLocationById(id: Long): Flow<HikingLocation?> {
    val _sql: String = "SELECT * FROM location WHERE id=?"
    // `false` means the query is not wrapped in a transaction, and `location` is the only table
    // watched for invalidation.
    return createFlow(__db, false, arrayOf("location")) { _connection ->
      fetchLocationByIdOnConnection(_sql, id, _connection)
    }
  }

  /**
   * The number of deleted rows is discarded; deleting an id that is absent does nothing and raises
   * no error.
   */
  public override fun delete(obj: HikingLocation): Unit = run { performBlocking(__db, false, true) { _connection -> handleDelete(this, obj, _connection) } }

  /**
   * Returns the number of rows changed, which is 0 when no row has the entity's id and at most 1
   * otherwise.
   */
  public override fun update(obj: HikingLocation): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection -> handleUpdate(this, obj, _connection) }
    return _result
  }

  /**
   * Returns the new row id when the insert succeeded, or -1 when Room fell back to updating an
   * existing row.
   */
  public override fun upsert(obj: HikingLocation): Long {
    val _result: Long = performBlocking(__db, false, true) { _connection -> upsertOne(this, obj, _connection) }
    return _result
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row because its key already existed.
   */
  public override fun insert(obj: HikingLocation): Long {
    val _result: Long = performBlocking(__db, false, true) { _connection -> insertAndReturnId(this, obj, _connection) }
    return _result
  }

  /**
   * The whole list is written in one transaction, so a constraint conflict aborts the statement
   * and rolls back the earlier updates in the same call.
   */
  public override fun update(objList: List<HikingLocation>): Unit = run { performBlocking(__db, false, true) { _connection -> handleUpdateMultiple(this, objList, _connection) } }

  /**
   * The ids come back in argument order, with -1 at each position that was ignored; all inserts
   * commit together in one transaction.
   */
  public override fun insert(vararg obj: HikingLocation): LongArray {
    val _result: LongArray = performBlocking(__db, false, true) { _connection -> insertAndReturnIds(this, obj, _connection) }
    return _result
  }

  public companion object {
    /**
     * The list is empty because DateConverter and UUIDConverter are called directly rather than
     * supplied as converter instances.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Reads the first matching row into a HikingLocation, or returns null when there is none.
    private fun fetchLocationByIdOnConnection(_sql: String, id: Long, connection: SQLiteConnection): HikingLocation? {
      // The `finally` block closes the statement on every path, including when a column lookup or
      // the NULL-uuid check throws.
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Column positions are looked up by name from `SELECT *`, so a column missing from the
        // table throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfAltitude: Int = getColumnIndexOrThrow(_stmt, "altitude")
        val _columnIndexOfHorizontalAccuracy: Int = getColumnIndexOrThrow(_stmt, "horizontal_accuracy")
        val _columnIndexOfVerticalAccuracy: Int = getColumnIndexOrThrow(_stmt, "vertical_accuracy")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
        val _columnIndexOfCourse: Int = getColumnIndexOrThrow(_stmt, "course")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // `step()` is called only once, so only the first matching row is mapped; without a match
        // the result is null.
        val _result: HikingLocation? = if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpAltitude: Double
          _tmpAltitude = _stmt.getDouble(_columnIndexOfAltitude)
          val _tmpHorizontalAccuracy: Double
          _tmpHorizontalAccuracy = _stmt.getDouble(_columnIndexOfHorizontalAccuracy)
          val _tmpVerticalAccuracy: Double
          _tmpVerticalAccuracy = _stmt.getDouble(_columnIndexOfVerticalAccuracy)
          val _tmpSpeed: Double
          _tmpSpeed = _stmt.getDouble(_columnIndexOfSpeed)
          val _tmpCourse: Double
          _tmpCourse = _stmt.getDouble(_columnIndexOfCourse)
          val _tmpDate: Date
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfDate)
          // This reverses the conversion used when binding, giving back the Date from its stored
          // Long.
          _tmpDate = DateConverter.convertToEntityProperty(_tmp)
          // The constructor takes only the first nine columns; dirty, update sequence number, uuid
          // and encoded id are assigned to the object afterwards.
          val _item: HikingLocation = HikingLocation(_tmpId,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpHorizontalAccuracy,_tmpVerticalAccuracy,_tmpSpeed,_tmpCourse,_tmpDate)
          val _tmpDirty: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDirty).toInt()
          // Any non-zero stored value reads as `true`, not just 1.
          _tmpDirty = _tmp_2 != 0
          _item.dirty = _tmpDirty
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_columnIndexOfUpdateSequenceNumber)
          _item.updateSequenceNumber = _tmpUpdateSequenceNumber
          val _tmpUuid: java.util.UUID
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUuid)
          }
          // A NULL column passes null to the converter; a null result is rejected below.
          val _tmp_4: java.util.UUID? = UUIDConverter.convertToEntityProperty(_tmp_3)
          if (_tmp_4 == null) {
            // `error` throws IllegalStateException, so a row with a NULL uuid fails the read and,
            // through it, the observing flow.
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUuid = _tmp_4
          }
          _item.uuid = _tmpUuid
          val _tmpEncodedID: String
          // `encoded_id` is read as non-null text, mirroring the non-null `bindText` on the write
          // side.
          _tmpEncodedID = _stmt.getText(_columnIndexOfEncodedID)
          _item.encodedID = _tmpEncodedID
          _item
        } else {
          null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * The first parameter receives the DAO instance itself, from which the insert adapter field is
     * taken.
     */
    private fun insertAndReturnId(
      __insertAdapterOfHikingLocation: HikingLocationDao_Impl,
      location: HikingLocation,
      connection: SQLiteConnection,
    ): Long {
      // Delegates the OR IGNORE insert and its -1-on-ignore id.
      val _result: Long = __insertAdapterOfHikingLocation.__insertAdapterOfHikingLocation.insertAndReturnId(connection,
          location)
      return _result
    }

    private fun insertAndReturnIds(
      __insertAdapterOfHikingLocation: HikingLocationDao_Impl,
      locations: Array<out HikingLocation>,
      connection: SQLiteConnection,
    ): LongArray {
      // Runs the same prepared insert for each element and collects the ids into an array of
      // matching length.
      val _result: LongArray = __insertAdapterOfHikingLocation.__insertAdapterOfHikingLocation.insertAndReturnIdsArray(connection, locations)
      return _result
    }

    private fun handleUpdate(
      __updateAdapterOfHikingLocation: HikingLocationDao_Impl,
      location: HikingLocation,
      connection: SQLiteConnection,
    ): Int {
      // `handle` binds and steps the OR REPLACE update and returns the changed-row count.
      val _total: Int = __updateAdapterOfHikingLocation.__updateAdapterOfHikingLocation.handle(connection, location)
      return _total
    }

    private fun handleUpdateMultiple(
      __updateAdapterOfHikingLocation: HikingLocationDao_Impl,
      list: List<HikingLocation>,
      connection: SQLiteConnection,
    ) {
      // Uses the `_1` adapter, so list updates use OR ABORT while single updates use OR REPLACE.
      __updateAdapterOfHikingLocation.__updateAdapterOfHikingLocation_1.handleMultiple(connection, list)
    }

    private fun upsertOne(
      __updateAdapterOfHikingLocation: HikingLocationDao_Impl,
      location: HikingLocation,
      connection: SQLiteConnection,
    ): Long {
      // Despite the `_total` name, this value is the row id returned by the upsert adapter, or -1
      // after an update.
      val _total: Long = __updateAdapterOfHikingLocation.__upsertAdapterOfHikingLocation.upsertAndReturnId(connection, location)
      return _total
    }

    private fun handleDelete(
      __updateAdapterOfHikingLocation: HikingLocationDao_Impl,
      location: HikingLocation,
      connection: SQLiteConnection,
    ) {
      // The delete adapter binds only `location.id`.
      __updateAdapterOfHikingLocation.__deleteAdapterOfHikingLocation.handle(connection, location)
    }
  }
}
