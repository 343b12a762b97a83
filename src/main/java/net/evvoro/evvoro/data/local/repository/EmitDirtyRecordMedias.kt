/*
 * Emits the whole dirty RecordMedia list as one value into the receiving flow collector.
 */
package net.evvoro.evvoro.data.local.repository

import kotlinx.coroutines.flow.FlowCollector

import net.evvoro.evvoro.data.local.room.entity.RecordMedia

internal suspend fun FlowCollector<List<RecordMedia>>.emitDirtyRecordMedias(
    dirtyRecordMedias: List<RecordMedia>
) {
    emit(dirtyRecordMedias)
}
