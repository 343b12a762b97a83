/*
 * Implements RecordMediaDao against a RoomDatabase. The constructor builds one statement adapter
 * per kind of write, and each adapter binds an entity's six fields in column order. Every public
 * method runs its SQL on a connection from performBlocking, which blocks the caller inside a write
 * transaction. The delete by id and the query by record id prepare their own statements. Reads
 * come back as a Flow that queries again whenever the record_media table changes.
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

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import net.evvoro.evvoro.data.local.room.entity.RecordMedia

public class RecordMediaDao_Impl(
  __db: RoomDatabase
) : RecordMediaDao() {
  private val __db: RoomDatabase

  /**
   * Insert that skips any row breaking a constraint; both insert overloads use it.
   */
  private val __insertAdapterOfRecordMedia: EntityInsertAdapter<RecordMedia>

  private val __deleteAdapterOfRecordMedia: EntityDeleteOrUpdateAdapter<RecordMedia>

  private val __updateAdapterOfRecordMedia: EntityDeleteOrUpdateAdapter<RecordMedia>

  /**
   * An ABORT variant used only by the list update; the single-entity update uses the REPLACE
   * adapter above.
   */
  private val __updateAdapterOfRecordMedia_1: EntityDeleteOrUpdateAdapter<RecordMedia>

  private val __upsertAdapterOfRecordMedia: EntityUpsertAdapter<RecordMedia>
  init {
    this.__db = __db
    this.__insertAdapterOfRecordMedia = object : EntityInsertAdapter<RecordMedia>() {
      // An id of 0 is bound as NULL through nullif, so SQLite picks a fresh rowid. For example, id
      // 0 inserts a new row, while id 7 inserts row 7, or is ignored if row 7 already exists.
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `record_media` (`id`,`record_media_path`,`local_identifier`,`mime_type`,`sync_url`,`record_id`) VALUES (nullif(?, 0),?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: RecordMedia) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.recordMediaPath)
        statement.bindText(3, entity.localIdentifier)
        statement.bindText(4, entity.mimeType)
        statement.bindText(5, entity.syncUrl)
        statement.bindLong(6, entity.recordId)
      }
    }
    this.__deleteAdapterOfRecordMedia = object : EntityDeleteOrUpdateAdapter<RecordMedia>() {
      public override fun createQuery(): String = "DELETE FROM `record_media` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: RecordMedia) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfRecordMedia = object : EntityDeleteOrUpdateAdapter<RecordMedia>() {
      public override fun createQuery(): String =
          "UPDATE OR REPLACE `record_media` SET `id` = ?,`record_media_path` = ?,`local_identifier` = ?,`mime_type` = ?,`sync_url` = ?,`record_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: RecordMedia) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.recordMediaPath)
        statement.bindText(3, entity.localIdentifier)
        statement.bindText(4, entity.mimeType)
        statement.bindText(5, entity.syncUrl)
        statement.bindLong(6, entity.recordId)
        // Parameter 7 is the WHERE key and parameter 1 writes the same id back, so the row keeps
        // its key. With OR REPLACE, a row that conflicts on a constraint is removed so the update
        // can go through.
        statement.bindLong(7, entity.id)
      }
    }
    this.__updateAdapterOfRecordMedia_1 = object : EntityDeleteOrUpdateAdapter<RecordMedia>() {
      // OR ABORT makes a conflicting update throw. Because the whole list runs in one transaction,
      // that exception also rolls back the rows of the list already updated.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `record_media` SET `id` = ?,`record_media_path` = ?,`local_identifier` = ?,`mime_type` = ?,`sync_url` = ?,`record_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: RecordMedia) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.recordMediaPath)
        statement.bindText(3, entity.localIdentifier)
        statement.bindText(4, entity.mimeType)
        statement.bindText(5, entity.syncUrl)
        statement.bindLong(6, entity.recordId)
        statement.bindLong(7, entity.id)
      }
    }
    // The upsert first tries a plain INSERT, which fails on an existing id instead of ignoring it.
    // The adapter then falls back to the UPDATE by id below.
    this.__upsertAdapterOfRecordMedia = EntityUpsertAdapter<RecordMedia>(object : EntityInsertAdapter<RecordMedia>() {
      public override fun createQuery(): String =
          "INSERT INTO `record_media` (`id`,`record_media_path`,`local_identifier`,`mime_type`,`sync_url`,`record_id`) VALUES (nullif(?, 0),?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: RecordMedia) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.recordMediaPath)
        statement.bindText(3, entity.localIdentifier)
        statement.bindText(4, entity.mimeType)
        statement.bindText(5, entity.syncUrl)
        statement.bindLong(6, entity.recordId)
      }
    }, object : EntityDeleteOrUpdateAdapter<RecordMedia>() {
      public override fun createQuery(): String =
          "UPDATE `record_media` SET `id` = ?,`record_media_path` = ?,`local_identifier` = ?,`mime_type` = ?,`sync_url` = ?,`record_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: RecordMedia) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.recordMediaPath)
        statement.bindText(3, entity.localIdentifier)
        statement.bindText(4, entity.mimeType)
        statement.bindText(5, entity.syncUrl)
        statement.bindLong(6, entity.recordId)
        statement.bindLong(7, entity.id)
      }
    })
  }

  /**
   * Here performBlocking(__db, false, true) means not read-only and inside a transaction. Returns
   * the new rowid, or -1 when OR IGNORE skipped the row.
   */
  public override fun insert(obj: RecordMedia): Long = performBlocking(__db, false, true) {
    _connection ->
    __insertAdapterOfRecordMedia.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns one id per argument, in argument order, with -1 wherever a row was ignored.
   */
  public override fun insert(vararg obj: RecordMedia): LongArray = performBlocking(__db, false, true) {
    _connection ->
    __insertAdapterOfRecordMedia.insertAndReturnIdsArray(_connection, obj)
  }

  /**
   * Matches on id only, so the entity's other fields are never compared; an absent id deletes
   * nothing.
   */
  public override fun delete(obj: RecordMedia): Unit = performBlocking(__db, false, true) {
    _connection ->
    __deleteAdapterOfRecordMedia.handle(_connection, obj)
  }

  /**
   * Returns the number of rows changed: 1 when the id exists, 0 otherwise.
   */
  public override fun update(obj: RecordMedia): Int = performBlocking(__db, false, true) {
    _connection ->
    __updateAdapterOfRecordMedia.handle(_connection, obj)
  }

  /**
   * Entities are updated one after another with the ABORT adapter, and their row counts are
   * discarded.
   */
  public override fun update(objList: List<RecordMedia>): Unit = performBlocking(__db, false, true) {
    _connection ->
    __updateAdapterOfRecordMedia_1.handleMultiple(_connection, objList)
  }

  /**
   * An existing id is overwritten field by field through the update fallback instead of being
   * skipped as insert would skip it.
   */
  public override fun upsert(obj: RecordMedia): Long = performBlocking(__db, false, true) {
    _connection ->
    __upsertAdapterOfRecordMedia.upsertAndReturnId(_connection, obj)
  }

  /**
   * Does the same work as delete(obj) but takes a bare id, so callers need no entity; an unknown
   * id changes nothing.
   */
  public override fun deleteRecordMedia(id: Long): Unit = performBlocking(__db, false, true) {
    _connection ->
    val _sql: String = "DELETE FROM record_media WHERE id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // One step runs the DELETE, and the finally closes the statement even when the bind or the
      // step throws.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun fetchRecordMediaByRecordId(recordId: Long): Flow<List<RecordMedia>> {
    val _sql: String = "SELECT * FROM record_media WHERE record_id=?"
    // The table array lists what triggers a new run of this block, so every write to record_media
    // makes the Flow emit a fresh list. The false argument runs the read outside a transaction.
    return createFlow(__db, false, arrayOf("record_media"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, recordId)
        // Column positions are looked up once, before the loop; a missing column throws here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRecordMediaPath: Int = getColumnIndexOrThrow(_stmt, "record_media_path")
        val _columnIndexOfLocalIdentifier: Int = getColumnIndexOrThrow(_stmt, "local_identifier")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mime_type")
        val _columnIndexOfSyncUrl: Int = getColumnIndexOrThrow(_stmt, "sync_url")
        val _columnIndexOfRecordId: Int = getColumnIndexOrThrow(_stmt, "record_id")
        val _result: MutableList<RecordMedia> = mutableListOf()
        // Each step moves to the next row. With no matching rows the loop ends at once and an
        // empty list is emitted.
        while (_stmt.step()) {
          val _item: RecordMedia
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpRecordMediaPath: String
          _tmpRecordMediaPath = _stmt.getText(_columnIndexOfRecordMediaPath)
          val _tmpLocalIdentifier: String
          _tmpLocalIdentifier = _stmt.getText(_columnIndexOfLocalIdentifier)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpSyncUrl: String
          _tmpSyncUrl = _stmt.getText(_columnIndexOfSyncUrl)
          val _tmpRecordId: Long
          _tmpRecordId = _stmt.getLong(_columnIndexOfRecordId)
          _item = RecordMedia(_tmpId,_tmpRecordMediaPath,_tmpLocalIdentifier,_tmpMimeType,_tmpSyncUrl,_tmpRecordId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list, since every column maps straight to a Long or a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
