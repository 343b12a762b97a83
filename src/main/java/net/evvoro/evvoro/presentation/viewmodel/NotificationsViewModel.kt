/*
 * Loads notifications page by page, plus the latest announcement and task, into Compose state, and
 * marks notifications read on the server. fetchData starts all three requests only when no load is
 * in progress; fetchNotifications appends the next page using the list size as offset and stops
 * after an empty page. While readUri is set, fetched notifications whose CTA URL matches it are
 * marked read, and readUri is cleared once such a read entry is applied. A NetworkManager
 * subscription lets a failed, empty first load retry when connectivity returns.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.net.Uri

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import net.evvoro.evvoro.common.extensions.replaceSubrange
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Notification
import net.evvoro.evvoro.data.remote.dto.NotificationUser
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario

/**
 * limit is the page size sent with each request; passing fetchOnCreate as false skips the fetch in
 * init.
 */
class NotificationsViewModel(
    var readUri: Uri? = null,
    private var limit: Int = 12,
    fetchOnCreate: Boolean = true
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {
    private fun fetchLatestAnnouncement() {
        RequestManager.router.getLatestAnnouncement().send(
            onSuccess = { _, _, notification -> setAnnouncement(notification) }
        )
    }
    private fun fetchLatestTask() {
        RequestManager.router.getLatestTask().send(
            onSuccess = { _, _, notification -> setTask(notification) }
        )
    }
    private val announcementState = mutableStateOf<Notification?>(null)
    private fun setAnnouncement(value: Notification?) {
        announcementState.value = value
    }
    fun getAnnouncement(): Notification? = announcementState.value
    private val taskState = mutableStateOf<Notification?>(null)
    private fun setTask(value: Notification?) {
        taskState.value = value
    }
    fun getTask(): Notification? = taskState.value
    private val _notificationUsers: SnapshotStateList<NotificationUser> = mutableStateListOf()
    val notificationUsers: List<NotificationUser>
        get() = _notificationUsers
    /**
     * Becomes true when a page returns no users; reset sets it back to false.
     */
    var isEnd: Boolean = false
        private set
    init {
        if (fetchOnCreate) fetchData()
    }
    private fun updateNotificationUserReadAt(notificationUsers: List<NotificationUser>) {
        notificationUsers.forEach {
            val index = _notificationUsers.indexOfFirst { nu -> nu.id == it.id }
            if (index < 0) return@forEach
            // Swaps the single element at index for a copy of the server's entry, e.g. index 3
            // gives the range 3 until 4.
            _notificationUsers.replaceSubrange(
                index until index + 1,
                listOf(it.copy(readAt = it.readAt))
            )
            // The pending deep-linked notification has been read
            if (readUri?.let { u -> it.notification?.ctaURL == u.toString() } == true) {
                readUri = null
            }
        }
    }
    override fun fetchData() {
        // Guarded so a load already in progress is not started again; fetchNotifications checks
        // the same condition itself.
        if (progressScenario == ProgressScenario.NONE) {
            fetchNotifications()
            fetchLatestAnnouncement()
            fetchLatestTask()
        }
    }
    fun fetchNotifications() {
        if (progressScenario == ProgressScenario.NONE && !isEnd) {
            progressScenario = ProgressScenario.LOADING
            RequestManager.router.getNotifications(
                offset = _notificationUsers.size,
                limit = limit
            ).send(
                onSuccess = { _, _, fetchedUsers ->
                    error = null
                    fetchedUsers?.let { users ->
                        _notificationUsers.addAll(users)
                        // Only an empty page marks the end; a short non-empty page does not, so
                        // one more request is made before isEnd turns true.
                        isEnd = users.isEmpty()
                        // readNotification skips entries that already have readAt, so only unread
                        // matches reach the server.
                        readUri?.let { readUri ->
                            users.filter { it.notification?.ctaURL == readUri.toString() }
                                .forEach { readNotification(it) }
                        }
                    }
                    error = null
                    isRefreshing = false
                    progressScenario = ProgressScenario.NONE
                },
                onError = { _, _, e ->
                    error = Error(e)
                    isRefreshing = false
                    progressScenario = ProgressScenario.NONE
                }
            )
        }
    }
    fun realAllNotifications() {
        RequestManager.router.postReadAllNotifications().send(
            onSuccess = { _, _, readUsers ->
                readUsers?.let {
                    updateNotificationUserReadAt(it)
                    // Subtracts the number of users returned, clamped at zero so the stored unread
                    // count never goes negative.
                    PreferencesHelper.numUnreadNotifications =
                        maxOf(PreferencesHelper.numUnreadNotifications - it.size, 0)
                }
            }
        )
    }
    fun readNotification(notificationUser: NotificationUser) {
        // An entry that already has readAt returns here without a request or a count change.
        notificationUser.readAt?.let { return }
        RequestManager.router.postReadNotification(notificationUser.encodedID).send(
            onSuccess = { _, _, readUser ->
                readUser?.let {
                    updateNotificationUserReadAt(listOf(it))
                    PreferencesHelper.numUnreadNotifications =
                        maxOf(PreferencesHelper.numUnreadNotifications - 1, 0)
                }
            }
        )
    }
    /**
     * Clearing the list and the end flag makes the next fetchNotifications start again from offset
     * zero.
     */
    override fun reset() {
        super.reset()
        setAnnouncement(null)
        setTask(null)
        _notificationUsers.clear()
        isEnd = false
    }
    fun subscribe() {
        NetworkManager.addListener(this)
    }
    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
    override fun onConnectivityStateChange(available: Boolean) {
        // Retries only when the connection is back, nothing has loaded yet and the last load left
        // an error.
        if (available && _notificationUsers.isEmpty() && error != null) {
            refetchData()
        }
    }
}
