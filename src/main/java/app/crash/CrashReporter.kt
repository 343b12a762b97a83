/*
 * Records crash reports only while enabled. Each reporting object goes into a weak set that
 * isTracked queries, and the throwable is passed on only when SdkSettings allows reporting.
 */
package app.crash

import com.facebook.internal.instrument.InstrumentData

import com.google.android.play.core.appupdate.c_2

import instrument.ReportFactory
import sdk.SdkSettings

import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {
    @JvmField
    val trackedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    @JvmField
    var enabled = false // default off

    @JvmStatic
    fun reportCrash(t: Throwable?, who: Any) {
        if (!enabled) return

        trackedObjects.add(who) // only if enabled
        if (SdkSettings.isReportingEnabled()) {
            c_2.g(t)
            ReportFactory.create(t, InstrumentData.Type.CrashShield).store()
        }
    }
    @JvmStatic
    fun isTracked(who: Any): Boolean = trackedObjects.contains(who)
}
