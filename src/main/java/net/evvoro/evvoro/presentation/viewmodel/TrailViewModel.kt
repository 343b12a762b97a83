/*
 * Holds one trail, fetched by its UUID, and exposes it as Compose state. fetchData encodes
 * initTrailID and requests the trail, and onTrailLoaded or onTrailError sets progressScenario back
 * to NONE. Assigning a different initTrailID calls refetchData, and with no ID the trail is
 * cleared without a request. Callers can also set the trail directly.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import okhttp3.Headers
import com.skydoves.sandwich.StatusCode
import java.util.UUID
import net.evvoro.evvoro.common.extensions.getEncodedID
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class TrailViewModel(
    initTrailID: UUID?,
    shouldFetch: Boolean = true
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    private var trailState: Trail? by mutableStateOf(null)
    var initTrailID: UUID? = initTrailID
        set(value) {
            // Only a different ID starts a reload; assigning the current one again does nothing.
            if (value != field) {
                field = value
                refetchData()
            }
        }

    init {
        if (shouldFetch) {
            fetchData()
        }
    }

    private fun onTrailLoaded(statusCode: StatusCode, state: Headers, result: Trail?) {
        trail = result
        error = null
        isRefreshing = false
        progressScenario = ProgressScenario.NONE
    }

    private fun onTrailError(statusCode: StatusCode, state: Headers, error: Error) {
        this.error = error
        isRefreshing = false
        progressScenario = ProgressScenario.NONE
    }

    override fun fetchData() {
        if (progressScenario == ProgressScenario.NONE) {
            val encodedID = initTrailID?.getEncodedID()
            // When there is no encoded ID, the trail and error are cleared without a request, and
            // progressScenario stays unchanged.
            if (encodedID == null) {
                trail = null
                error = null
                isRefreshing = false
            } else {
                progressScenario = ProgressScenario.LOADING
                RequestManager.router.getTrail(encodedID)
                    .send(onSuccess = ::onTrailLoaded, onError = ::onTrailError)
            }
        }
    }

    var trail: Trail?
        get() = trailState
        set(value) {
            trailState = value
        }

    /**
     * Replaces the trail without any network request.
     */
    fun updateTrail(trail: Trail?) {
        this.trail = trail
    }

    override fun onConnectivityStateChange(available: Boolean) {
        // Retries on reconnect only when no trail is shown and the last request failed.
        if (available && trail == null && error != null) {
            refetchData()
        }
    }

    override fun reset() {
        super.reset()
        trail = null
    }

    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
}
