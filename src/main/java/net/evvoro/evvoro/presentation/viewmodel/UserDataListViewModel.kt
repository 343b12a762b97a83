/*
 * Runs a paged, debounced user search and wraps each result in its own UserDataViewModel, so
 * follow state can change per row. Setting searchText empties the list and restarts a timer whose
 * finish calls fetchData. fetchData sends the query with the held count as the offset. With
 * shouldFetchAll, one fetchData keeps requesting pages until the total is reached. Connectivity
 * callbacks, enabled by subscribe, retry a failed first load.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.getTotalRange
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class UserDataListViewModel(
    private val limit: Int = 12, private val shouldFetchAll: Boolean = false
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {
    var isEnd: Boolean = false
        private set
    var totalUsers: Int by mutableIntStateOf(0)
        private set
    var isSearching by mutableStateOf(false)
        private set

    private val _userData: SnapshotStateList<UserDataViewModel> = mutableStateListOf()

    var searchText: String = ""
        set(value) {
            if (value != field) {
                field = value
                isSearching = true
                reset()
                timer.cancel()
                timer.start()
            }
        }

    val userData: List<UserDataViewModel>
        get() = _userData

    /**
     * One-shot delay: fetchData runs only after the text has stayed unchanged for a MEDIUM delay.
     * It starts from offset 0, because the setter has already cleared the list.
     */
    private var timer: CountDownTimer = object : CountDownTimer(DelayMillis.MEDIUM.delay, DelayMillis.MEDIUM.delay) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            fetchData()
        }
    }

    /**
     * Each success appends the results and recomputes isEnd from the response's total range. A
     * missing range counts as 0, which ends paging.
     */
    private fun fetchUsers() {
        val requestGeneration = generation
        RequestManager.router.getSearchUsers(query = searchText, page = _userData.size, limit = limit)
            .send(onSuccess = { _, response, data ->
                if (requestGeneration != generation) return@send
                totalUsers = response.getTotalRange() ?: 0
                data?.let {
                    _userData.addAll(it.map { UserDataViewModel(it) })
                }
                isEnd = _userData.size >= totalUsers

                // Keeps paging until everything is loaded when all users are requested
                if (isEnd || !shouldFetchAll) {
                    error = null
                    isRefreshing = false
                    progressScenario = ProgressScenario.NONE
                    isSearching = false
                } else {
                    // Example: with 30 users, limit 12 and shouldFetchAll, offsets 0, 12 and 24
                    // are requested in turn while progressScenario stays LOADING. Only the third
                    // response resets the flags.
                    fetchUsers()
                }
            }, onError = { _, _, error ->
                if (requestGeneration != generation) return@send
                this.error = error
                isRefreshing = false
                progressScenario = ProgressScenario.NONE
                isSearching = false
            })
    }

    override fun fetchData() {
        // Both idle and not-at-end are required, so a second fetch cannot start on top of a
        // chained fetch-all sequence.
        if (progressScenario == ProgressScenario.NONE && !isEnd) {
            progressScenario = ProgressScenario.LOADING
            fetchUsers()
        }
    }

    override fun onConnectivityStateChange(available: Boolean) {
        // Retries only an empty list whose last load failed.
        if (available && _userData.isEmpty() && error != null) {
            refetchData()
        }
    }

    override fun reset() {
        super.reset()
        // Cancelling here also drops a pending debounced search when reset is called from
        // elsewhere. The searchText setter restarts the timer after calling reset.
        timer.cancel()
        _userData.clear()
        isEnd = false
    }

    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
}
