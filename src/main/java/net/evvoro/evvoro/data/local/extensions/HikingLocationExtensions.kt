/*
 * Returns the latest-dated location, or a new HikingLocation when the list is empty.
 */
package net.evvoro.evvoro.data.local.extensions

import net.evvoro.evvoro.data.local.room.entity.HikingLocation

fun List<HikingLocation>.getLastLocation() = this.maxByOrNull { it.date } ?: HikingLocation()
