/*
 * Reacts only to a download-completion broadcast whose download id matches the one given at
 * construction. On a match it looks that id up in DownloadManager, can show a toast for the
 * paused, successful or failed state, and then passes the status to onComplete. With the default
 * null downloadManager the lookup is skipped and onComplete never runs.
 */
package net.evvoro.evvoro.presentation.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.ToastManager

class DownloadManagerReceiver(
    private val downloadId: Long = 0,
    private val downloadManager: DownloadManager? = null,
    private val shouldDisplayStatusToast: Boolean = true,
    val onComplete: (downloadCompletionResult: Int) -> Unit = {}
) : BroadcastReceiver() {

    private fun queryDownloadStatus(context: Context) {
        val query = DownloadManager.Query().also { it.setFilterById(downloadId) }
        downloadManager?.query(query)?.run {
            if (moveToFirst()) {
                // Any column index not above zero, including the -1 returned for a missing column,
                // makes the status STATUS_FAILED.
                val downloadStatus = getColumnIndex(
                    DownloadManager.COLUMN_STATUS
                ).takeIf { it > 0 }?.let {
                    getInt(it)
                } ?: DownloadManager.STATUS_FAILED
                if (shouldDisplayStatusToast) {
                    when (downloadStatus) {
                        DownloadManager.STATUS_PAUSED -> ToastManager.show(context, context.getString(R.string.general_download_paused))
                        DownloadManager.STATUS_SUCCESSFUL -> ToastManager.show(context, context.getString(R.string.general_download_complete))
                        DownloadManager.STATUS_FAILED -> {
                            ToastManager.show(context, context.getString(R.string.general_download_error))
                            // The failed entry is removed only on this branch, so it happens only
                            // when status toasts are enabled.
                            downloadManager.remove(downloadId)
                        }
                    }
                }

                // Runs whether or not a toast was shown, but only when the cursor has a first row.
                onComplete(downloadStatus)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent and a missing extra both become -1L, which is never treated as a match.
        val receivedDownloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
        if (receivedDownloadId != -1L && downloadId == receivedDownloadId) {
            // A null context falls back to the application context so the toast can still be
            // shown.
            queryDownloadStatus(context ?: EvvoroApplication.appContext())
        }
    }
}
