/*
 * Tracks the claps on one hike: the list fetched from the server plus the signed-in user's own
 * pending clap. Taps raise that clap locally and a debounce timer sends it. clap bumps
 * loginUserClap, capped at 50, and restarts a CountDownTimer. When the timer finishes,
 * upsertLoginUserClap PUTs the clap and merges the returned claps into _claps by id. Both requests
 * start only while progressScenario is NONE. Setting a different activity refetches, and after
 * subscribe a reconnect retries a failed load that left the list empty.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.os.CountDownTimer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.extensions.replaceSubrange
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.HikeClap
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class ActivityClapViewModel(initActivity: Hike, fetchOnInit: Boolean = true):
    EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    // states:
    private val loginUserClapState = mutableStateOf(
        HikeClap(hikeID = initActivity.uuid)
    )
    /**
     * Holds the pending debounce timer, or null when no send is scheduled.
     */
    private val timerState = mutableStateOf(null as CountDownTimer?)
    private val _claps = SnapshotStateList<HikeClap>()

    // properties:
    var activity = initActivity
        set(value) {
            // Assigning an equal hike is a no-op; only a real change triggers refetchData.
            if (value != field) {
                field = value
                refetchData()
            }
        }
    var loginUserClap get() = loginUserClapState.value
        private set(value) {
            loginUserClapState.value = value
        }
    var timer get() = timerState.value
        private set(value) {
            timerState.value = value
        }

    val claps: List<HikeClap> get() = _claps
    /**
     * Sums the list, then adds the user's local clap only when its id is not already in the list,
     * so it is never counted twice. Example: list total 10 and a local clap of 3 not in the list
     * gives 13; if it is in the list, the total stays 10.
     */
    val numClaps get() = _claps.sumOf { it.claps }
        .plus(_claps.indexOfFirst { it.id == loginUserClap.id }.run {
            if (this >= 0) 0 else loginUserClap.claps
        })
    val users get() = _claps.map { UserDataViewModel(it.user) }

    init {
        // fetch claps data:
        if (fetchOnInit)
            fetchData()
    }

    // clap:
    private fun resetLoginUserClap() {
        // Adopts the server's record for the signed-in user when present. Otherwise it takes the
        // current hike's fresh clap with its count set to 0.
        _claps.find { it.userID == PreferencesHelper.user?.id }?.let {
            loginUserClap = it
        } ?: run {
            loginUserClap = HikeClap(hikeID = activity.uuid, claps = 0)
        }
    }

    /**
     * Cancels and forgets the timer so it cannot fire upsertLoginUserClap later.
     */
    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun upsertLoginUserClap() {
        cancelTimer()
        if (progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.UPSERTING
            // Sends only the signed-in user's clap, addressed by the hike's encodedID.
            RequestManager.router.putHikeClaps(hikeID = activity.encodedID, claps = listOf(loginUserClap))
                .send(
                    onSuccess = { _, _, result ->
                        result?.forEach { newClap ->
                            _claps.indexOfFirst { it.id == newClap.id }.run {
                                // A returned clap whose id matches an existing one replaces it in
                                // place; a new clap is inserted at the front.
                                if (this >= 0)
                                    _claps.replaceSubrange(
                                        subrange = this until this + 1,
                                        withItems = listOf(newClap.copy())
                                    )
                                else
                                    _claps.add(0, newClap)
                            }
                        }
                        resetLoginUserClap()
                        error = null
                        isRefreshing = false
                        progressScenario = ProgressScenario.NONE
                    },
                    onError = { _, _, error ->
                        resetLoginUserClap()
                        this.error = error
                        isRefreshing = false
                        progressScenario = ProgressScenario.NONE
                    }
                )
        }
    }

    fun clap() {
        loginUserClap = loginUserClap.run {
            // Caps the count at 50: 49 becomes 50, and a tap at 50 leaves it unchanged.
            if (claps < 50) copy(claps = claps.inc()) else this
        }
        // Restarting the timer on each tap means a burst of taps produces one request, sent one
        // MEDIUM delay after the last tap.
        timer?.cancel()
        // The tick interval equals the duration, so only onFinish matters.
        timer = object : CountDownTimer(DelayMillis.MEDIUM.delay, DelayMillis.MEDIUM.delay) {
            override fun onFinish() {
                upsertLoginUserClap()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()
    }

    override fun fetchData() {
        if (progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.LOADING
            // The response is appended to _claps with addAll; then the user's clap is re-synced
            // from the list.
            RequestManager.router.getHikeClaps(hikeID = activity.encodedID).send(
                onSuccess = { _, _, result ->
                    result?.let { _claps.addAll(it) }
                    resetLoginUserClap()
                    error = null
                    isRefreshing = false
                    progressScenario = ProgressScenario.NONE
                },
                onError = { _, _, error ->
                    this.error = error
                    isRefreshing = false
                    progressScenario = ProgressScenario.NONE
                }
            )
        }
    }

    // connectivity state changes:
    override fun onConnectivityStateChange(available: Boolean) {
        // Retries only when a failed load left no claps.
        if (available && _claps.isEmpty() && error != null)
            refetchData()
    }

    override fun reset() {
        super.reset()
        // Cancelling the timer keeps a pending clap from being sent after reset, and the list is
        // emptied.
        cancelTimer()
        _claps.clear()
    }

    // subscribe/unsubscribe:
    fun subscribe() = NetworkManager.addListener(this)

    fun unsubscribe() = NetworkManager.removeListener(this)
}
