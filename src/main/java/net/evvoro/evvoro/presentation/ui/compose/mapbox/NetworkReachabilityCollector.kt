/*
 * Flow collector that keeps a snackbar's visibility in line with network reachability.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel

class NetworkReachabilityCollector(
    val networkViewModel: NetworkViewModel,
    val snackbarVisible: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted value is not used; reachability is read again from the view model, so the
        // snackbar shows exactly when the network is unreachable.
        snackbarVisible.value = !networkViewModel.isNetworkReachable
    }
}
