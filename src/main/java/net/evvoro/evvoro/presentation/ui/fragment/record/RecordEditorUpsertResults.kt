/*
 * The three outcomes of RecordEditorFragment.upsertRecord(newRecord): a saved record goes to
 * RecordSavedHandler, and either failure hides the loading view and tells the user it was not saved.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import android.widget.Toast
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

internal fun showUpsertSuccess(fragment: RecordEditorFragment, record: HikingRecord) {
    RecordSavedHandler(fragment, record).handle()
}

internal fun showUpsertPutError(fragment: RecordEditorFragment, error: Error) = showUpsertError(fragment, error)

internal fun showUpsertError(fragment: RecordEditorFragment, error: Error) {
    fragment.hideLoadingView()
    fragment.context?.let { Toast.makeText(it, fragment.safeGetString(R.string.toast_text_not_saved), Toast.LENGTH_SHORT).show() }
}
