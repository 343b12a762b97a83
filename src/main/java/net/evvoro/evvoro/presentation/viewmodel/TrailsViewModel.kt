/*
 * Keeps a paged, observable list of trails from a TrailSource and loads it in pages of `limit`,
 * using the number of trails already held as the page offset. Editing searchText clears the list
 * and restarts a debounce timer. When the timer fires, a new source is built from the comma-split
 * text, and assigning it to trailSource starts the next load. On start, a Nearby source whose
 * location matches the last known fix but has expired is first refreshed from the device location.
 * Connectivity callbacks, enabled through subscribe and unsubscribe, retry a failed first load.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.data.enums.TrailSource
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.extension.isCoordinateEqual
import net.evvoro.evvoro.data.local.location.extension.isExpired
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.data.remote.extensions.getTotalRange
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.DateUtils

/**
 * limit is the page size sent with every fetch. With fetchOnStart false, the list stays empty
 * until fetchData is called or the source changes.
 */
class TrailsViewModel(
    trailSource: TrailSource,
    context: Context,
    searchText: String = "",
    private val limit: Int = 12,
    fetchOnStart: Boolean = true
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {
    /**
     * Set once the held count reaches the server's total. fetchData does nothing while it is true,
     * and only reset clears it.
     */
    var isEnd: Boolean = false
        private set
    var totalTrails: Int by mutableIntStateOf(0)
        private set
    private var isSearchingState by mutableStateOf(false)

    /**
     * Backing list observed by Compose. trails exposes it read-only, and its size doubles as the
     * paging offset.
     */
    private val _trails: SnapshotStateList<Trail> = mutableStateListOf()

    var searchText: String = searchText
        set(value) {
            // Only a real change counts. It marks the search as running, empties the list through
            // reset and restarts the timer, so each keystroke pushes the request back by another
            // MEDIUM delay.
            if (value != field) {
                field = value
                isSearching = true
                reset()
                timer.cancel()
                timer.start()
            }
        }

    val trails: List<Trail>
        get() = _trails

    var trailSource: TrailSource = trailSource
        set(value) {
            // Assigning an equal source starts no request. During a search, reset has already
            // cleared the list, so fetchData loads from offset 0. Otherwise the base class's
            // refetchData handles the reload.
            if (value != field) {
                field = value
                if (isSearching) {
                    fetchData()
                } else {
                    refetchData()
                }
            }
        }

    /**
     * Its tick interval equals its duration, so it acts as a one-shot delay and onTick has nothing
     * to do.
     */
    private var timer: CountDownTimer = object : CountDownTimer(DelayMillis.MEDIUM.delay, DelayMillis.MEDIUM.delay) {
        override fun onTick(millisUntilFinished: Long) {

        }

        // Applies the current search text to the trail source once typing has settled
        override fun onFinish() {
            // For example, the text "a,b" becomes the values ["a", "b"]; text without a comma
            // yields a single value.
            val values = this@TrailsViewModel.searchText.split(",")
            this@TrailsViewModel.trailSource = when (val source = this@TrailsViewModel.trailSource) {
                is TrailSource.Saved -> {
                    TrailSource.Saved(values)
                }

                is TrailSource.Completed -> {
                    TrailSource.Completed(values)
                }

                is TrailSource.Nearby -> {
                    // A Nearby source ignores the text and is rebuilt with its existing location.
                    TrailSource.Nearby(source.location)
                }

                is TrailSource.Search -> {
                    TrailSource.Search(values)
                }
            }
        }
    }

    init {
        if (fetchOnStart) {
            when (trailSource) {
                is TrailSource.Nearby -> {
                    val lastLocation = LocationHelper.getLastLocation()
                    // Refreshes only when the source's location equals the last known fix and that
                    // location counts as expired now. In every other case the given source is used
                    // as it is.
                    if (lastLocation != null && trailSource.location.isCoordinateEqual(lastLocation) && trailSource.location.isExpired(DateUtils.now())) {
                        refetchDataWithCurrentLocation(context)
                    } else {
                        fetchData()
                    }
                }

                else -> {
                    fetchData()
                }
            }
        }
    }

    var isSearching: Boolean
        get() = isSearchingState
        private set(value) {
            isSearchingState = value
        }

    override fun fetchData() {
        // The guard blocks overlapping loads and loading past the end.
        if (progressScenario == ProgressScenario.NONE && !isEnd) {
            progressScenario = ProgressScenario.LOADING

            // Example: with 30 trails and limit 12, calls use offsets 0, 12 and 24, and after the
            // third, 30 >= 30 sets isEnd. A response without a total range gives a total of 0, so
            // isEnd becomes true after that page.
            val requestGeneration = generation
            trailSource.fetchTrails(page = _trails.size, pageSize = limit).send(
                onSuccess = { _, response, data ->
                    if (requestGeneration != generation) return@send
                    totalTrails = response.getTotalRange() ?: 0
                    data?.let {
                        _trails.addAll(it)
                    }
                    isEnd = _trails.size >= totalTrails
                    error = null
                    isRefreshing = false
                    isSearching = false
                    progressScenario = ProgressScenario.NONE
                }, onError = { _, _, error ->
                    if (requestGeneration != generation) return@send
                    this.error = error
                    isRefreshing = false
                    isSearching = false
                    progressScenario = ProgressScenario.NONE
                })
        }
    }

    fun delete(trail: Trail): Boolean {
        if (progressScenario == ProgressScenario.NONE) {
            // A null result from deleteTrail means the source offers no delete request, and
            // nothing is sent.
            trailSource.deleteTrail(trail)?.let { dataSource ->
                progressScenario = ProgressScenario.DELETING

                // Matching by id drops every held copy of the trail once the server confirms the
                // delete.
                dataSource.send(onSuccess = { _, _, _ ->
                    _trails.removeAll { it.id == trail.id }
                    progressScenario = ProgressScenario.NONE
                }, onError = { _, _, error ->
                    this.error = error
                    progressScenario = ProgressScenario.NONE
                })

                return true
            } ?: return false
        }
        return false
    }

    override fun onConnectivityStateChange(available: Boolean) {
        // Retries only when nothing is loaded and the last attempt failed, so a reconnect does not
        // reload a list that already shows data.
        if (available && _trails.isEmpty() && error != null) {
            refetchData()
        }
    }

    fun refetchDataWithCurrentLocation(context: Context) {
        if (trailSource is TrailSource.Nearby) {
            // A null location leaves the source unchanged and loads nothing. A found location goes
            // through the trailSource setter, which starts the load.
            LocationHelper.requestCurrentLocationIfNeed(context = context,
                onSuccess = { location ->
                    location?.let {
                        trailSource = TrailSource.Nearby(it)
                    }
                })
        } else {
            refetchData()
        }
    }

    override fun reset() {
        super.reset()
        // Clearing the list and isEnd returns paging to offset 0 for the next fetch.
        _trails.clear()
        isEnd = false
    }

    fun subscribe() {
        // Registers for onConnectivityStateChange; unsubscribe removes the same registration.
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
}
