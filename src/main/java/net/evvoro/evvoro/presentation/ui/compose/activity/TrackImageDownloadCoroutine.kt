/*
 * Starts a track-image download through the view model and updates the Compose state behind an
 * image picker when the callback fires. invoke passes a lambda that forwards each result, with the
 * state objects held from construction, to handleDownloadedBitmap. That handler either selects the
 * downloaded bitmap, after making sure the background bitmap is among the choices, or falls back
 * to an existing list entry.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

class TrackImageDownloadCoroutine(
    private val activityViewModel: ActivityViewModel,
    private val context: Context,
    private val availableBitmaps: SnapshotStateList<Bitmap?>,
    private val trackImageBackgroundBitmap: MutableState<Bitmap?>,
    private val selectedBitmap: MutableState<Bitmap?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activityViewModel.downloadTrackImage(context) { bitmap: Bitmap? ->
            handleDownloadedBitmap(
                scope,
                availableBitmaps,
                trackImageBackgroundBitmap,
                selectedBitmap,
                bitmap,
            )
        }
    }

    companion object {
        private fun handleDownloadedBitmap(
            scope: CoroutineScope,
            list: SnapshotStateList<Bitmap?>,
            trackImageBackgroundBitmap: MutableState<Bitmap?>,
            selectedBitmap: MutableState<Bitmap?>,
            bitmap: Bitmap?,
        ) {
            if (bitmap != null) {
                // The background bitmap is inserted at index 1 only when absent, so repeated
                // downloads add no duplicate; add(1, ...) needs at least one entry already in the
                // list.
                if (!list.contains(trackImageBackgroundBitmap.value)) {
                    list.add(1, trackImageBackgroundBitmap.value)
                }

                selectedBitmap.value = bitmap
            } else {
                // No downloaded image: fall back to the third entry, or the first if there are fewer
                selectedBitmap.value = when {
                    // For example, a two-entry list selects entry 0, and an empty list selects
                    // null.
                    list.size >= 3 -> list[2]
                    else -> list.firstOrNull()
                }
            }
        }
    }
}
