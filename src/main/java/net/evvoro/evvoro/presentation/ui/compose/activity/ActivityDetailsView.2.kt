/*
 * Resolves the hosting activity from a context and shows the activity editor, opened on a given
 * tab, inside a bottom sheet.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.extensions.fullPageSheet
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

// Opens the activity editor in a full-page bottom sheet that cannot be dragged away.
private fun showActivityEditorView(context: Context, model: ActivityViewModel, tab: ActivityEditorTab) {
    val activity = context.activity
    // When the context resolves to no activity, nothing is shown and the call returns silently.
    if (activity != null) {
        val dismiss = BottomSheetDismissType.DisableDragToDismiss(false)
        // The content lambda receives a hide function first; its second argument is not used here.
        activity.showBottomSheet(dismiss = dismiss) { hideBottomSheet, _ ->
            val modifier = Modifier.fullPageSheet()
            // The editor's trailing callback calls hideBottomSheet, so the editor itself closes
            // the sheet.
            ActivityEditorView(model, tab, modifier) { hideBottomSheet() }
        }
    }
}
