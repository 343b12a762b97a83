/*
 * Reads and writes hiking_record rows, turning each row into a HikingRecord and, for the detail
 * queries, attaching its one location row and its list of record_media rows. Each detail query
 * steps its statement twice. The first pass gathers location_id and id keys into two
 * LongSparseArray maps. The two private loaders then fill those maps with one IN query each, and
 * the second pass builds results by looking keys up in the filled maps. Reads return Flows that
 * rerun when their listed tables change, while writes run blocking in a transaction through the
 * adapter fields.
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
import net.evvoro.evvoro.data.local.room.converter.WeatherConverter
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.RecordMedia
import net.evvoro.evvoro.data.local.room.relation.HikingRecordAndHikingLocationWithRecordMedia
import net.evvoro.evvoro.domain.enums.Weather
import java.util.Date
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Holds one RoomDatabase and a fixed set of statement adapters. Every query prepares its own
 * statement on the connection handed in by Room and closes it in a finally block, so no statement
 * outlives a call.
 */
internal class HikingRecordDao_Impl(
  private val __db: RoomDatabase,
) : HikingRecordDao() {
  /**
   * Used by both insert overloads. INSERT OR IGNORE means a row that clashes with an existing key
   * or unique constraint is skipped rather than raising an error, and the id reported for it is
   * then -1.
   */
  private val insertAdapterOfHikingRecord: EntityInsertAdapter<HikingRecord> = HikingRecordInsertAdapter()

  /**
   * Deletes by primary key only, so no other field of the entity passed in is read.
   */
  private val deleteAdapterOfHikingRecord: EntityDeleteOrUpdateAdapter<HikingRecord> = HikingRecordDeleteAdapter()

  /**
   * Used by the single-record update. UPDATE OR REPLACE means a unique clash removes the other
   * conflicting row instead of failing.
   */
  private val updateAdapterOfHikingRecord: EntityDeleteOrUpdateAdapter<HikingRecord> = HikingRecordUpdateAdapter()

  /**
   * Used by the list update. UPDATE OR ABORT means a unique clash throws, and because the call
   * runs in a transaction, rows already updated from the same list are rolled back with it.
   */
  private val updateAdapterOfHikingRecord_1: EntityDeleteOrUpdateAdapter<HikingRecord> = HikingRecordUpdateAbortAdapter()

  /**
   * Upsert tries the plain INSERT first. When that fails on a unique constraint, it falls back to
   * the UPDATE keyed on id.
   */
  private val __upsertAdapterOfHikingRecord: EntityUpsertAdapter<HikingRecord> = EntityUpsertAdapter(HikingRecordUpsertInsertAdapter(), HikingRecordUpsertUpdateAdapter())

  /**
   * Emits the record whose id equals recordId, with its location and media, or null when no row
   * matches. The second createFlow argument runs the three queries in one transaction, so the
   * record and its related rows come from one consistent state. The flow reruns whenever location,
   * record_media or hiking_record change.
   */
  public override fun fetchHikingRecordWithDetail(recordId: Long): Flow<HikingRecordAndHikingLocationWithRecordMedia?> {
    val _sql: String = "SELECT * FROM hiking_record WHERE id=?"
    return createFlow(__db, true, arrayOf("location","record_media","hiking_record")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, recordId)
        // Indexes are looked up by name because SELECT * leaves column order to the table
        // definition. A missing column throws here, before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfHikeId: Int = getColumnIndexOrThrow(_stmt, "hike_id")
        val _cursorIndexOfHikeUUID: Int = getColumnIndexOrThrow(_stmt, "hike_uuid")
        val _cursorIndexOfRecordDescription: Int = getColumnIndexOrThrow(_stmt, "recordDescription")
        val _cursorIndexOfWeather: Int = getColumnIndexOrThrow(_stmt, "weather")
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _cursorIndexOfLocationID: Int = getColumnIndexOrThrow(_stmt, "location_id")
        val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _cursorIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _cursorIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        // Each key maps to null until loadLocationRelation replaces it with the loaded row. A key
        // with no location row stays null.
        val _collectionLocation: LongSparseArray<HikingLocation?> = LongSparseArray<HikingLocation?>()
        // Holds one list per record id, filled by loadRecordMediaRelation. A record with no media
        // keeps an empty list, never null.
        val _collectionMediaList: LongSparseArray<MutableList<RecordMedia>> =
            LongSparseArray<MutableList<RecordMedia>>()
        // First pass collects the keys of the related rows
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_cursorIndexOfLocationID)
          // A repeated key simply overwrites null with null. For example, three records at
          // location 5 leave a single entry, 5 -> null.
          _collectionLocation.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_cursorIndexOfId)
          // The containsKey check stops a list already created for this id from being replaced by
          // a fresh one.
          if (!_collectionMediaList.containsKey(_tmpKey_1)) {
            _collectionMediaList.put(_tmpKey_1, mutableListOf<RecordMedia>())
          }
        }
        // reset rewinds the statement so the second pass steps the same rows again. The bound
        // recordId stays in place.
        _stmt.reset()
        // Both loaders must finish before the second pass, because it reads its related rows only
        // from these two maps.
        loadLocationRelation(_connection, _collectionLocation)
        loadRecordMediaRelation(_connection, _collectionMediaList)
        val _result: HikingRecordAndHikingLocationWithRecordMedia?
        if (_stmt.step()) {
          val _tmpRecord: HikingRecord
          val _tmpId_1: Long
          _tmpId_1 = _stmt.getLong(_cursorIndexOfId)
          val _tmpHikeId: Long
          _tmpHikeId = _stmt.getLong(_cursorIndexOfHikeId)
          val _tmpHikeUUID: UUID?
          val _tmp: String?
          if (_stmt.isNull(_cursorIndexOfHikeUUID)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_cursorIndexOfHikeUUID)
          }
          _tmpHikeUUID = UUIDConverter.convertToEntityProperty(_tmp)
          val _tmpRecordDescription: String
          _tmpRecordDescription = _stmt.getText(_cursorIndexOfRecordDescription)
          val _tmpWeather: Weather?
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_cursorIndexOfWeather)
          // weather is stored as text and must convert to a Weather. Text the converter maps to
          // null makes the whole emission throw IllegalStateException.
          _tmpWeather = WeatherConverter.convertToEntityProperty(_tmp_1)
          if (_tmpWeather == null) {
            error("Expected NON-NULL 'net.evvoro.evvoro.domain.enums.Weather', but it was NULL.")
          }
          val _tmpDate: Date
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_cursorIndexOfDate)
          // date is stored as a Long and turned into a Date by DateConverter.
          _tmpDate = DateConverter.convertToEntityProperty(_tmp_2)
          val _tmpLocationID: Long
          _tmpLocationID = _stmt.getLong(_cursorIndexOfLocationID)
          // Only the seven constructor fields go in here. dirty, updateSequenceNumber, uuid and
          // encodedID are set as properties right after.
          _tmpRecord =
              HikingRecord(_tmpId_1,_tmpHikeId,_tmpHikeUUID,_tmpRecordDescription,_tmpWeather,_tmpDate,_tmpLocationID)
          val _tmpDirty: Boolean
          val _tmp_3: Int
          // dirty is stored as an integer: 0 reads as false and any other value as true, so 1 and
          // 2 both give true.
          _tmp_3 = _stmt.getLong(_cursorIndexOfDirty).toInt()
          _tmpDirty = _tmp_3 != 0
          _tmpRecord.dirty = _tmpDirty
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_cursorIndexOfUpdateSequenceNumber)
          _tmpRecord.updateSequenceNumber = _tmpUpdateSequenceNumber
          val _tmp_4: String?
          if (_stmt.isNull(_cursorIndexOfUuid)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfUuid)
          }
          val _tmp_5: UUID? = UUIDConverter.convertToEntityProperty(_tmp_4)
          // Unlike hike_uuid, the row's own uuid is required. A NULL column, or text the converter
          // maps to null, throws.
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          _tmpRecord.uuid = _tmp_5
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_cursorIndexOfEncodedID)
          _tmpRecord.encodedID = _tmpEncodedID
          val _tmpLocationCollection: HikingLocation
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_cursorIndexOfLocationID)
          // Looked up with the same location_id value that the first pass put into the map.
          val _tmp_6: HikingLocation? = _collectionLocation.get(_tmpKey_2)
          // Null here means loadLocationRelation found no location row with this id. Such a record
          // fails the whole query rather than being emitted without a location.
          if (_tmp_6 != null) {
            _tmpLocationCollection = _tmp_6
          } else {
            error("Relationship item 'location' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'location_id' and entityColumn named 'id'.")
          }
          val _tmpMediaCollection: MutableList<RecordMedia>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_cursorIndexOfId)
          // Always found, because the first pass created a list for every record id. The list
          // itself may be empty.
          val _tmp_7: MutableList<RecordMedia>? = _collectionMediaList.get(_tmpKey_3)
          if (_tmp_7 != null) {
            _tmpMediaCollection = _tmp_7
          } else {
            error("Required value was null.")
          }
          _result =
              HikingRecordAndHikingLocationWithRecordMedia(_tmpRecord,_tmpLocationCollection,_tmpMediaCollection)
        } else {
          // No row matched recordId, so the flow emits null.
          _result = null
        }
        _result
      } finally {
        // Closed in finally so the statement is released even when a conversion error above
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Emits every record of hikeId with its location and media, oldest date first, or an empty list
   * when the hike has none. The transaction, the rerun tables and the two-pass loading are the
   * same as in fetchHikingRecordWithDetail.
   */
  public override fun fetchHikingRecordWithDetailByHikeId(hikeId: Long): Flow<List<HikingRecordAndHikingLocationWithRecordMedia>> {
    val _sql: String = "SELECT * FROM hiking_record WHERE hike_id=? ORDER BY date ASC"
    return createFlow(__db, true, arrayOf("location","record_media","hiking_record")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, hikeId)
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfHikeId: Int = getColumnIndexOrThrow(_stmt, "hike_id")
        val _cursorIndexOfHikeUUID: Int = getColumnIndexOrThrow(_stmt, "hike_uuid")
        val _cursorIndexOfRecordDescription: Int = getColumnIndexOrThrow(_stmt, "recordDescription")
        val _cursorIndexOfWeather: Int = getColumnIndexOrThrow(_stmt, "weather")
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _cursorIndexOfLocationID: Int = getColumnIndexOrThrow(_stmt, "location_id")
        val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _cursorIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _cursorIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        val _collectionLocation: LongSparseArray<HikingLocation?> = LongSparseArray<HikingLocation?>()
        val _collectionMediaList: LongSparseArray<MutableList<RecordMedia>> =
            LongSparseArray<MutableList<RecordMedia>>()
        // First pass collects the keys of the related rows
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_cursorIndexOfLocationID)
          // Records sharing a location collapse to one key, so the location query fetches each
          // location only once.
          _collectionLocation.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_cursorIndexOfId)
          if (!_collectionMediaList.containsKey(_tmpKey_1)) {
            _collectionMediaList.put(_tmpKey_1, mutableListOf<RecordMedia>())
          }
        }
        // Rewinds for the second pass while hikeId stays bound.
        _stmt.reset()
        loadLocationRelation(_connection, _collectionLocation)
        loadRecordMediaRelation(_connection, _collectionMediaList)
        val _result: MutableList<HikingRecordAndHikingLocationWithRecordMedia> =
            mutableListOf<HikingRecordAndHikingLocationWithRecordMedia>()
        // Unlike the single-record query, every row becomes an item, added in the date order set
        // by the SQL.
        while (_stmt.step()) {
          val _item: HikingRecordAndHikingLocationWithRecordMedia
          val _tmpRecord: HikingRecord
          val _tmpId_1: Long
          _tmpId_1 = _stmt.getLong(_cursorIndexOfId)
          val _tmpHikeId: Long
          _tmpHikeId = _stmt.getLong(_cursorIndexOfHikeId)
          val _tmpHikeUUID: UUID?
          val _tmp: String?
          if (_stmt.isNull(_cursorIndexOfHikeUUID)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_cursorIndexOfHikeUUID)
          }
          // Decoding follows the same rules as the single-record query: hike_uuid may be NULL,
          // while weather and uuid must convert to non-null values.
          _tmpHikeUUID = UUIDConverter.convertToEntityProperty(_tmp)
          val _tmpRecordDescription: String
          _tmpRecordDescription = _stmt.getText(_cursorIndexOfRecordDescription)
          val _tmpWeather: Weather?
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_cursorIndexOfWeather)
          _tmpWeather = WeatherConverter.convertToEntityProperty(_tmp_1)
          if (_tmpWeather == null) {
            error("Expected NON-NULL 'net.evvoro.evvoro.domain.enums.Weather', but it was NULL.")
          }
          val _tmpDate: Date
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_cursorIndexOfDate)
          _tmpDate = DateConverter.convertToEntityProperty(_tmp_2)
          val _tmpLocationID: Long
          _tmpLocationID = _stmt.getLong(_cursorIndexOfLocationID)
          _tmpRecord =
              HikingRecord(_tmpId_1,_tmpHikeId,_tmpHikeUUID,_tmpRecordDescription,_tmpWeather,_tmpDate,_tmpLocationID)
          val _tmpDirty: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_cursorIndexOfDirty).toInt()
          _tmpDirty = _tmp_3 != 0
          _tmpRecord.dirty = _tmpDirty
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_cursorIndexOfUpdateSequenceNumber)
          _tmpRecord.updateSequenceNumber = _tmpUpdateSequenceNumber
          val _tmp_4: String?
          if (_stmt.isNull(_cursorIndexOfUuid)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfUuid)
          }
          val _tmp_5: UUID? = UUIDConverter.convertToEntityProperty(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          _tmpRecord.uuid = _tmp_5
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_cursorIndexOfEncodedID)
          _tmpRecord.encodedID = _tmpEncodedID
          val _tmpLocationCollection: HikingLocation
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_cursorIndexOfLocationID)
          // Records with the same location_id receive the very same HikingLocation instance from
          // this map.
          val _tmp_6: HikingLocation? = _collectionLocation.get(_tmpKey_2)
          if (_tmp_6 != null) {
            _tmpLocationCollection = _tmp_6
          } else {
            error("Relationship item 'location' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'location_id' and entityColumn named 'id'.")
          }
          val _tmpMediaCollection: MutableList<RecordMedia>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_cursorIndexOfId)
          // Each record gets its own list object, keyed by its id.
          val _tmp_7: MutableList<RecordMedia>? = _collectionMediaList.get(_tmpKey_3)
          if (_tmp_7 != null) {
            _tmpMediaCollection = _tmp_7
          } else {
            error("Required value was null.")
          }
          _item =
              HikingRecordAndHikingLocationWithRecordMedia(_tmpRecord,_tmpLocationCollection,_tmpMediaCollection)
          _result.add(_item)
        }
        // Yields an empty list, not null, when no rows match.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the plain HikingRecord whose uuid matches, or null when none does. No relations are
   * loaded, so it runs outside a transaction and reruns only on hiking_record changes.
   */
  public override fun fetchHikingRecordByUUID(uuid: UUID): Flow<HikingRecord?> {
    val _sql: String = "SELECT * FROM hiking_record WHERE uuid=?"
    return createFlow(__db, false, arrayOf("hiking_record")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The UUID is compared as the text the converter produces, the same form the adapters bind
        // when writing. If the converter yields null, NULL is bound, and uuid=NULL matches no row.
        val _tmpQueryUuid: String? = UUIDConverter.convertToDatabaseValue(uuid)
        if (_tmpQueryUuid == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpQueryUuid)
        }
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfHikeId: Int = getColumnIndexOrThrow(_stmt, "hike_id")
        val _cursorIndexOfHikeUUID: Int = getColumnIndexOrThrow(_stmt, "hike_uuid")
        val _cursorIndexOfRecordDescription: Int = getColumnIndexOrThrow(_stmt, "recordDescription")
        val _cursorIndexOfWeather: Int = getColumnIndexOrThrow(_stmt, "weather")
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _cursorIndexOfLocationID: Int = getColumnIndexOrThrow(_stmt, "location_id")
        val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _cursorIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _cursorIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        val _result: HikingRecord?
        if (_stmt.step()) {
          val _tmpRecord: HikingRecord
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpHikeId: Long
          _tmpHikeId = _stmt.getLong(_cursorIndexOfHikeId)
          val _tmpHikeUUID: UUID?
          val _tmp: String?
          if (_stmt.isNull(_cursorIndexOfHikeUUID)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_cursorIndexOfHikeUUID)
          }
          _tmpHikeUUID = UUIDConverter.convertToEntityProperty(_tmp)
          val _tmpRecordDescription: String
          _tmpRecordDescription = _stmt.getText(_cursorIndexOfRecordDescription)
          val _tmpWeather: Weather?
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_cursorIndexOfWeather)
          _tmpWeather = WeatherConverter.convertToEntityProperty(_tmp_1)
          if (_tmpWeather == null) {
            error("Expected NON-NULL 'net.evvoro.evvoro.domain.enums.Weather', but it was NULL.")
          }
          val _tmpDate: Date
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_cursorIndexOfDate)
          _tmpDate = DateConverter.convertToEntityProperty(_tmp_2)
          val _tmpLocationID: Long
          _tmpLocationID = _stmt.getLong(_cursorIndexOfLocationID)
          _tmpRecord =
              HikingRecord(_tmpId,_tmpHikeId,_tmpHikeUUID,_tmpRecordDescription,_tmpWeather,_tmpDate,_tmpLocationID)
          val _tmpDirty: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_cursorIndexOfDirty).toInt()
          _tmpDirty = _tmp_3 != 0
          _tmpRecord.dirty = _tmpDirty
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_cursorIndexOfUpdateSequenceNumber)
          _tmpRecord.updateSequenceNumber = _tmpUpdateSequenceNumber
          val _tmp_4: String?
          if (_stmt.isNull(_cursorIndexOfUuid)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfUuid)
          }
          val _tmp_5: UUID? = UUIDConverter.convertToEntityProperty(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          _tmpRecord.uuid = _tmp_5
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_cursorIndexOfEncodedID)
          _tmpRecord.encodedID = _tmpEncodedID
          _result = _tmpRecord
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
   * Emits how many hiking_record rows carry hikeId, and reruns on hiking_record changes.
   */
  public override fun fetchNumberOfRecords(hikeId: Long): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM hiking_record WHERE hike_id=?"
    return createFlow(__db, false, arrayOf("hiking_record")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, hikeId)
        val _result: Int
        // COUNT(*) always yields exactly one row, so the 0 fallback is reached only if stepping
        // finds none.
        if (_stmt.step()) {
          // COUNT is read as a Long and narrowed to Int.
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
   * Works like fetchHikingRecordWithDetailByHikeId, but keeps only records whose date is at or
   * after the given date, oldest first.
   */
  override fun fetchHikingRecordWithDetailByHikeIdAndDate(
    hikeId: Long,
    date: Date,
  ): Flow<List<HikingRecordAndHikingLocationWithRecordMedia>> {
    val _sql: String = "SELECT * FROM hiking_record WHERE hike_id=? AND date >= ? ORDER BY date ASC"
    return createFlow(__db, true, arrayOf("location","record_media","hiking_record")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, hikeId)
        // The bound date goes through the same DateConverter used for storage, so the comparison
        // is between stored Long values. A record stored exactly at date is therefore included.
        _stmt.bindLong(2, DateConverter.convertToDatabaseValue(date))
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfHikeId: Int = getColumnIndexOrThrow(_stmt, "hike_id")
        val _cursorIndexOfHikeUUID: Int = getColumnIndexOrThrow(_stmt, "hike_uuid")
        val _cursorIndexOfRecordDescription: Int = getColumnIndexOrThrow(_stmt, "recordDescription")
        val _cursorIndexOfWeather: Int = getColumnIndexOrThrow(_stmt, "weather")
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _cursorIndexOfLocationID: Int = getColumnIndexOrThrow(_stmt, "location_id")
        val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _cursorIndexOfUpdateSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "update_sequence_number")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _cursorIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        val _collectionLocation: LongSparseArray<HikingLocation?> = LongSparseArray<HikingLocation?>()
        val _collectionMediaList: LongSparseArray<MutableList<RecordMedia>> =
            LongSparseArray<MutableList<RecordMedia>>()
        // First pass collects the keys of the related rows
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_cursorIndexOfLocationID)
          _collectionLocation.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_cursorIndexOfId)
          if (!_collectionMediaList.containsKey(_tmpKey_1)) {
            _collectionMediaList.put(_tmpKey_1, mutableListOf<RecordMedia>())
          }
        }
        // The rewind keeps both hikeId and the date bound.
        _stmt.reset()
        loadLocationRelation(_connection, _collectionLocation)
        loadRecordMediaRelation(_connection, _collectionMediaList)
        val _result: MutableList<HikingRecordAndHikingLocationWithRecordMedia> =
            mutableListOf<HikingRecordAndHikingLocationWithRecordMedia>()
        // Builds one item per row, as in fetchHikingRecordWithDetailByHikeId, so records at the
        // same location share one HikingLocation instance.
        while (_stmt.step()) {
          val _item: HikingRecordAndHikingLocationWithRecordMedia
          val _tmpRecord: HikingRecord
          val _tmpId_1: Long
          _tmpId_1 = _stmt.getLong(_cursorIndexOfId)
          val _tmpHikeId: Long
          _tmpHikeId = _stmt.getLong(_cursorIndexOfHikeId)
          val _tmpHikeUUID: UUID?
          val _tmp: String?
          if (_stmt.isNull(_cursorIndexOfHikeUUID)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_cursorIndexOfHikeUUID)
          }
          _tmpHikeUUID = UUIDConverter.convertToEntityProperty(_tmp)
          val _tmpRecordDescription: String
          _tmpRecordDescription = _stmt.getText(_cursorIndexOfRecordDescription)
          val _tmpWeather: Weather?
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_cursorIndexOfWeather)
          _tmpWeather = WeatherConverter.convertToEntityProperty(_tmp_1)
          if (_tmpWeather == null) {
            error("Expected NON-NULL 'net.evvoro.evvoro.domain.enums.Weather', but it was NULL.")
          }
          val _tmpDate: Date
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_cursorIndexOfDate)
          _tmpDate = DateConverter.convertToEntityProperty(_tmp_2)
          val _tmpLocationID: Long
          _tmpLocationID = _stmt.getLong(_cursorIndexOfLocationID)
          _tmpRecord =
              HikingRecord(_tmpId_1,_tmpHikeId,_tmpHikeUUID,_tmpRecordDescription,_tmpWeather,_tmpDate,_tmpLocationID)
          val _tmpDirty: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_cursorIndexOfDirty).toInt()
          _tmpDirty = _tmp_3 != 0
          _tmpRecord.dirty = _tmpDirty
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_cursorIndexOfUpdateSequenceNumber)
          _tmpRecord.updateSequenceNumber = _tmpUpdateSequenceNumber
          val _tmp_4: String?
          if (_stmt.isNull(_cursorIndexOfUuid)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfUuid)
          }
          val _tmp_5: UUID? = UUIDConverter.convertToEntityProperty(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          _tmpRecord.uuid = _tmp_5
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_cursorIndexOfEncodedID)
          _tmpRecord.encodedID = _tmpEncodedID
          val _tmpLocationCollection: HikingLocation
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_cursorIndexOfLocationID)
          val _tmp_6: HikingLocation? = _collectionLocation.get(_tmpKey_2)
          if (_tmp_6 != null) {
            _tmpLocationCollection = _tmp_6
          } else {
            error("Relationship item 'location' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'location_id' and entityColumn named 'id'.")
          }
          val _tmpMediaCollection: MutableList<RecordMedia>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_cursorIndexOfId)
          val _tmp_7: MutableList<RecordMedia>? = _collectionMediaList.get(_tmpKey_3)
          if (_tmp_7 != null) {
            _tmpMediaCollection = _tmp_7
          } else {
            error("Required value was null.")
          }
          _item =
              HikingRecordAndHikingLocationWithRecordMedia(_tmpRecord,_tmpLocationCollection,_tmpMediaCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every write below runs blocking on a writable connection inside a transaction (performBlocking
   * with readOnly false and inTransaction true). Here the row is removed by id.
   */
  public override fun delete(obj: HikingRecord): Unit = performBlocking(__db, false, true) { _connection ->
    deleteAdapterOfHikingRecord.handle(_connection, obj)
  }

  /**
   * Returns the new row id when the insert succeeds, and -1 when the row already existed and was
   * updated instead.
   */
  public override fun upsert(obj: HikingRecord): Long = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfHikingRecord.upsertAndReturnId(_connection, obj)
  }

  /**
   * Ids come back in argument order. A row skipped by OR IGNORE gets -1 in its slot.
   */
  public override fun insert(vararg obj: HikingRecord): LongArray = performBlocking(__db, false, true) { _connection ->
    insertAdapterOfHikingRecord.insertAndReturnIdsArray(_connection, obj)
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row.
   */
  public override fun insert(obj: HikingRecord): Long = performBlocking(__db, false, true) { _connection ->
    insertAdapterOfHikingRecord.insertAndReturnId(_connection, obj)
  }

  /**
   * Runs OR ABORT for each entity within one transaction. The count of changed rows is not
   * returned.
   */
  public override fun update(objList: List<HikingRecord>): Unit = performBlocking(__db, false, true) { _connection ->
    updateAdapterOfHikingRecord_1.handleMultiple(_connection, objList)
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has this id.
   */
  public override fun update(obj: HikingRecord): Int = performBlocking(__db, false, true) { _connection ->
    updateAdapterOfHikingRecord.handle(_connection, obj)
  }

  /**
   * Deletes every record whose id is in ids with a single statement. Ids with no row are ignored.
   */
  public override fun deleteRecordsByIds(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM hiking_record WHERE id IN (")
    val _inputSize: Int = ids.size
    // Adds one ? per id, so three ids give IN (?,?,?). An empty list gives IN (), which SQLite
    // accepts and which deletes nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters are 1-based and bound in list order to match the placeholders.
        var _argIndex: Int = 1
        for (_item in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A DELETE returns no rows, so a single step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each key of _map with the location row whose id equals it. Keys with no matching row
   * keep their null value, which the callers treat as an error.
   */
  private fun loadLocationRelation(_connection: SQLiteConnection, _map: LongSparseArray<HikingLocation?>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in chunks
    if (_map.size() > 999) {
      // Splits the keys into batches of at most 999, runs this method on each batch and copies the
      // loaded values back. For example, 2500 keys run as batches of 999, 999 and 502.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        loadLocationRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Columns are listed explicitly so that the fixed indexes 0 to 12 below match them by
    // position.
    _stringBuilder.append("SELECT `id`,`latitude`,`longitude`,`altitude`,`horizontal_accuracy`,`vertical_accuracy`,`speed`,`course`,`date`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id` FROM `location` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      // Keys are bound in the map's index order, which does not affect the IN match.
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      // Without an id column the map is left unchanged, and the statement is still closed by
      // finally.
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfLatitude: Int = 1
      val _cursorIndexOfLongitude: Int = 2
      val _cursorIndexOfAltitude: Int = 3
      val _cursorIndexOfHorizontalAccuracy: Int = 4
      val _cursorIndexOfVerticalAccuracy: Int = 5
      val _cursorIndexOfSpeed: Int = 6
      val _cursorIndexOfCourse: Int = 7
      val _cursorIndexOfDate: Int = 8
      val _cursorIndexOfDirty: Int = 9
      val _cursorIndexOfUpdateSequenceNumber: Int = 10
      val _cursorIndexOfUuid: Int = 11
      val _cursorIndexOfEncodedId: Int = 12
      while (_stmt.step()) {
        // Rows are matched back to keys by id, and containsKey skips any row that was not asked
        // for.
        val _key: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_key)) {
          val _item: HikingLocation?
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude)
          val _tmpAltitude: Double
          _tmpAltitude = _stmt.getDouble(_cursorIndexOfAltitude)
          val _tmpHorizontalAccuracy: Double
          _tmpHorizontalAccuracy = _stmt.getDouble(_cursorIndexOfHorizontalAccuracy)
          val _tmpVerticalAccuracy: Double
          _tmpVerticalAccuracy = _stmt.getDouble(_cursorIndexOfVerticalAccuracy)
          val _tmpSpeed: Double
          _tmpSpeed = _stmt.getDouble(_cursorIndexOfSpeed)
          val _tmpCourse: Double
          _tmpCourse = _stmt.getDouble(_cursorIndexOfCourse)
          val _tmpDate: Date
          val _tmp: Long
          _tmp = _stmt.getLong(_cursorIndexOfDate)
          _tmpDate = DateConverter.convertToEntityProperty(_tmp)
          _item =
              HikingLocation(_tmpId,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpHorizontalAccuracy,_tmpVerticalAccuracy,_tmpSpeed,_tmpCourse,_tmpDate)
          val _tmpDirty: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfDirty).toInt()
          // dirty is stored as an integer: 0 reads as false and anything else as true.
          _tmpDirty = _tmp_1 != 0
          _item.dirty = _tmpDirty
          val _tmpUpdateSequenceNumber: Long
          _tmpUpdateSequenceNumber = _stmt.getLong(_cursorIndexOfUpdateSequenceNumber)
          _item.updateSequenceNumber = _tmpUpdateSequenceNumber
          val _tmp_2: String?
          if (_stmt.isNull(_cursorIndexOfUuid)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfUuid)
          }
          val _tmp_3: UUID? = UUIDConverter.convertToEntityProperty(_tmp_2)
          // A location without a uuid throws, which fails the whole outer query.
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          _item.uuid = _tmp_3
          val _tmpEncodedID: String
          _tmpEncodedID = _stmt.getText(_cursorIndexOfEncodedId)
          _item.encodedID = _tmpEncodedID
          // Replaces the null value the caller put under this key.
          _map.put(_key, _item)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to each record's list every record_media row whose record_id equals that record's key.
   * Records with no media keep the empty list they came with.
   */
  private fun loadRecordMediaRelation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<RecordMedia>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in chunks
    if (_map.size() > 999) {
      // Passing true marks each value as a list, so a batch shares the caller's list objects and
      // rows appended during a batch land in the original map directly.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        loadRecordMediaRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`record_media_path`,`local_identifier`,`mime_type`,`sync_url`,`record_id` FROM `record_media` WHERE `record_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      // record_id is the grouping key here, not id. Without that column, nothing is added.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "record_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfRecordMediaPath: Int = 1
      val _cursorIndexOfLocalIdentifier: Int = 2
      val _cursorIndexOfMimeType: Int = 3
      val _cursorIndexOfSyncUrl: Int = 4
      val _cursorIndexOfRecordId: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Lists are looked up by record_id, and a row for a record not in _map is skipped.
        val _values: MutableList<RecordMedia>? = _map.get(_tmpKey)
        if (_values != null) {
          val _item_1: RecordMedia
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpRecordMediaPath: String
          _tmpRecordMediaPath = _stmt.getText(_cursorIndexOfRecordMediaPath)
          val _tmpLocalIdentifier: String
          _tmpLocalIdentifier = _stmt.getText(_cursorIndexOfLocalIdentifier)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_cursorIndexOfMimeType)
          val _tmpSyncUrl: String
          _tmpSyncUrl = _stmt.getText(_cursorIndexOfSyncUrl)
          val _tmpRecordId: Long
          _tmpRecordId = _stmt.getLong(_cursorIndexOfRecordId)
          _item_1 =
              RecordMedia(_tmpId,_tmpRecordMediaPath,_tmpLocalIdentifier,_tmpMimeType,_tmpSyncUrl,_tmpRecordId)
          // Rows are appended in the order SQLite returns them. The SQL has no ORDER BY, so media
          // order is not fixed.
          _values.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because the converters in this class are called directly as objects,
     * so no converter instance has to be supplied.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
