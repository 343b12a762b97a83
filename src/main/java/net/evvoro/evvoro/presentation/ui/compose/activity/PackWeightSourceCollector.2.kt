/*
 * Turns the Compose state holding the pack weight source into a flow and hands each emitted source
 * to a PackWeightChangeCollector built from the gear view models, the weight-aligning callback and
 * the gear list ID state. snapshotFlow reads source.value inside a snapshot, so it emits the
 * current value first and then only values that differ from the last one.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.domain.enums.PackWeightSource
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel

class PackWeightSourceCollector(
    private val source: MutableState<PackWeightSource>,
    private val gearListsViewModel: GearListsViewModel,
    private val alignAllPackWeights: (Float) -> Unit,
    private val gearViewModel: GearViewModel,
    private val gearListID: MutableState<String>
) {

    /** Reads the current pack weight source. */
    private fun packWeightSourceOf(): PackWeightSource = source.value

    /**
     * Collects changes of the pack weight source and hands each value
     * to a [PackWeightChangeCollector].
     */
    suspend fun collectPackWeightSource() {
        // A new PackWeightChangeCollector is built for each call. The call suspends until its
        // coroutine is cancelled, because a snapshot flow never completes.
        snapshotFlow(::packWeightSourceOf).collect(
            PackWeightChangeCollector(
                gearListsViewModel,
                alignAllPackWeights,
                gearViewModel,
                gearListID
            )
        )
    }
}
