/*
 * Supplies the hike shown in the Pro onboarding 3D flyover, preferring the user's most recent hike
 * from the local repository and falling back to a demo hike from the remote router. It falls back
 * when there is no stored hike or when that hike's track is empty. progressScenario works as a
 * guard: fetchData runs only while it is NONE, sets LOADING, and every success or failure path
 * sets it back to NONE. The observable activity feeds isMyActivity and mapboxData, and reset
 * clears it along with the base state.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.MapboxData
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.ElevationProfileData

/**
 * Passing false for fetchOnCreate leaves activity null until fetchData is called.
 */
class ProOnboarding3DFlyoverViewModel(fetchOnCreate: Boolean = true) : EvvoroViewModel() {
    var activity by mutableStateOf<Hike?>(null)
        private set

    init {
        if (fetchOnCreate) fetchData()
    }

    // Private functions
    private fun fetchDemoActivity() {
        // Sets LOADING itself so the fetchData guard stays closed while the demo request runs;
        // when called from fetchData the value is already LOADING.
        progressScenario = ProgressScenario.LOADING
        RequestManager.router.get3DFlyoverDemo().send(
            success = { _, _, hike: Hike? ->
                activity = hike
                error = null
                progressScenario = ProgressScenario.NONE
            },
            failure = { _, _, error ->
                this@ProOnboarding3DFlyoverViewModel.error = error
                // Display error
                progressScenario = ProgressScenario.NONE
            },
        )
    }

    override fun fetchData() {
        // Skips the call while a load is already running, so two taps cannot start two loads.
        if (progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.LOADING
            viewModelScope.launch(Dispatchers.IO) {
                // Check database
                val lastFetchedHike = HikeRepository.getInstance().fetchMyLastHike().firstOrNull()
                if (lastFetchedHike == null) {
                    fetchDemoActivity()
                } else {
                    // Tracks and records are loaded first because the emptiness check below judges
                    // the hike by its track.
                    lastFetchedHike.fetchTracksAndRecords()
                    if (lastFetchedHike.isEmptyTrack()) {
                        fetchDemoActivity()
                    } else {
                        activity = lastFetchedHike
                        error = null
                        progressScenario = ProgressScenario.NONE
                    }
                }
            }
        }
    }

    // Public functions
    fun isMyActivity(): Boolean {
        // When both activity and the stored user are null, null == null makes this return true.
        return activity?.userId == PreferencesHelper.user?.id
    }

    fun mapboxData(context: Context): MapboxData {
        // Falls back to an empty list and a default elevation profile, so callers always get a
        // MapboxData.
        return this.activity?.mapboxData(context)
            ?: MapboxData(emptyList(), ElevationProfileData())
    }

    override fun reset() {
        super.reset()
        this.activity = null
    }
}
