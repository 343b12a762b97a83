// Stand-in for the app.quadetix offline-map engine: the app's entry to it (start-up, activity life cycle, bookmarks, tracks, lines, location), all kept in memory; nothing draws a map. The device's fixes go to the location listener of the started activity.
package app.quadetix.sdk

import android.content.Context
import android.location.Location
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.quadetix.downloader.OnmapDownloader
import app.quadetix.sdk.bookmarks.data.MapObject
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager
import app.quadetix.sdk.location.LocationHelper
import app.quadetix.sdk.location.LocationListener
import app.quadetix.sdk.location.LocationState
import app.quadetix.sdk.search.SearchRecents

object FrameworkAdapter {
    /** The singleton as Java code names it, for callers that write it so. */
    val INSTANCE: FrameworkAdapter get() = this

    class Category(val id: Long, val name: String) {
        var isVisible = true
    }

    internal class Bookmark(val id: Long, val categoryId: Long, val name: String, val description: String?, val lat: Double, val lon: Double)

    var context: Context? = null
        private set
    var locationHelper: LocationHelper? = null
        private set
    private var coreReady = false
    private var engine: OnmapDownloader? = null
    private var nextId = 1L
    private val categories = mutableListOf<Category>()
    internal val bookmarks = mutableListOf<Bookmark>()
    private val tracks = mutableMapOf<Long, MutableList<Array<Location>>>()
    private val lines = mutableMapOf<Int, Array<out Location?>>()
    private var savedLocation: Location? = null
    private var modeListener: LocationState.ModeChangeListener? = null
    private var placePageListener: PlacePageActivationListener? = null
    private var viewportListener: ViewportListener? = null
    private var locationListener: LocationListener? = null

    /** Where the map is centred. */
    var center: Location? = null
        private set

    fun initApplicationIfNeed(context: Context, packageName: String) {
        if (this.context == null) this.context = context.applicationContext
    }

    fun initCoreIfNeed(onReady: () -> Unit) {
        if (!coreReady) {
            coreReady = true
            locationHelper = LocationHelper { locationListener?.onLocationUpdated(it) }
            SearchRecents.refresh()
        }
        onReady()
    }

    fun arePlatformAndCoreInitialized() = coreReady
    val arePlatformAndCoreInitialized get() = coreReady

    fun isMapEngineCreated() = engine != null
    @get:JvmName("mapEngineCreated")
    val isMapEngineCreated get() = engine != null

    fun getCountryRoot(): String = MapManager.ROOT
    @get:JvmName("countryRoot")
    val countryRoot get() = MapManager.ROOT

    fun getOnmapDownloader() = engine

    fun getSavedLocation() = savedLocation

    fun initActivity(activity: AppCompatActivity, listener: MapRenderingListener, fragment: Fragment) {
        engine = OnmapDownloader(activity)
        listener.onRenderingCreated()
        listener.onRenderingInitializationFinished()
    }

    fun onCreateMwmActivity(savedInstanceState: Bundle?) {}

    fun onStartMwmActivity(
        modeListener: LocationState.ModeChangeListener,
        placePageListener: PlacePageActivationListener,
        viewportListener: ViewportListener,
        locationListener: LocationListener
    ): Boolean {
        this.modeListener = modeListener
        this.placePageListener = placePageListener
        this.viewportListener = viewportListener
        this.locationListener = locationListener
        return engine != null
    }

    fun onResumeMwmActivity() = engine != null

    fun onPauseMwmActivity() = engine != null

    fun onStopMwmActivity(modeListener: LocationState.ModeChangeListener, locationListener: LocationListener): Boolean {
        this.modeListener = null
        placePageListener = null
        viewportListener = null
        this.locationListener = null
        return engine != null
    }

    /** Nothing renders here, so the renderer's life-cycle calls have nothing to do. */
    fun onRenderingCreated() {}

    fun onRenderingInitializationFinished() {}

    fun onRenderingRestored() {}

    /** Labels are not drawn, so their size is not kept. */
    fun setLargeFontsSize(enabled: Boolean) {}

    /** No widgets are drawn, so their offsets are not kept. */
    fun updateBottomWidgetsOffset(x: Int, y: Int) {}

    fun updateCompassOffset(x: Int, y: Int) {}

    /** Centres the map on the point and opens its place page, titled with its coordinates. */
    fun showLocation(location: Location) =
        select(String.format(java.util.Locale.US, "%.5f, %.5f", location.latitude, location.longitude), "", location.latitude, location.longitude)

    /** Centres the map on a place and opens its place page (what a tap on it does). */
    private fun select(title: String, subtitle: String, lat: Double, lon: Double) {
        moveTo(lat, lon)
        placePageListener?.onPlacePageActivated(MapObject(title, subtitle, lat, lon, false, false))
    }

    internal fun moveTo(lat: Double, lon: Double) {
        center = Location("map").apply { latitude = lat; longitude = lon }
        viewportListener?.onViewportChanged()
    }

    fun showCountry(countryId: String) = engine?.setCurrentCountry(CountryItem(countryId))

    fun restartLocation() {
        locationHelper?.stop()
        locationHelper?.start()
    }

    /** While location is started: keeps the location; while following (modes 3, 4) the map moves with it; the downloader offers the region there. */
    fun onLocationUpdated(location: Location) {
        if (locationHelper?.isActive != true) return
        savedLocation = location
        if (LocationState.mode == 0) setMode(3)
        if (LocationState.mode >= 3) moveTo(location.latitude, location.longitude)
        val near = ArrayList<CountryItem>()
        MapManager.nativeListItems(MapManager.ROOT, location.latitude, location.longitude, true, false, near)
        engine?.setCurrentCountry(near.firstOrNull { it.category == 0 })
    }

    /** Modes: 0 waiting for a position, 1 no position, 2 not following, 3 following, 4 following and rotating. */
    fun switchLocationStateToNextMode() {
        val location = savedLocation
        setMode(
            when {
                location == null -> 0
                LocationState.mode == 3 -> 4
                LocationState.mode == 4 -> 2
                else -> 3
            }
        )
        if (location != null && LocationState.mode == 3) moveTo(location.latitude, location.longitude)
    }

    private fun setMode(mode: Int) {
        LocationState.mode = mode
        modeListener?.onMyPositionModeChanged(mode)
    }

    fun getBookmarkCategories(): List<Category> = categories.toList()

    fun createCategory(name: String): Long = Category(nextId++, name).also { categories += it }.id

    fun searchCategoryIDWithName(name: String) = categories.firstOrNull { it.name == name }?.id ?: Long.MAX_VALUE

    fun isCategoryVisible(id: Long) = categories.firstOrNull { it.id == id }?.isVisible ?: false

    fun setCategoryVisibility(name: String, visible: Boolean) {
        categories.filter { it.name == name }.forEach { it.isVisible = visible }
    }

    fun deleteCategory(id: Long) {
        categories.removeAll { it.id == id }
        deleteAllBookmarksWithCategory(id)
        deleteAllTracksInCategory(id)
    }

    fun deleteAllBookmarksWithCategory(id: Long) {
        bookmarks.removeAll { it.categoryId == id }
    }

    fun deleteAllTracksInCategory(id: Long) {
        tracks.remove(id)
    }

    /** Adds a bookmark to the category of that name (none when it does not exist). */
    fun createBookmark(category: String, name: String, description: String?, color: Int, lat: Double, lon: Double, iconType: Int) {
        val categoryId = searchCategoryIDWithName(category)
        if (categoryId != Long.MAX_VALUE) bookmarks += Bookmark(nextId++, categoryId, name, description, lat, lon)
    }

    fun searchBookmarkIDWithName(name: String, categoryId: Long) =
        bookmarks.firstOrNull { it.name == name && it.categoryId == categoryId }?.id ?: Long.MAX_VALUE

    fun deleteBookmark(id: Long) {
        bookmarks.removeAll { it.id == id }
    }

    /** Centres the map on the bookmark and opens its place page. */
    fun showBookmark(id: Long) {
        val bookmark = bookmarks.firstOrNull { it.id == id } ?: return
        moveTo(bookmark.lat, bookmark.lon)
        placePageListener?.onPlacePageActivated(MapObject(bookmark.name, bookmark.description.orEmpty(), bookmark.lat, bookmark.lon, false, true))
    }

    /** Makes the category visible and centres the map on its first bookmark or track point. */
    fun showBookmarkCategoryOnMap(id: Long) {
        categories.firstOrNull { it.id == id }?.isVisible = true
        bookmarks.firstOrNull { it.categoryId == id }?.let { return moveTo(it.lat, it.lon) }
        tracks[id]?.firstOrNull()?.firstOrNull()?.let { moveTo(it.latitude, it.longitude) }
    }

    fun addTracks(categoryId: Long, name: String, description: String?, locations: Array<Array<Location>>, color: Int, width: Double) {
        tracks.getOrPut(categoryId) { mutableListOf() } += locations
    }

    fun drawLineWithLocations(locations: Array<out Location?>, color: Int, width: Double): Int {
        val id = nextId++.toInt()
        lines[id] = locations
        return id
    }

    fun removeLine(id: Int) {
        lines.remove(id)
    }

    fun clearLines() = lines.clear()
}
