/*
 * One class serves as many callback types at once, and the kind code given to the constructor
 * picks which branch each override runs. Map-side callbacks log failed rain, snow, terrain or
 * source additions, pass events-service results to one of three telemetry handlers, or unwrap a
 * Value into its map contents. Feature callbacks act only when the reported feature is enabled,
 * then switch on optional subsystems from cached app settings. Each subsystem is guarded: one
 * already marked as crashing is skipped, and any throwable is reported against that subsystem
 * instead of being thrown. Callers must pass the kind that matches the interface they use, since
 * unknown kinds fall into each method's else branch.
 */
package com.mapbox.maps.extension.compose.style.precipitations

import app.crash.CrashShield
import ak.JsonFormat
import androidx.compose.ui.platform.k
import com.facebook.appevents.integrity.a_2
import com.facebook.internal.FeatureManager
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value
import com.mapbox.common.EventsServiceError
import com.mapbox.common.EventsServiceResponseCallback
import com.mapbox.common.TelemetryUtilsResponseCallback
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.module.telemetry.MapTelemetryImpl
import e8.PayloadTransformer
import fd.SdkSettings
import fd.UserSettings
import ff.IntTuplePredicate
import gd.SettingsFetchCallback
import gd.SettingsFetchStarter
import hd.BackgroundTaskHost
import java.nio.charset.Charset
import app.purchase.FeatureDisabler
import app.purchase.OnDeviceProcessor
import od.EventFilterManager
import od.ParamRulesManager
import od.RuleGuardManager
import pd.SupportCheck
import vd.FeatureCallback
import vd.FeatureChecker
import vd.JsonConversions
import vd.SettingsManager
import app.sdk.FeatureStartCallback
import zj.Payload

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class DispatchCallback(val kind: Int) :
    Expected.Action<String?>,
    Expected.Transformer<Any, Any>,
    EventsServiceResponseCallback,
    TelemetryUtilsResponseCallback,
    IntTuplePredicate,
    PayloadTransformer,
    FeatureCallback {

    /**
     * Serializes the payload through the shared JSON encoder and returns its UTF-8 bytes; any
     * input that is not a Payload fails the cast with ClassCastException, whatever the kind.
     */
    override fun apply(input: Any?): Any? {
        val payload = input as Payload
        return JsonFormat.instance.encode(payload).toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * Rejects every tuple, whatever the arguments or kind.
     */
    override fun test(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    /**
     * Every branch does nothing when enabled is false; kinds 16 to 20 and 24 to 28 have their own
     * branches, and any other kind, including 21 to 23, runs the protected-mode rules branch at
     * the end.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            16 -> {
                // Also requires automatic app-event logging, then checks three report features in
                // turn, each with its own start callback.
                if (enabled && UserSettings.getAutoLogAppEventsEnabled()) {
                    FeatureChecker.checkFeature(FeatureManager.Feature.CrashReport, FeatureStartCallback(2))
                    FeatureChecker.checkFeature(FeatureManager.Feature.ErrorReport, FeatureStartCallback(3))
                    FeatureChecker.checkFeature(FeatureManager.Feature.AnrReport, FeatureStartCallback(4))
                }
            }
            17 -> {
                // Registers the fetch callback before starting the async load, so the callback is
                // already in the list when loading finishes; a throwable is reported against the
                // starter class through the crash guard instead of propagating.
                if (enabled && !CrashShield.isObjectCrashing(SettingsFetchStarter::class.java)) {
                    try {
                        val callback = SettingsFetchCallback()
                        SettingsManager.callbacks.add(callback)
                        SettingsManager.loadAsync()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, SettingsFetchStarter::class.java)
                    }
                }
            }
            // Kinds 18, 19 and 20 only ever set their flag to true; a disabled result leaves any
            // earlier value untouched.
            18 -> if (enabled) {
                SdkSettings.hasCustomTabsPrefetching = true
            }
            19 -> if (enabled) {
                SdkSettings.ignoreAppSwitchToLoggedOut = true
            }
            20 -> if (enabled) {
                SdkSettings.bypassAppSwitch = true
            }
            24 -> {
                if (enabled && !CrashShield.isObjectCrashing(BackgroundTaskHost::class.java)) {
                    try {
                        try {
                            // Hands the task to the shared executor; an Exception from scheduling,
                            // such as a rejection, is swallowed here, while other Throwables reach
                            // the outer guard.
                            SdkSettings.getExecutor().execute(k(8))
                        } catch (e: Exception) {
                            // Scheduling failures are ignored.
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, BackgroundTaskHost::class.java)
                    }
                }
            }
            25 -> {
                if (enabled && !CrashShield.isObjectCrashing(EventFilterManager::class.java)) {
                    try {
                        // Runs only while filtering is off: once names are loaded and enabled
                        // becomes true, later callbacks skip the settings query.
                        if (!EventFilterManager.enabled) {
                            val manager = EventFilterManager
                            if (!CrashShield.isObjectCrashing(manager)) {
                                try {
                                    // Reads cached settings for the current application id without
                                    // forcing a fetch; a null result leaves names as it was.
                                    val settings = SettingsManager.queryAppSettings(SdkSettings.getApplicationId(), false)
                                    if (settings != null) {
                                        val eventNames = settings.restrictedEventNames
                                        var set: HashSet<String>? = null
                                        if (!CrashShield.isObjectCrashing(manager)) {
                                            try {
                                                set = try {
                                                    // A null or unparsable list becomes an empty set, so
                                                    // enabled then evaluates to false instead of the
                                                    // parse error escaping.
                                                    JsonConversions.toHashSet(eventNames) ?: HashSet()
                                                } catch (e: Exception) {
                                                    HashSet()
                                                }
                                            } catch (e: Throwable) {
                                                CrashShield.handleThrowable(e, manager)
                                            }
                                        }
                                        EventFilterManager.names = set
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(e, manager)
                                }
                            }
                            // Filtering turns on only when at least one restricted name was
                            // loaded; for example, settings listing two names give true, while an
                            // empty list keeps it false and the block runs again on the next
                            // callback.
                            EventFilterManager.enabled = !EventFilterManager.names!!.isEmpty()
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, EventFilterManager::class.java)
                    }
                }
            }
            26 -> {
                if (enabled && !CrashShield.isObjectCrashing(OnDeviceProcessor::class.java)) {
                    try {
                        // Without platform support the feature is disabled outright; otherwise the
                        // enabled flag is set before start, so it is already true when processing
                        // begins.
                        if (!SupportCheck.isAvailable()) {
                            FeatureDisabler.disable()
                        } else {
                            OnDeviceProcessor.enabled.set(true)
                            OnDeviceProcessor.start()
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, OnDeviceProcessor::class.java)
                    }
                }
            }
            27 -> {
                if (enabled && !CrashShield.isObjectCrashing(ParamRulesManager::class.java)) {
                    try {
                        if (!ParamRulesManager.enabled) {
                            val manager = ParamRulesManager
                            if (!CrashShield.isObjectCrashing(manager)) {
                                try {
                                    val settings = SettingsManager.queryAppSettings(SdkSettings.getApplicationId(), false)
                                    if (settings != null) {
                                        manager.loadConfigs(settings.paramRules)
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(e, manager)
                                }
                            }
                            // True if either the filters or the replacements are non-empty after
                            // loading; with both empty it stays false and the next enabled
                            // callback tries again.
                            ParamRulesManager.enabled =
                                !ParamRulesManager.paramFilters.isEmpty() || !ParamRulesManager.paramReplacements.isEmpty()
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, ParamRulesManager::class.java)
                    }
                }
            }
            28 -> {
                if (enabled && !CrashShield.isObjectCrashing(a_2::class.java)) {
                    try {
                        // Sets b before calling a.a(), so that call already sees b as true.
                        a_2.b = true
                        a_2.a.a()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, a_2::class.java)
                    }
                }
            }
            else -> {
                // Unlike kinds 25 and 27, there is no already-enabled check, so each enabled
                // callback re-reads protectedModeRules and may replace the stored rules.
                if (enabled && !CrashShield.isObjectCrashing(RuleGuardManager::class.java)) {
                    try {
                        val manager = RuleGuardManager
                        if (!CrashShield.isObjectCrashing(manager)) {
                            try {
                                val settings = SettingsManager.queryAppSettings(SdkSettings.getApplicationId(), false)
                                if (settings != null) {
                                    RuleGuardManager.rules = settings.protectedModeRules
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(e, manager)
                            }
                        }
                        // enabled is only ever set to true here, never reset, so it stays on once
                        // any rules object has been stored, even if a later query returns no
                        // settings.
                        if (RuleGuardManager.rules != null) {
                            RuleGuardManager.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, RuleGuardManager::class.java)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any): Any {
        // Kind 2 logs a failed source addition and returns false; every other kind treats the
        // input as a Value and casts its contents to a map, so non-map contents throw
        // ClassCastException, while wrong entry types surface only when entries are read.
        return when (kind) {
            2 -> {
                val message = input as String
                MapboxLogger.logE("SourceState", "Failed to add source: $message")
                false
            }
            else -> {
                val value = input as Value
                value.contents as Map<String, Value>
            }
        }
    }

    override fun run(result: Expected<EventsServiceError, None>) {
        when (kind) {
            // Kinds 6 and 7 pick their own telemetry handlers; every other kind goes to the third.
            6 -> MapTelemetryImpl.b(result)
            7 -> MapTelemetryImpl.a(result)
            else -> MapTelemetryImpl.c(result)
        }
    }

    override fun run(value: String?) {
        when (kind) {
            // Kinds 0, 1 and 4 each have their own tag and message; any other kind is logged as a
            // terrain failure.
            0 -> MapboxLogger.logE("RainStateApplier", "Failed to add rain: $value")
            1 -> MapboxLogger.logE("SnowStateApplier", "Failed to add snow: $value")
            4 -> MapboxLogger.logE("SourceState", "setStyleGeoJSONSourceData failed: $value")
            else -> MapboxLogger.logE("TerrainStateApplier", "Failed to add terrain: $value")
        }
    }
}
