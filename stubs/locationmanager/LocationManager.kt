// Stand-in for the location library that LocationHelper builds on (a LocationManager over providers): fixes come from android.location.LocationManager.
package locationmanager

import android.content.Context
import location.LocationUpdateListener
import permission.PermissionProvider
import provider.LocationProviderManager
import app.location.LocationRequestState
import java.lang.ref.WeakReference

/** Holds the application context that the providers and the permission check work with. */
class ContextProcessor(context: Context) {
    val application: Context = context.applicationContext
}

class LocationManagerBuilder(context: Context) {
    var configuration: LocationRequestState? = null
    var listener: LocationUpdateListener? = null
    val contextProcessor: ContextProcessor? = ContextProcessor(context)
    var provider: LocationProviderManager? = null
}

class LocationManager(builder: LocationManagerBuilder) {
    val listener: LocationUpdateListener? = builder.listener
    val provider: LocationProviderManager = builder.provider ?: LocationProviderManager()
    val permissionProvider: PermissionProvider =
        builder.configuration?.handle?.permissionProvider ?: PermissionProvider(emptyArray(), null)

    init {
        permissionProvider.contextProcessor = WeakReference(builder.contextProcessor)
    }
}
