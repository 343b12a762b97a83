/*
 * Runs the in-app update flow for one activity. On construction it takes an AppUpdateManager from
 * a statically cached component and registers a result launcher. It then requests update info and
 * adds itself as an install-state listener. When the info arrives, onUpdateStateChanged chooses an
 * immediate or flexible flow, and startUpdate launches it and records the type in currentType.
 * onResume asks for fresh info, and checkFlexibleDownload uses currentType to decide what to do
 * next. The owner must forward onResume and onDestroy, and onDestroy undoes the listener
 * registration made in init.
 */
package net.evvoro.evvoro.presentation.util

import android.app.Activity
import android.content.Context

import androidx.activity.ComponentActivity
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.common.extensions.TAG

/**
 * The callback receives a function that installs the downloaded update; the caller decides when to
 * run it, for example after asking the user.
 */
class InAppUpdater(activity: ComponentActivity, private val onFlexibleUpdateDownloadCompleted: (() -> Unit) -> Unit) :
    InstallStateUpdatedListener {

    private val appUpdateManager: AppUpdateManager
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Only logs the outcome and changes no state, so a cancelled or failed flow is retried only
     * through a later call to onResume.
     */
    private fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                Log.d(this.TAG, "in-app update completed.")
            }

            Activity.RESULT_CANCELED -> {
                Log.d(this.TAG, "in-app update is cancelled")
            }

            else -> {
                Log.e(this.TAG, "in-app update failed with result code: ${result.resultCode}")
            }
        }
    }


    // Type of the last update flow that was started
    private var currentType: Int = 0

    /**
     * The manager must be obtained first, because the launcher setup, the info request and the
     * listener registration all go through it.
     */
    init {
        // The update manager outlives this activity, so the application context is used when it
        // is non-null; the activity is only a fallback.
        val applicationContext: Context? = activity.applicationContext
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: activity)

        activityResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ActivityResultCallback<ActivityResult> { t -> onActivityResult(t) })

        // Checks whether an update is available.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only success is handled; if the task fails, no flow starts and nothing is logged.
        appUpdateInfoTask.addOnSuccessListener(this::onUpdateStateChanged)

        // Registers this object for install state updates.
        appUpdateManager.registerListener(this)
    }

    /**
     * Removes this updater from the manager's listeners; without this call the manager keeps a
     * reference to this instance.
     */
    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Fresh info is needed because the download or install may have progressed while the activity
     * was paused.
     */
    fun onResume() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Reports a finished flexible download or resumes a running immediate update.
        appUpdateInfoTask.addOnSuccessListener(this::checkFlexibleDownload)
    }

    /**
     * If no flow has started, currentType is still 0, so neither branch runs.
     */
    private fun checkFlexibleDownload(appUpdateInfo: AppUpdateInfo) {
        if (currentType == AppUpdateType.FLEXIBLE) {
            // After the update is downloaded, request user confirmation to restart the app.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                onFlexibleUpdateDownloadCompleted.invoke(this::completeUpdate)
            }
        } else if (currentType == AppUpdateType.IMMEDIATE) {
            // If an in-app update is already running, resume the update.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdate(appUpdateInfo, currentType)
            }
        }
    }

    /**
     * This callback does not check currentType, so it can hand the caller the completion function
     * even when onResume does too.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Lets the caller ask the user to restart the app to finish installing.
            onFlexibleUpdateDownloadCompleted.invoke(this::completeUpdateOnResume)
        }
    }

    /**
     * Does the same thing as completeUpdate; only the name differs.
     */
    private fun completeUpdateOnResume() {
        appUpdateManager.completeUpdate()
    }

    private fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    private fun onUpdateStateChanged(appUpdateInfo: AppUpdateInfo) {
        // Returns for any availability other than UPDATE_AVAILABLE.
        if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return
        // Prefer an immediate update once the available update is old enough and that type is
        // allowed.
        if ((appUpdateInfo.clientVersionStalenessDays() != null) && ((appUpdateInfo.clientVersionStalenessDays() ?: 0) >= Limit.IN_APP_UPDATE_STALENESS_DAYS.limit) &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            // For example, if the staleness is unknown or below the limit, the flexible branch is
            // tried instead, and if that type is not allowed either no flow starts.
            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
        } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
        }
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo?, appUpdateType: Int) {
        try {
            val options = AppUpdateOptions.defaultOptions(appUpdateType)
            // An update info object can start only one update flow: the manager launches it only
            // for an allowed type and an info object not used before, and marks it as used.
            if (appUpdateInfo != null) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher, options)
            }
            // currentType is updated even when nothing is launched because the info was used. That
            // lets onResume keep tracking a flow that is already running.
            currentType = appUpdateType
        } catch (e: Exception) {
            // An exception thrown before the assignment above leaves currentType unchanged; it is
            // only logged.
            Log.e(this.TAG, e.toString())
        }
    }
}
