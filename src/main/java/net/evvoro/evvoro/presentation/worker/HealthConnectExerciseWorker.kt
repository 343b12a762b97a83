/*
 * Runs a WorkManager background job that hands Health Connect exercise syncing to
 * HealthConnectManager with the application context.
 */
package net.evvoro.evvoro.presentation.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.health.HealthConnectManager

class HealthConnectExerciseWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        val workerName: String = TAG
    }

    override suspend fun doWork(): Result {
        HealthConnectManager.syncExercises(applicationContext)
        // Success is returned whenever syncExercises returns normally; nothing here catches an
        // exception it throws.
        return Result.success()
    }
}
