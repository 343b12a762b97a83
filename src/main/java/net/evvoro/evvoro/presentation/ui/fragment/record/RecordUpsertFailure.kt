/*
 * Reports a failed record insert or update by hiding the loading view. It then shows a warning
 * dialog that pairs the waypoint failure title with the error's user-friendly message.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog

internal class RecordUpsertFailure(private val fragment: RecordEditorFragment, private val error: Error) {
    fun handle() {
        fragment.hideLoadingView()
        // The dialog and string helpers are the fragment's guarded variants, called after loading
        // is hidden.
        fragment.safeShowWarningDialog(
            fragment.safeGetString(R.string.alert_view_title_unable_to_add_or_update_waypoint),
            error.userFriendlyMessage
        )
    }
}
