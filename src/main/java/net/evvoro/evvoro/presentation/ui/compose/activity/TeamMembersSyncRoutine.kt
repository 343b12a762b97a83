/*
 * Suspending block that watches teamMembersViewModel.progressScenario through snapshotFlow and
 * refills teamMembers from the view model's user data each time the scenario changes. collect does
 * not return by itself, so the block runs until its coroutine is cancelled.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

class TeamMembersSyncRoutine(
    private val teamMembersViewModel: UserDataListViewModel,
    private val teamMembers: SnapshotStateList<UserData>
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { teamMembersViewModel.progressScenario }
            .collect { scenario ->
                if (teamMembersViewModel.userData.isNotEmpty() && scenario == ProgressScenario.NONE) {
                    teamMembers.clear()
                    teamMembers.addAll(teamMembersViewModel.userData.map { it.userData })
                }
            }
    }
}
