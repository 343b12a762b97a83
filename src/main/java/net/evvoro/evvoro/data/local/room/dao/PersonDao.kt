/*
 * Reads `person` rows as Flows that re-emit whenever the table changes; writes are inherited from
 * BaseDao.
 */
package net.evvoro.evvoro.data.local.room.dao

import androidx.room.Dao
import androidx.room.Query

import java.util.UUID

import kotlinx.coroutines.flow.Flow

import net.evvoro.evvoro.data.local.room.entity.Person

@Dao
abstract class PersonDao : BaseDao<Person> {

    @Query("SELECT * FROM person ORDER BY updated_at DESC")
    abstract fun fetchPeople(): Flow<List<Person>>

    /**
     * The return type is non-null, so this query is meant for ids that exist.
     */
    @Query("SELECT * FROM person WHERE id=:id")
    abstract fun fetchPersonById(id: Long): Flow<Person?>

    /**
     * Each UUID in the list becomes its own IN placeholder, and an empty list emits an empty list.
     */
    @Query("SELECT * FROM person WHERE uuid IN (:uuids)")
    abstract fun fetchPeopleByUUIDs(uuids: List<UUID>): Flow<List<Person>>
}
