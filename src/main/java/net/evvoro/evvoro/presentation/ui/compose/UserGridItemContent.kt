/*
 * Draws one grid cell as a UserView for the UserData at a given index, handing the same
 * teamMembers list to every cell. It folds whether the scope and index changed into dirty, and
 * skips the cell when the composer allows.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.data.remote.dto.UserData

class UserGridItemContent(
    private val items: List<Any?>,
    private val teamMembers: SnapshotStateList<UserData?>
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // The composer is asked only when the caller left bits 2 and 4 clear: a changed scope adds
        // 4 and an unchanged one adds 2.
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Example: with changed 0 and nothing changed, dirty becomes 2 + 16 = 18, and 18 and 147
        // is 18, not 146, so the cell still runs.
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Runs the row unless neither the scope nor the index changed
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            // A null item passes through to UserView, but any other non-UserData item makes this
            // cast throw.
            val userData: UserData? = this@UserGridItemContent.items[index] as UserData?
            composer.startReplaceGroup(1451179564)
            UserView(userData, this@UserGridItemContent.teamMembers, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
