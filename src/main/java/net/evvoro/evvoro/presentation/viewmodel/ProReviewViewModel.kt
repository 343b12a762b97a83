/*
 * Loads Pro reviews for one of two tabs. The ME tab fetches the current user's single review once
 * and then marks the list as ended. The OTHERS tab requests pages of limit items, starting at the
 * current list size and filtered by the given status or by ratings 4 and 5. It stops once the
 * loaded count reaches the total in the response headers. Loads are guarded by progressScenario as
 * in the other view models. A reconnect after a failed first load retries, and a sticky event
 * replaces the ME review after an add or edit. subscribe and unsubscribe attach and detach both
 * the network and event bus listeners, so they must be called in pairs.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.data.enums.ProReviewStatus
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.data.remote.extensions.getTotalRange
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProReviewTabIndex
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProReviewViewModel(
    private val proReviewTabIndex: ProReviewTabIndex,
    private val proReviewStatus: ProReviewStatus? = null,
    private val limit: Int = 12,
    fetchOnCreate: Boolean = true,
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {
    /**
     * Total taken from the response headers of the OTHERS tab; it stays 0 when the header is
     * absent.
     */
    var totalProReviews by mutableIntStateOf(0)
        private set
    /**
     * Mutable snapshot list kept private and exposed read-only through proReviews.
     */
    private val _proReviews = SnapshotStateList<ProReview>()
    val proReviews: List<ProReview>
        get() = _proReviews
    var isEnd by mutableStateOf(false)
        private set

    init {
        if (fetchOnCreate) fetchData()
    }

    override fun fetchData() {
        // isEnd also blocks further loads; only reset reopens it.
        if (progressScenario == ProgressScenario.NONE && !isEnd) {
            progressScenario = ProgressScenario.LOADING
            when (proReviewTabIndex) {
                ProReviewTabIndex.ME -> {
                    RequestManager.router.getProReview().send(
                        success = { _, _, proReview: ProReview? ->
                            proReview?.let {
                                // A null body means no review yet; the list stays empty but isEnd
                                // is still set, so the ME tab does not request again.
                                _proReviews.add(it)
                            }
                            error = null
                            isRefreshing = false
                            isEnd = true
                            progressScenario = ProgressScenario.NONE
                        },
                        failure = { _, _, error ->
                            this.error = error
                            isRefreshing = false
                            // Display error
                            progressScenario = ProgressScenario.NONE
                        },
                    )
                }
                // The offset is the current list size, so with limit 12 and 12 reviews loaded the
                // next request starts at 12.
                ProReviewTabIndex.OTHERS -> {
                    // Without a given status, load reviews rated 4 or 5
                    (proReviewStatus ?: ProReviewStatus.Normal(
                        listOf(4, 5),
                    )).dataSource(_proReviews.size, limit).send(
                        success = { _, headers, reviews: List<ProReview>? ->
                            totalProReviews = headers.getTotalRange() ?: 0
                            reviews?.let {
                                // With a header total of 30, isEnd stays false at 12 or 24 loaded
                                // and becomes true at 30; a missing total gives 0, which ends
                                // paging after the first page.
                                _proReviews.addAll(it)
                            }
                            isEnd = _proReviews.size >= totalProReviews
                            error = null
                            isRefreshing = false
                            progressScenario = ProgressScenario.NONE
                        },
                        failure = { _, _, error ->
                            this.error = error
                            isRefreshing = false
                            // Display error
                            progressScenario = ProgressScenario.NONE
                        },
                    )
                }
            }
        }
    }

    // ConnectivityStateListener implementation
    override fun onConnectivityStateChange(available: Boolean) {
        // Retries only when nothing is loaded and an error is recorded, so a reconnect never
        // reloads a list that already has data.
        if (available && _proReviews.isEmpty() && error != null) {
            refetchData()
        }
    }

    // Event bus subscriber
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Being sticky, the last posted event also arrives at registration; the list is replaced
        // so the ME tab shows at most the added or edited review.
        if (event is MessageEvent.MessageProReviewDidAddOrEdit && proReviewTabIndex == ProReviewTabIndex.ME) {
            _proReviews.clear()
            _proReviews.add(event.proReview)
        }
    }

    // Public functions
    override fun reset() {
        // Clearing the list and isEnd lets the next fetchData start again from offset 0.
        super.reset()
        _proReviews.clear()
        isEnd = false
    }

    /**
     * Both listeners are needed: the network listener for retries and the event bus for review
     * edits.
     */
    fun subscribe() {
        NetworkManager.addListener(this)
        EventBus.getDefault().safeRegister(this)
    }

    /**
     * Detaches what subscribe attached, so the view model no longer receives connectivity changes
     * or events.
     */
    fun unsubscribe() {
        NetworkManager.removeListener(this)
        EventBus.getDefault().safeUnregister(this)
    }
}
