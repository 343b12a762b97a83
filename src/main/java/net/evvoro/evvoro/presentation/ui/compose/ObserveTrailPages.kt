/*
 * Watches the trail held by the activity's trail view model. Each time a non-null trail appears,
 * it fills the page list with every save-activity page, and it keeps suspending while collecting.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.presentation.enums.SaveActivityPage
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

internal suspend fun observeTrailPages(
    activityViewModel: ActivityViewModel,
    pages: SnapshotStateList<SaveActivityPage>
) {
    snapshotFlow { activityViewModel.trailViewModel.trail }
        .collect {
            // Once a trail is linked, every page becomes available
            if (it != null) {
                // Clearing before adding keeps repeated emissions from duplicating pages.
                pages.clear()
                pages.addAll(SaveActivityPage.entries)
            }
        }
}
