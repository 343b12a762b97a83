/*
 * Holds an optional ABTest in Compose state and gates loading on the progress state inherited from
 * EvvoroViewModel. fetchData acts only when idle and the user is not Pro. For a guest, meaning
 * no stored user, it records an error and returns to idle. After subscribe, a reconnect retries
 * the fetch when an error is set and no ABTest is held.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.mutableStateOf
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.ABTest
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class ABTestViewModel(fetchOnInit: Boolean = true): EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    // states:
    private val abTestState = mutableStateOf(null as ABTest?)

    // properties:
    var abTest get() = abTestState.value
        set(value) {
            abTestState.value = value
        }

    init {
        // fetch ABTest data:
        if (fetchOnInit)
            fetchData()
    }

    // fetch data:
    override fun fetchData() {
        // Pro users and calls made while another operation is in progress leave the state
        // untouched.
        if (progressScenario == ProgressScenario.NONE && !User.isPro) {
            progressScenario = ProgressScenario.LOADING
            if (PreferencesHelper.user == null) {
                // The guest case ends with an error and idle progress, which keeps the reconnect
                // retry condition available.
                error = Error("guest")
                isRefreshing = false
                progressScenario = ProgressScenario.NONE
            }
        }
    }

    // connectivity state changes:
    override fun onConnectivityStateChange(available: Boolean) {
        // Retries only after a failure that left no data, so plain reconnects do not refetch a
        // loaded test.
        if (available && abTest == null && error != null)
            refetchData()
    }

    override fun reset() {
        super.reset()
        // Clearing abTest after the base reset lets the null check in onConnectivityStateChange
        // pass again.
        abTest = null
    }

    // subscribe/unsubscribe:
    fun subscribe() = NetworkManager.addListener(this)

    fun unsubscribe() = NetworkManager.removeListener(this)
}
