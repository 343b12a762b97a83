/*
 * Finishes a failed export by hiding the loading view and showing the error's user-friendly
 * message as a toast. ExportHikeAction calls it on the main dispatcher.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.presentation.util.ToastManager

class ShowExportErrorAction(private val fragment: MainFragment, private val error: Throwable) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.hideLoadingView()
        ToastManager.show(fragment.requireContext(),error.userFriendlyMessage)
    }
}
