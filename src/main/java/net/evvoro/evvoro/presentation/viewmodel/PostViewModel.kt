/*
 * Pages posts for a list of scenes from the Evvoro router into Compose state, appending each
 * page so the list grows with every successful fetchData. The end flag, total count and loading
 * state decide whether another request may start. reset clears the list and the flag so paging
 * starts over. While subscribed to NetworkManager, regaining a connection retries a load that
 * failed before any post arrived.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import net.evvoro.evvoro.data.remote.api.EvvoroRouter
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Post
import net.evvoro.evvoro.data.remote.extensions.getTotalRange
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.Scene

class PostViewModel(
    private var scenes: List<Scene>,
    private val limit: Int = 12,
    fetchOnInit: Boolean = true
) : EvvoroViewModel(),
    ConnectivityProvider.ConnectivityStateListener {

    private val _totalPosts = mutableIntStateOf(0)
    private val _posts = mutableStateListOf<Post>()
    private val _isEnd = mutableStateOf(false)

    val posts: List<Post> get() = this._posts
    val isEnd: Boolean get() = this._isEnd.value
    val totalPosts: Int get() = this._totalPosts.intValue

    private fun setEnd(isEnd: Boolean) {
        this._isEnd.value = isEnd
    }
    private fun setTotalPosts(total: Int) {
        _totalPosts.intValue = total
    }

    override fun onConnectivityStateChange(available: Boolean) {
        when (available) {
            // Only a failed load with nothing shown is retried; losing the connection changes
            // nothing.
            true -> if (posts.isEmpty() && error != null) refetchData()
            false -> {}
        }
    }

    override fun reset() {
        super.reset()
        _posts.clear()
        setEnd(false)
    }

    override fun fetchData() {
        // Skips the call while a request is running or once all posts are loaded.
        if (progressScenario == ProgressScenario.NONE && !isEnd) {
            progressScenario = ProgressScenario.LOADING
            val router: EvvoroRouter = RequestManager.getRouter()
            // Offset is the number of posts already held: with limit 12 and 12 loaded, the call
            // asks for 12 from offset 12. If the total header says 20, that page brings the list
            // to 20 and ends paging; a missing header counts as 0 and ends paging after the first
            // success.
            router.getPosts(this.scenes.map { it.value }, _posts.size, limit)
                .send(
                    success = { _, headers, successData ->
                        val total = headers.getTotalRange()
                        setTotalPosts(total ?: 0)

                        successData?.let {
                            _posts.addAll(it)
                        }
                        setEnd(_posts.size >= totalPosts)
                        error = null
                        isRefreshing = false
                        progressScenario = ProgressScenario.NONE
                    },
                    failure = { _, _, e ->
                        error = e
                        isRefreshing = false
                        progressScenario = ProgressScenario.NONE
                    }
                )
        }
    }

    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }

    init {
        if (fetchOnInit) {
            fetchData()
        }
    }
}
