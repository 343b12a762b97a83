/*
 * Draws one grid cell from a UserDataViewModel and asks followViewModel for more data as the cell
 * nears the end of the list. The cell reads its item from items, but the end test counts against
 * followViewModel.userData. Cells the composer skips run neither the view nor the fetch.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel
import net.evvoro.evvoro.data.remote.dto.UserData

class UserGridIndexedItemContent(
    private val items: List<Any?>,
    private val teamMembers: SnapshotStateList<UserData?>,
    private val followViewModel: FollowViewModel,
    private val buffer: Int
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Runs the row unless neither the scope nor the index changed
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            // A null item, or an item that is not a UserDataViewModel, makes this cast throw.
            val userDataViewModel: UserDataViewModel = this@UserGridIndexedItemContent.items.get(
                index
            ) as UserDataViewModel
            composer.startReplaceGroup(1147246891)
            UserView(userDataViewModel.userData, this@UserGridIndexedItemContent.teamMembers, composer, 0)
            // Loads the next page once this row is within `buffer` rows of the end
            if (index >= this@UserGridIndexedItemContent.followViewModel.userData.lastIndex - this@UserGridIndexedItemContent.buffer) {
                this@UserGridIndexedItemContent.followViewModel.fetchData()
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
