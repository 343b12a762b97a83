/*
 * Backs the offline map screen by turning callbacks from the map engine into Compose state and by
 * drawing helper lines and circles through FrameworkAdapter and BookmarkManager. The engine
 * reports location-mode changes, place-page selection and viewport moves. Two ActivityViewModel
 * instances hold the current and reference hikes, and updateActivityVisibilityOnMap pushes their
 * tracks and start/finish bookmarks into two separate bookmark categories. Nothing reactive runs
 * until subscribe is called: it starts snapshotFlow collectors for panel offsets, isolines, search
 * text, track-editor mode and the deletion circle, and registers a preference listener;
 * unsubscribe cancels them all. The choice of snackbar is made in one place, updateSnackbarType,
 * which runs again whenever the current hike, the country item or the downloader state changes.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.util.Log
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.PlacePageActivationListener
import app.quadetix.sdk.ViewportListener
import app.quadetix.sdk.bookmarks.data.BookmarkManager
import app.quadetix.sdk.bookmarks.data.MapObject
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager
import app.quadetix.sdk.location.LocationState
import app.quadetix.sdk.maplayer.Mode
import app.quadetix.sdk.search.SearchEngine
import app.quadetix.sdk.widget.placepage.PlacePageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.coroutine.tickerFlow
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.BookmarkIdentifier
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.map.extensions.isDownloading
import net.evvoro.evvoro.data.map.extensions.location
import net.evvoro.evvoro.data.remote.dto.Bookmark
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.BookmarkCategory
import net.evvoro.evvoro.domain.enums.BookmarkIconType
import net.evvoro.evvoro.domain.enums.DistanceType
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.DraggableAnchor
import net.evvoro.evvoro.presentation.enums.LineWidth
import net.evvoro.evvoro.presentation.enums.MapSnackbarType
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.enums.PredefinedColor
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.util.extensions.dpToPx
import net.evvoro.evvoro.presentation.util.extensions.getDimension

/**
 * The map engine calls the three listener interfaces, so these overrides run on engine events
 * rather than from the UI.
 */
class OfflineMapControlPanelViewModel(context: Context) : EvvoroViewModel(),
    LocationState.ModeChangeListener,
    PlacePageActivationListener, ViewportListener {

    /**
     * Pair<DraggableAnchor, Int> : Active Anchor and MapView mapViewBottomOffset
     */
    var startActivityPanelInitState: Pair<DraggableAnchor, Int>

    /**
     * The two ActivityViewModel instances differ only in the preference key from which they read
     * their hike id.
     */
    val currentActivityViewModel = ActivityViewModel(
        preferenceKey = PreferenceKey.CURRENT_HIKE_ID
    )

    val referenceActivityViewModel = ActivityViewModel(
        preferenceKey = PreferenceKey.REFERENCE_HIKE_ID
    )

    /**
     * Used here only to ask whether any country is still downloading when the snackbar is chosen.
     */
    val offlineMapViewModel = OfflineMapViewModel(
        OfflineMapsPageIndex.DOWNLOADED
    )

    /**
     * Read by onViewportChanged: once this is true, any map movement collapses the safety watch
     * button.
     */
    var isSafetyWatchButtonReadyForCollapsed = false

    var isIsolineEnable by mutableStateOf(false)

    var searchText by mutableStateOf("")

    /**
     * Set from User.isPro when the object is built; nothing in this class assigns it again.
     */
    var isPro by mutableStateOf(User.isPro)

    var isSafetyWatchButtonExpanded by mutableStateOf(true)

    /**
     * Starts from the category's stored visibility, then updateActivityVisibility and showOnMap
     * keep it in step.
     */
    var isReferenceActivityVisibleOnMap by mutableStateOf(BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME.isVisible())

    /**
     * Toggled by the engine through onSwitchFullScreenMode, switched off when a place is selected,
     * and forced to equal isTrackEditorMode by the collector in subscribe.
     */
    var isFullScreen by mutableStateOf(false)
        private set

    var snackbarType by mutableStateOf(MapSnackbarType.HIDDEN)
        private set

    /**
     * Ids of countries whose pro-map snackbar was dismissed. The set lives in memory only, so it
     * starts empty again in a new instance.
     */
    private val proMapSnackbarBlacklist = mutableSetOf<String>()

    /**
     * Ids of countries whose new-map-available snackbar was dismissed. It works like
     * proMapSnackbarBlacklist.
     */
    private val isNewOfflineMapHiddens = mutableSetOf<String>()

    /**
     * Changed only through updateIsDownloaderMinimized. The MAP_DOWNLOADING snackbar can appear
     * only while this is true.
     */
    private var isDownloaderMinimized = false

    /**
     * The currentValue of this sheet decides whether the grey line to the selected object is
     * drawn, removed, or whether the selection is cleared; see the collector in subscribe.
     */
    val mapPlaceViewAnchoredDraggableState = AnchoredDraggableState(
        initialValue = DraggableAnchor.EXPANDED
    )

    /**
     * These Jobs let unsubscribe cancel each collector. subscribe overwrites them without
     * cancelling older ones, so unsubscribe can only stop the most recent set.
     */
    private var currentActivityFlowJob: Job? = null
    private var currentCountryItemFlowJob: Job? = null
    private var startActivityPanelAnchoredDraggableStateFlowJob: Job? = null
    private var isIsolineEnableFlowJob: Job? = null
    private var searchTextFlowJob: Job? = null
    private var safetyWatchTickerFlowJob: Job? = null
    private var centerForDeletingTrackFlowJob: Job? = null
    private var isTrackEditorModeFlowJob: Job? = null
    private var mapPlaceViewAnchoredDraggableStateFlowJob: Job? = null

    /**
     * Falls back to a default RealtimeHike when none is stored. The ticker and the preference
     * listener refresh it afterwards.
     */
    var safetyWatchStatus by mutableStateOf(
        (PreferencesHelper.getLastRealtimeHike() ?: RealtimeHike()).safetyWatchStatus
    )
        private set

    /**
     * A single instance, so the same object is registered in subscribe and unregistered in
     * unsubscribe.
     */
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()

    /**
     * 0, 1, 2: not following the location
     * 3: following the location
     * other values: following and rotating with the location
     */
    var locationState by mutableIntStateOf(0)

    /**
     * Maps the raw mode to an icon and a description. For example, mode 2 gives the outline icon
     * and mode 5 falls into the rotate branch.
     */
    val locationStateData: Pair<Int, String>
        get() {
            return when (locationState) {
                0, 1, 2 -> Pair(R.drawable.ic_navigation, "not follow your location")
                3 -> Pair(R.drawable.ic_navigation_fill, "follow your location")
                else -> Pair(R.drawable.ic_navigation_on_track, "follow and rotate your location")
            }
        }

    val currentActivity: Hike
        get() {
            return currentActivityViewModel.activity
        }

    val referenceActivity: Hike
        get() {
            return referenceActivityViewModel.activity
        }

    /**
     * Every change re-runs updateSnackbarType through the collector in subscribe.
     */
    var currentCountryItem by mutableStateOf<CountryItem?>(null)

    var isTrackEditorMode by mutableStateOf(false)

    /**
     * Set only in track-editor mode, by tapping the map. The collector draws a circle around it,
     * and deleteTrack removes the track points inside it.
     */
    var centerForDeletingTrack by mutableStateOf<Location?>(null)
    /**
     * One value drives both the drawn circle and the distance filter in deleteTrack, so the area
     * shown and the points deleted match.
     */
    val radiusForDeletingTrack = 85.0
    /**
     * Id of the drawn circle. A value of 0 means no circle, which removeLineFromMap skips.
     */
    private var circleLineID = 0

    val startActivityPanelAnchoredDraggableState =
        AnchoredDraggableState(
            initialValue = DraggableAnchor.COLLAPSED
        )

    /**
     * The location mode is read first so that locationStateData is correct before the UI reads it.
     * The panel's initial anchor is stored with an extra offset of 0.
     */
    init {
        updateLocationState()
        startActivityPanelInitState =
            Pair(startActivityPanelAnchoredDraggableState.currentValue, 0)

        // Larger offsets push the panel further down: EXPANDED at 0, COLLAPSED at 7dp, HIDDEN at
        // 160dp. For example, at density 2 these are 0, 14 and 320 px.
        val draggableAnchors =
            DraggableAnchors {
                DraggableAnchor.EXPANDED at 0f
                DraggableAnchor.COLLAPSED at context.dpToPx(7).toFloat()
                DraggableAnchor.HIDDEN at context.dpToPx(160).toFloat()
            }

        startActivityPanelAnchoredDraggableState.updateAnchors(
            draggableAnchors
        )

        // Isolines are read only when the core is ready; otherwise the flag stays false until
        // subscribe reads it or it is changed.
        if (FrameworkAdapter.arePlatformAndCoreInitialized()) {
            isIsolineEnable = Mode.ISOLINES.isEnabled(context)
        }
    }

    /**
     * Stays null in track-editor mode, where taps move the deletion circle instead of selecting.
     */
    var mapObject by mutableStateOf<MapObject?>(null)
        private set

    /**
     * Id of the grey line from the selected object to the user. A value of 0 means none is drawn.
     */
    private var mapObjectLineID = 0

    /**
     * True when either hike was recorded rather than imported and has a non-empty track. The
     * reference hike is checked first, but both checks give the same answer.
     */
    val isTrackEditorAvailable: Boolean
        get() {
            if (!referenceActivity.imported && !referenceActivity.isEmptyTrack()) {
                return true
            }
            if (!currentActivity.imported && !currentActivity.isEmptyTrack()) {
                return true
            }
            return false
        }

    /**
     * Stores the raw mode; locationStateData interprets it.
     */
    override fun onMyPositionModeChanged(mode: Int) {
        locationState = mode
    }

    /**
     * The old line is removed first, so at most one exists. A new line is drawn only when both the
     * user's last location and the selection's location are known. In editor mode mapObject is
     * null, so nothing is drawn.
     */
    private fun drawMapObjectLine() {
        removeLineFromMap(mapObjectLineID)

        val latestLocation = LocationHelper.getLastLocation()
        if (latestLocation != null) {
            val selectedLocation = getSelectedLocation()
            if (selectedLocation != null) {
                mapObjectLineID = FrameworkAdapter.drawLineWithLocations(
                    arrayOf(selectedLocation, latestLocation),
                    PredefinedColor.GRAY.index,
                    LineWidth.TRACK_MEDIUM.width
                )
            }
        }
    }

    /**
     * If nothing was selected and the sheet was hidden, the sheet is animated back to EXPANDED in
     * a coroutine so the new selection becomes visible.
     */
    override fun onPlacePageActivated(data: PlacePageData) {
        if (mapObject == null && mapPlaceViewAnchoredDraggableState.currentValue == DraggableAnchor.HIDDEN) {
            viewModelScope.launch {
                mapPlaceViewAnchoredDraggableState.animateTo(DraggableAnchor.EXPANDED)
            }
        }

        isSafetyWatchButtonExpanded = false
        // Cleared before the type check, so data that is not a MapObject leaves no selection.
        mapObject = null
        if (data is MapObject) {
            if (isTrackEditorMode) {
                centerForDeletingTrack = LocationUtils.initLocation(data.lat, data.lon)
            } else {
                if (centerForDeletingTrack != null) {
                    centerForDeletingTrack = null
                }
                if (isFullScreen) {
                    isFullScreen = false
                }
                mapObject = data
            }

            // The line is drawn here only when the sheet is already expanded. Otherwise the sheet
            // collector draws it when the sheet reaches EXPANDED.
            if (mapPlaceViewAnchoredDraggableState.currentValue == DraggableAnchor.EXPANDED) {
                drawMapObjectLine()
            }
        }
    }

    /**
     * Also called by the sheet collector when the sheet reaches HIDDEN. In editor mode only the
     * deletion circle centre is cleared; outside it, the selection is cleared.
     */
    override fun onPlacePageDeactivated() {
        removeLineFromMap(mapObjectLineID)

        isSafetyWatchButtonExpanded = false
        if (isTrackEditorMode) {
            centerForDeletingTrack = null
        } else {
            mapObject = null
        }
    }

    override fun onSwitchFullScreenMode() {
        isFullScreen = !isFullScreen
    }

    override fun onViewportChanged() {
        if (isSafetyWatchButtonReadyForCollapsed) {
            isSafetyWatchButtonExpanded = false
        }
    }

    /**
     * Returns false and adds nothing when there are no main locations. For main locations [A, B,
     * C], a reference hike gets START at A and FINISH at C, while the current hike gets only START
     * at A.
     */
    private fun addStartAndFinishBookmarks(
        context: Context,
        activity: Hike,
        bookmarkCategory: BookmarkCategory
    ): Boolean {
        val mainLocations = activity.mainLocations.flatten().toMutableList()
        if (mainLocations.isEmpty()) {
            return false
        }

        mainLocations.firstOrNull()?.let {
            addBookmarkIfNotExists(
                context = context,
                bookmarkCategory = bookmarkCategory,
                location = it,
                bookmarkIdentifier = BookmarkIdentifier.START_HIKE_POINT,
                iconType = BookmarkIconType.START
            )
        }

        if (!activity.isCurrentHike()) {
            mainLocations.lastOrNull()?.let {
                addBookmarkIfNotExists(
                    context = context,
                    bookmarkCategory = bookmarkCategory,
                    location = it,
                    bookmarkIdentifier = BookmarkIdentifier.FINISH_HIKE_POINT,
                    iconType = BookmarkIconType.FINISH
                )
            }
        }

        return true
    }

    /**
     * A selected bookmark's title is parsed as a record id and looked up in the records of both
     * hikes. A non-numeric title or a selection that is not a bookmark gives null.
     */
    fun getSelectedRecord(): HikingRecord? {
        return if (mapObject?.isBookmark == true) {
            mapObject?.title?.toLongOrNull()?.let { recordID ->
                (currentActivity.records + referenceActivity.records).find { it.id == recordID }
            }
        } else {
            null
        }
    }

    /**
     * The matched record's location is preferred over the raw position of the map object.
     */
    fun getSelectedLocation(): Location? {
        return getSelectedRecord()?.location?.toLocation() ?: mapObject?.location
    }

    /**
     * Finds the owning hike by comparing the record's hikeID. If both hikes had the same id, the
     * current hike would win, because its branch is tested first.
     */
    val selectedActivity: Hike?
        get() {
            return when (getSelectedRecord()?.hikeID) {
                currentActivity.id -> {
                    currentActivity
                }

                referenceActivity.id -> {
                    referenceActivity
                }

                else -> {
                    null
                }
            }
        }

    /**
     * The current hike wins whenever its id is set, even if it is imported. The reference hike is
     * used only when it is set and not imported.
     */
    val editableActivity: Hike?
        get() {
            return when {
                currentActivity.id != PreferenceValue.NULL_ID.value -> {
                    currentActivity
                }

                referenceActivity.id != PreferenceValue.NULL_ID.value && !referenceActivity.imported -> {
                    referenceActivity
                }

                else -> {
                    null
                }
            }
        }

    /**
     * Returns false when no map engine exists. While locationState is 0, it returns false at once
     * and retries after the SHORT delay, again and again, until the mode changes or viewModelScope
     * is cancelled. A later success does not reach the first caller.
     */
    fun showOnMap(bookmarkCategory: BookmarkCategory, record: HikingRecord? = null): Boolean {
        if (!FrameworkAdapter.isMapEngineCreated()) {
            return false
        }

        if (locationState == 0) {
            viewModelScope.launch {
                delay(DelayMillis.SHORT.delay)

                showOnMap(
                    bookmarkCategory = bookmarkCategory,
                    record = record
                )
            }

            return false
        }

        if (record != null) {
            record.focusOnMap(bookmarkCategory)
        } else {
            bookmarkCategory.showOnMap()
        }

        if (bookmarkCategory == BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME) {
            isReferenceActivityVisibleOnMap = true
        }

        return true
    }

    /**
     * 0 is the id used everywhere here for "no line", so the engine is never asked to remove it.
     */
    private fun removeLineFromMap(lineID: Int) {
        if (lineID == 0) {
            return
        }
        FrameworkAdapter.removeLine(lineID)
    }

    /**
     * Returns false only when the engine is missing. Otherwise it picks MAP_CATEGORY_NAME for the
     * current hike and REFERENCE_MAP_CATEGORY_NAME for the reference hike.
     */
    fun updateActivityVisibilityOnMap(
        context: Context,
        isCurrentActivity: Boolean,
        isVisible: Boolean,
        isShowOnMap: Boolean
    ): Boolean {
        if (!FrameworkAdapter.isMapEngineCreated()) {
            return false
        }

        val bookmarkCategory = if (isCurrentActivity) {
            BookmarkCategory.MAP_CATEGORY_NAME
        } else {
            BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME
        }

        updateActivityVisibility(
            context = context,
            activity = if (isCurrentActivity) {
                currentActivity
            } else {
                referenceActivity
            },
            bookmarkCategory = bookmarkCategory,
            isVisible = isVisible,
            isShowOnMap = isShowOnMap
        )

        return true
    }

    private fun updateActivityVisibility(
        context: Context,
        activity: Hike,
        bookmarkCategory: BookmarkCategory,
        isVisible: Boolean,
        isShowOnMap: Boolean
    ) {
        // The category must exist before its visibility is set, and the visibility is set before
        // the possible delete below.
        bookmarkCategory.createCategoryIfNull(context)
        bookmarkCategory.setCategoryVisibility(context, isVisible)
        if (bookmarkCategory == BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME) {
            isReferenceActivityVisibleOnMap = isVisible
        }

        // A hike with no id has its category deleted and nothing drawn, whatever isVisible says.
        if (activity.id == PreferenceValue.NULL_ID.value) {
            bookmarkCategory.delete()
            return
        }

        // Hiding does not remove content; the category is only marked invisible. When showing,
        // tracks, then record bookmarks, then start/finish markers are added: red for the current
        // hike and blue for the reference hike.
        if (isVisible) {
            val trackColor = if (bookmarkCategory == BookmarkCategory.MAP_CATEGORY_NAME) {
                PredefinedColor.RED
            } else {
                PredefinedColor.BLUE
            }
            activity.addTracks(
                bookmarkCat = bookmarkCategory,
                color = trackColor,
                context = context
            )
            activity.addBookmarks(
                bookmarkCat = bookmarkCategory,
                color = trackColor,
                iconType = BookmarkIconType.NONE,
                context = context
            )

            addStartAndFinishBookmarks(
                context = context,
                activity = activity,
                bookmarkCategory = bookmarkCategory
            )

            if (isShowOnMap) {
                showOnMap(bookmarkCategory)
            }
        }
    }

    /**
     * Full screen outside the editor sends fixed offsets and skips the panel calculation.
     */
    fun updateMapBottomWidgetsOffset(context: Context) {
        if (isFullScreen && !isTrackEditorMode) {
            FrameworkAdapter.updateBottomWidgetsOffset(-1, 0)
            FrameworkAdapter.updateCompassOffset(0, -1)

            return
        }

        // The offset is NaN until anchors are measured, so it counts as 0. Past the initial
        // anchor, the height is SECONDARY_DASHBOARD_HEIGHT minus the offset; otherwise it is minus
        // the offset. For example, an offset of 40 gives 72 in the first case and -40 in the
        // second.
        val bottomWidgetHeight = if (startActivityPanelAnchoredDraggableState.offset.isNaN()) {
            0f
        } else {
            if (startActivityPanelAnchoredDraggableState.currentValue.value > startActivityPanelInitState.first.value) {
                SECONDARY_DASHBOARD_HEIGHT - startActivityPanelAnchoredDraggableState.offset
            } else {
                -startActivityPanelAnchoredDraggableState.offset
            }
        }

        val bottomWidgetsOffset =
            bottomWidgetHeight.roundToInt() + startActivityPanelInitState.second
        val horizontalOffset =
            context.dpToPx(
                context.getDimension(R.dimen.spacing_x_small).toInt()
            )

        // For example, a horizontalOffset of 8 px and a bottom offset of 72 give a compass offset
        // of 6*8+72 = 120.
        val compassOffset = 6 * horizontalOffset + bottomWidgetsOffset

        FrameworkAdapter.updateBottomWidgetsOffset(-1, bottomWidgetsOffset)
        FrameworkAdapter.updateCompassOffset(compassOffset, -1)
    }

    /**
     * Deletes any bookmark with the same identifier name in the category before adding, so
     * repeated calls leave a single start or finish marker.
     */
    private fun addBookmarkIfNotExists(
        context: Context,
        bookmarkCategory: BookmarkCategory,
        location: Location,
        bookmarkIdentifier: BookmarkIdentifier,
        iconType: BookmarkIconType
    ) {
        val startBookmarkID = FrameworkAdapter.searchBookmarkIDWithName(
            bookmarkIdentifier.id.toString(),
            bookmarkCategory.categoryId
        )

        // Long.MAX_VALUE means no bookmark with this name was found
        if (startBookmarkID != Long.MAX_VALUE) {
            FrameworkAdapter.deleteBookmark(startBookmarkID)
        }

        bookmarkCategory.addBookmark(
            Bookmark(
                bookmarkIdentifier.id.toString(),
                bookmarkIdentifier.id.toString(),
                PredefinedColor.ORANGE,
                location,
                iconType
            ),
            false,
            context
        )
    }

    /**
     * snapshotFlow emits the current value when collection starts, so each collector below also
     * runs once right away. For example, widget offsets and the isoline mode are applied as soon
     * as subscribe runs.
     */
    fun subscribe(context: Context) {
        currentActivityViewModel.subscribe()
        referenceActivityViewModel.subscribe()

        val currentActivityHolder = snapshotFlow {
            currentActivityViewModel.activity
        }

        currentActivityFlowJob = currentActivityHolder.onEach {
            updateSnackbarType()

        }.launchIn(viewModelScope)

        val currentCountryItemFlow = snapshotFlow { currentCountryItem }

        currentCountryItemFlowJob = currentCountryItemFlow.onEach {
            updateSnackbarType()

        }.launchIn(viewModelScope)

        val startActivityPanelAnchoredDraggableStateFlow = snapshotFlow {
            startActivityPanelAnchoredDraggableState.offset
        }

        startActivityPanelAnchoredDraggableStateFlowJob =
            startActivityPanelAnchoredDraggableStateFlow.onEach {
                updateMapBottomWidgetsOffset(context)
            }.launchIn(viewModelScope)

        if (FrameworkAdapter.arePlatformAndCoreInitialized()) {
            isIsolineEnable = Mode.ISOLINES.isEnabled(context)
        }

        val isIsolineEnableFlow = snapshotFlow { isIsolineEnable }

        isIsolineEnableFlowJob = isIsolineEnableFlow.onEach {
            Mode.ISOLINES.setEnabled(context, isIsolineEnable)
        }.launchIn(viewModelScope)

        // Only a blank text triggers work here: it cancels the running search. Non-blank text is
        // ignored by this collector.
        val searchTextStateFlow = snapshotFlow { searchText }

        searchTextFlowJob = searchTextStateFlow.onEach {
            if (FrameworkAdapter.arePlatformAndCoreInitialized()) {
                if (searchText.isBlank()) {
                    SearchEngine.INSTANCE.cancel()
                }
            }
        }.launchIn(viewModelScope)

        // The previous circle is always removed, so a null centre leaves no circle and a new
        // centre leaves exactly one.
        val centerForDeletingTrackStateFlow = snapshotFlow { centerForDeletingTrack }
        centerForDeletingTrackFlowJob = centerForDeletingTrackStateFlow.onEach {
            removeLineFromMap(circleLineID)

            centerForDeletingTrack?.let {
                circleLineID = BookmarkManager.INSTANCE.nativeDrawCircle(
                    it.latitude,
                    it.longitude,
                    radiusForDeletingTrack,
                    PredefinedColor.RED.index,
                    LineWidth.TRACK_MEDIUM.width
                )
            }
        }.launchIn(viewModelScope)

        // Entering the editor centres the map on the current hike's track, or on the reference
        // track if the current one is empty. Leaving the editor clears the deletion centre. Either
        // way, full screen follows the mode.
        val isTrackEditorModeStateFlow = snapshotFlow { isTrackEditorMode }
        isTrackEditorModeFlowJob = isTrackEditorModeStateFlow.onEach {
            if (isTrackEditorMode) {
                if (isPro) {
                    AnalyticsManager.logEvent(AnalyticsEvent.TRACK_EDITOR_MODE_ENABLE_PRO)
                }

                if (!currentActivity.isEmptyTrack()) {
                    showOnMap(BookmarkCategory.MAP_CATEGORY_NAME)
                } else if (!referenceActivity.isEmptyTrack()) {
                    showOnMap(BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME)
                }
            } else {
                centerForDeletingTrack = null
            }

            isFullScreen = isTrackEditorMode
        }.launchIn(viewModelScope)

        // EXPANDED draws the grey line, COLLAPSED removes it, and HIDDEN runs the full
        // deactivation path.
        val mapPlaceViewAnchoredDraggableStateFlow = snapshotFlow {
            mapPlaceViewAnchoredDraggableState.currentValue
        }

        mapPlaceViewAnchoredDraggableStateFlowJob =
            mapPlaceViewAnchoredDraggableStateFlow.onEach {
                when (mapPlaceViewAnchoredDraggableState.currentValue) {
                    DraggableAnchor.EXPANDED -> {
                        drawMapObjectLine()
                    }

                    DraggableAnchor.COLLAPSED -> {
                        removeLineFromMap(mapObjectLineID)
                    }

                    DraggableAnchor.HIDDEN -> {
                        onPlacePageDeactivated()
                    }
                }
            }.launchIn(viewModelScope)

        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)

        startSafetyWatchTickerFlowIfNeed()
    }

    /**
     * Any previous ticker is cancelled first, so at most one runs. A new ticker starts only if the
     * last realtime hike has safety watch enabled, and it then refreshes the status every
     * LONG_TIMEOUT.
     */
    private fun startSafetyWatchTickerFlowIfNeed() {
        safetyWatchTickerFlowJob?.cancel()

        if (PreferencesHelper.getLastRealtimeHike()?.notificationStatus?.isSafetyWatchEnable() == true) {
            safetyWatchTickerFlowJob = tickerFlow(
                DelayMillis.LONG_TIMEOUT.delay
            ).onEach {
                updateSafetyWatchStatus()
            }.launchIn(viewModelScope)
        }
    }

    fun unsubscribe() {
        currentActivityViewModel.unsubscribe()
        referenceActivityViewModel.unsubscribe()
        currentActivityFlowJob?.cancel()
        currentCountryItemFlowJob?.cancel()
        startActivityPanelAnchoredDraggableStateFlowJob?.cancel()
        isIsolineEnableFlowJob?.cancel()
        searchTextFlowJob?.cancel()
        safetyWatchTickerFlowJob?.cancel()
        centerForDeletingTrackFlowJob?.cancel()
        isTrackEditorModeFlowJob?.cancel()
        mapPlaceViewAnchoredDraggableStateFlowJob?.cancel()

        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    /**
     * Priority order: the tracking tip (tip visible and a current hike set) first, then the
     * country-based choice, then keeping the existing type while a minimized downloader has
     * downloads, and finally HIDDEN.
     */
    fun updateSnackbarType() {
        when {
            TipElement.TRACKING_SNACKBAR.isVisible &&
                    currentActivity.id != PreferenceValue.NULL_ID.value -> {
                snackbarType = MapSnackbarType.TRACKING_TIP
            }

            currentCountryItem != null -> {
                // A new version counts only when the id is non-blank, nothing is downloading, and
                // the update info reports more than zero files.
                val isNewMapVersion =
                    if (currentCountryItem?.id?.isNotBlank() == true && !MapManager.nativeIsDownloading()) {
                        val updateInfo =
                            MapManager.nativeGetUpdateInfo(currentCountryItem?.id)
                        updateInfo?.filesCount?.let {
                            it > 0
                        } ?: false
                    } else {
                        false
                    }

                // Pro map wins unless the country is blacklisted, cannot be upgraded, or is
                // downloading from any MapSource. For example, a blacklisted country with 3 update
                // files that has not been hidden gets NEW_MAP_AVAILABLE.
                if (!proMapSnackbarBlacklist.contains(currentCountryItem?.id) &&
                    Utils.canUpgradeToEvvoroProMap(
                        currentCountryItem!!.id
                    ) && !MapSource.entries.any {
                        currentCountryItem?.isDownloading(
                            it
                        ) == true
                    }
                ) {
                    snackbarType = MapSnackbarType.PRO_MAP
                } else {
                    snackbarType = if (isNewMapVersion &&
                        currentCountryItem?.id !in isNewOfflineMapHiddens
                    ) {
                        MapSnackbarType.NEW_MAP_AVAILABLE
                    } else {
                        if (isDownloaderMinimized &&
                            offlineMapViewModel.downloadingCountryItemViewModels.isNotEmpty()
                        ) {
                            MapSnackbarType.MAP_DOWNLOADING
                        } else {
                            MapSnackbarType.HIDDEN
                        }
                    }
                }
            }

            isDownloaderMinimized &&
                    offlineMapViewModel.downloadingCountryItemViewModels
                        .isNotEmpty() -> {
                // The current snackbar type is left unchanged
            }

            else -> {
                snackbarType = MapSnackbarType.HIDDEN
            }
        }
    }

    /**
     * Without an engine the previous value stays, which is 0 right after construction.
     */
    fun updateLocationState() {
        if (FrameworkAdapter.isMapEngineCreated()) {
            locationState = LocationState.nativeGetMode()
        }
    }

    /**
     * Modes 0, 1 and 2 advance one step; modes 3 and above are left unchanged.
     */
    fun showCurrentLocation() {
        if (listOf(1, 2, 0).contains(locationState)) {
            switchLocationStateToNextMode()
        }
    }

    /**
     * A SecurityException from the engine is logged instead of propagating to the caller.
     */
    fun switchLocationStateToNextMode() {
        try {
            FrameworkAdapter.switchLocationStateToNextMode()
        } catch (e: SecurityException) {
            Log.e(TAG, "failed to switchLocationStateToNextMode: $e")
        }
    }

    /**
     * The snackbar is re-evaluated right away, so the MAP_DOWNLOADING state follows the new flag.
     */
    fun updateIsDownloaderMinimized(isDownloaderMinimized: Boolean) {
        this.isDownloaderMinimized = isDownloaderMinimized
        updateSnackbarType()
    }

    fun updateSafetyWatchStatus() {
        safetyWatchStatus = (PreferencesHelper.getLastRealtimeHike()
            ?: RealtimeHike()).safetyWatchStatus
    }

    /**
     * An inner class, so it can reach this view model's state. Other keys, and a null key, are
     * ignored.
     */
    inner class SharedPreferenceChangeListener :
        SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences,
            key: String?
        ) {
            if (key == PreferenceKey.LAST_REALTIME_HIKE.key) {
                // The status is refreshed first, then the ticker is restarted or stopped to match
                // the newly stored hike.
                updateSafetyWatchStatus()
                startSafetyWatchTickerFlowIfNeed()
            }
        }
    }

    /**
     * Does nothing when there is no country. It does not re-run updateSnackbarType, so the change
     * shows on the next evaluation.
     */
    fun addCurrentCountryToProMapSnackbarBlacklist() {
        currentCountryItem?.let {
            proMapSnackbarBlacklist.add(it.id)
        }
    }

    /**
     * Like the pro-map blacklist: set semantics make repeats harmless, and the snackbar is not
     * refreshed here.
     */
    fun hideNewMapAvailableSnackbarForCurrentCountry() {
        currentCountryItem?.let {
            isNewOfflineMapHiddens.add(it.id)
        }
    }

    /**
     * The handler gets null when no usable track, an imported track or no deletion centre exists,
     * and an empty list when no point lies in the circle. Deletion runs on IO and the handler runs
     * on Main. With a radius of 85, a point 80 away is deleted and one 90 away is kept.
     */
    fun deleteTrack(completeHandler: (List<TrackPoint>?) -> Unit) {
        val selectedActivity = if (!currentActivity.isEmptyTrack()) {
            currentActivity
        } else if (!referenceActivity.isEmptyTrack()) {
            referenceActivity
        } else {
            null
        }

        if (selectedActivity == null) {
            completeHandler(null)
            return
        } else if (selectedActivity.imported) {
            completeHandler(null)
            return
        }

        centerForDeletingTrack?.let { centerLocation ->

            var trackPoints = listOf<TrackPoint>()
            selectedActivity.trackSegments.forEach {
                val _trackPoints = it.trackPoints.filter { trackPoint ->
                    centerLocation.distance(
                        trackPoint.location.toLocation(),
                        DistanceType.FLAT
                    ) <= radiusForDeletingTrack
                }

                trackPoints += _trackPoints
            }

            if (trackPoints.isEmpty()) {
                completeHandler(trackPoints)
                return
            }

            viewModelScope.launch(Dispatchers.IO) {
                selectedActivity.deleteTrackPoints(trackPoints)

                withContext(Dispatchers.Main) {
                    completeHandler(trackPoints)
                }
            }
        } ?: run {
            completeHandler(null)
        }
    }

    companion object {

        /**
         * Added directly to the pixel offset in updateMapBottomWidgetsOffset, which is its only
         * use.
         */
        const val SECONDARY_DASHBOARD_HEIGHT = 112
    }
}
