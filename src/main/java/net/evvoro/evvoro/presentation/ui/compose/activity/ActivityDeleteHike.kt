/*
 * Deletes the activity held by the view model through the hike repository. On success it leaves
 * the screen, and on failure it raises the deletion error alert. Both outcomes switch to the main
 * dispatcher, because the caller may be suspended on any thread.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

internal suspend fun activityDeleteHike(
    activityViewModel: ActivityViewModel,
    popFragment: () -> Unit,
    context: Context,
    warningAlertDialogData: MutableState<Pair<String, String?>?>,
) {
    val result = HikeRepository.getInstance().deleteHike(activityViewModel.activity)

    // The result holds the deleted hike's ID unless it wraps a failure.
    if (result.isSuccess) {
        val deletedHikeID = result.getOrThrow()

        // If the deleted hike was the stored reference hike, the preference is reset so it no
        // longer points at a removed hike.
        if (deletedHikeID == PreferencesHelper.referenceHikeID) {
            PreferencesHelper.referenceHikeID = PreferenceValue.NULL_ID.value
        }

        // The screen is popped only after the preference reset.
        withContext(Dispatchers.Main) {
            popFragment()
        }
    } else {
        withContext(Dispatchers.Main) {
            activityDeleteErrorAlert(
                context = context,
                error = result.exceptionOrNull().let { it as? Error ?: Error(it) },
                warningAlertDialogData = warningAlertDialogData,
            )
        }
    }
}
