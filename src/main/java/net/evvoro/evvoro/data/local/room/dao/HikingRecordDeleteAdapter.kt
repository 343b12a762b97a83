/*
 * Deletes one hiking_record row by its id for the DAO's delete call; only id is bound, so the rest
 * of the entity is ignored.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import net.evvoro.evvoro.data.local.room.entity.HikingRecord

internal class HikingRecordDeleteAdapter : EntityDeleteOrUpdateAdapter<HikingRecord>() {
  protected override fun createQuery(): String = "DELETE FROM `hiking_record` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: HikingRecord) {
    statement.bindLong(1, entity.id)
  }
}
