/*
 * Finds the map region around the user's current location and drives its download, exposing a
 * Compose-observable mapDownloadStatus. updateNearbyCountryByLocation gets a location under a
 * timeout, then, once the core is ready, loads the nearby region into nearbyCountryItemViewModel.
 * subscribe must be called to start a flow that recomputes the status whenever that region
 * changes, and unsubscribe stops it. The map source is re-chosen on every call, so downloads,
 * status checks and retries all use the same source. progressScenario is shared state: it is
 * LOADING while locating and becomes NONE once any outcome lands.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.quadetix.downloader.MapManagerHelper
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.extension.isEmpty
import net.evvoro.evvoro.data.map.extensions.status
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.MapDownloadStatus
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class DownloadNearbyMapViewModel(
    private val isProOnboarding: Boolean,
    context: Context,
) : EvvoroViewModel() {
    /**
     * Holds the collection started in subscribe so that unsubscribe can cancel it.
     */
    private var nearbyCountryItemFlowJob: Job? = null
    val nearbyCountryItemViewModel = CountryItemViewModel()
    /**
     * Only this class's location, download and flow callbacks assign it.
     */
    var mapDownloadStatus by mutableStateOf(MapDownloadStatus.UNKNOWN)
        private set

    private fun getMapSource(): MapSource {
        // Pro maps apply only when the current item has a nonzero pro map size and the user is pro
        // or in pro onboarding. For example, a size of 0 yields ORGANIC_MAPS even for a pro user.
        if (MapManager.nativeGetEvvoroProMapSize(
                nearbyCountryItemViewModel.countryItem.id
            ) > 0 &&
            (isProOnboarding || User.isPro)
        ) {
            return MapSource.EVVORO_PRO_MAPS
        }
        return MapSource.ORGANIC_MAPS
    }

    private fun isCountryRoot(): Boolean {
        // True while the item still points at the country root rather than a concrete region.
        // Downloads and status updates are skipped in that case.
        return nearbyCountryItemViewModel.countryItem.id ==
            FrameworkAdapter.getCountryRoot()
    }

    private fun isMapDownloaded(): Boolean {
        return nearbyCountryItemViewModel.isDownloaded(getMapSource())
    }

    private fun isMapDownloading(): Boolean {
        return nearbyCountryItemViewModel.isDownloading(getMapSource())
    }

    private fun updateNearbyCountryItemViewModel(
        location: Location,
    ) {
        // Without an initialized platform and core no lookup is possible, so the flow ends as
        // CANCELED and loading stops.
        if (FrameworkAdapter.arePlatformAndCoreInitialized()) {
            val countryList = ArrayList<CountryItem>()
            // Fills countryList with items for the given coordinates. The coordinate flag is false
            // when the location is empty.
            MapManager.nativeListItems(
                FrameworkAdapter.getCountryRoot(),
                location.latitude,
                location.longitude,
                !location.isEmpty(),
                false,
                countryList,
            )
            // The first item with category 0 is taken as the nearby region.
            val nearbyCountryItem =
                countryList.firstOrNull { countryItem ->
                    countryItem.category == 0
                }

            if (nearbyCountryItem != null) {
                nearbyCountryItemViewModel.updateCountryItem(nearbyCountryItem.id)
                // If pro maps now apply while an Organic Maps download is running for this item,
                // that download is cancelled so only the pro source proceeds.
                if (getMapSource() ==
                    MapSource.EVVORO_PRO_MAPS &&
                    nearbyCountryItemViewModel.isDownloading(MapSource.ORGANIC_MAPS)
                ) {
                    nearbyCountryItemViewModel.cancelDownloadMap()
                }
            } else {
                // No nearby region was found, so the result is reported as COMPLETED and loading
                // stops.
                mapDownloadStatus =
                    MapDownloadStatus.COMPLETED
                progressScenario = ProgressScenario.NONE
            }
        } else {
            mapDownloadStatus = MapDownloadStatus.CANCELED
            progressScenario = ProgressScenario.NONE
        }
    }

    fun downloadNearbyMap(activity: FragmentActivity) {
        // The root has no single map to download.
        if (isCountryRoot()) return

        nearbyCountryItemViewModel.downloadMap(
            getMapSource(),
            activity,
        ) {
            // This callback, handed to downloadMap, sets the status to CANCELED and returns true.
            mapDownloadStatus = MapDownloadStatus.CANCELED
            true
        }
    }

    fun subscribe() {
        nearbyCountryItemViewModel.subscribe()
        nearbyCountryItemFlowJob =
            snapshotFlow { nearbyCountryItemViewModel.countryItem }.onEach {
                if (isCountryRoot()) return@onEach

                mapDownloadStatus =
                    if (isMapDownloaded()) {
                        MapDownloadStatus.COMPLETED
                    } else if (isMapDownloading()) {
                        MapDownloadStatus.DOWNLOADING
                    } else {
                        val countryItem = nearbyCountryItemViewModel.countryItem
                        // When the extension reports status 4 for the current source, a retry is
                        // started and mapDownloadStatus keeps its current value.
                        if (countryItem.status(getMapSource()) == 4) {
                            MapManagerHelper.retryDownload(
                                countryItem.id,
                                getMapSource(),
                            )
                            mapDownloadStatus
                        } else {
                            MapDownloadStatus.UNKNOWN
                        }
                    }
                // Any emission ends the loading state, which also keeps the pending timeout from
                // reporting LOCATE_TIME_OUT.
                progressScenario = ProgressScenario.NONE
            }.launchIn(viewModelScope)
    }

    fun unsubscribe() {
        nearbyCountryItemViewModel.unsubscribe()
        nearbyCountryItemFlowJob?.cancel(null)
    }

    fun updateNearbyCountryByLocation(
        activity: FragmentActivity,
        completion: (CountryItemViewModel) -> Unit,
    ) {
        // Without location permission the caller receives the current item view model at once,
        // with no lookup.
        if (LocationHelper.isLocationGranted(activity).not()) {
            completion(nearbyCountryItemViewModel)
            return
        }

        progressScenario = ProgressScenario.LOADING
        // Give up locating if no result arrived before the delay
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The delayed check only acts if nothing has reset progressScenario to NONE by
                // then; a later outcome can still overwrite the timeout status.
                if (progressScenario !=
                    ProgressScenario.NONE
                ) {
                    mapDownloadStatus =
                        MapDownloadStatus.LOCATE_TIME_OUT
                    progressScenario = ProgressScenario.NONE
                }
            },
            DelayMillis.CAROUSEL.delay,
        )
        LocationHelper.requestCurrentLocationIfNeed(
            context = activity,
            onSuccess = { location: Location? ->
                if (location != null) {
                    // A successful fix clears any earlier location error before the core is
                    // initialized and the region lookup runs.
                    error = null
                    FrameworkAdapter.initCoreIfNeed {
                        updateNearbyCountryItemViewModel(location)
                        completion(
                            nearbyCountryItemViewModel,
                        )
                    }
                }
            },
            onFail = { errorCode: Int ->
                error =
                    Error(
                        "location error: $errorCode",
                    )
            },
        )
    }
}
