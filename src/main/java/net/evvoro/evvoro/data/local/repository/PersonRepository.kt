/*
 * Wraps the Room person DAO so that writes return Result values instead of throwing, while reads
 * pass straight through, and shares one lazily built instance.
 */
package net.evvoro.evvoro.data.local.repository

import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.local.room.dao.PersonDao
import net.evvoro.evvoro.data.local.room.entity.Person
import java.util.UUID

class PersonRepository(private val personDao: PersonDao) {


    /**
     * Returns the same entity, given the DAO's row id unless the DAO returned -1, in which case
     * its existing id is kept.
     */
    fun upsertPerson(entity: Person): Result<Person> {
        return try {
            var result = personDao.upsert(entity)
            if(result != -1L)
                entity.id = result
            Result.success(entity)
        } catch (e: Exception) {
            Result.failure(Error("Failed to insertPerson() : " + e.message))
        }
    }

    fun deletePerson(entity: Person): Result<Long> {
        return try {
            personDao.delete(entity)
            Result.success(entity.id)
        } catch (e: Exception) {
            Result.failure(Error("Failed to deletePerson() : " + e.message))
        }
    }

    fun fetchPeople() = personDao.fetchPeople()

    fun fetchPeopleByIds(uuids: List<UUID>) = personDao.fetchPeopleByUUIDs(uuids)

    companion object {
        @Volatile private var instance: PersonRepository? = null
        fun getInstance(
            personDao: PersonDao = AppDatabase.getInstance().personDao()
        ) =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two racing threads from both
                // building a repository, and later calls ignore the personDao argument.
                instance ?: PersonRepository(personDao).also { instance = it }
            }
    }

}
