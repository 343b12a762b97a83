/*
 * Tracks which connection targets are connected, for the UI to query through isConnected. Health
 * Connect counts as connected when the stored last-import time is positive, and that is re-checked
 * whenever the preference for that time changes. Network targets come from the server through
 * getConnectedBrands and are merged into a Compose snapshot list. Patch and delete requests run
 * only while progressScenario is NONE, so one such request is in flight at a time. subscribe and
 * unsubscribe are meant to be called as a pair, to add and remove the connectivity and preference
 * listeners.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.health.HealthConnectManager
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.EvvoroRouter
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.ConnectionTarget
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.DateUtils

/**
 * Passing fetchOnCreate as false skips the initial load, so nothing is known until fetchData runs.
 */
class ConnectionViewModel(
    fetchOnCreate: Boolean = true
): EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    /**
     * A SnapshotStateList makes Compose readers of isConnected recompose on every add or remove.
     */
    private val _connectedTargets = SnapshotStateList<ConnectionTarget>()

    /**
     * Lazy creation gives subscribe and unsubscribe the same instance, which unregistering needs
     * in order to match the registered listener.
     */
    private val sharedPreferenceChangeListener: SharedPreferenceChangeListener by lazy {
        SharedPreferenceChangeListener()
    }

    init {
        if (fetchOnCreate) {
            fetchData()
        }
    }

    inner class SharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            // A null key, or any other key, is ignored; only a change to the import time can
            // change the Health Connect state.
            if (key == PreferenceKey.LAST_ANDROID_HEALTH_DATA_IMPORT_TIME.key) {
                updateHealthConnectTargetConnection()
            }
        }
    }

    private fun patchConnectedBrand(target: ConnectionTarget, retroactive: Boolean) {
        // A call made while another operation is in progress is dropped without notice. Both
        // callbacks reset progressScenario to NONE, which reopens this guard.
        if (progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.UPSERTING
            RequestManager.router
                .patchConnectedBrandRetroactive(
                    target = target.value,
                    body = EvvoroRouter.PatchConnectedBrandRetroactiveBody(
                        retroactive = retroactive
                    )
                ).send(
                    onSuccess = { _, _, _ ->
                        error = null
                        progressScenario = ProgressScenario.NONE
                    },
                    onError = { _, _, e ->
                        error = e
                        progressScenario = ProgressScenario.NONE
                    }
                )
        }
    }

    private fun startObservingExercisesInBackground(
        startTime: Long,
        context: Context
    ) {
        // The start time is stored before the observer launches, so a positive value is already in
        // place when the Health Connect state is next derived.
        PreferencesHelper.lastAndroidHealthDataImportTime = startTime

        // Runs on the IO dispatcher, in viewModelScope, so it is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            HealthConnectManager.startObservingExercisesInBackground(context)
        }
    }

    private fun updateHealthConnectTargetConnection() {
        // Zero is the value disconnect writes, and any positive timestamp means connected.
        if (PreferencesHelper.lastAndroidHealthDataImportTime > 0) {
            if (ConnectionTarget.HEALTH_CONNECT !in _connectedTargets) _connectedTargets.add(ConnectionTarget.HEALTH_CONNECT)
        } else {
            _connectedTargets.remove(ConnectionTarget.HEALTH_CONNECT)
        }
    }

    /**
     * Health Connect disconnects locally at once. Other targets are removed from the list only
     * after the server confirms. The result is true in every case, even when the request is
     * skipped or later fails.
     */
    fun disconnect(connectionTarget: ConnectionTarget, context: Context): Boolean {
        when(connectionTarget) {
            ConnectionTarget.HEALTH_CONNECT -> {
                AnalyticsManager.logEvent(AnalyticsEvent.HEALTH_DISCONNECT)
                HealthConnectManager.stopObservingExercisesInBackground(context)
                // Writing 0 is what updateHealthConnectTargetConnection later reads as
                // disconnected.
                PreferencesHelper.lastAndroidHealthDataImportTime = 0
            }

            else -> {
                // If another operation is running, no delete request is sent and the target stays
                // connected.
                if (progressScenario == ProgressScenario.NONE) {
                    progressScenario = ProgressScenario.LOADING
                    RequestManager.router
                        .deleteConnectedBrand(
                            brand = connectionTarget.value
                        ).send(
                            onSuccess = { _, _, _ ->
                                _connectedTargets.remove(connectionTarget)
                                error = null
                                progressScenario = ProgressScenario.NONE
                            },
                            onError = { _, _, e ->
                                error = e
                                progressScenario = ProgressScenario.NONE
                            }
                        )
                }
            }
        }
        return true
    }

    /**
     * Unlike the patch and delete paths, this sets LOADING without checking for a request already
     * in progress.
     */
    fun fetchConnectedBrands(brands: Set<ConnectionTarget> = setOf()) {
        progressScenario = ProgressScenario.LOADING
        RequestManager.router
            .getConnectedBrands(
                brands = brands.map { it.value }
            ).send(
                onSuccess = { _, _, connectedBrand ->
                    connectedBrand?.let { brand ->
                        val updateBrands = brands.takeIf { it.isNotEmpty() }
                            ?: ConnectionTarget.entries.filter { it.isNeedNetwork() }.toSet()
                        // checkBrands is the part of updateBrands that the response reports as
                        // connected.
                        val checkBrands = brand.connectedTargets(brands = updateBrands)
                        _connectedTargets.let { list ->
                            // Drop queried targets that are no longer reported as connected
                            list.removeIf { target ->
                                updateBrands.contains(target) && !checkBrands.contains(target)
                            }
                            // Only targets not already present are added, so refetching does not
                            // add them twice.
                            list += checkBrands.filter { it !in list }
                        }
                    }
                    error = null
                    progressScenario = ProgressScenario.NONE
                },
                onError = { _, _, e ->
                    error = e
                    progressScenario = ProgressScenario.NONE
                }
            )
    }

    /**
     * The local Health Connect state is set first, and the network brands are then loaded
     * asynchronously.
     */
    override fun fetchData() {
        updateHealthConnectTargetConnection()
        fetchConnectedBrands()
    }

    fun isConnected(connectionTarget: ConnectionTarget): Boolean =
        _connectedTargets.contains(connectionTarget)

    /**
     * A reconnect triggers a reload only when the last request ended in an error and no network
     * target is shown as connected. A list that already holds network targets is left as it is.
     */
    override fun onConnectivityStateChange(available: Boolean) {
        if (available &&
            _connectedTargets.none { it.isNeedNetwork() } &&
            error != null
        ) {
            refetchData()
        }
    }

    /**
     * Call unsubscribe later with the same object to remove both listeners.
     */
    fun subscribe() {
        NetworkManager.addListener(this)
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    /**
     * Historical sync starts Health Connect from historicalSyncTime, while other targets are
     * patched with retroactive set to true.
     */
    fun syncHistoricalData(connectionTarget: ConnectionTarget, context: Context) {
        when(connectionTarget) {
            ConnectionTarget.HEALTH_CONNECT -> {
                startObservingExercisesInBackground(
                    startTime = connectionTarget.historicalSyncTime,
                    context = context
                )
            }
            else -> patchConnectedBrand(connectionTarget, true)
        }
    }

    /**
     * Health Connect starts from the current time, while other targets are patched with
     * retroactive set to false, so only future data is covered.
     */
    fun syncUpcomingDate(connectionTarget: ConnectionTarget, context: Context) {
        when(connectionTarget) {
            ConnectionTarget.HEALTH_CONNECT -> {
                startObservingExercisesInBackground(
                    startTime = DateUtils.now(),
                    context = context
                )
            }
            else -> patchConnectedBrand(connectionTarget, false)
        }
    }

    /**
     * This passes the same lazily created listener that subscribe registered.
     */
    fun unsubscribe() {
        NetworkManager.removeListener(this)
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }
}
