/*
 * Mirrors network reachability as Compose state seeded from NetworkManager.isNetworkReachable;
 * between subscribe and unsubscribe NetworkManager calls onConnectivityStateChange, the only
 * writer since the setter is private.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.mutableStateOf

import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager

class NetworkViewModel : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {
    private val isNetworkReachableState = mutableStateOf(NetworkManager.isNetworkReachable)
    var isNetworkReachable: Boolean
        get() = isNetworkReachableState.value
        private set(value) {
            isNetworkReachableState.value = value
        }
    fun subscribe() {
        NetworkManager.addListener(this)
    }
    /**
     * Pair with subscribe so the manager stops calling back into this model.
     */
    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
    override fun onConnectivityStateChange(available: Boolean) {
        isNetworkReachable = available
    }
}
