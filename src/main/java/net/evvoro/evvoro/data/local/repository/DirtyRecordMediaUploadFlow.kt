/*
 * Turns a flow of dirty record-media lists into a flow of this hike. Each collection subscribes
 * upstream with a collector bound to the hike, which uploads each list before emitting.
 */
package net.evvoro.evvoro.data.local.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.RecordMedia

class DirtyRecordMediaUploadFlow(

    private val upstream: Flow<List<RecordMedia>>,
    private val hike: Hike

): Flow<Hike> {

    override suspend fun collect(collector: FlowCollector<Hike>) = upstream.collect(
        DirtyRecordMediaUploadCollector(collector, hike)
    )
}
