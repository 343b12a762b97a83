/*
 * Suspends while it observes the view model's reachability through Compose snapshot state, and
 * updates snackbar visibility on each change until the calling coroutine is cancelled.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel

suspend fun collectNetworkReachability(
    networkViewModel: NetworkViewModel,
    snackbarVisible: MutableState<Boolean>
) {
    snapshotFlow { networkViewModel.isNetworkReachable }
        .collect(NetworkReachabilityCollector(networkViewModel, snackbarVisible))
}
