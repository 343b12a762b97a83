/*
 * Tracks the device location as Compose state, starting from LocationHelper.getLastLocation().
 * subscribe builds one LocationHelper request on first use, routing its updates into the location
 * state and its error codes into the inherited error, then starts it; unsubscribe stops the
 * request and drops it so the next subscribe builds a fresh one.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.location.Location

import androidx.compose.runtime.mutableStateOf

import net.evvoro.evvoro.data.local.location.LocationHelper

class LocationViewModel : EvvoroViewModel() {
    companion object {
        @JvmStatic fun onLocationUpdate(
            viewModel: LocationViewModel,
            locationRequest: LocationHelper.LocationRequest,
            location: Location
        ) = viewModel.setLocation(location)
        @JvmStatic fun onLocationError(
            viewModel: LocationViewModel,
            locationRequest: LocationHelper.LocationRequest,
            error: Int
        ) { viewModel.error = Error("location error: ${error}") }
    }
    private var locationRequest: LocationHelper.LocationRequest? = null
    private val locationState = mutableStateOf(LocationHelper.getLastLocation())
    private fun setLocation(value: Location) {
        locationState.value = value
    }
    /**
     * Location arrives through the subscription, so there is nothing to fetch on demand.
     */
    override fun fetchData() { }
    val location: Location?
        get() = locationState.value
    fun isActive() = locationRequest?.isActive == true
    fun subscribe(context: Context) {
        // Without location permission nothing is built or started.
        if (!LocationHelper.isLocationGranted(context)) return
        if (locationRequest == null) locationRequest =
            LocationHelper.buildLocationRequestWithAccuracy(
                context,
                onLocationChanged = { request, location -> onLocationUpdate(this, request, location) },
                onLocationFailed = { request, error -> onLocationError(this, request, error) }
            )
        // start runs on every subscribe, including when the request already existed.
        locationRequest?.start(context)
    }
    fun unsubscribe() {
        locationRequest?.stop()
        locationRequest = null
    }
}
