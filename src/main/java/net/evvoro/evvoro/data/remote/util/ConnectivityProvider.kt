/*
 * Declares a connectivity source that reports current reachability and pushes availability changes
 * to registered listeners.
 */
package net.evvoro.evvoro.data.remote.util

interface ConnectivityProvider {

    fun addListener(listener: ConnectivityStateListener)

    val isNetworkReachable: Boolean

    fun removeListener(listener: ConnectivityStateListener)

    interface ConnectivityStateListener {
        fun onConnectivityStateChange(available: Boolean)
    }
}
