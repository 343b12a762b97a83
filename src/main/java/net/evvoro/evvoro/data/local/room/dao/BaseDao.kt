/*
 * Generic Room DAO that gives each entity DAO insert, update and delete. Every insert and update
 * uses IGNORE, so a conflicting row is skipped instead of throwing.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> where T : ObjDaoInterface {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg obj: T): LongArray

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(obj: T): Int

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(objList: List<T>)

    /**
     * This is the same IGNORE insert as insert(obj), so an existing row with the same key stays
     * unchanged and -1 is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun upsert(obj: T): Long

    @Delete
    fun delete(obj: T)

}
