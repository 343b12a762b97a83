/*
 * Handles a failed insert or update of a record. It hides the loading view, then shows a warning
 * dialog titled with the waypoint add-or-update failure text, with the error's user-friendly
 * message as the body.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog

internal class RecordPutDataFailure(private val fragment: RecordEditorFragment, private val error: Error) {
    fun handle() {
        // Hiding comes first so the loading view does not linger under the dialog.
        fragment.hideLoadingView()
        fragment.safeShowWarningDialog(
            fragment.safeGetString(R.string.alert_view_title_unable_to_add_or_update_waypoint),
            error.userFriendlyMessage
        )
    }
}
