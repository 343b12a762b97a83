/*
 * Finishes a successful export by hiding the loading view and passing the file's content URI and
 * an invitation message to shareUri. The Error that shareUri returns is handed back to the caller
 * unchanged.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import java.io.File
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.extensions.contentUri
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.shareUri

class ShareExportedFileAction(private val fragment: MainFragment, private val file: File) {
    suspend operator fun invoke(scope: CoroutineScope): Error? {
        fragment.hideLoadingView()
        return fragment.requireContext().shareUri(file.contentUri(fragment.requireContext()), fragment.safeGetString(R.string.share_download_evvoro_app_to_record_your_activity_easily))
    }
}
