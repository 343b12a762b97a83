/*
 * Loads routes page by page, optionally filtered by a gear list and by search text, and exposes
 * them as Compose state. fetchData asks for the next page, and onRoutesLoaded or onRoutesError
 * finishes the request by setting progressScenario back to NONE. Every request checks that flag
 * before it starts. Changing searchText clears the list and restarts a countdown, and the
 * countdown's finish fetches the first page of the new search.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import okhttp3.Headers
import com.skydoves.sandwich.StatusCode
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.Route
import net.evvoro.evvoro.data.remote.extensions.getTotalRange
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class RouteViewModel(
    private var gearList: GearList?,
    searchText: String = "",
    private var limit: Int = 12,
    shouldFetch: Boolean = true
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    /**
     * Stays -1 until a page response or fetchTotalRoutes sets it.
     */
    private var totalRoutesState by mutableIntStateOf(-1)
    /**
     * Set once the loaded count reaches the reported total, and it stops fetchData until reset
     * clears it.
     */
    var isEnd = false
        private set
    private var isSearchingState: Boolean by mutableStateOf(false)
    private val _routes = mutableStateListOf<Route>()

    var searchText = searchText
        set(value) {
            // Assigning the same text does nothing. Each real change clears the routes and
            // restarts the timer, so fast typing sends one request after the last keystroke.
            if (value != field) {
                field = value
                isSearching = true
                reset()
                timer.cancel()
                timer.start()

            }
        }

    init {
        if (shouldFetch) {
            fetchData()
        }
    }

    private fun onRoutesLoaded(statusCode: StatusCode, headers: Headers, result: List<Route>?) {
        // A missing total in the headers counts as 0, which makes isEnd true after this page.
        totalRoutes = headers.getTotalRange() ?: 0
        result?.let { _routes.addAll(it) }
        // With limit 12 and a total of 30, pages end at 12, 24 and 30, and only the third sets
        // isEnd.
        isEnd = _routes.size >= totalRoutes
        error = null
        isRefreshing = false
        progressScenario = ProgressScenario.NONE
        isSearching = false
    }

    private fun onRoutesError(statusCode: StatusCode, state: Headers, error: Error) {
        this.error = error
        isRefreshing = false
        progressScenario = ProgressScenario.NONE
        isSearching = false
    }

    private fun onTotalRoutesLoaded(statusCode: StatusCode, state: Headers, result: Int?) {
        totalRoutes = result ?: 0
        error = null
        progressScenario = ProgressScenario.NONE
    }

    private fun onTotalRoutesError(statusCode: StatusCode, state: Headers, error: Error) {
        this.error = error
        progressScenario = ProgressScenario.NONE
    }

    // Delays the search request until the search text stops changing
    private val timer = object : CountDownTimer(DelayMillis.MEDIUM.delay, DelayMillis.MEDIUM.delay) {
        // The tick interval equals the whole duration, so only onFinish does any work.
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            fetchData()
        }
    }

    override fun fetchData() {
        // The offset is the number of routes already held, so each call asks for the next page. A
        // call made while any request or deletion is running is dropped.
        if (progressScenario == ProgressScenario.NONE && !isEnd) {
            progressScenario = ProgressScenario.LOADING
            val requestGeneration = generation
            RequestManager.router.getRoutes(
                gearList?.encodedID,
                searchText,
                _routes.size,
                limit
            ).send(onSuccess = { code, headers, result ->
                if (requestGeneration == generation) onRoutesLoaded(code, headers, result)
            }, onError = { code, headers, error ->
                if (requestGeneration == generation) onRoutesError(code, headers, error)
            })
        }
    }

    /**
     * Starts regardless of progressScenario, and it replaces totalRoutes without touching the list
     * or isEnd.
     */
    fun fetchTotalRoutes() {
        progressScenario = ProgressScenario.LOADING
        RequestManager.router.getTotalRoutes()
            .send(onSuccess = ::onTotalRoutesLoaded, onError = ::onTotalRoutesError)
    }

    /**
     * Runs only when idle, and on success it removes every held route with the same id. Returns
     * false when the deletion was skipped, so the delete dialog stays open.
     */
    fun delete(route: Route): Boolean {
        if (progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.DELETING
            RequestManager.router.deleteRoute(route.encodedID).send(
                onSuccess = { _: StatusCode, _: Headers, _: Unit ->
                    _routes.removeAll { it.id == route.id }
                    error = null
                    progressScenario = ProgressScenario.NONE
                }, onError = { _: StatusCode, _: Headers, error: Error ->
                    this.error = error
                    progressScenario = ProgressScenario.NONE
                })
            return true
        }
        return false
    }

    var totalRoutes: Int
        get() = totalRoutesState
        private set(value) {
            totalRoutesState = value
        }

    val routes: List<Route>
        get() = _routes

    var isSearching: Boolean
        get() = isSearchingState
        private set(value) {
            isSearchingState = value
        }

    override fun onConnectivityStateChange(available: Boolean) {
        // Retries only when nothing is shown and the last request failed.
        if (available && _routes.isEmpty() && error != null) {
            refetchData()
        }
    }

    override fun reset() {
        super.reset()
        // Stops a pending search countdown, and clearing isEnd lets paging restart from offset 0.
        timer.cancel()
        _routes.clear()
        isEnd = false
    }

    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
}
