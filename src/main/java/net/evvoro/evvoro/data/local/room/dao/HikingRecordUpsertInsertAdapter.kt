/*
 * Supplies the insert half of the DAO's upsert. It is a plain INSERT with no conflict clause, so a
 * clash raises an error that EntityUpsertAdapter catches before trying the update half.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import net.evvoro.evvoro.data.local.room.converter.DateConverter
import net.evvoro.evvoro.data.local.room.converter.UUIDConverter
import net.evvoro.evvoro.data.local.room.converter.WeatherConverter
import net.evvoro.evvoro.data.local.room.entity.HikingRecord

internal class HikingRecordUpsertInsertAdapter : EntityInsertAdapter<HikingRecord>() {
  /**
   * nullif(?, 0) sends an id of 0 as NULL, while a nonzero id such as 42 is stored as 42. A clash
   * on an existing id raises, which leads the upsert to update instead.
   */
  protected override fun createQuery(): String =
      "INSERT INTO `hiking_record` (`id`,`hike_id`,`hike_uuid`,`recordDescription`,`weather`,`date`,`location_id`,`dirty`,`update_sequence_number`,`uuid`,`encoded_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

  /**
   * Parameter numbers follow the column list order. A UUID that converts to null is bound as NULL,
   * and dirty is stored as 1 or 0.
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
  }
}
