/*
 * Holds the explore filter (sort, date range, period, distance and several multi-select lists) as
 * Compose state and keeps a debounced count of matching results for the current explore type.
 * Every change made through update or resetFilter marks the filter dirty, drops the cached counts
 * and restarts one count request, whose result is cached per explore type so switching tabs can
 * reuse it. fetchData separately loads the popular keywords for posts. Both requests share
 * progressScenario, error and refreshing. subscribe and unsubscribe register this object with
 * NetworkManager so a failed keyword load is retried when the connection returns.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.icu.util.Measure
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.PopularKeyword
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.enums.RiskLevel
import net.evvoro.evvoro.presentation.enums.ExploreType
import net.evvoro.evvoro.presentation.enums.FilterDateRange
import net.evvoro.evvoro.presentation.enums.FilterDuration
import net.evvoro.evvoro.presentation.enums.FilterRegion
import net.evvoro.evvoro.presentation.enums.FilterSort
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.SearchFilter
import net.evvoro.evvoro.presentation.util.extensions.addOrRemove
import net.evvoro.evvoro.data.remote.extensions.send
import java.util.Date
import java.util.LinkedHashSet

/**
 * searchText is fixed for the object's lifetime: it is sent as a count keyword and decides the
 * default sort. defaultSearchFilter seeds every filter field. A filter that starts dirty is
 * counted at once, but only when fetchOnInit is true.
 */
class ExploreFilterViewModel(
    val searchText: String,
    exploreType: ExploreType,
    defaultSearchFilter: SearchFilter,
    isDirty: Boolean = false,
    fetchOnInit: Boolean = true
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    /**
     * Builds a new SearchFilter on every read, with LATEST as the sort only when there is no
     * search text, so it matches the fallback used for sort below.
     */
    private val emptySearchFilter: SearchFilter
        get() = SearchFilter(sort = if (searchText.isEmpty()) FilterSort.LATEST else null)
    var exploreType by mutableStateOf(exploreType)
        private set
    /**
     * An explicit sort wins; otherwise empty search text gives LATEST and any text, e.g. "lake",
     * gives null.
     */
    var sort by mutableStateOf(defaultSearchFilter.sort ?: if (searchText.isEmpty()) FilterSort.LATEST else null)
        private set
    var dateRange by mutableStateOf(defaultSearchFilter.dateRange)
        private set
    var period by mutableStateOf(defaultSearchFilter.period)
        private set
    var distance by mutableStateOf(defaultSearchFilter.distance)
        private set
    /**
     * Set by any change and by resetFilter, and never cleared here; it gates searchable and
     * whether switching explore type triggers a recount.
     */
    var dirty by mutableStateOf(isDirty)
        private set
    var totalResults by mutableIntStateOf(0)
        internal set
    private var countResultsJob: Job? = null
    /**
     * Snapshot-state copies of the default filter's lists, so Compose recomposes when items are
     * toggled.
     */
    private val _popularKeywords = defaultSearchFilter.popularKeywords.toMutableStateList()
    private val _fitnessLevels = defaultSearchFilter.fitnessLevels.toMutableStateList()
    private val _riskLevels = defaultSearchFilter.riskLevels.toMutableStateList()
    private val _regions = defaultSearchFilter.regions.toMutableStateList()
    private val _activityTypes = defaultSearchFilter.activityTypes.toMutableStateList()
    private val _durations = defaultSearchFilter.durations.toMutableStateList()
    private val _postsPopularKeywords = mutableStateListOf<PopularKeyword>()
    /**
     * Last known count per explore type; cleared whenever the filter changes, because counts for
     * the old filter are stale.
     */
    private val totalResultsMap = mutableMapOf<ExploreType, Int>()

    init {
        // fetchData must run before rescheduleCountResultsJob: the latter sets LOADING, which
        // would make fetchData skip its request.
        if (fetchOnInit) {
            fetchData()
            if (dirty) {
                rescheduleCountResultsJob()
            }
        }
    }

    override fun fetchData() {
        // progressScenario is shared with the count job, so a pending count also keeps the
        // keywords from being requested.
        if (progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.LOADING
            RequestManager.router.getPostsPopularKeywords().send(
                onSuccess = { _, _, list ->
                    if (list != null) {
                        // Appends to what is already loaded; the list is emptied only by reset.
                        _postsPopularKeywords.addAll(list)
                    }
                    error = null
                    isRefreshing = false
                    progressScenario = ProgressScenario.NONE
                },
                onError = { _, _, e ->
                    error = e
                    isRefreshing = false
                    progressScenario = ProgressScenario.NONE
                }
            )
        }
    }

    /**
     * Cancels any pending count first, so at most one count job exists, and sets LOADING right
     * away, so searchable stays false during the debounce.
     */
    private fun rescheduleCountResultsJob() {
        stopCountResultsJob()
        progressScenario = ProgressScenario.LOADING
        countResultsJob = viewModelScope.launch(Dispatchers.IO) {
            // Debounce so that quick successive filter changes trigger only one count request
            delay(DelayMillis.MEDIUM.delay)
            val job = coroutineContext[Job]
            val requestType = exploreType
            // A set drops duplicates, so search text that equals a selected popular keyword is
            // sent once. An empty set becomes null rather than an empty string.
            val keywords = mutableSetOf<String>()
            if (searchText.isNotBlank()) {
                keywords.add(searchText)
            }
            val dataSource = when (requestType) {
                ExploreType.TRAILS -> {
                    // searchFilter is read after the delay, so the request reflects the latest
                    // changes. For distance, only the first value of the map entry is used.
                    val searchFilterMap = searchFilter.queryParameterForTrails
                    // With no known location, latitude and longitude are sent as null.
                    val currentLocation = LocationHelper.getLastLocation()
                    RequestManager.router.getSearchTrailsCount(
                        areaId = searchFilterMap["regions"],
                        activityTypes = searchFilterMap["activity-types"],
                        durations = searchFilterMap["durations"],
                        fitnessLevels = searchFilterMap["fitness-levels"],
                        riskLevels = searchFilterMap["risk-levels"],
                        keywords = keywords.takeIf { it.isNotEmpty() }?.joinToString(","),
                        latitude = currentLocation?.latitude,
                        longitude = currentLocation?.longitude,
                        distance = searchFilterMap["distance"]?.firstOrNull()?.toDouble()
                    )
                }

                ExploreType.ACTIVITIES -> {
                    val searchFilterMap = searchFilter.queryParameterForActivities
                    val currentLocation = LocationHelper.getLastLocation()
                    RequestManager.router.getSearchActivitiesCount(
                        areaId = searchFilterMap["regions"],
                        activityTypes = searchFilterMap["activity-types"],
                        durations = searchFilterMap["durations"],
                        fitnessLevels = searchFilterMap["fitness-levels"],
                        period = searchFilterMap["period"],
                        keywords = keywords.takeIf { it.isNotEmpty() }?.joinToString(","),
                        latitude = currentLocation?.latitude,
                        longitude = currentLocation?.longitude,
                        distance = searchFilterMap["distance"]?.firstOrNull()?.toDouble(),
                        dateRange = searchFilterMap["date-range"]?.firstOrNull()
                    )
                }

                // The posts count uses only keywords: the search text plus every selected popular
                // keyword, joined with commas.
                ExploreType.POSTS -> {
                    keywords.addAll(popularKeywords.map { it.keyword })
                    RequestManager.router.getSearchPostsCount(keywords = keywords.takeIf { it.isNotEmpty() }?.joinToString(","))
                }

                else -> null
            }
            // A null count leaves both totalResults and the cache unchanged, but still clears the
            // loading state.
            dataSource?.send(
                onSuccess = { _, _, count ->
                    if (countResultsJob === job) {
                        if (count != null) {
                            totalResultsMap[requestType] = count
                            if (exploreType == requestType) {
                                totalResults = count
                            }
                        }
                        error = null
                        isRefreshing = false
                        progressScenario = ProgressScenario.NONE
                    }
                },
                onError = { _, _, e ->
                    if (countResultsJob === job) {
                        error = e
                        isRefreshing = false
                        progressScenario = ProgressScenario.NONE
                    }
                }
            )
        }
    }

    /**
     * Cancelling lets a debouncing job end during its delay, so it sends no request.
     */
    private fun stopCountResultsJob() {
        countResultsJob?.cancel()
        countResultsJob = null
    }

    val activityTypes: List<ActivityType>
        get() = _activityTypes

    val durations: List<FilterDuration>
        get() = _durations

    val fitnessLevels: List<FitnessLevel>
        get() = _fitnessLevels

    val popularKeywords: List<PopularKeyword>
        get() = _popularKeywords

    val postsPopularKeywords: List<PopularKeyword>
        get() = _postsPopularKeywords

    val regions: List<FilterRegion>
        get() = _regions

    val riskLevels: List<RiskLevel>
        get() = _riskLevels

    /**
     * Copies each list into a LinkedHashSet, which keeps toggle order and drops duplicates. The
     * Measure distance becomes its plain numeric value, e.g. 5 km becomes 5.0.
     */
    val searchFilter: SearchFilter
        get() {
            val regions = LinkedHashSet(regions)
            val activityTypes = LinkedHashSet(activityTypes)
            val durations = LinkedHashSet(durations)
            val fitnessLevels = LinkedHashSet(fitnessLevels)
            val riskLevels = LinkedHashSet(riskLevels)
            val popularKeywords = LinkedHashSet(popularKeywords)
            val distance = distance?.number?.toDouble()
            return SearchFilter(regions, activityTypes, durations, fitnessLevels, riskLevels, popularKeywords, sort, distance, dateRange, period)
        }

    /**
     * True only when no request is running, the user has changed something, and the last count
     * found at least one result.
     */
    val searchable: Boolean
        get() {
            return progressScenario == ProgressScenario.NONE && dirty && totalResults > 0
        }

    val isEmptySearchFilter: Boolean
        get() = emptySearchFilter == searchFilter

    override fun onConnectivityStateChange(available: Boolean) {
        // error is shared with the count job, so a failed count also allows this refetch, but only
        // while no keywords have loaded.
        if (available && _postsPopularKeywords.isEmpty() && error != null) {
            refetchData()
        }
    }

    public override fun reset() {
        super.reset()
        // Empties the keywords as well, so a later fetch does not append to old entries.
        _postsPopularKeywords.clear()
    }

    /**
     * Clears every field back to the empty defaults but still marks the filter dirty and recounts,
     * so the cleared filter can be applied.
     */
    fun resetFilter() {
        val emptySearchFilter = emptySearchFilter
        sort = emptySearchFilter.sort
        dateRange = emptySearchFilter.dateRange
        period = emptySearchFilter.period
        distance = emptySearchFilter.distance
        _popularKeywords.clear()
        _fitnessLevels.clear()
        _riskLevels.clear()
        _regions.clear()
        _activityTypes.clear()
        _durations.clear()
        dirty = true
        totalResults = 0
        totalResultsMap.clear()
        rescheduleCountResultsJob()
    }

    /**
     * Must be paired with unsubscribe, or NetworkManager keeps a reference to this view model.
     */
    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }

    fun update(exploreType: ExploreType) {
        if (this.exploreType != exploreType) {
            this.exploreType = exploreType
            // Keeps the sort valid for the new type: with no options it becomes null; with no
            // sort, or one the type does not offer, it becomes the first option; a valid sort is
            // kept.
            val sortingTypes = FilterSort.Companion.entries(exploreType)
            if (sortingTypes.isEmpty()) {
                // This update call may itself clear the cache and start a recount when no results
                // are known, so the cache lookup below then misses and reschedules once more.
                update(sort = null)
            } else {
                val sort = sort
                if (sort != null) {
                    if (!sortingTypes.contains(sort)) {
                        update(sort = sortingTypes.firstOrNull())
                    }
                } else {
                    update(sort = sortingTypes.firstOrNull())
                }
            }
            // A cached count is shown without a request; otherwise a recount runs only if the user
            // has changed something.
            val cachedResults = totalResultsMap[exploreType]
            if (cachedResults != null) {
                totalResults = cachedResults
            } else {
                if (dirty) {
                    rescheduleCountResultsJob()
                }
            }
        }
    }

    /**
     * Scalar parameters default to the current values, so callers pass only what changes. Each
     * item parameter, when not null, is passed to addOrRemove on its list.
     */
    fun update(
        sort: FilterSort? = this.sort,
        dateRange: FilterDateRange = this.dateRange,
        period: Pair<Date, Date>? = this.period,
        distance: Measure? = this.distance,
        popularKeyword: PopularKeyword? = null,
        fitnessLevel: FitnessLevel? = null,
        riskLevel: RiskLevel? = null,
        region: FilterRegion? = null,
        activityType: ActivityType? = null,
        duration: FilterDuration? = null
    ) {
        // Decides whether the result count must be requested again.
        var hasChanged = false
        if (this.sort != sort) {
            this.sort = sort
            this.dirty = true
            // A sort change only needs a recount while no results are known yet
            hasChanged = totalResults <= 0
        }
        if (this.dateRange != dateRange) {
            this.dateRange = dateRange
            this.dirty = true
            hasChanged = true
        }
        if (this.period != period) {
            this.period = period
            this.dirty = true
            hasChanged = true
        }
        if (this.distance != distance) {
            this.distance = distance
            this.dirty = true
            hasChanged = true
        }
        if (popularKeyword != null) {
            _popularKeywords.addOrRemove(popularKeyword)
            this.dirty = true
            hasChanged = true
        }
        if (fitnessLevel != null) {
            _fitnessLevels.addOrRemove(fitnessLevel)
            this.dirty = true
            hasChanged = true
        }
        if (riskLevel != null) {
            _riskLevels.addOrRemove(riskLevel)
            this.dirty = true
            hasChanged = true
        }
        if (region != null) {
            _regions.addOrRemove(region)
            this.dirty = true
            hasChanged = true
        }
        if (activityType != null) {
            _activityTypes.addOrRemove(activityType)
            this.dirty = true
            hasChanged = true
        }
        // A duration toggle does not set hasChanged; the duration != null check below starts its
        // recount instead.
        if (duration != null) {
            _durations.addOrRemove(duration)
            this.dirty = true
        }
        // Example: toggling a region while totalResults is 12 clears the cache and recounts.
        // Changing only the sort while totalResults is 12 leaves hasChanged false, so the count of
        // 12 is kept.
        if (this.dirty && (hasChanged || duration != null)) {
            totalResultsMap.clear()
            rescheduleCountResultsJob()
        }
    }
}
