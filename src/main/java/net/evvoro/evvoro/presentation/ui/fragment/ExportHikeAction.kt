/*
 * Exports a hike to a file in the chosen format, then shares the file or reports the error. The
 * writer's result has two branches, success and failure. Each branch switches to the main
 * dispatcher and hands off to ShareExportedFileAction or ShowExportErrorAction, which also hide
 * the loading view.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.common.enums.ExportFormat
import net.evvoro.evvoro.data.local.file.GeoJSONWriter
import net.evvoro.evvoro.data.local.file.GpxWriter
import net.evvoro.evvoro.data.local.file.KmlWriter
import net.evvoro.evvoro.data.local.room.entity.Hike

class ExportHikeAction(
    private val hike: Hike,
    private val format: ExportFormat,
    private val fragment: MainFragment
) {
    suspend operator fun invoke() {
        // Tracks and records are loaded first when the hike has none yet
        if (hike.isEmpty()) hike.fetchTracksAndRecords()
        val file = when (format) {
            ExportFormat.GPX -> GpxWriter.writeToFile(hike, fragment.requireContext())
            ExportFormat.KML -> KmlWriter.writeToFile(hike, fragment.requireContext())
            ExportFormat.GEO_JSON -> GeoJSONWriter.writeToFile(hike, fragment.requireContext())
            else -> return
        }
        file
            .onSuccess {
                withContext(Dispatchers.Main) {
                    ShareExportedFileAction(fragment, it).invoke(this)
                }
            }
            .onFailure {
                withContext(Dispatchers.Main) {
                    ShowExportErrorAction(fragment, it).invoke(this)
                }
            }
    }
}
