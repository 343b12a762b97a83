/*
 * Holds the signed-in user for Compose screens, starting from stored preferences and kept current
 * by network fetches, patch requests and sticky event-bus messages. fetchData reloads the user
 * and, when one is stored, its engagement counts, and reports progress, refresh and errors through
 * the base view model's setters. Event-bus updates arrive only between subscribe and unsubscribe.
 * Image upload chains two callback flows: it posts the file, writes the first returned URL onto
 * the user as avatar or cover, and makes the patched user the current one.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import com.skydoves.sandwich.StatusCode
import java.io.File
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.StorageSubDir
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Engagement
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.domain.enums.PrimaryNeed
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passing true starts a fetch while the object is being built.
 */
class UserViewModel(fetchData: Boolean = false) : EvvoroViewModel() {
    /**
     * Falls back to lastUser when no user is stored, so something can still be shown after
     * sign-out. Only this class can write it, through events and patch callbacks.
     */
    var user by mutableStateOf(
        value = PreferencesHelper.user ?: PreferencesHelper.lastUser
    )
        private set

    var engagement: Engagement? by mutableStateOf(null)
        private set

    init {
        if (fetchData) {
            this.fetchData()
        }
    }

    /**
     * The getUser result is not assigned to user here; its success only ends refreshing. The
     * engagement request needs the stored user's encodedID, so with no stored user refreshing ends
     * at once and no loading state is set.
     */
    override fun fetchData() {
        RequestManager.getUser(
            context = EvvoroApplication.appContext(),
            onSuccess = ::onFetchUserSuccess,
            onError = ::onFetchDataError
        )
        PreferencesHelper.user?.let {
            progressScenario = ProgressScenario.LOADING
            RequestManager.router.getEngagement(
                id = it.encodedID,
                related = listOf("clappeds", "followers", "followings", "gear-lists", "gears", "completed-trails")
            ).send(
                onSuccess = { _, _, engagement -> onEngagementSuccess(engagement) },
                onError = { _, _, error -> onEngagementError(error) }
            )
        } ?: run { isRefreshing = false }
    }

    // The user's own needs first, padded with the defaults, without UNDECIDED
    val displayedPrimaryNeeds
        get() = (user?.primaryNeeds.orEmpty() + listOf(
            PrimaryNeed.OFFLINE_MAPS, PrimaryNeed.ROUTE_PLANNING, PrimaryNeed.ACTIVITY_TRACKING
        )).distinct().filter { it != PrimaryNeed.UNDECIDED }.take(3)
    
    private fun onFetchUserSuccess(user: User?) {
        isRefreshing = false
    }

    private fun onFetchDataError(error: Error) {
        this.error = error
        isRefreshing = false
    }

    private fun onEngagementSuccess(engagement: Engagement?) {
        this.engagement = engagement
        // Counts are cached in preferences only when an engagement came back; a null result keeps
        // the earlier counts.
        this.engagement?.let { PreferencesHelper.numFollowings = it.numFollowings }
        this.engagement?.let { PreferencesHelper.numFollowers = it.numFollowers }

        isRefreshing = false
        progressScenario = ProgressScenario.NONE
    }

    private fun onEngagementError(error: Error) {
        this.error = error
        isRefreshing = false
        progressScenario = ProgressScenario.NONE
    }

    /**
     * Sticky delivery hands over the last posted MessageEvent as soon as subscribe registers, so a
     * view model created after login still receives the user. Main-thread delivery keeps these
     * Compose state writes on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event) {
            is MessageEvent.MessageLogin -> user = event.user
            is MessageEvent.MessageLogout -> user = null
            is MessageEvent.MessageUserDidChange -> user = event.currentUser
            else -> Unit
        }
    }

    /**
     * Does nothing when there is no user, not even the loading state. The optional callback runs
     * only on success, after the state is updated.
     */
    fun patchUser(context: Context, onSuccess: ((User?) -> Unit)? = null) {
        user?.let { user ->
            progressScenario = ProgressScenario.LOADING
            RequestManager.patchUser(
                user = user,
                onSuccess = { result -> onPatchUserSuccess(onSuccess, result) },
                onError = { statusCode, error -> onPatchUserError(context, statusCode, error) }
            )
        }
    }

    private fun onPatchUserSuccess(onSuccess: ((User?) -> Unit)?, user: User?) {
        // Takes the server's result as the current user, even when it is null.
        this.user = user
        error = null
        progressScenario = ProgressScenario.NONE
        onSuccess?.invoke(user)
    }

    private fun onPatchUserError(context: Context, statusCode: StatusCode, error: Error) {
        // For status code 500 the message is the try-again text, a line break, then "(500)". The
        // incoming error is not used.
        val message = "${context.getString(R.string.alert_view_message_try_again)}\n(${statusCode.code})"
        this.error = Error(message)
        progressScenario = ProgressScenario.NONE
    }

    fun subscribe() {
        EventBus.getDefault().safeRegister(subscriber = this)
    }

    fun unsubscribe() {
        EventBus.getDefault().safeUnregister(subscriber = this)
    }

    /**
     * Emits the first URL of the upload response, or null when there is none. On error it sets
     * the error, clears the loading state and closes without emitting.
     */
    private fun postImageToServer(dir: StorageSubDir, file: File) = callbackFlow {
        val result = this

        RequestManager.postUpload(
            subDir = dir.subDir,
            files = listOf(file),
            onSuccess = { uploadImageFiles ->
                result.trySend(uploadImageFiles?.fileUrls?.firstOrNull())
                result.close()
            },
            onError = { error ->
                this@UserViewModel.error = error
                progressScenario = ProgressScenario.NONE
                result.close()
            }
        )

        // Keeps the flow open until the request finishes or the collector cancels it.
        awaitClose {
            result.cancel()
        }
    }

    private fun patchImageInUser(dir: StorageSubDir, url: String) = callbackFlow {
        val result = this
        // Changes the current user object in place before it is sent. Throws when nobody is signed
        // in.
        val user = this@UserViewModel.user ?: throw IllegalStateException("permission denied")
        when (dir) {
            StorageSubDir.AVATAR -> user.avatarURL = url
            StorageSubDir.COVER -> user.coverURL = url
        }

        RequestManager.patchUser(
            user = user,
            onSuccess = { data ->
                result.trySend(data)
                result.close()
            },
            onError = { _, error ->
                this@UserViewModel.error = error
                progressScenario = ProgressScenario.NONE
                result.close()
            }
        )

        awaitClose {
            result.cancel()
        }
    }

    /**
     * Suspends while collecting. Both flows close once their request finishes, so this returns
     * when the upload and patch are done. flatMapLatest patches using the newest URL.
     */
    suspend fun uploadImage(dir: StorageSubDir, file: File) {
        progressScenario = ProgressScenario.LOADING

        postImageToServer(dir, file).flatMapLatest { url ->
            if (url == null) {
                progressScenario = ProgressScenario.NONE
                emptyFlow()
            } else {
                patchImageInUser(dir, url)
            }
        }.collect { user ->
            this.user = user
            // Progress is cleared here after a patched user is emitted; failures clear it in
            // their error callbacks.
            progressScenario = ProgressScenario.NONE
        }
    }
}
