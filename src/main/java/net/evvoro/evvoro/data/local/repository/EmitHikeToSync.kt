/*
 * Emits the hike unchanged to the collector, passing it on as this step's value.
 */
package net.evvoro.evvoro.data.local.repository

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.room.entity.Hike

internal suspend fun emitHikeToSync(collector: FlowCollector<Hike>, hike: Hike): Unit {
    collector.emit(hike)
}
