/*
 * Deletes the activity through the repository and updates UI state from the result. On success the
 * reference hike id is reset if it pointed at the deleted activity, and on failure a warning
 * dialog message is filled in.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike

internal class DeleteActivityCoroutine(
    private val activity: Hike,
    private val referenceHikeID: MutableLongState,
    private val context: Context,
    private val warningAlertDialogMessage: MutableState<Pair<String, String>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        HikeRepository.getInstance().deleteHike(activity)
            .map { deletedId ->
                // The deleted activity can no longer serve as the reference hike.
                if (deletedId == referenceHikeID.longValue) {
                    referenceHikeID.longValue = PreferenceValue.NULL_ID.value
                }
            }
            .onFailure { error ->
                warningAlertDialogMessage.value = Pair(
                    context.getString(R.string.alert_view_title_unable_to_delete_this_activity),
                    (error as Error).toString()
                )
            }
    }
}
