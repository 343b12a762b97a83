/*
 * Cleanup returned from a DisposableEffect. When the effect leaves composition or its keys change,
 * it ends both view models' subscriptions and then sends the pack weights and gear list id through
 * d_2.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel
import org.greenrobot.eventbus.EventBus
import java.util.UUID

class PackWeightsDisposableEffect(
    private val gearListsViewModel: GearListsViewModel,
    private val gearViewModel: GearViewModel,
    private val packWeights: SnapshotStateList<Float>,
    private val gearListID: MutableState<UUID?>
) : DisposableEffectResult {

    /**
     * Compose calls this once per effect instance. gearListID is read here, so the id sent is its
     * value at dispose time, not at construction.
     */
    override fun dispose() {
        gearListsViewModel.unsubscribe()
        gearViewModel.unsubscribe()
        // Hand the edited pack weights and chosen gear list back to the caller
        EventBus.getDefault().post(MessageEvent.MessagePackWeights(packWeights, gearListID.value))
    }
}
