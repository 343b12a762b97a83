/*
 * Turns a flow of dirty track-point lists into a flow of this hike. Each collection subscribes
 * upstream with a collector bound to the hike, which uploads each list before emitting.
 */
package net.evvoro.evvoro.data.local.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.TrackPoint

class DirtyTrackPointUploadFlow(

    private val upstream: Flow<List<TrackPoint>>,
    private val hike: Hike

): Flow<Hike> {

    override suspend fun collect(collector: FlowCollector<Hike>) = upstream.collect(
        DirtyTrackPointUploadCollector(collector, hike)
    )

}
