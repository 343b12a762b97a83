/*
 * Binds a HikingRecord into an UPDATE OR ABORT that rewrites all eleven columns of the row whose
 * id matches. The DAO uses it for its list update.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import net.evvoro.evvoro.data.local.room.converter.DateConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDConverter
import net.evvoro.evvoro.data.local.room.converter.WeatherConverter
import net.evvoro.evvoro.data.local.room.entity.HikingRecord

internal class HikingRecordUpdateAbortAdapter : EntityDeleteOrUpdateAdapter<HikingRecord>() {
  /**
   * OR ABORT makes a uniqueness clash throw and undo this statement, rather than removing the
   * other row.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `hiking_record` SET `id` = ?,`hike_id` = ?,`hike_uuid` = ?,`recordDescription` = ?,`weather` = ?,`date` = ?,`location_id` = ?,`dirty` = ?,`update_sequence_number` = ?,`uuid` = ?,`encoded_id` = ? WHERE `id` = ?"

  /**
   * Parameters 1 to 11 fill the SET list in column order, and 12 fills the WHERE id. Both 1 and 12
   * take entity.id, so the key itself never changes, and a UUID that converts to null is bound as
   * NULL.
   */
  protected override fun bind(statement: SQLiteStatement, entity: HikingRecord) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.hikeID)
    val _tmpHikeUUID: String? = UUIDConverter.convertToDatabaseValue(entity.hikeUUID)
    if (_tmpHikeUUID == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpHikeUUID)
    }
    statement.bindText(4, entity.recordDescription)
    statement.bindText(5, WeatherConverter.convertToDatabaseValue(entity.weather))
    statement.bindLong(6, DateConverter.convertToDatabaseValue(entity.date))
    statement.bindLong(7, entity.locationID)
    val _tmpDirty: Int = if (entity.dirty) 1 else 0
    statement.bindLong(8, _tmpDirty.toLong())
    statement.bindLong(9, entity.updateSequenceNumber)
    val _tmpUuid: String? = UUIDConverter.convertToDatabaseValue(entity.uuid)
    if (_tmpUuid == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpUuid)
    }
    statement.bindText(11, entity.encodedID)
    statement.bindLong(12, entity.id)
  }
}
