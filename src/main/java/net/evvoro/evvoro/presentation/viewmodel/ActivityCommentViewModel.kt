/*
 * Keeps one hike's comment list and the user's draft text as Compose state, loads comments from
 * the server and posts new ones. A fetch runs only while progressScenario is NONE and resets it to
 * NONE on either outcome. A posted comment is appended from the server's reply. While subscribed,
 * regained connectivity retries a failed empty load.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.HikeComment
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class ActivityCommentViewModel (
    private val activity: Hike,
    fetchOnCreate: Boolean = true
) : EvvoroViewModel(),
    ConnectivityProvider.ConnectivityStateListener {
    private val currentCommentState = mutableStateOf("")
    private val _comments = SnapshotStateList<HikeComment>()

    init {
        if (fetchOnCreate) fetchData()
    }

    override fun fetchData() {
        // Any other scenario, including UPSERTING during a post, makes this call a no-op, so
        // fetches never overlap.
        if(progressScenario != ProgressScenario.NONE) return
        progressScenario = ProgressScenario.LOADING
        RequestManager.router.getHikeComments(activity.encodedID).send(
            onSuccess = { _, _, comments ->
                comments?.let { _comments.addAll(it) }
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

    fun getComments(): List<HikeComment> {
        return _comments
    }

    var currentComment: String
        get() = currentCommentState.value
        set(value) {
            currentCommentState.value = value
        }

    // Retry loading once the connection comes back after a failed fetch
    override fun onConnectivityStateChange(available: Boolean) {
        // A successful load with zero comments leaves error null, so it is not retried; only a
        // failed load that left the list empty is.
        if (available && _comments.isEmpty() && error != null) {
            refetchData()
        }
    }

    fun postComment() {
        // UPSERTING also blocks fetchData until this request finishes.
        progressScenario = ProgressScenario.UPSERTING
        val comment = HikeComment(
            hikeID = activity.uuid,
            comment = currentComment
        )
        RequestManager.router.postHikeComment(activity.encodedID, comment).send(
            onSuccess = { _, _, posted ->
                if (posted != null) {
                    error = null
                    currentComment = ""
                    _comments.add(posted)
                }
                progressScenario = ProgressScenario.NONE
            },
            onError = { _, _, e ->
                error = e
                progressScenario = ProgressScenario.NONE
            }
        )
    }

    override fun reset() {
        super.reset()
        _comments.clear()
    }

    fun subscribe() {
        // The listener stays registered until unsubscribe is called.
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
}
