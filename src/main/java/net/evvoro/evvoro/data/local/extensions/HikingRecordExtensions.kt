/*
 * Returns the latest-dated record, or null when the list is empty.
 */
package net.evvoro.evvoro.data.local.extensions

import net.evvoro.evvoro.data.local.room.entity.HikingRecord

fun List<HikingRecord>.getLastRecordOrNull() = this.maxByOrNull { it.date }
