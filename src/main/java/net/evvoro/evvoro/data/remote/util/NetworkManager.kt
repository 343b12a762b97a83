/*
 * Process-wide entry point that picks a connectivity provider by API level and forwards listener
 * and reachability calls to it. initialize must run first: until it does, the lateinit provider is
 * unset and every other method throws. Both providers are seeded with the reachability read from
 * the connectivity manager at that moment.
 */
package net.evvoro.evvoro.data.remote.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import net.evvoro.evvoro.presentation.util.extensions.isNetworkReachable

object NetworkManager {

    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var connectivityProvider: ConnectivityProvider

    fun addListener(listener: ConnectivityProvider.ConnectivityStateListener) {
        connectivityProvider.addListener(listener)
    }

    fun initialize(context: Context) {
        connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // API 29 and above uses the network-callback provider; older versions use the broadcast
        // provider.
        connectivityProvider = if (
            Build.VERSION.SDK_INT
            >= Build.VERSION_CODES.Q
        ) {
            ConnectivityProviderImpl(
                cm = connectivityManager,
                networkAvailable = connectivityManager.isNetworkReachable
            )
        } else {
            ConnectivityProviderLegacyImpl(
                context = context,
                networkAvailable = connectivityManager.isNetworkReachable
            )
        }
    }

    fun isNetworkReachable(): Boolean {
        return connectivityProvider.isNetworkReachable
    }

    // Callers read it both as a function and as a property.
    val isNetworkReachable: Boolean
        @JvmName("networkReachable") get() = isNetworkReachable()

    fun removeListener(listener: ConnectivityProvider.ConnectivityStateListener) {
        connectivityProvider.removeListener(listener)
    }
}
