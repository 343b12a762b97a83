/*
 * Loads the explore curations for a fixed set of scenes and the stored user's country code into a
 * Compose list, recording the outcome in the shared error, refreshing and progress fields. Only
 * one request runs at a time, results pile up until reset clears them, and while subscribed to
 * network changes a reconnect retries a failed empty load.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.ExploreCuration
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.Scene

class CurationViewModel(private var scenes: List<Scene>, fetchOnStart: Boolean = true) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {
    private val _curations = SnapshotStateList<ExploreCuration>()
    val curations: List<ExploreCuration> get() = _curations

    init {
        if (fetchOnStart)
            fetchData()
    }

    override fun fetchData() {
        // A call made while a request is already in progress is dropped, not queued.
        if (progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.LOADING
            // Uses the "TWN" code when no user is stored.
            RequestManager.router.getCurations(scenes.map { it.value }, PreferencesHelper.user?.isoA3CountryCode ?: "TWN")
                .send(onSuccess = { _, _, response ->
                    response?.let {
                        // Appends rather than replaces; only reset empties the list.
                        _curations.addAll(it)
                    }
                    error = null
                    isRefreshing = false
                    progressScenario = ProgressScenario.NONE
                }, onError = { _, _, e ->
                    error = e
                    isRefreshing = false
                    progressScenario = ProgressScenario.NONE
                })
        }
    }

    override fun reset() {
        super.reset()
        _curations.clear()
    }

    override fun onConnectivityStateChange(available: Boolean) {
        // Retries only when the connection returns after a failed load left the list empty.
        if (available && _curations.isEmpty() && error != null) refetchData()
    }

    fun subscribe() { NetworkManager.addListener(this) }

    fun unsubscribe() { NetworkManager.removeListener(this) }
}
