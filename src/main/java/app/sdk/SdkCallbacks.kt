/*
 * Gathers several SDK callback interfaces into one class whose behavior is picked by the
 * constructor's kind value. Only the transition and enable-change callbacks branch on kind; the
 * others ignore it. When enabled, the branches either install the crash handler and upload saved
 * crash-shield data, upload saved error reports, or start periodic ANR polling. The upload
 * branches read files from the shared report directory and send them asynchronously.
 */
package app.sdk

import analysis.ExceptionReports

import android.util.Log

import androidx.appcompat.widget.x_2

import anr.AnrDetector
import anr.AnrHandler

import com.facebook.internal.FeatureManager.Feature
import com.google.firebase.perf.FirebasePerfRegistrar
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.common.geofencing.GeofencingError
import com.mapbox.common.geofencing.GeofencingUtilsUserConsentResponseCallback
import com.mapbox.maps.MapboxLogger

import components.ComponentFactory

import crash.CrashHandler

import facebook.FacebookSdk
import facebook.GraphRequest
import facebook.RequestAsyncTask
import facebook.RequestBatch
import facebook.SdkSettings

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import loaders.InstrumentLoader

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import registrars.DefaultRegistrar

import registry.Registrar
import registry.RegistrarProvider

import reportfiles.ReportFiles

import reports.ErrorReport
import reports.ReportCallback

import requests.RequestFactory

import sdkinternal.FeatureCallback
import sdkinternal.FeatureChecker
import sdkinternal.RequestValidator
import sdkinternal.SdkUtility

import shield.CrashShield

import app.dispatch.MultiComparator

/**
 * kind is fixed at construction; any value a when does not match falls into that when's last
 * branch.
 */
class SdkCallbacks(val kind: Int) : TransitionNotification, FeatureCallback, ComponentFactory, RegistrarProvider,
    GeofencingUtilsUserConsentResponseCallback {

    /**
     * Each call returns a new one-element array holding a new registrar.
     */
    override fun getRegistrars(): Array<Registrar> = arrayOf(DefaultRegistrar())

    /**
     * Kind 0 forwards to onTransitionPause and every other kind to onTransitionResume; the
     * listener must be non-null.
     */
    override fun dispatchTransition(listener: TransitionListener?, transition: Transition?, reversed: Boolean) {
        when (kind) {
            0 -> listener!!.onTransitionPause(transition)
            else -> listener!!.onTransitionResume(transition)
        }
    }

    /**
     * Every branch acts only when enabled is true, so a false value is ignored and nothing here
     * undoes an earlier enable.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        when (kind) {
            2 -> if (enabled) {
                // Holding CrashHandler.lock makes the check and the install one step, so
                // concurrent enables install a single handler, which wraps the previous default
                // handler.
                synchronized(CrashHandler.lock) {
                    if (SdkSettings.isAutoLoggingEnabled()) {
                        ExceptionReports.sendPending()
                    }
                    if (CrashHandler.instance != null) {
                        Log.w("zd.a", "Already enabled!")
                    } else {
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = CrashHandler(previousHandler)
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                // Saved crash-shield data is uploaded only when auto logging is on and reporting
                // is not restricted, but CrashShield.enabled is set whenever the feature is on,
                // even if nothing was sent.
                if (FeatureChecker.isEnabled(Feature.CrashShield)) {
                    com.google.android.play.core.appupdate.c_2.b = true
                    if (SdkSettings.isAutoLoggingEnabled() && !SdkUtility.isReportingRestricted()) {
                        val dir = ReportFiles.getReportDir()
                        val files: Array<File> =
                            if (dir == null) arrayOf() else dir.listFiles(app.quadetix.sdk.settings.a_2(10)) ?: arrayOf()
                        val requests = ArrayList<GraphRequest>()
                        // Invalid loads are skipped, and a JSONException drops only that file's
                        // request, so one bad file does not stop the rest.
                        for (file in files) {
                            val data = InstrumentLoader.load(file)
                            if (data.isValid()) {
                                val body = JSONObject()
                                try {
                                    body.put("crash_shield", data.toString())
                                    // The path is the application id followed by /instruments, and
                                    // each request gets its own callback holding the loaded data.
                                    val path = String.format("%s/instruments", FacebookSdk.getApplicationId())
                                    requests.add(RequestFactory.newPostRequest(null, path, body, ReportCallback(2, data)))
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        // With no requests nothing is sent; otherwise all go out as one batch,
                        // validated first and then run on the SDK executor.
                        if (requests.isNotEmpty()) {
                            val batch = RequestBatch(requests)
                            RequestValidator.validate(batch)
                            RequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor())
                        }
                    }
                    CrashShield.enabled = true
                }
                FeatureChecker.isEnabled(Feature.ThreadCheck)
            }

            3 -> if (enabled) {
                if (SdkSettings.isAutoLoggingEnabled() && !SdkUtility.isReportingRestricted()) {
                    val dir = ReportFiles.getReportDir()
                    val files: Array<File> =
                        if (dir == null) arrayOf() else dir.listFiles(app.quadetix.sdk.settings.a_2(2)) ?: arrayOf()
                    val reports = ArrayList<ErrorReport>()
                    // timestamp uses optLong with a default of 0, so it is set whenever the file
                    // parsed; a report is kept only if it parsed and has an error_message.
                    for (file in files) {
                        val report = ErrorReport()
                        val name = file.name
                        report.filename = name
                        val json = ReportFiles.readReport(name)
                        if (json != null) {
                            report.timestamp = json.optLong("timestamp", 0L)
                            report.errorMessage = json.optString("error_message", null)
                        }
                        if (report.errorMessage != null && report.timestamp != null) {
                            reports.add(report)
                        }
                    }
                    reports.sortWith(MultiComparator(7))
                    // At most 1000 reports are sent at once.
                    val array = JSONArray()
                    var i = 0
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    // This runs even for an empty array, and the callback gets the whole sorted
                    // list, so with 1500 reports 1000 are sent but all 1500 reach the callback.
                    ReportFiles.sendReports("error_reports", array, ReportCallback(0, reports))
                }
            }

            else -> if (enabled) {
                // The class lock serializes enables, and getAndSet(true) lets only the first call
                // start polling; later calls see true and skip.
                synchronized(AnrHandler::class.java) {
                    if (!CrashShield.isObjectCrashing(AnrHandler::class.java)) {
                        try {
                            if (!AnrHandler.enabled.getAndSet(true)) {
                                if (SdkSettings.isAutoLoggingEnabled()) {
                                    AnrHandler.sendPendingReports()
                                }
                                if (!CrashShield.isObjectCrashing(AnrDetector::class.java)) {
                                    // Poll for ANRs every 500 ms.
                                    try {
                                        // With zero initial delay the first check runs at once; if
                                        // scheduling throws, the error goes to CrashShield for
                                        // AnrDetector while AnrHandler.enabled stays true.
                                        AnrDetector.scheduler.scheduleWithFixedDelay(
                                            AnrDetector.checkTask, 0L, 500L, TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        CrashShield.handleThrowable(e, AnrDetector::class.java)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Failures in the guarded block go to CrashShield under AnrHandler's
                            // class instead of reaching the caller.
                            CrashShield.handleThrowable(e, AnrHandler::class.java)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the container straight to the registrar call and returns what it builds.
     */
    override fun createComponent(container: x_2?): Any {
        return FirebasePerfRegistrar.a(container)
    }

    /** GeofencingUtilsUserConsentResponseCallback.run */
    override fun run(result: Expected<GeofencingError, None>) {
        // Only a failed result is logged, with its error type; a success logs nothing.
        result.error?.let {
            MapboxLogger.logW("GeofencingConsent", "Unable to set user consent: ${it.type}")
        }
    }
}
