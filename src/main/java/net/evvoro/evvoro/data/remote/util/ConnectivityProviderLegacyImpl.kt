/*
 * Pre-Q provider that listens for the connectivity-change broadcast through a receiver created on
 * subscribe and dropped on unsubscribe. The active network info read on each broadcast decides the shared
 * availability flag, and the base class subscribes only while listeners exist.
 */
package net.evvoro.evvoro.data.remote.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.util.extensions.safeRegisterReceiver

class ConnectivityProviderLegacyImpl(
    private val context: Context,
    networkAvailable: Boolean
) : ConnectivityProviderBaseImpl() {

    private var receiver: ConnectivityReceiver? = null

    init {
        setNetworkAvailable(networkAvailable)
    }

    override fun subscribe() {
        // Reuses an existing receiver instead of creating a second instance.
        if (receiver == null) {
            receiver = ConnectivityReceiver()
        }
        context.safeRegisterReceiver(
            receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            true
        )
    }

    override fun unsubscribe() {
        receiver?.let {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; the
            // error is logged and the reference is cleared either way.
            try {
                context.unregisterReceiver(it)
            } catch (e: Exception) {
                Log.e(TAG, "failed to unregister receiver: ${e.message}")
            }
            receiver = null
        }
    }

    inner class ConnectivityReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                @Suppress("DEPRECATION")
                val networkInfo: NetworkInfo? = (context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as? ConnectivityManager)?.activeNetworkInfo
                // A missing active network counts as disconnected, so the flag becomes false.
                setNetworkAvailable(networkInfo?.isConnected ?: false)
            }
        }
    }
}
