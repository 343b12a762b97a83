/*
 * Mirrors gearListID into gearViewModel by passing each distinct value of the state to
 * GearListIdCollector.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel
import java.util.UUID

internal suspend fun GearListIdSyncRoutine(
    mutableState: MutableState<UUID?>,
    gearViewModel: GearViewModel,
    gearListsViewModel: GearListsViewModel
) {
    // The first value is emitted on collection, so the current id is applied at once. The call
    // then suspends until cancelled.
    snapshotFlow { mutableState.value }
        .collect(GearListIdCollector(gearViewModel, gearListsViewModel))
}
