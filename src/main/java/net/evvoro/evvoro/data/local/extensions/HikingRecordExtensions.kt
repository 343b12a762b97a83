/*
 * Returns the latest-dated record, or null when the list is empty.
 */
package net.evvoro.evvoro.data.local.extensions

import net.evvoro.evvoro.data.local.room.entity.HikingRecord

val List<HikingRecord>.lastRecordOrNull get() = this.maxByOrNull { it.date }
