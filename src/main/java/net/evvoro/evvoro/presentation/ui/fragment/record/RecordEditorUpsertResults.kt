/*
 * The three outcomes of RecordEditorFragment.upsertRecord(newRecord): a saved record goes to
 * RecordSavedHandler, a failed putDataToRecord to RecordPutDataFailure and a failed upsert to
 * RecordUpsertFailure.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import net.evvoro.evvoro.data.local.room.entity.HikingRecord

internal fun showUpsertSuccess(fragment: RecordEditorFragment, record: HikingRecord) {
    RecordSavedHandler(fragment, record).handle()
}

internal fun showUpsertPutError(fragment: RecordEditorFragment, error: Error) = RecordPutDataFailure(fragment, error).handle()

internal fun showUpsertError(fragment: RecordEditorFragment, error: Error) = RecordUpsertFailure(fragment, error).handle()
