/*
 * Pages hikes from an ActivitySource into Compose state, appending each page to the loaded list
 * and, when the source asks for claps, to a parallel list of ActivityClapViewModel. fetchData does
 * all loading: a new searchText resets the list and restarts a debounce timer whose finish calls
 * fetchData, while assigning activitySource calls refetchData. For Nearby and Popular sources,
 * refetchDataWithCurrentLocation gets a device location and assigns a new source that carries it.
 * Callers pair subscribe with unsubscribe so a failed first load is retried on reconnect.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.location.Location
import android.os.CountDownTimer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.data.enums.ActivitySource
import net.evvoro.evvoro.data.enums.ActivitySource.Nearby
import net.evvoro.evvoro.data.enums.ActivitySource.Popular
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.extension.isCoordinateEqual
import net.evvoro.evvoro.data.local.location.extension.isExpired
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.extensions.getTotalRange
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.DateUtils

class OnlineActivityViewModel(
    source: ActivitySource,
    context: Context,
    searchText: String = "",
    private val limit: Int = 12,
    fetchOnInit: Boolean = true
) : EvvoroViewModel(),
    ConnectivityProvider.ConnectivityStateListener {
    companion object {
        /**
         * Both helpers only assign activitySource and rely on its setter to start the refetch; the
         * Nearby one copies periods from the previous source, which must therefore be Nearby.
         */
        private val refetchWithPopularLocation = { viewModel: OnlineActivityViewModel, location: Location? ->
            viewModel.activitySource = Popular(location)
        }

        private val refetchWithNearbyLocation = { viewModel: OnlineActivityViewModel, source: ActivitySource, location: Location? ->
            viewModel.activitySource = Nearby(location, (source as Nearby).periods)
        }
    }

    private val _activities = mutableStateListOf<Hike>()
    private val _totalActivities = mutableIntStateOf(0)
    private val _isSearching = mutableStateOf(false)

    /**
     * Holds one entry per loaded hike, in the same order, but only when shouldFetchClaps is true;
     * otherwise it stays empty.
     */
    private val clapViewModels = mutableStateListOf<ActivityClapViewModel>()

    var searchText: String = searchText
        set(value) {
            // Equal text is ignored. New text clears loaded data at once and restarts the timer,
            // so several keystrokes within the delay lead to one fetch with the final text.
            if (value != field) {
                field = value
                setSearching(true)
                reset()
                timer.cancel()
                timer.start()
            }
        }
    val activities: List<Hike> get() = this._activities
    var activitySource: ActivitySource = source
        set(value) {
            field = value
            refetchData()
        }
    private var _isEnd = false
    var isEnd: Boolean
        get() = this._isEnd
        private set(value) {
            if(value != this._isEnd)
                this._isEnd = value
        }
    val totalActivities: Int get() = this._totalActivities.intValue
    val isSearching: Boolean get() = this._isSearching.value

    /**
     * Assigned in init; the searchText setter uses it, but that setter never runs during
     * construction because the initial text goes straight to the backing field.
     */
    private var timer: CountDownTimer

    init {
        val delay = DelayMillis.MEDIUM
        timer = object : CountDownTimer(delay.delay, delay.delay) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() { fetchData() }
        }

        if (fetchOnInit) {
            when (val initialSource = activitySource) {
                is Nearby -> {
                    val currentLocation = LocationHelper.getLastLocation()
                    val location = initialSource.location

                    // The stored location is kept when it exists and there is no last location, or
                    // its coordinates differ, or it is not expired; a null stored location, or one
                    // matching the last location and expired, leads to a fresh location request.
                    if (location != null && (currentLocation == null
                                || !location.isCoordinateEqual(currentLocation)
                                || !location.isExpired(DateUtils.now()))
                    ) {
                        fetchData()
                    } else {
                        refetchDataWithCurrentLocation(context)
                    }
                }
                else -> fetchData()
            }
        }
    }

    private fun setSearching(state: Boolean) {
        _isSearching.value = state
    }
    private fun setTotalActivities(total: Int) {
        _totalActivities.intValue = total
    }

    override fun fetchData() {
        // The guard stops overlapping requests and ends paging once all hikes are loaded. Offset
        // is the list size: with limit 12 and 24 loaded, the request asks for 12 from offset 24,
        // and a total header of 30 makes isEnd true when the list reaches 30. A missing header
        // counts as 0, so paging ends after the first success.
        if (progressScenario == ProgressScenario.NONE && !isEnd) {
            progressScenario = ProgressScenario.LOADING
            val requestGeneration = generation
            activitySource.fetchActivities(_activities.size, limit, searchText)
                .map { dataSource ->
                    dataSource.send(
                        success = { _, headers, successData ->
                            if (requestGeneration != generation) return@send
                            val total = headers.getTotalRange()
                            setTotalActivities(total ?: 0)

                            successData?.let {
                                _activities.addAll(it)
                                // Built from the same page, so clap positions stay aligned with
                                // activities.
                                if (activitySource.shouldFetchClaps)
                                    clapViewModels.addAll(it.map { fetchedActivity ->
                                        ActivityClapViewModel(fetchedActivity)
                                    })
                            }
                            isEnd = _activities.size >= totalActivities
                            error = null
                            isRefreshing = false
                            setSearching(false)
                            progressScenario = ProgressScenario.NONE
                        },
                        failure = { _, _, e ->
                            if (requestGeneration != generation) return@send
                            error = e
                            isRefreshing = false
                            setSearching(false)
                            progressScenario = ProgressScenario.NONE
                        }
                    )
                }
                .onFailure {
                    // Failures with no response land here; like the error callback, this clears
                    // the loading and searching flags so the next fetchData is not blocked.
                    error = it as Error
                    isRefreshing = false
                    setSearching(false)
                    progressScenario = ProgressScenario.NONE
                }
        }
    }

    /**
     * Clears the end flag but keeps loaded hikes, so one more page is requested from the current
     * list size.
     */
    fun fetchDataWithoutReset() {
        isEnd = false
        fetchData()
    }

    /**
     * Returns null for a position past the list, which is every position when claps are not
     * fetched.
     */
    fun getClapViewModel(pos: Int) = clapViewModels.getOrNull(pos)

    override fun onConnectivityStateChange(available: Boolean) {
        when (available) {
            // Retries only on reconnect, when nothing is loaded and the last attempt failed.
            true -> if (activities.isEmpty() && error != null) refetchData()
            false -> {}
        }
    }

    fun refetchDataWithCurrentLocation(context: Context) {
        when (val source = activitySource) {
            is Popular -> LocationHelper.requestCurrentLocationIfNeed(context, onSuccess = { location ->
                refetchWithPopularLocation(this@OnlineActivityViewModel, location)
            })
            is Nearby -> LocationHelper.requestCurrentLocationIfNeed(context, onSuccess = { location ->
                refetchWithNearbyLocation(this@OnlineActivityViewModel, source, location)
            })
            else -> refetchData()
        }
    }

    /**
     * Emptying both lists and the end flag makes the next fetchData start again at offset 0.
     */
    override fun reset() {
        super.reset()
        _activities.clear()
        clapViewModels.clear()
        isEnd = false
    }

    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
}
