/*
 * Android Q-and-later provider that, while subscribed, registers one reusable callback for the
 * default network and maps onAvailable and onLost onto the shared availability flag.
 */
package net.evvoro.evvoro.data.remote.util

import android.net.ConnectivityManager
import android.net.Network

class ConnectivityProviderImpl(
    private val cm: ConnectivityManager,
    networkAvailable: Boolean
) : ConnectivityProviderBaseImpl() {

    private val connectivityCallback = ConnectivityCallback()

    /**
     * Seeds the flag with the caller's snapshot before any callback arrives; no listeners exist
     * yet, so the change reaches no one.
     */
    init {
        setNetworkAvailable(networkAvailable)
    }

    override fun subscribe() {
        cm.registerDefaultNetworkCallback(connectivityCallback)
    }

    override fun unsubscribe() {
        cm.unregisterNetworkCallback(connectivityCallback)
    }

    inner class ConnectivityCallback: ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            setNetworkAvailable(true)
        }

        override fun onLost(network: Network) {
            setNetworkAvailable(false)
        }
    }
}
