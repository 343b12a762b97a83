/*
 * Deletes the `hike` row whose `id` equals the entity's id; bind reads no other field, so only the
 * key decides which row, if any, is removed.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import net.evvoro.evvoro.data.local.room.entity.Hike

@Suppress("USELESS_CAST", "UNCHECKED_CAST", "RemoveRedundantQualifierName")
class HikeDeleteAdapter : EntityDeleteOrUpdateAdapter<Hike>() {
    public override fun createQuery(): String = "DELETE FROM `hike` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: Hike) {
        statement.bindLong(1, entity.id)
    }
}
