/*
 * Adds to BaseDao a lookup of a HikingLocation by id, returned as a Flow.
 */
package net.evvoro.evvoro.data.local.room.dao

import kotlinx.coroutines.flow.Flow

import net.evvoro.evvoro.data.local.room.entity.HikingLocation

abstract class HikingLocationDao : BaseDao<HikingLocation> {
    abstract fun fetchHikingLocationById(id: Long): Flow<HikingLocation?>
}
