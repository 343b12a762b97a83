/*
 * Reads the previous record once to prefill the editor. It takes the merged previous record when
 * present and copies its weather; the location is copied only when the current record has none.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import net.evvoro.evvoro.data.local.room.relation.HikingRecordAndHikingLocationWithRecordMedia

class PrevRecordOnceObserver(
    private val liveData: LiveData<HikingRecordAndHikingLocationWithRecordMedia?>,
    private val fragment: RecordEditorFragment
) : Observer<HikingRecordAndHikingLocationWithRecordMedia?> {
    override fun onChanged(value: HikingRecordAndHikingLocationWithRecordMedia?) {
        // Detaching on the first value makes this a one-shot read.
        liveData.removeObserver(this)
        if (value != null) {
            fragment.prevRecord = value.mergedRecord
        }
        // Weather is always overwritten, even on null, from whatever prevRecord already held.
        fragment.setWeather(fragment.prevRecord.weather)
        // A location already set on the current record is never replaced.
        if (fragment.currentRecord.location.isEmpty()) {
            fragment.setLocation(fragment.prevRecord.location.toLocation())
        }
    }
}
