/*
 * Runs a WorkManager job that asks Firebase Messaging to send the device's notification token
 * through the updateNotificationToken extension. It turns that callback-style call into a suspend
 * call, then maps the outcome to a work result.
 */
package net.evvoro.evvoro.presentation.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.remote.dto.NotificationToken
import net.evvoro.evvoro.data.remote.extensions.updateNotificationToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UpdateFCMTokenWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        val workerName: String = TAG
    }

    /**
     * The isActive checks stop a late or repeated callback from resuming a continuation that was
     * already resumed or cancelled.
     */
    private suspend fun updateNotificationToken(): kotlin.Result<List<NotificationToken>> =
        suspendCancellableCoroutine { cont ->
            FirebaseMessaging.getInstance().updateNotificationToken(
                onSuccess = { list ->
                    if (cont.isActive) cont.resume(kotlin.Result.success(list))
                },
                // A failure is thrown from the suspension point rather than returned as a result
                onError = { e ->
                    if (cont.isActive) cont.resumeWithException(e)
                }
            )
        }

    override suspend fun doWork(): Result {
        return try {
            // updateNotificationToken only ever returns a success, because its failures are
            // thrown, so the catch below is what produces Result.failure() for a failed update.
            updateNotificationToken().fold(
                onSuccess = {
                    Result.success()
                },
                onFailure = {
                    Result.failure()
                }
            )
        } catch (e: Exception) {
            // Any exception, including the one rethrown from the failure callback, ends the job
            // without a retry.
            Result.failure()
        }
    }
}
