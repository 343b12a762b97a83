/*
 * Loads advertisements for the given scenes from the remote API into an observable list, and
 * retries once the network returns after a failed load. Construction fetches at once unless fetch
 * is false. subscribe and unsubscribe register the instance with NetworkManager so it receives
 * connectivity changes. progressScenario acts as a guard so that only one request runs at a time,
 * and both callbacks set it back to NONE.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Advertisement
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.Scene

class AdvertisementViewModel(
    private var scenes: List<Scene>, fetch: Boolean = true
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    /**
     * This is a Compose snapshot list, so readers of advertisements recompose when items change,
     * while outside code sees only the read-only view.
     */
    private val _advertisements = SnapshotStateList<Advertisement>()
    val advertisements: List<Advertisement> get() = _advertisements

    init {
        if (fetch) fetchData()
    }

    override fun fetchData() {
        // Any state other than NONE, such as an ongoing LOADING, makes this call do nothing.
        if (progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.LOADING
            // The country code falls back to "TWN" when no user is saved.
            RequestManager.router.getAdvertisements(
                scenes = scenes.map { it.value },
                countryCode = PreferencesHelper.user?.isoA3CountryCode ?: "TWN"
            ).send(
                onSuccess = { _, _, list ->
                    list?.let { _advertisements.addAll(it) }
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

    override fun onConnectivityStateChange(available: Boolean) {
        // A retry happens only when nothing has loaded and the last attempt failed.
        if (available && _advertisements.isEmpty() && error != null) {
            refetchData()
        }
    }

    override fun reset() {
        super.reset()
        _advertisements.clear()
    }

    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
}
