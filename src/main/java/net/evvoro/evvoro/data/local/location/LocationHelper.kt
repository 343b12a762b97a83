/*
 * Keeps one shared location manager for the app and sends its fixes and failures to any number of
 * request objects. Callers get a LocationRequest from buildLocationRequest, which builds the
 * manager on first use and registers the request, then call start to mark it active and begin
 * provider updates once permissions are held. Each fix the manager delivers is stored as the last
 * location and passed to every active request, which filters and optionally corrects it before
 * invoking its callback. Stopping requests can tear the manager down on the main thread, so a
 * later build creates a fresh one. requestCurrentLocationIfNeed wraps this for one-shot lookups,
 * reusing a fresh cached fix or asking for permission first.
 */
package net.evvoro.evvoro.data.local.location

import app.adapters.TaskAdapter
import adapter.TaskAdapterBuilder
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.location.LocationPermissions
import app.location.LocationRequestBuilder
import app.location.LocationRequestConfig
import app.location.LocationRequestHolder
import app.location.LocationRequestHolderBuilder
import app.location.LocationRequestState
import app.quadetix.sdk.FrameworkAdapter
import com.google.android.gms.location.Priority
import dialog.LocationServicesPrompt
import location.LocationUpdateListener
import locationmanager.LocationManager
import locationmanager.LocationManagerBuilder
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.location.extension.isExpired
import net.evvoro.evvoro.data.local.location.extension.isSatisfied
import net.evvoro.evvoro.domain.enums.LocationRequestAccuracy
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.SnackbarManager
import net.evvoro.evvoro.presentation.util.extensions.contentView
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.openApplicationDetailsSettings
import net.evvoro.evvoro.presentation.util.extensions.requestLocationPermissions
import permission.PermissionProvider
import provider.LocationProviderManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object LocationHelper {
    /**
     * Registered requests, active or paused; a request leaves the list only through stop.
     * Iteration works on a snapshot, so callbacks may add or remove requests while a fix is being
     * dispatched.
     */
    private val locationRequestList: CopyOnWriteArrayList<LocationRequest> = CopyOnWriteArrayList()
    /**
     * Most recent value from the manager, overwritten on every update, including a null one.
     */
    private var lastLocation: Location? = null
    /**
     * Built on demand by buildLocationRequest and set back to null by reset; while it is null,
     * start and pause do nothing.
     */
    private var locationManager: LocationManager? = null

    private val locationListener: LocationUpdateListener = object : LocationUpdateListener {
        // A null location still replaces the cached one, so getLastLocation then falls back to the
        // saved location, but no request is notified.
        override fun onLocationChanged(location: Location?) {
            Log.d(TAG, "onLocationChanged: $location")
            lastLocation = location
            location?.also {
                getActiveLocationRequests().forEach { locationRequest ->
                    locationRequest.onLocationChanged(it)
                }
            }
        }

        // Failures go only to active requests; paused ones never see them.
        override fun onLocationFailed(type: Int) {
            Log.d(TAG, "onLocationFailed: $type")
            getActiveLocationRequests().forEach { locationRequest ->
                locationRequest.onLocationFailed(type)
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            Log.d(TAG, "onStatusChanged: $status with $provider")
        }

        override fun onProviderEnabled(provider: String?) {
            Log.d(TAG, "onProviderEnabled: $provider")
        }

        override fun onProviderDisabled(provider: String?) {
            Log.d(TAG, "onProviderDisabled: $provider")
        }

        override fun onProcessTypeChanged(processType: Int) {
            Log.d(TAG, "onProcessTypeChanged: $processType")
        }

        override fun onPermissionGranted(granted: Boolean) {
            Log.d(TAG, "onPermissionGranted: $granted")
        }
    }

    /**
     * Assembles a LocationRequestState with the Play Services request and the default provider
     * config. When no handle is set, it adds a TaskAdapter whose PermissionProvider covers
     * LocationPermissions.permissions. It then copies that state into a second instance for the
     * manager and wires the shared listener into both the manager builder and its provider.
     */
    private fun buildLocationManager(context: Context): LocationManager {
        enableLog()
        val configurationBuilder = LocationRequestState()
        configurationBuilder.isActive = true
        val setGooglePlayServiceConfiguration = setGooglePlayServiceConfiguration()
        configurationBuilder.settings = setGooglePlayServiceConfiguration
        val defaultProviderConfiguration = defaultProviderConfiguration(context)
        configurationBuilder.config = defaultProviderConfiguration
        if (setGooglePlayServiceConfiguration == null && defaultProviderConfiguration == null) {
            throw IllegalStateException("You need to specify one of the provider configurations. Please see GooglePlayServicesConfiguration and DefaultProviderConfiguration")
        } else {
            if (configurationBuilder.handle == null) {
                val taskAdapterBuilder = TaskAdapterBuilder()
                taskAdapterBuilder.permissionProvider = PermissionProvider(LocationPermissions.permissions, null)
                configurationBuilder.handle = TaskAdapter(taskAdapterBuilder)
            }
            val configuration = LocationRequestState()
            configuration.isActive = configurationBuilder.isActive
            configuration.handle = configurationBuilder.handle
            configuration.settings = configurationBuilder.settings
            configuration.config = configurationBuilder.config
            // The builder receives the application context, not the caller's.
            val managerBuilder = LocationManagerBuilder(context.applicationContext)
            managerBuilder.configuration = configuration
            managerBuilder.listener = locationListener

            // Building fails with an exception when the builder has no context processor, before
            // any provider is created.
            val contextProcessor = managerBuilder.contextProcessor
                ?: throw IllegalStateException("You must set a context to LocationManager.")

            if (managerBuilder.provider == null) {
                managerBuilder.provider = LocationProviderManager()
            }

            managerBuilder.provider?.also { locationProviderManager ->
                locationProviderManager.contextProcessor = contextProcessor
                locationProviderManager.configuration = configuration
                // The provider gets only a weak reference, but the listener is a field of this
                // singleton object, so it stays reachable for the life of the process.
                locationProviderManager.listenerReference = locationListener.let { WeakReference(it) }
            }
            return LocationManager(managerBuilder)
        }
    }

    @Suppress("SameParameterValue")
    private fun defaultProviderConfiguration(context: Context): LocationRequestConfig {
        val builder = LocationRequestBuilder()
        builder.acceptableAccuracy = 5.0f
        builder.message = ""
        builder.message = context.getString(R.string.alert_view_message_please_turn_on_location_services)
        val value: Float = LocationRequestAccuracy.BLOCK.value
        require(value >= 0.0f) { "acceptableAccuracy cannot be set to negative value." }
        builder.acceptableAccuracy = value
        if (builder.prompt == null) {
            builder.message?.also {
                if (it.isNotEmpty()) {
                    builder.prompt = LocationServicesPrompt(builder.message)
                }
            }
        }
        return LocationRequestConfig(builder)
    }

    private fun enableLog() {
    }

    /**
     * Copies active entries into a new list, so dispatch is unaffected when a callback stops or
     * pauses requests.
     */
    private fun getActiveLocationRequests(): List<LocationRequest> {
        val mutableList: MutableList<LocationRequest> = ArrayList()
        for (locationRequest in locationRequestList) {
            if (locationRequest.isActive) {
                mutableList.add(locationRequest)
            }
        }
        return mutableList
    }

    @Suppress("DEPRECATION")
    private fun setGooglePlayServiceConfiguration(): LocationRequestHolder {
        val locationRequest = com.google.android.gms.location.LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            REQUIRE_TIME_INTERVAL
        ).build()
        val builder = LocationRequestHolderBuilder()
        // Default request the builder starts with; it is replaced below
        val defaultLocationRequest = com.google.android.gms.location.LocationRequest.create()
        defaultLocationRequest.setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
        defaultLocationRequest.setInterval(300000L)
        defaultLocationRequest.setFastestInterval(60000L)
        builder.isEnabled = true
        builder.locationRequest = locationRequest
        return LocationRequestHolder(builder)
    }

    private fun reset() {
        // Posted to the main looper, so the provider is stopped and the manager dropped after the
        // current callback returns, not in the middle of a dispatch, and only if no request was
        // registered in the meantime.
        Handler(Looper.getMainLooper()).post {
            if (locationRequestList.isEmpty()) {
                locationManager?.let { it.provider.stopLocationUpdates() }
                locationManager = null
            }
        }
    }

    /**
     * Removing a request that is absent changes nothing. This path resets only when the list is
     * completely empty, paused requests included.
     */
    private fun stopLocationRequest(locationRequest: LocationRequest) {
        if (locationRequestList.isNotEmpty()) {
            locationRequestList.remove(locationRequest)
        }
        if (locationRequestList.isEmpty()) {
            reset()
        }
    }

    /**
     * Builds the manager on first use and registers the request as inactive, so nothing is
     * delivered until start is called. validate can reject fixes and correct can replace them;
     * both are optional.
     */
    fun buildLocationRequest(
        context: Context,
        validate: ((location: Location) -> Boolean)? = null,
        correct: ((location: Location) -> Location?)? = null,
        onLocationChanged: ((locationRequest: LocationRequest, location: Location) -> Unit),
        onLocationFailed: ((locationRequest: LocationRequest, failType: Int) -> Unit)? = null
    ): LocationRequest {
        if (locationManager == null) {
            locationManager = buildLocationManager(context)
        }
        val locationRequest = LocationRequest(validate, correct, onLocationChanged, onLocationFailed)
        locationRequestList.add(locationRequest)
        return locationRequest
    }

    /**
     * Wraps buildLocationRequest with a validator that passes accuracy as both arguments to
     * isSatisfied and with no correction, so accepted fixes reach the callback unchanged.
     */
    fun buildLocationRequestWithAccuracy(
        context: Context,
        accuracy: LocationRequestAccuracy = LocationRequestAccuracy.BLOCK,
        onLocationChanged: ((locationRequest: LocationRequest, location: Location) -> Unit),
        onLocationFailed: ((locationRequest: LocationRequest, failType: Int) -> Unit)? = null
    ): LocationRequest {
        return buildLocationRequest(context, { location ->
            location.isSatisfied(accuracy, accuracy)
        }, null, onLocationChanged, onLocationFailed)
    }

    fun getLastLocation(): Location? {
        // Prefers the fix received in this process; with none yet, or after a null update, it asks
        // FrameworkAdapter for its saved location.
        return lastLocation ?: FrameworkAdapter.getSavedLocation()
    }

    fun isLocationGranted(context: Context): Boolean {
        // Both coarse and fine must be granted; coarse alone returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Holds one caller's filters and callbacks. The shared listener decides which requests receive
     * events, and each request controls whether it is active.
     */
    class LocationRequest(
        private val validate: ((location: Location) -> Boolean)? = null,
        private val correct: ((location: Location) -> Location?)? = null,
        private val onLocationChanged: ((locationRequest: LocationRequest, location: Location) -> Unit),
        private val onLocationFailed: ((locationRequest: LocationRequest, failType: Int) -> Unit)? = null,
    ) {
        /**
         * Starts false; set by start and cleared by pause and stop.
         */
        var isActive: Boolean = false
            private set

        fun onLocationChanged(location: Location) {
            // Example: if the validator rejects a fix, no callback runs; if correct returns null
            // for an accepted fix, the original fix is passed on.
            if (isActive && (validate == null || validate.invoke(location))) {
                val correctLocation = (correct?.invoke(location)) ?: location
                onLocationChanged.invoke(this, correctLocation)
            }
        }

        /**
         * Does not check isActive itself; it relies on the shared listener dispatching only to
         * active requests.
         */
        fun onLocationFailed(failType: Int) {
            onLocationFailed?.invoke(this, failType)
        }

        /**
         * Keeps the request registered so start can resume it. Provider updates stop only when no
         * other request is still active.
         */
        fun pause() {
            isActive = false
            if (getActiveLocationRequests().isEmpty()) {
                locationManager?.let { it.provider.stopLocationUpdates() }
            }
        }

        /**
         * The request is marked active before any check, so it receives fixes once another active
         * request has started updates, even if this call starts nothing. With permission missing
         * or no manager built, the call returns without any callback.
         */
        fun start(context: Context) {
            isActive = true
            if (isLocationGranted(context)) {
                locationManager?.also {
                    val listener = it.listener
                    val permissionProvider = it.permissionProvider

                    // Updates start only when every required permission is held
                    if (permissionProvider.contextProcessor.get()?.application != null) {
                        var isAllGranted = true
                        for (permission in permissionProvider.permissions) {
                            val application = permissionProvider.contextProcessor.get()?.application
                            if (ContextCompat.checkSelfPermission(application!!, permission) != PackageManager.PERMISSION_GRANTED) {
                                isAllGranted = false
                                break
                            }
                        }
                        if (isAllGranted) {
                            listener?.onPermissionGranted(true)
                            it.provider.startLocationUpdates()
                            return
                        }
                    }

                    // Reached when the permission provider has no application or lacks one of its
                    // permissions. The listener receives failure type 2 and forwards it to every
                    // active request, this one included.
                    listener?.onProcessTypeChanged(1)
                    listener?.onLocationFailed(2)
                }
            }
        }

        /**
         * Removal comes first, so the check below sees the list without this request, and a
         * stopped request no longer receives events even if started again. When no active request
         * remains, provider updates stop, and the manager is kept for any paused requests.
         */
        fun stop() {
            stopLocationRequest(this)
            isActive = false
            if (getActiveLocationRequests().isEmpty()) {
                locationManager?.let { it.provider.stopLocationUpdates() }
            }
        }
    }

    /**
     * Milliseconds between updates in the high-accuracy request.
     */
    private const val REQUIRE_TIME_INTERVAL: Long = 1000L

    /**
     * Request current location if need. If there is saved location and satisfies accuracy, callback directly with saved location without any request.
     */
    fun requestCurrentLocationIfNeed(
        context: Context,
        accuracy: LocationRequestAccuracy = LocationRequestAccuracy.ANY,
        onSuccess: ((Location) -> Unit),
        onFail: ((Int) -> Unit)? = null
    ) {
        // Example: a cached fix that is not expired at DateUtils.now() and satisfies accuracy is
        // returned at once, with no permission check and no request built.
        val location = getLastLocation()
        if (location != null &&
            !location.isExpired(DateUtils.now()) &&
            location.isSatisfied(accuracy, accuracy)
        ) {
            onSuccess(location)
            return
        }

        // The function will perform request location periodically until get satisfy location.
        val requestLocation: () -> Unit = {
            buildLocationRequestWithAccuracy(
                context, accuracy = accuracy, onLocationChanged = { request, newLocation ->
                    request.stop()
                    onSuccess(newLocation)
                }, onLocationFailed = { request, failType ->
                    request.stop()
                    onFail?.invoke(failType)
                }
            ).start(context)
        }

        // Only a FragmentActivity can show the permission prompt, snackbar and dialog; any other
        // context goes straight to the request.
        val activity = context.getActivity() as? FragmentActivity
        if (activity != null) {
            // Denial reports failure type 0 to the caller and offers a shortcut to the app's
            // system settings.
            val onPermissionDenied: () -> Unit = {
                onFail?.invoke(0)
                SnackbarManager.show(
                    activity.contentView,
                    context.getString(R.string.snackbar_message_please_go_to_setting_and_allow_location),
                    context.getString(R.string.alert_view_action_open_system_settings),
                    View.OnClickListener { context.openApplicationDetailsSettings() }
                )
            }
            // When a rationale is shown, the caller gets onFail(0) before the dialog appears, so
            // choosing Allow and then getting a fix can lead to onSuccess after onFail for the
            // same call.
            activity.requestLocationPermissions(
                onGranted = requestLocation,
                onPermissionDenied = onPermissionDenied,
                onShowRationale = {
                    onFail?.invoke(0)
                    MaterialAlertDialogFragment.safeShow(
                        activity.supportFragmentManager,
                        context.getString(R.string.alert_view_title_allow_location),
                        context.getString(R.string.alert_view_message_location_access_is_required_to_show_your_location_on_the_map),
                        positiveAction = AlertDialogAction(context.getString(R.string.general_allow)) {
                            // This second request has no rationale handler, so the dialog is not
                            // shown again from here.
                            activity.requestLocationPermissions(
                                onGranted = requestLocation,
                                onPermissionDenied = onPermissionDenied
                            )
                            true
                        },
                        negativeAction = AlertDialogAction(context.getString(R.string.general_later))
                    )
                }
            )
            return
        }
        // With no permission prompt, start checks isLocationGranted itself, and neither callback
        // fires when that check is false.
        requestLocation()
    }
}
