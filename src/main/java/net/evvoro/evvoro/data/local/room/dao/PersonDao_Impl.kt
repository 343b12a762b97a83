/*
 * Stores and reads `person` rows through a RoomDatabase. Four statement adapters bind a Person's
 * nine columns in one fixed order: id, uuid, encoded_id, name, email, mobile_phone, locale,
 * owner_id, updated_at. On the way in, UUIDs become text through UUIDConverter and the date
 * becomes a long through DateConverter; reads reverse both conversions. Every write goes through
 * performBlocking inside a write transaction and hands the connection to one adapter, and the
 * adapters are built once and reused. Every read is a Flow from createFlow that watches the person
 * table, so it reruns its query and maps rows back to Person objects whenever that table changes.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import net.evvoro.evvoro.data.local.room.converter.DateConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDConverter
import net.evvoro.evvoro.data.local.room.entity.Person
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Implements PersonDao against the single database passed in; every adapter and every flow below
 * uses that same database.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class PersonDao_Impl(
  private val database: RoomDatabase,
) : PersonDao() {
  /**
   * Used by both insert overloads. OR IGNORE makes a row that breaks a constraint get skipped
   * instead of raising an error. nullif(?, 0) stores an id of 0 as NULL, so a new Person with id 0
   * does not claim key 0.
   */
  private val insertAdapter: EntityInsertAdapter<Person> = object : EntityInsertAdapter<Person>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `person` (`id`,`uuid`,`encoded_id`,`name`,`email`,`mobile_phone`,`locale`,`owner_id`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    // Placeholder positions 1 to 9 must match the column order in the query above. Moving a column
    // in one without the other writes values into the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: Person) {
      statement.bindLong(1, entity.id)
      // When the converter returns null, the column gets SQL NULL instead of text. owner_id below
      // follows the same rule.
      val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
      if (_tmpUuid == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpUuid)
      }
      statement.bindText(3, entity.encodedID)
      statement.bindText(4, entity.name)
      statement.bindText(5, entity.email)
      statement.bindText(6, entity.mobilePhone)
      statement.bindText(7, entity.locale)
      val _tmpOwnerId: String? = UUIDConverter.convertToDatabaseValue(entity.ownerId)
      if (_tmpOwnerId == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpOwnerId)
      }
      // updated_at has no null branch, so the converted date is always bound as a long.
      val _tmpUpdatedAt: Long = DateConverter.convertToDatabaseValue(entity.updatedAt)
      statement.bindLong(9, _tmpUpdatedAt)
    }
  }

  /**
   * Matches on id alone, so every other field of the passed Person is ignored. A Person whose id
   * is in no row deletes nothing.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<Person> = object : EntityDeleteOrUpdateAdapter<Person>() {
    protected override fun createQuery(): String = "DELETE FROM `person` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Person) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * Used by update(Person). OR REPLACE means that if the new values collide with another row on a
   * uniqueness constraint, SQLite deletes that other row and then applies this update.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<Person> = object : EntityDeleteOrUpdateAdapter<Person>() {
    protected override fun createQuery(): String =
        "UPDATE OR REPLACE `person` SET `id` = ?,`uuid` = ?,`encoded_id` = ?,`name` = ?,`email` = ?,`mobile_phone` = ?,`locale` = ?,`owner_id` = ?,`updated_at` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Person) {
      statement.bindLong(1, entity.id)
      val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
      if (_tmpUuid == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpUuid)
      }
      statement.bindText(3, entity.encodedID)
      statement.bindText(4, entity.name)
      statement.bindText(5, entity.email)
      statement.bindText(6, entity.mobilePhone)
      statement.bindText(7, entity.locale)
      val _tmpOwnerId: String? = UUIDConverter.convertToDatabaseValue(entity.ownerId)
      if (_tmpOwnerId == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpOwnerId)
      }
      val _tmpUpdatedAt: Long = DateConverter.convertToDatabaseValue(entity.updatedAt)
      statement.bindLong(9, _tmpUpdatedAt)
      // Placeholder 10 is the WHERE key. It gets the same id as placeholder 1, so the row keeps
      // its key and only the other columns change.
      statement.bindLong(10, entity.id)
    }
  }

  /**
   * Used by update(List). OR ABORT turns a constraint collision into an exception instead of
   * removing the other row. That exception leaves the surrounding transaction, so rows updated
   * earlier in the same list are rolled back with it.
   */
  private val updatePeopleAdapter: EntityDeleteOrUpdateAdapter<Person> = object : EntityDeleteOrUpdateAdapter<Person>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `person` SET `id` = ?,`uuid` = ?,`encoded_id` = ?,`name` = ?,`email` = ?,`mobile_phone` = ?,`locale` = ?,`owner_id` = ?,`updated_at` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Person) {
      statement.bindLong(1, entity.id)
      val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
      if (_tmpUuid == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpUuid)
      }
      statement.bindText(3, entity.encodedID)
      statement.bindText(4, entity.name)
      statement.bindText(5, entity.email)
      statement.bindText(6, entity.mobilePhone)
      statement.bindText(7, entity.locale)
      val _tmpOwnerId: String? = UUIDConverter.convertToDatabaseValue(entity.ownerId)
      if (_tmpOwnerId == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpOwnerId)
      }
      val _tmpUpdatedAt: Long = DateConverter.convertToDatabaseValue(entity.updatedAt)
      statement.bindLong(9, _tmpUpdatedAt)
      statement.bindLong(10, entity.id)
    }
  }

  /**
   * Pairs an insert with an update keyed by id. The insert is tried first, and the update runs
   * when the insert fails on a uniqueness conflict.
   */
  private val upsertAdapter: EntityUpsertAdapter<Person> = EntityUpsertAdapter(
      object : EntityInsertAdapter<Person>() {
        // Has no conflict clause, unlike insertAdapter, so a duplicate raises the error that sends
        // the upsert to its update half. It still stores id 0 as NULL.
        protected override fun createQuery(): String =
            "INSERT INTO `person` (`id`,`uuid`,`encoded_id`,`name`,`email`,`mobile_phone`,`locale`,`owner_id`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: Person) {
          statement.bindLong(1, entity.id)
          val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
          if (_tmpUuid == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpUuid)
          }
          statement.bindText(3, entity.encodedID)
          statement.bindText(4, entity.name)
          statement.bindText(5, entity.email)
          statement.bindText(6, entity.mobilePhone)
          statement.bindText(7, entity.locale)
          val _tmpOwnerId: String? = UUIDConverter.convertToDatabaseValue(entity.ownerId)
          if (_tmpOwnerId == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpOwnerId)
          }
          val _tmpUpdatedAt: Long = DateConverter.convertToDatabaseValue(entity.updatedAt)
          statement.bindLong(9, _tmpUpdatedAt)
        }
      },
      object : EntityDeleteOrUpdateAdapter<Person>() {
        // A plain UPDATE, so a collision with a different row's unique value makes the call throw.
        protected override fun createQuery(): String =
            "UPDATE `person` SET `id` = ?,`uuid` = ?,`encoded_id` = ?,`name` = ?,`email` = ?,`mobile_phone` = ?,`locale` = ?,`owner_id` = ?,`updated_at` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: Person) {
          statement.bindLong(1, entity.id)
          val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
          if (_tmpUuid == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpUuid)
          }
          statement.bindText(3, entity.encodedID)
          statement.bindText(4, entity.name)
          statement.bindText(5, entity.email)
          statement.bindText(6, entity.mobilePhone)
          statement.bindText(7, entity.locale)
          val _tmpOwnerId: String? = UUIDConverter.convertToDatabaseValue(entity.ownerId)
          if (_tmpOwnerId == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpOwnerId)
          }
          val _tmpUpdatedAt: Long = DateConverter.convertToDatabaseValue(entity.updatedAt)
          statement.bindLong(9, _tmpUpdatedAt)
          // The WHERE clause binds the raw id. For a Person with id 0, the update half therefore
          // looks for key 0 even though the insert half would have sent NULL.
          statement.bindLong(10, entity.id)
        }
      },
  )

  /**
   * Emits every person, newest updated_at first, and emits again after any write to the person
   * table.
   */
  public override fun fetchPeople(): Flow<List<Person>> {
    val _sql: String = "SELECT * FROM person ORDER BY updated_at DESC"
    return createFlow(database, false, arrayOf("person")) { _connection ->
      val _result: MutableList<Person> = mutableListOf()
      // A fresh statement is prepared on each rerun of the flow and is closed in finally, even
      // when mapping a row throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once per run, before stepping through rows. If any column
        // is missing from the result, getColumnIndexOrThrow fails the query instead of reading the
        // wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfMobilePhone: Int = getColumnIndexOrThrow(_stmt, "mobile_phone")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        while (_stmt.step()) {
          val _item: Person
          // Person is created empty and filled field by field, so it needs a no-argument
          // constructor and writable properties.
          _item = Person()
          _item.id = _stmt.getLong(_columnIndexOfId)
          val _tmpUuid: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUuid)
          }
          // uuid must turn into a non-null UUID. A NULL column, or any text the converter maps to
          // null, makes error() throw, and that exception ends the flow.
          val _tmp_1: UUID? = UUIDConverter.convertToEntityProperty(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUuid = _tmp_1
          }
          _item.uuid = _tmpUuid
          // These five text columns are read with getText and no null check, so they are expected
          // never to hold NULL.
          _item.encodedID = _stmt.getText(_columnIndexOfEncodedID)
          _item.name = _stmt.getText(_columnIndexOfName)
          _item.email = _stmt.getText(_columnIndexOfEmail)
          _item.mobilePhone = _stmt.getText(_columnIndexOfMobilePhone)
          _item.locale = _stmt.getText(_columnIndexOfLocale)
          val _tmpOwnerId: UUID?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfOwnerId)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfOwnerId)
          }
          // Unlike uuid, owner_id may be NULL and stays null on the Person.
          _tmpOwnerId = UUIDConverter.convertToEntityProperty(_tmp_2)
          _item.ownerId = _tmpOwnerId
          val _tmp_3: Long
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The stored long goes back through DateConverter, the reverse of the bind in the
          // adapters.
          val _tmpUpdatedAt = DateConverter.convertToEntityProperty(_tmp_3)
          _item.updatedAt = _tmpUpdatedAt
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun fetchPeopleByUUIDs(uuids: List<UUID>): Flow<List<Person>> {
    // The SQL is built once, outside the flow, because the list size is fixed for the life of the
    // returned Flow. For 3 UUIDs it becomes "SELECT * FROM person WHERE uuid IN (?,?,?)". For an
    // empty list it becomes "IN ()", which SQLite accepts and which matches no row.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM person WHERE uuid IN (")
    val _inputSize: Int = uuids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(database, false, arrayOf("person")) { _connection ->
      val _result: MutableList<Person> = mutableListOf()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding starts at index 1, one placeholder per list element in list order, and is
        // repeated on every rerun. Results carry no ORDER BY, so they need not follow the input
        // order, and a UUID listed twice still yields its row once.
        var _argIndex: Int = 1
        for (_item: UUID in uuids) {
          val _tmp: String? = UUIDConverter.convertToDatabaseValue(_item)
          if (_tmp == null) {
            // A UUID the converter maps to null is bound as NULL, and `uuid IN (NULL)` never
            // matches.
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfMobilePhone: Int = getColumnIndexOrThrow(_stmt, "mobile_phone")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        while (_stmt.step()) {
          val _item_1: Person
          _item_1 = Person()
          _item_1.id = _stmt.getLong(_columnIndexOfId)
          val _tmpUuid: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmp_2: UUID? = UUIDConverter.convertToEntityProperty(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUuid = _tmp_2
          }
          _item_1.uuid = _tmpUuid
          _item_1.encodedID = _stmt.getText(_columnIndexOfEncodedID)
          _item_1.name = _stmt.getText(_columnIndexOfName)
          _item_1.email = _stmt.getText(_columnIndexOfEmail)
          _item_1.mobilePhone = _stmt.getText(_columnIndexOfMobilePhone)
          _item_1.locale = _stmt.getText(_columnIndexOfLocale)
          val _tmpOwnerId: UUID?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfOwnerId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfOwnerId)
          }
          _tmpOwnerId = UUIDConverter.convertToEntityProperty(_tmp_3)
          _item_1.ownerId = _tmpOwnerId
          val _tmp_4: Long
          _tmp_4 = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpUpdatedAt = DateConverter.convertToEntityProperty(_tmp_4)
          _item_1.updatedAt = _tmpUpdatedAt
          _result.add(_item_1)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the person with this id, or null when no row has it. The query reruns after any write to
   * the person table, not only writes to this row.
   */
  public override fun fetchPersonById(id: Long): Flow<Person?> {
    val _sql: String = "SELECT * FROM person WHERE id=?"
    return createFlow(database, false, arrayOf("person")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfEncodedID: Int = getColumnIndexOrThrow(_stmt, "encoded_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfMobilePhone: Int = getColumnIndexOrThrow(_stmt, "mobile_phone")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: Person?
        if (_stmt.step()) {
          val _tmpResult: Person
          _tmpResult = Person()
          _tmpResult.id = _stmt.getLong(_columnIndexOfId)
          val _tmpUuid: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmp_1: UUID? = UUIDConverter.convertToEntityProperty(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpUuid = _tmp_1
          }
          _tmpResult.uuid = _tmpUuid
          _tmpResult.encodedID = _stmt.getText(_columnIndexOfEncodedID)
          _tmpResult.name = _stmt.getText(_columnIndexOfName)
          _tmpResult.email = _stmt.getText(_columnIndexOfEmail)
          _tmpResult.mobilePhone = _stmt.getText(_columnIndexOfMobilePhone)
          _tmpResult.locale = _stmt.getText(_columnIndexOfLocale)
          val _tmpOwnerId: UUID?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfOwnerId)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfOwnerId)
          }
          _tmpOwnerId = UUIDConverter.convertToEntityProperty(_tmp_2)
          _tmpResult.ownerId = _tmpOwnerId
          val _tmp_3: Long
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpUpdatedAt = DateConverter.convertToEntityProperty(_tmp_3)
          _tmpResult.updatedAt = _tmpUpdatedAt
          _result = _tmpResult
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the calling thread until the write transaction commits.
   */
  public override fun delete(obj: Person) {
    performBlocking(database, false, true, fun(_connection: SQLiteConnection) {
      deleteAdapter.handle(_connection, obj)
    })
  }

  /**
   * Returns how many rows the statement changed: 0 when no row has obj.id, 1 otherwise.
   */
  public override fun update(obj: Person): Int = performBlocking(database, false, true,
      fun(_connection: SQLiteConnection): Int = updateAdapter.handle(_connection, obj))

  /**
   * Runs the insert-then-update pair from upsertAdapter inside one write transaction and returns
   * the id that upsertAndReturnId reports.
   */
  public override fun upsert(obj: Person): Long = performBlocking(database, false, true,
      fun(_connection: SQLiteConnection): Long = upsertAdapter.upsertAndReturnId(_connection, obj))

  /**
   * Returns the row id that insertAndReturnId reports. Because of OR IGNORE, a conflicting Person
   * adds no row.
   */
  public override fun insert(obj: Person): Long = performBlocking(database, false, true,
      fun(_connection: SQLiteConnection): Long = insertAdapter.insertAndReturnId(_connection, obj))

  /**
   * The whole list is updated inside one transaction, one statement execution per element. An
   * abort on any element undoes the earlier ones.
   */
  public override fun update(objList: List<Person>) {
    performBlocking(database, false, true, fun(_connection: SQLiteConnection) {
      updatePeopleAdapter.handleMultiple(_connection, objList)
    })
  }

  /**
   * Inserts every argument inside one transaction and returns one id per argument, in argument
   * order.
   */
  public override fun insert(vararg obj: Person): LongArray = performBlocking(database, false, true,
      fun(_connection: SQLiteConnection): LongArray = insertAdapter.insertAndReturnIdsArray(_connection, obj))

  public companion object {
    // Empty, so no type-converter instances have to be handed to the database for this DAO.
    // UUIDConverter and DateConverter are called directly by name.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
