/*
 * Keeps a cached availability flag and a listener list, and ties an abstract platform subscription
 * to whether anyone is listening. Adding the first listener calls subscribe and removing the last
 * calls unsubscribe. Subclasses feed platform events into setNetworkAvailable, which notifies
 * listeners only when the flag actually flips.
 */
package net.evvoro.evvoro.data.remote.util

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import net.evvoro.evvoro.common.extensions.TAG

abstract class ConnectivityProviderBaseImpl: ConnectivityProvider {

    private var subscribed: Boolean = false
    /**
     * The copy-on-write list iterates over a snapshot, so a listener may add or remove itself
     * inside its callback during dispatchChange.
     */
    private val listeners = CopyOnWriteArrayList<ConnectivityProvider.ConnectivityStateListener>()
    /**
     * Starts as true, so reachability reads as available until a subclass reports otherwise.
     */
    private var networkAvailable: Boolean = true
    val isNetworkAvailable: Boolean
        get() = networkAvailable

    private fun dispatchChange(available: Boolean) {
        listeners.forEach {
            it.onConnectivityStateChange(available)
        }
    }

    private fun verifySubscription() {
        when {
            !subscribed && listeners.isNotEmpty() -> {
                subscribe()
                subscribed = true
            }
            subscribed && listeners.isEmpty() -> {
                unsubscribe()
                subscribed = false
            }
        }
    }

    override fun addListener(listener: ConnectivityProvider.ConnectivityStateListener) {
        listeners.add(listener)
        verifySubscription()
    }

    override val isNetworkReachable: Boolean
        get() = networkAvailable

    override fun removeListener(listener: ConnectivityProvider.ConnectivityStateListener) {
        listeners.remove(listener)
        verifySubscription()
    }

    fun setNetworkAvailable(isNetworkAvailable: Boolean) {
        // Compare before assigning: true then true dispatches nothing, while true then false
        // dispatches false once.
        val changed = networkAvailable != isNetworkAvailable
        networkAvailable = isNetworkAvailable
        if (changed) {
            Log.d(TAG, "the reachability of network is changed: $networkAvailable")
            dispatchChange(networkAvailable)
        }
    }

    abstract fun subscribe()

    abstract fun unsubscribe()
}
