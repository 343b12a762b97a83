/*
 * Pauses tracking, then on the main thread shows a warning about a track segment that could not be
 * created and returns the hike through onComplete.
 */
package net.evvoro.evvoro.presentation.service

import android.content.Context

import androidx.fragment.app.FragmentManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment

suspend fun startTrackingWithWarning(
    manager: FragmentManager?,
    onComplete: (hike: Hike) -> Unit,
    hike: Hike,
    context: Context
) {
    LocationTrackingManager.pauseTracking()
    // The switch to Main comes after pauseTracking finishes, because showing the dialog fragment
    // and running the caller's callback are UI work.
    withContext(Dispatchers.Main) {
        if (manager != null) {
            MaterialAlertDialogFragment.safeShowWarning(
                manager,
                context.getString(R.string.alert_view_title_unable_to_create_track_segment)
            )
        }
        // This runs even when manager is null, so the caller always gets the hike back.
        onComplete(hike)
    }
}
