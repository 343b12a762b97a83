/*
 * Stores each emitted hike on the fragment's current record and counts every media item across all
 * of the hike's records. It then refreshes the banner with that total.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.data.local.room.entity.Hike

class HikeCollector(private val fragment: RecordEditorFragment) : FlowCollector<Hike> {
    override suspend fun emit(value: Hike) {
        fragment.currentRecord.hike = value

        val records = value.records

        val recordMedias = ArrayList<Any?>()
        val recordIterator = records.iterator()

        while (recordIterator.hasNext()) {
            val record = recordIterator.next()
            val medias = record.recordMedias
            recordMedias.addAll(medias)
        }

        // Two records holding 2 and 3 medias give a total of 5.
        fragment.totalMedias = recordMedias.size
        // The count is computed on the emitting context, but the banner is a view update, so it is
        // switched to the main thread.
        withContext(Dispatchers.Main) {
            fragment.updateBanner()
        }
    }
}
