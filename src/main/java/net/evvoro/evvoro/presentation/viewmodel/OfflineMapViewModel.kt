/*
 * Builds the list of map-download countries shown on one offline-maps page and keeps it current.
 * The page index picks the source: AVAILABLE and DOWNLOADED ask MapManager for the children of
 * parentCountryID, while SEARCH starts an asynchronous SearchEngine map search whose results come
 * back through the inner listener. All pages fill one shared backing list, and the public getters
 * filter it by category, download state or map source each time they are read. A progressScenario
 * other than NONE blocks a new fetch or search until the current one finishes.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.location.Location
import androidx.annotation.Keep
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager
import app.quadetix.sdk.downloader.UpdateInfo
import app.quadetix.sdk.search.MapSearchListener
import app.quadetix.sdk.search.SearchEngine
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.isEmpty
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class OfflineMapViewModel(
    val offlineMapsPageIndex: OfflineMapsPageIndex,
    val parentCountryID: String = FrameworkAdapter.INSTANCE.countryRoot,
    fetchOnCreate: Boolean = true,
) : EvvoroViewModel() {

    //region private data properties

    private val _countryItemViewModels = SnapshotStateList<CountryItemViewModel>()
    /**
     * Holds one matched string per search result, added in step with _countryItemViewModels, so
     * index i in both lists refers to the same hit.
     */
    private val _matchNames = SnapshotStateList<String>()
    /**
     * Token for the newest search; callbacks carrying any other value are ignored.
     */
    private var searchTimeStamp: Long = 0

    //endregion

    //region public data properties

    var searchText = ""
        private set

    /**
     * Filters the shared list on every read, so callers get a fresh snapshot and not a live view.
     */
    val countryItemViewModels: List<CountryItemViewModel>
        get() = when (offlineMapsPageIndex) {
            OfflineMapsPageIndex.AVAILABLE -> {
                _countryItemViewModels.filter {
                    it.countryItem.category == 2
                }
            }
            OfflineMapsPageIndex.DOWNLOADED -> _countryItemViewModels.filter {
                it.countryItem.category == 1
            }
            OfflineMapsPageIndex.SEARCH -> _countryItemViewModels
        }

    /**
     * Keeps items that are downloading from either map source.
     */
    val downloadingCountryItemViewModels: List<CountryItemViewModel>
        get() = countryItemViewModels.filter { it.isDownloading(MapSource.ORGANIC_MAPS) || it.isDownloading(MapSource.EVVORO_PRO_MAPS) }

    /**
     * On DOWNLOADED, keeps items that are downloaded or still downloading from the pro source; the
     * other pages return the page list unchanged.
     */
    val evvoroProMapViewModels: List<CountryItemViewModel>
        get() = when (offlineMapsPageIndex) {
            OfflineMapsPageIndex.AVAILABLE -> countryItemViewModels
            OfflineMapsPageIndex.DOWNLOADED -> countryItemViewModels.filter {
                it.isDownloaded(
                    MapSource.EVVORO_PRO_MAPS
                ) || it.isDownloading(MapSource.EVVORO_PRO_MAPS)
            }
            OfflineMapsPageIndex.SEARCH -> countryItemViewModels
        }

    val matchNames: List<String>
        get() = _matchNames

    val nearbyAvailableCountryItemViewModels: List<CountryItemViewModel>
        get() = _countryItemViewModels.filter { it.countryItem.category == 0 }

    /**
     * Counts the parent's children that are not yet downloaded, for example 10 total and 3
     * downloaded gives 7.
     */
    val notDownloadedChildCountryCount: Int
        get() {
            val parent = parentCountryItemViewModel
            return parent.countryItem.totalChildCount -
                    parent.countryItem.downloadedChildCount
        }

    val organicMapViewModels: List<CountryItemViewModel>
        get() = when (offlineMapsPageIndex) {
            // On AVAILABLE, the status filter applies only when this page is a leaf; a page that
            // can still be expanded shows its full list.
            OfflineMapsPageIndex.AVAILABLE -> if (isLeaf()) countryItemViewModels.filter { it.countryItem.evvoroProMapStatus == 7 } else countryItemViewModels
            OfflineMapsPageIndex.DOWNLOADED -> countryItemViewModels.filter {
                it.isDownloaded(MapSource.ORGANIC_MAPS) || it.isDownloading(MapSource.ORGANIC_MAPS)
            }
            OfflineMapsPageIndex.SEARCH -> countryItemViewModels.filter { it.countryItem.evvoroProMapStatus == 7 }

        }

    /**
     * Returns an empty list for non-pro users. At the root, it builds uncached view models from
     * Utils.allDownloadedCountriesWithQuadeTix(); elsewhere it uses organicMapViewModels. Only
     * items with a pro map size above zero are kept.
     */
    val organicMapViewModelsForAvailableProMaps: List<CountryItemViewModel>
        get() {
            if (!User.isPro) return emptyList()

            return (if (isRoot) Utils.allDownloadedCountriesWithQuadeTix()
                .map { CountryItemViewModel(it.id) }
            else organicMapViewModels).filter { it.evvoroProMapSize >  0 }
        }

    /**
     * Builds a new, unsubscribed view model with category 2 on every read, so each access returns
     * a different instance.
     */
    val parentCountryItemViewModel: CountryItemViewModel
        get() = CountryItemViewModel(parentCountryID, 2)

    /**
     * Falls back to UpdateInfo(0, 0L) when the native call returns null.
     */
    val parentCountryUpdateInfo: UpdateInfo
        get() = MapManager.nativeGetUpdateInfo(parentCountryID) ?: UpdateInfo(0, 0L)

    //endregion

    //region constructor

    init {
        // Pass fetchOnCreate = false to delay loading, for example until the caller has set up
        // other state.
        if (fetchOnCreate) fetchData()
    }

    //endregion

    //region utils functions

    fun isLeaf(): Boolean = !isRoot && _countryItemViewModels.all { !it.countryItem.isExpandable }
    /**
     * A non-root page with an empty list counts as a leaf, because all() is true on an empty list.
     */
    val isRoot: Boolean
        get() = parentCountryID == FrameworkAdapter.INSTANCE.countryRoot

    //endregion

    //region private functions

    private fun clearCountryItems() {
        // Unsubscribes every view model before dropping it, so items that were removed stop
        // listening for updates.
        _countryItemViewModels.forEach { it.unsubscribe() }
        _countryItemViewModels.clear()
    }

    private fun getCountryItems(location: Location, allCountriesInTheRegion: Boolean): List<CountryItem> {
        // Before the framework is ready this returns an empty list, so a fetch at that point
        // clears the page.
        if (!FrameworkAdapter.INSTANCE.arePlatformAndCoreInitialized()) return emptyList()
        return ArrayList<CountryItem>().apply {
            // The native call fills the ArrayList passed as its last argument.
            MapManager.nativeListItems(
                /* id = */ parentCountryID,
                /* lat = */ location.latitude,
                /* lon = */ location.longitude,
                /* hasLocation = */ !location.isEmpty(),
                allCountriesInTheRegion,
                /* results = */ this
            )
        }
    }

    private fun initCountryItemViewModel(
        countryID: String,
        countryItemCategory: Int,
    ) = CountryItemViewModel(countryID, countryItemCategory).apply { subscribe() }

    //endregion

    //region public functions

    override fun fetchData() {
        // Drops the call while another load or search is running.
        if (progressScenario != ProgressScenario.NONE) return

        progressScenario = ProgressScenario.LOADING

        when (offlineMapsPageIndex) {
            OfflineMapsPageIndex.AVAILABLE -> {
                // Uses the last known location, or (0.0, 0.0) when there is none, so nearby
                // countries can be listed.
                val countryItems = getCountryItems(
                    location = LocationHelper.getLastLocation() ?: LocationUtils.initLocation(
                        0.0,
                        0.0
                    ), allCountriesInTheRegion = false
                )
                // The new items are fetched first and the old list is cleared afterwards, just
                // before the sorted replacement is added.
                clearCountryItems()
                _countryItemViewModels.addAll(countryItems.sortedBy { it.name }
                    .map { initCountryItemViewModel(it.id, it.category) })

                progressScenario = ProgressScenario.NONE
            }
            OfflineMapsPageIndex.DOWNLOADED -> {
                // Always passes (0.0, 0.0) and asks for every country in the region, so nearby
                // position plays no part here.
                val countryItems = getCountryItems(
                    location = LocationUtils.initLocation(
                        0.0,
                        0.0
                    ), allCountriesInTheRegion = true
                )
                clearCountryItems()
                _countryItemViewModels.addAll(countryItems.sortedBy { it.name }
                    .map { initCountryItemViewModel(it.id, it.category) })

                progressScenario = ProgressScenario.NONE
            }
            OfflineMapsPageIndex.SEARCH -> {
                progressScenario = ProgressScenario.NONE
                if (searchText.isNotEmpty()) search(
                    context = EvvoroApplication.appContext(),
                    searchText
                )
                else {
                    reset()
                    progressScenario = ProgressScenario.NONE
                }
            }
        }
    }

    override fun reset() {
        super.reset()
        clearCountryItems()
        _matchNames.clear()
    }

    /**
     * The call returns at once; results arrive later through OfflineMapSearchListener, which is
     * only attached once subscribe() has run.
     */
    fun search(context: Context, searchText: String) {
        if (progressScenario != ProgressScenario.NONE) return

        this.searchText = searchText

        progressScenario = ProgressScenario.LOADING

        // nanoTime is monotonic, so each new search gets a token that is never older than the last
        // one.
        searchTimeStamp = System.nanoTime()
        SearchEngine.searchMaps(
            context,
            searchText,
            searchTimeStamp
        )
    }

    /**
     * Call this before searching and pair it with unsubscribe(); the lazy listener is a single
     * instance, so the remove call matches the earlier add.
     */
    fun subscribe() {
        SearchEngine.INSTANCE.addMapListener(mapSearchListener)
    }

    fun unsubscribe() {
        SearchEngine.INSTANCE.removeMapListener(mapSearchListener)
    }

    //endregion

    //region events handler

    //region OfflineMapSearchListener Events

    @Keep
    @Suppress("unused")
    inner class OfflineMapSearchListener : MapSearchListener {
        override fun onMapSearchResults(
            results: Array<MapSearchListener.Result?>,
            timestamp: Long,
            isLast: Boolean,
        ) {
            if (progressScenario != ProgressScenario.LOADING) return
            // Discards late batches from earlier searches, for example the results for "ber"
            // arriving after "berlin" was typed.
            if (timestamp != searchTimeStamp) return

            // Each batch replaces the current results rather than adding to them.
            reset()

            // Null entries are skipped; results are kept in engine order and not sorted by name.
            results.forEach {
                if (it != null) {
                    _countryItemViewModels.add(
                        initCountryItemViewModel(
                            it.countryId(),
                            0
                        )
                    )
                    _matchNames.add(it.matchedString())
                }
            }

            // The loading state stays set until the last batch, so new fetches and searches stay
            // blocked until then.
            if (isLast) progressScenario = ProgressScenario.NONE
        }
    }

    //endregion

    //endregion

    //region events subscriber

    private val mapSearchListener by lazy { OfflineMapSearchListener() }

    //endregion
}
