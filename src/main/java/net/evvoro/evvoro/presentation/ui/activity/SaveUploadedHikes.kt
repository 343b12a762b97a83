/*
 * Upserts uploaded hikes through HikeRepository and waits for the first result. It then switches
 * to the main dispatcher, hides the loading view, and either opens the matching screen or shows a
 * retry warning for the same URI.
 */
package net.evvoro.evvoro.presentation.ui.activity

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment

suspend fun MainActivity.saveUploadedHikes(hikes: List<Hike>, uri: Uri) {
    // first() suspends until the repository flow's first emission and ignores the rest. A null
    // result skips both branches below, so only the loading view is hidden.
    val result = HikeRepository.getInstance().upsertHikes(hikes).first()

    // View and fragment work needs the main thread, while the upsert above runs on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        hideLoadingView()

        // On success the push is posted to the root view's queue, so it runs after this block
        // finishes. On failure the warning dialog is shown instead.
        result
            ?.map { insertedHikes ->
                binding.root.post { UploadSuccessHelpers.pushHikeFragment(insertedHikes, this@saveUploadedHikes) }
            }
            ?.getOrElse {
                MaterialAlertDialogFragment.safeShowWarning(
                    supportFragmentManager,
                    getString(R.string.general_unable_to_download),
                    getString(R.string.alert_view_message_unable_to_download_activity),
                    AlertDialogAction(getString(R.string.alert_view_action_retry_download)) {
                        // Retry re-runs the upload-success URI handling for the same URI.
                        UploadSuccessHelpers.handleUploadSuccessUri(uri, this@saveUploadedHikes)
                    },
                    AlertDialogAction(getString(R.string.general_cancel))
                )
            }
    }
}
