/*
 * Fetches how many pro reviews have the given ratings, by default all five, and exposes that count
 * as Compose state. fetchData starts a request only while progressScenario is NONE. Both callbacks
 * set it back to NONE and clear isRefreshing so that later fetches can run.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import okhttp3.Headers
import com.skydoves.sandwich.StatusCode
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class TotalProReviewsViewModel(
    private val ratings: List<Int> = listOf(1, 2, 3, 4, 5), shouldFetch: Boolean = true
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    private var totalProReviewsState by mutableIntStateOf(0)

    init {
        if (shouldFetch) {
            fetchData()
        }
    }

    private fun onProReviewsLoaded(statusCode: StatusCode, state: Headers, result: Int?) {
        // A null result is stored as 0.
        totalProReviews = result ?: 0
        error = null
        isRefreshing = false
        progressScenario = ProgressScenario.NONE
    }

    private fun onProReviewsError(statusCode: StatusCode, state: Headers, error: Error) {
        this.error = error
        isRefreshing = false
        progressScenario = ProgressScenario.NONE
    }

    override fun fetchData() {
        if (progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.LOADING
            RequestManager.router.getTotalProReviews(ratings)
                .send(onSuccess = ::onProReviewsLoaded, onError = ::onProReviewsError)
        }
    }

    var totalProReviews: Int
        get() = totalProReviewsState
        private set(value) {
            totalProReviewsState = value
        }

    override fun onConnectivityStateChange(available: Boolean) {
        // A count of 0 is treated as nothing loaded, so a reconnect retries only when the last
        // request failed before any positive count arrived.
        if (available && totalProReviews <= 0 && error != null) {
            refetchData()
        }
    }

    override fun reset() {
        super.reset()
        // Going back to 0 makes the count look unloaded to onConnectivityStateChange.
        totalProReviews = 0
    }

    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
}
