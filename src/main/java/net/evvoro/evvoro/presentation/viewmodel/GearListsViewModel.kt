/*
 * Pages through gear lists and appends each page to an observable list. The current list size is
 * the offset, limit is the page size, and the total from the response headers decides isEnd. Calls
 * made while loading or after the end do nothing, and reset restarts from offset zero. Between
 * subscribe and unsubscribe, a reconnect retries a failed first load.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.extensions.getTotalRange
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class GearListsViewModel(private val limit: Int = 12, fetchOnCreate: Boolean = true) :
    EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    var isEnd: Boolean = false
        private set

    private val totalGearListsHolder = mutableIntStateOf(0)
    var totalGearLists: Int by totalGearListsHolder
        private set

    private val _gearLists = mutableStateListOf<GearList>()

    init {
        if (fetchOnCreate) {
            fetchData()
        }
    }

    override fun fetchData() {
        // With a total of 30 and a limit of 12, pages load at offsets 0, 12 and 24. After the
        // third page, 30 >= 30 sets isEnd, and later calls return at once.
        if (progressScenario == ProgressScenario.NONE && !isEnd) {
            progressScenario = ProgressScenario.LOADING
            // A missing total header counts as 0, so isEnd becomes true after the first page.
            RequestManager.router
                .getGearLists(
                    _gearLists.size,
                    limit,
                )
                .send(
                    onSuccess = { _, headers, gearLists ->
                        totalGearLists = headers.getTotalRange() ?: 0
                        gearLists?.let { _gearLists.addAll(it) }
                        isEnd = _gearLists.size >= totalGearLists

                        error = null
                        isRefreshing = false
                        progressScenario = ProgressScenario.NONE
                    },
                    onError = { _, _, e ->
                        error = e
                        isRefreshing = false
                        progressScenario = ProgressScenario.NONE
                    },
                )
        }
    }

    val gearLists: List<GearList> get() = _gearLists

    override fun onConnectivityStateChange(available: Boolean) {
        // Only an empty list with an error is retried; a failed later page waits for the next
        // explicit fetch.
        if (available && _gearLists.isEmpty() && error != null) {
            refetchData()
        }
    }

    override fun reset() {
        super.reset()
        _gearLists.clear()
        // Cleared along with the list, so the next fetchData starts again at offset 0 instead of
        // staying stopped.
        isEnd = false
    }

    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
}
