// Stand-in for the location library that LocationHelper builds on: the provider that takes fixes from android.location.LocationManager.
package provider

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.Looper
import app.location.LocationRequestState
import location.LocationUpdateListener
import locationmanager.ContextProcessor
import java.lang.ref.WeakReference

/** Asks the platform's GPS and network providers for fixes and hands each to the listener. */
class LocationProviderManager {
    var contextProcessor: ContextProcessor? = null
    var configuration: LocationRequestState? = null
    var listenerReference: WeakReference<LocationUpdateListener>? = null
    private var updating = false

    private val platformListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            listenerReference?.get()?.onLocationChanged(location)
        }

        override fun onProviderEnabled(provider: String) {
            listenerReference?.get()?.onProviderEnabled(provider)
        }

        override fun onProviderDisabled(provider: String) {
            listenerReference?.get()?.onProviderDisabled(provider)
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            listenerReference?.get()?.onStatusChanged(provider, status, extras)
        }
    }

    private val platform get() =
        contextProcessor?.application?.getSystemService(android.location.LocationManager::class.java)

    /** Failure types reported: 1 no provider enabled, 2 permission missing. */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        val manager = platform ?: return
        val interval = configuration?.settings?.request?.intervalMillis ?: 1000L
        val providers = listOf(android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER)
            .filter { it in manager.allProviders && manager.isProviderEnabled(it) }
        if (providers.isEmpty()) return listenerReference?.get()?.onLocationFailed(1) ?: Unit
        try {
            if (updating) manager.removeUpdates(platformListener)
            providers.forEach { manager.requestLocationUpdates(it, interval, 0f, platformListener, Looper.getMainLooper()) }
            updating = true
        } catch (e: SecurityException) {
            listenerReference?.get()?.onLocationFailed(2)
        }
    }

    fun stopLocationUpdates() {
        if (updating) platform?.removeUpdates(platformListener)
        updating = false
    }
}
