/*
 * Fetches the ranking of completed activities on one trail for the saved user, and exposes it as
 * an observable list with a lookup by activity. A fetch needs a stored user and an idle
 * progressScenario, and does nothing otherwise. A successful response replaces the whole list.
 * Subscribing to NetworkManager lets a failed, empty load be retried when connectivity returns.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Rank
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class CompletedTrailRankViewModel(
    private val trailEncodedID: String, fetch: Boolean = true
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    /**
     * The list is snapshot-backed, so composables reading ranks recompose when it changes.
     */
    private val _ranks = SnapshotStateList<Rank>()
    val ranks: List<Rank> get() = _ranks

    init {
        if (fetch) fetchData()
    }

    override fun fetchData() {
        val user = PreferencesHelper.user
        // Without a saved user there is no userEncodedID to send, so no request is made and the
        // list keeps its current contents.
        if (user != null && progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.LOADING
            RequestManager.router.getCompletedTrailRank(
                userEncodedID = user.encodedID, trailEncodedID = trailEncodedID
            ).send(
                onSuccess = { _, _, list ->
                    _ranks.clear()
                    list?.let { _ranks.addAll(it) }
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
        if (available) {
            if (_ranks.isEmpty() && error != null) {
                refetchData()
            }
        }
    }

    /**
     * Returns the rank of the first entry whose encodedID matches, or 0 when none does, for
     * example before any load has succeeded.
     */
    fun rank(activityEncodedID: String): Int =
        _ranks.firstOrNull { it.encodedID == activityEncodedID }?.rank ?: 0

    override fun reset() {
        super.reset()
        _ranks.clear()
    }

    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
}
