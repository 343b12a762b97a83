/*
 * Hands the same hike to the collector unchanged, so the sync chain continues with it.
 */
package net.evvoro.evvoro.data.local.repository

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.room.entity.Hike

internal suspend fun passHikeOn(collector: FlowCollector<Hike>, hike: Hike): Unit {
    collector.emit(hike)
}
