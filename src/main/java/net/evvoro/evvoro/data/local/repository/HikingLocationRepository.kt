/*
 * Wraps the hiking location DAO and turns its exceptions into Result values. getInstance supplies
 * one shared repository. update only copies a Location's fields onto an existing entity in memory.
 * upsert is the method that writes an entity and stores the id it gets back.
 */
package net.evvoro.evvoro.data.local.repository

import android.location.Location

import java.util.Date

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.fail
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.local.room.dao.HikingLocationDao
import net.evvoro.evvoro.data.local.room.entity.HikingLocation

class HikingLocationRepository(private val hikingLocationDao: HikingLocationDao) {

  companion object {
    @Volatile
    private var instance: HikingLocationRepository? = null

    /**
     * The default argument is evaluated on every call, even after the instance exists. A DAO
     * passed after the first call is ignored.
     */
    fun getInstance(hikingLocationDao: HikingLocationDao = AppDatabase.getInstance().hikingLocationDAO()) =
      instance ?: synchronized(this) {
        instance ?: HikingLocationRepository(hikingLocationDao).also { instance = it }
      }
  }

  fun delete(entity: HikingLocation): Result<Boolean> = try {
    // A failure becomes an Error holding only the exception message. Success always carries true.
    AppDatabase.getInstance().runInTransaction(Runnable { hikingLocationDao.delete(entity) })
    Result.success(true)
  } catch (e: Exception) {
    Result.failure(Error(e.message))
  }

  // Update Location
  fun update(prevEntity: HikingLocation?, location: Location): HikingLocation? =
    prevEntity?.apply {
      latitude = location.latitude
      longitude = location.longitude
      altitude = location.altitude
      horizontalAccuracy = location.accuracy.toDouble()
      verticalAccuracy = location.verticalAccuracyMeters.toDouble()
      speed = location.speed.toDouble()
      course = location.bearing.toDouble()
      date = Date(location.time)
    }

  fun upsert(entity: HikingLocation): Result<HikingLocation> = try {
    entity.run {
      when {
        entity.isEmpty() -> fail(this@HikingLocationRepository.TAG, "invalid hiking location")
      }
      val retrievedId = hikingLocationDao.upsert(this)

      // A return of -1 leaves the id unchanged. Any other value, say 42, becomes the entity's id.
      // The same object that was passed in is returned.
      if (retrievedId != -1L) {
        this.apply {
          id = retrievedId
        }
      }
      Result.success(this)
    }
  } catch (e: Exception) {
    // Unlike delete, this Error holds e.toString(), which includes the exception class name.
    Result.failure(Error(e.toString()))
  }
}
