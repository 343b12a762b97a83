// Stand-in for the app.quadetix offline-map engine: searches the engine's in-memory bookmarks (places) and country list (maps); results arrive on the main thread.
package app.quadetix.sdk.search

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager

object SearchEngine {
    /** The singleton as Java code names it, for callers that write it so. */
    val INSTANCE: SearchEngine get() = this

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<SearchListener>()
    private val mapListeners = mutableListOf<MapSearchListener>()
    private var query = ""
    private var lastResults = emptyList<SearchResult>()

    fun addListener(listener: SearchListener) {
        listeners += listener
    }

    fun removeListener(listener: SearchListener) {
        listeners -= listener
    }

    fun addMapListener(listener: MapSearchListener) {
        mapListeners += listener
    }

    fun removeMapListener(listener: MapSearchListener) {
        mapListeners -= listener
    }

    /** Drops the results not delivered yet. */
    fun cancel() = handler.removeCallbacksAndMessages(null)

    fun setQuery(text: String) {
        query = text
    }

    /** Bookmarks whose name holds the query, nearest first when a location is given. */
    private fun find(text: String, lat: Double?, lon: Double?): List<SearchResult> {
        val hits = FrameworkAdapter.bookmarks.mapNotNull { b ->
            val start = b.name.indexOf(text, ignoreCase = true)
            if (text.isBlank() || start < 0) null
            else SearchResult(b.name, null, SearchResult.TYPE_RESULT, SearchResult.Description("Bookmark", b.description.orEmpty()), b.lat, b.lon, intArrayOf(start, text.length))
        }
        if (lat == null || lon == null) return hits
        val d = FloatArray(1)
        return hits.sortedBy { Location.distanceBetween(lat, lon, it.lat, it.lon, d); d[0] }
    }

    fun search(context: Context, text: String, isCategory: Boolean, timestamp: Long, hasLocation: Boolean, lat: Double, lon: Double): Boolean {
        query = text
        val results = find(text, lat.takeIf { hasLocation }, lon.takeIf { hasLocation })
        handler.post {
            lastResults = results
            listeners.toList().forEach { it.onResultsUpdate(results.toTypedArray(), timestamp); it.onResultsEnd(timestamp) }
        }
        return true
    }

    /** Shows the results on the map: centres it on the first one. */
    fun searchInteractive(text: String, isCategory: Boolean, locale: String, timestamp: Long, isMapAndTable: Boolean) {
        query = text
        lastResults = find(text, null, null)
        if (isMapAndTable) updateViewportWithLastResults()
    }

    fun updateViewportWithLastResults() {
        lastResults.firstOrNull()?.let { FrameworkAdapter.moveTo(it.lat, it.lon) }
    }

    fun showResult(index: Int) {
        lastResults.getOrNull(index)?.let { FrameworkAdapter.moveTo(it.lat, it.lon) }
    }

    /** Countries and regions whose name holds the query. */
    fun searchMaps(context: Context, text: String, timestamp: Long) {
        val found = mutableListOf<MapSearchListener.Result>()
        fun walk(parent: String) {
            val items = ArrayList<CountryItem>()
            MapManager.nativeListItems(parent, 0.0, 0.0, false, false, items)
            for (item in items) {
                if (text.isNotBlank() && item.name.contains(text, ignoreCase = true)) found += MapSearchListener.Result(item.id, item.name)
                if (item.isExpandable) walk(item.id)
            }
        }
        walk(MapManager.ROOT)
        handler.post { mapListeners.toList().forEach { it.onMapSearchResults(found.toTypedArray(), timestamp, true) } }
    }
}
