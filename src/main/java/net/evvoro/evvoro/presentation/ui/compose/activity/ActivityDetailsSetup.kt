/*
 * Prepares the activity details screen once loading has settled. It updates the menu, starts a
 * track image download for finished activities, hands the activity to the clap view model and
 * seeds the team member search. It then stamps recompositionTime with the current time, so
 * anything reading that state sees a new value.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import androidx.compose.runtime.MutableLongState
import net.evvoro.evvoro.common.extensions.getEncodedID
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

internal fun activityDetailsSetup(
    activityViewModel: ActivityViewModel,
    updateMenu: (showMapFilterMenuItem: Boolean) -> Unit,
    context: Context,
    activityClapViewModel: ActivityClapViewModel,
    teamMembersViewModel: UserDataListViewModel,
    recompositionTime: MutableLongState,
) {
    // The whole setup is skipped while any progress scenario other than NONE is active.
    if (activityViewModel.progressScenario != ProgressScenario.NONE)
        return

    // The map filter item is shown only when the activity has records or tracks.
    updateMenu(!activityViewModel.hasNoRecordsAndTracks)

    if (!activityViewModel.activity.isCurrentHike()) {
        // A download starts only when no bitmap exists and none is underway, so repeated calls
        // don't start duplicates.
        if (activityViewModel.trackImageBitmap == null && activityViewModel.trackImageProgressScenario == ProgressScenario.NONE) {
            activityViewModel.downloadTrackImage(context) { }
        }
    }

    activityClapViewModel.activity = activityViewModel.activity

    // IDs whose encoding yields null are dropped, so two IDs that encode to x and y become the
    // search text "x,y".
    val activityTeamMembers: List<String> =
        activityViewModel.activity.teamMemberIDs?.mapNotNull {
            it.getEncodedID()
        }.orEmpty()

    if (activityTeamMembers.isNotEmpty()) {
        teamMembersViewModel.searchText = activityTeamMembers.joinToString(separator = ",")
    }


    recompositionTime.longValue = DateUtils.now()
}
