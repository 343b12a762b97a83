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
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.e_2
import com.google.android.play.core.appupdate.f_2
import com.google.android.play.core.appupdate.m_2
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType

import navigation.k

import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.common.extensions.getTAG

/**
 * The callback receives a function that installs the downloaded update; the caller decides when to
 * run it, for example after asking the user.
 */
class InAppUpdater(activity: k, private val onFlexibleUpdateDownloadCompleted: (() -> Unit) -> Unit) :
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
                Log.d(getTAG(this), "in-app update completed.")
            }

            Activity.RESULT_CANCELED -> {
                Log.d(getTAG(this), "in-app update is cancelled")
            }

            else -> {
                Log.e(getTAG(this), "in-app update failed with result code: ${result.resultCode}")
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
        // The update manager component is created once and cached statically.
        val component = synchronized(com.google.android.play.core.appupdate.c_2::class.java) {
            // This null check runs inside the lock on the class, so concurrent constructions still
            // create only one component, and later instances reuse it.
            if (com.google.android.play.core.appupdate.c_2.a == null) {
                // The cached component outlives this activity, so the application context is used
                // when it is non-null; the activity is only a fallback.
                val applicationContext: Context? = activity.applicationContext
                com.google.android.play.core.appupdate.c_2.a =
                    cb.c_2(f_2(applicationContext ?: activity, false))
            }
            com.google.android.play.core.appupdate.c_2.a
        }
        appUpdateManager = (component.c as yi.c_2).a() as AppUpdateManager

        activityResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ActivityResultCallback<ActivityResult> { t -> onActivityResult(t) })

        // Checks whether an update is available.
        val appUpdateInfoTask = (appUpdateManager as e_2).b()
        // Only success is handled; if the task fails, no flow starts and nothing is logged.
        appUpdateInfoTask.addOnSuccessListener(this::onUpdateStateChanged)

        // Registers this object for install state updates.
        val manager = appUpdateManager as e_2
        // The lock order is the manager first, then its registry d-set holder; onDestroy takes
        // them in the same order.
        synchronized(manager) {
            val listenerRegistry = manager.b
            synchronized(listenerRegistry) {
                listenerRegistry.a.g("registerListener")
                listenerRegistry.d.add(this)
                listenerRegistry.a()
            }
        }
    }

    /**
     * Removes this updater from registry d with the same lock order and call sequence as init;
     * without this call the registry keeps a reference to this instance.
     */
    fun onDestroy() {
        val manager = appUpdateManager as e_2
        synchronized(manager) {
            val listenerRegistry = manager.b
            synchronized(listenerRegistry) {
                listenerRegistry.a.g("unregisterListener")
                listenerRegistry.d.remove(this)
                listenerRegistry.a()
            }
        }
    }

    /**
     * Fresh info is needed because the download or install may have progressed while the activity
     * was paused.
     */
    fun onResume() {
        val appUpdateInfoTask = (appUpdateManager as e_2).b()
        // Reports a finished flexible download or resumes a running immediate update.
        appUpdateInfoTask.addOnSuccessListener(this::checkFlexibleDownload)
    }

    /**
     * If no flow has started, currentType is still 0, so neither branch runs.
     */
    private fun checkFlexibleDownload(appUpdateInfo: com.google.android.play.core.appupdate.a_2) {
        if (currentType == AppUpdateType.FLEXIBLE) {
            // After the update is downloaded, request user confirmation to restart the app.
            if (appUpdateInfo.b == 11) {
                onFlexibleUpdateDownloadCompleted.invoke(this::completeUpdate)
            }
        } else if (currentType == AppUpdateType.IMMEDIATE) {
            // If an in-app update is already running, resume the update.
            if (appUpdateInfo.a == 3) {
                startUpdate(appUpdateInfo, currentType)
            }
        }
    }

    /**
     * This callback does not check currentType, so it can hand the caller the completion function
     * even when onResume does too.
     */
    override fun onStateUpdate(state: InstallState) {
        if ((state as zi.a_2).a == 11) {
            // Lets the caller ask the user to restart the app to finish installing.
            onFlexibleUpdateDownloadCompleted.invoke(this::completeUpdateOnResume)
        }
    }

    /**
     * Does the same thing as completeUpdate; only the name differs.
     */
    private fun completeUpdateOnResume() {
        (appUpdateManager as e_2).a()
    }

    private fun completeUpdate() {
        (appUpdateManager as e_2).a()
    }

    private fun onUpdateStateChanged(appUpdateInfo: com.google.android.play.core.appupdate.a_2) {
        // Returns for any availability value in a other than 2.
        if (appUpdateInfo.a != 2) return
        // Prefer an immediate update once the available update is old enough;
        // d and e hold the intents for an immediate and a flexible update.
        if ((appUpdateInfo.c != null) && ((appUpdateInfo.c ?: 0) >= Limit.IN_APP_UPDATE_STALENESS_DAYS.limit) &&
            (appUpdateInfo.d != null)
        ) {
            // For example, if c is null or below the limit, the flexible branch is tried instead,
            // and if e is also null no flow starts.
            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
        } else if (appUpdateInfo.e != null) {
            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
        }
    }

    private fun startUpdate(appUpdateInfo: com.google.android.play.core.appupdate.a_2?, appUpdateType: Int) {
        try {
            // a(options) yields the intent sender for the requested type, and flag f marks this
            // info object as already used.
            val options = m_2(appUpdateType)
            // An update info object can start only one update flow.
            if (appUpdateInfo != null && appUpdateInfo.a(options) != null && !appUpdateInfo.f) {
                // f is set before the launch, so a repeated call with the same info does nothing.
                appUpdateInfo.f = true
                val intentSender = appUpdateInfo.a(options).intentSender
                // No fill-in intent and no flags are passed.
                activityResultLauncher.launch(IntentSenderRequest(intentSender, null, 0, 0))
            }
            // currentType is updated even when nothing is launched because f was already set. That
            // lets onResume keep tracking a flow that is already running.
            currentType = appUpdateType
        } catch (e: Exception) {
            // An exception thrown before the assignment above leaves currentType unchanged; it is
            // only logged.
            Log.e(getTAG(this), e.toString())
        }
    }
}
