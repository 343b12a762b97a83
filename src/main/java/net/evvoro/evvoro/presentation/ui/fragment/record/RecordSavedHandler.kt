/*
 * Finishes a successful save by logging an analytics event with the record description and hiding
 * the loading view. It then queues the saved record to be posted as a message event after a short
 * delay and closes the editor. The post is queued on the root view before dismiss runs.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

internal class RecordSavedHandler(private val fragment: RecordEditorFragment, private val record: HikingRecord) {
    fun handle() {
        AnalyticsManager.logEvent(
            AnalyticsEvent.RECORD_ADD,
            mapOf(AnalyticsEventParameter.RECORD.value to fragment.currentRecord.recordDescription)
        )

        fragment.hideLoadingView()

        // If the binding is already null, nothing is scheduled and the record is never posted.
        fragment.binding?.root?.postDelayed({
            postRecordMessage(record)
        },  DelayMillis.SHORT.delay)

        fragment.dismiss()
    }

    companion object {
        // Posts the saved record as a message event.
        fun postRecordMessage(record: HikingRecord) {
            EventBus.getDefault().post(MessageEvent.MessageRecord(record))
        }
    }
}
