/*
 * Keeps one downloadable map region observable for Compose screens and runs its download, retry,
 * update, cancel and delete actions through the native map manager, keyed by the current item's
 * id. The item is refilled at construction and whenever a storage status event names its id, while
 * progress events update a separate fraction. Events arrive only between subscribe and
 * unsubscribe.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.fragment.app.FragmentActivity
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager
import net.evvoro.evvoro.data.map.QuadetixMapManager
import net.evvoro.evvoro.data.map.extensions.isDownloaded
import net.evvoro.evvoro.data.map.extensions.isDownloading

/**
 * Defaults to the framework's country root id; category is stamped onto every refilled item.
 */
class CountryItemViewModel(countryID: String = FrameworkAdapter.getCountryRoot(), private val category: Int = 0) : EvvoroViewModel() {

    /**
     * Null until subscribe registers; unsubscribe calls the native side only when a slot was
     * recorded.
     */
    private var mapManagerSubscribeSlotId: Int? = null

    // Every refilled item is published, even if it compares equal to the previous one.
    private val countryItemState = mutableStateOf(CountryItem(countryID), neverEqualPolicy())
    var countryItem: CountryItem
        get() = countryItemState.value
        private set(value) {
            countryItemState.value = value
        }

    /**
     * Fraction of the current download, written by StorageListener.onProgress and starting at 0.
     */
    private val downloadProgressState = mutableFloatStateOf(0f)
    var downloadProgress: Float
        get() = downloadProgressState.floatValue
        set(value) {
            downloadProgressState.floatValue = value
        }

    /**
     * Active downloads win over finished ones, and pro wins over organic within each; pro
     * downloaded while organic is downloading yields ORGANIC_MAPS, and nothing at all also yields
     * ORGANIC_MAPS.
     */
    val mainMapSource: MapSource
        get() = if (countryItem.isDownloading(MapSource.EVVORO_PRO_MAPS)) MapSource.EVVORO_PRO_MAPS
        else if (countryItem.isDownloading(MapSource.ORGANIC_MAPS)) MapSource.ORGANIC_MAPS
        else if (countryItem.isDownloaded(MapSource.EVVORO_PRO_MAPS)) MapSource.EVVORO_PRO_MAPS
        else if (countryItem.isDownloaded(MapSource.ORGANIC_MAPS)) MapSource.ORGANIC_MAPS
        else MapSource.ORGANIC_MAPS

    val evvoroProMapSize
        get() = MapManager.nativeGetEvvoroProMapSize(countryItem.id)

    /**
     * Replaces the unfilled item built from the constructor id with a filled one.
     */
    init {
        fetchData()
    }

    override fun fetchData() {
        updateCountryItem(countryItem.id)
    }

    fun updateCountryItem(countryID: String) {
        // A blank id is replaced by the country root id before filling.
        countryItem = CountryItem.fill(countryID.ifBlank { FrameworkAdapter.getCountryRoot() })
            .also { it.category = this.category }
    }

    fun isDownloaded(mapSource: MapSource) = countryItem.isDownloaded(mapSource)

    fun isDownloading(mapSource: MapSource) = countryItem.isDownloading(mapSource)

    fun downloadMap(mapSource: MapSource, activity: FragmentActivity, onDownloadFinished: (() -> Boolean)? = null) {
        QuadetixMapManager.warnCellularNetworkAndDownload(countryItem.id, mapSource, activity, onCancel = onDownloadFinished)
    }

    fun retryDownloadMap(mapSource: MapSource, activity: FragmentActivity, onRetryFinished: (() -> Boolean)? = null) {
        QuadetixMapManager.warnCellularNetworkAndRetry(countryItem.id, mapSource, activity, onCancel = onRetryFinished)
    }

    fun updateMap(mapSource: MapSource, activity: FragmentActivity, onUpdateFinished: (() -> Boolean)? = null) {
        QuadetixMapManager.warnCellularNetworkAndUpdate(countryItem.id, mapSource, activity, onCancel = onUpdateFinished)
    }

    fun cancelDownloadMap() {
        MapManager.nativeCancel(countryItem.id)
    }

    fun deleteMap() {
        MapManager.nativeDelete(countryItem.id)
    }

    /**
     * Created on first subscribe and reused, so every subscription registers the same listener
     * instance.
     */
    private val storageListener by lazy { StorageListener() }

    fun subscribe() {
        // Before the platform and core are initialized nothing is registered and no events will
        // arrive.
        if (FrameworkAdapter.arePlatformAndCoreInitialized())
            mapManagerSubscribeSlotId = MapManager.nativeSubscribe(storageListener)
    }

    fun unsubscribe() {
        mapManagerSubscribeSlotId?.let {
            MapManager.nativeUnsubscribe(it)
        }
    }

    inner class StorageListener: MapManager.StorageCallback {
        override fun onStatusChanged(data: List<MapManager.StorageCallbackData>?) {
            // A batch that mentions this item's id triggers a refetch, so isDownloaded,
            // isDownloading and mainMapSource reflect the new status.
            if (!data.isNullOrEmpty() && data.any { it.countryId == countryItem.id })
                refetchData()
        }

        override fun onProgress(countryId: String?, localSize: Long, remoteSize: Long) {
            if (countryItem.id == countryId) {
                // A zero or negative remote size gives 0 instead of dividing; 30 of 120 bytes
                // gives 0.25.
                downloadProgress = if (remoteSize > 0) localSize.toFloat() / remoteSize else 0f
            }
        }
    }
}
