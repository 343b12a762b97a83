/*
 * Loads the edited record once. The observer detaches itself on the first value, copies the merged
 * record into the fragment when one exists, then seeds the image list from it and redraws.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import net.evvoro.evvoro.data.local.room.relation.HikingRecordAndHikingLocationWithRecordMedia

class RecordOnceObserver(
    private val liveData: LiveData<HikingRecordAndHikingLocationWithRecordMedia?>,
    private val fragment: RecordEditorFragment
) : Observer<HikingRecordAndHikingLocationWithRecordMedia?> {
    override fun onChanged(value: HikingRecordAndHikingLocationWithRecordMedia?) {
        // Removing first means later emissions from this LiveData are ignored.
        liveData.removeObserver(this)
        value?.let {
            fragment.currentRecord = it.mergedRecord
        }

        // On null, the fragment's existing record is kept and its images are still loaded.
        fragment.recordImages = fragment.currentRecord.imageFiles.toMutableList()
        fragment.updateView()
    }
}
