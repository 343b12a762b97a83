/*
 * Reads typed remote configuration values and sets the configuration up at start. initialize must
 * run first: it applies the fetch interval, loads the defaults from an XML resource into a
 * key/value map, writes them as the defaults container and only then starts a fetch-and-activate.
 * Each getter looks a key up in the active store first and then in the default store. When neither
 * store has a usable value, it logs and returns false, 0.0 or 0. getObject reads the key as a
 * string and parses it as JSON.
 */
package net.evvoro.evvoro.data.remote.config

import android.util.Log
import androidx.camera.core.impl.v_2
import androidx.work.impl.b0_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.a_2
import configsettings.RemoteConfigSettings
import configstore.ConfigContainer
import configstore.ConfigValueStore
import continuations.ObjectFactory
import java.io.IOException
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.remote.json.GsonUtils
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import registry.RemoteConfigRegistry
import remoteconfig.RemoteConfigSettingsBuilder

object RemoteConfigManager {

    /**
     * Fetch remote configurations from the backend, which are then used to activate the remote
     * configuration.
     */
    private fun fetchRemoteConfig() {
        val remoteConfig = RemoteConfigRegistry.instance()
        // Success or failure only decides what happens inside the listener. A failed fetch is
        // logged and not retried here, so reads keep using whatever was already active or default.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Activate the fetched values once both caches are loaded.
                    val activeConfig = RemoteConfigRegistry.instance()
                    val fetch = activeConfig.fetchedCache.load()
                    val activateFetched = activeConfig.defaultsCache.load()
                    // Both cache loads are started first and passed together to Tasks.f, and the
                    // continuation runs on the registry's executor.
                    Tasks.f(fetch, activateFetched)
                        .continueWithTask(activeConfig.executor, v_2(13, activeConfig, fetch, activateFetched))
                } else {
                    Log.e(TAG, "fetch remote config failed")
                }
            }
    }

    /**
     * Applies the minimum interval between fetches.
     *
     * @param remoteConfigSettings the settings builder to configure
     */
    private fun applyFetchSettings(remoteConfigSettings: RemoteConfigSettingsBuilder) {

        // Fetch at most once every 8 hours, in seconds.
        val cacheExpiration: Long = 28800

        if (cacheExpiration < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. $cacheExpiration is an invalid argument"
            )
        }
        // Stored on the builder that initialize wraps into RemoteConfigSettings, so this interval
        // is part of the settings it submits.
        remoteConfigSettings.minimumFetchIntervalSeconds = cacheExpiration
    }

    fun getBoolean(key: String): Boolean {
        val remoteConfig = RemoteConfigRegistry.instance()
        val configs = remoteConfig.valueStore

        val falseValues = ConfigValueStore.FALSE_VALUE_PATTERN
        val trueValues = ConfigValueStore.TRUE_VALUE_PATTERN
        val activeStore = configs.activeStore

        // An active value that matches neither pattern is ignored and the default store is tried,
        // so an unrecognised active value does not count as false.
        val value: String? = ConfigValueStore.getValue(activeStore, key)
        if (value != null) {
            if (trueValues.matcher(value).matches()) {
                // Only values taken from the active store are recorded with setActiveValue; a
                // value served from the defaults never is.
                configs.setActiveValue(key, activeStore.configs)
                return true
            } else if (falseValues.matcher(value).matches()) {
                configs.setActiveValue(key, activeStore.configs)
                return false
            }
        }

        val defaultValue: String? = ConfigValueStore.getValue(configs.defaultStore, key)
        if (defaultValue != null) {
            if (trueValues.matcher(defaultValue).matches()) {
                return true
            } else if (falseValues.matcher(defaultValue).matches()) {
                return false
            }
        }

        ConfigValueStore.logDefault(key, "Boolean")

        // Reached when the key is missing from both stores or neither value matches a pattern, so
        // a missing key and a configured false look the same to callers.
        return false
    }

    fun getDouble(key: String): Double {
        val remoteConfig = RemoteConfigRegistry.instance()
        val config = remoteConfig.valueStore
        val activeStore = config.activeStore

        var activeValue: Double? = null
        // getDouble throws JSONException when the key is absent or the value cannot be read as a
        // number. A null configs or json yields null without throwing. Both cases fall through to
        // the defaults.
        try {
            activeValue =
                activeStore.configs?.json?.getDouble(key)
        } catch (e: JSONException) {
            // Missing or not a number; fall back to the default value.
        }
        if (activeValue != null) {
            config.setActiveValue(key, activeStore.configs)
            return activeValue
        }

        var defaultValue: Double? = null
        try {
            defaultValue =
                config.defaultStore.configs?.json?.getDouble(key)
        } catch (e: JSONException) {
            // Missing or not a number.
        }
        if (defaultValue != null) {
            return defaultValue
        }

        ConfigValueStore.logDefault(key, "Double")

        return 0.0
    }

    fun getLong(key: String): Long {
        val remoteConfig = RemoteConfigRegistry.instance()
        val config = remoteConfig.valueStore
        val activeStore = config.activeStore
        var activeValue: Long? = null
        try {
            // org.json converts numeric strings and truncates fractions, so a stored 2.7 is
            // returned as 2.
            activeValue =
                activeStore.configs?.json?.getLong(key)
        } catch (e: JSONException) {
            // Missing or not a number; fall back to the default value.
        }
        if (activeValue != null) {
            config.setActiveValue(key, activeStore.configs)
            return activeValue
        }

        var defaultValue: Long? = null
        try {
            defaultValue =
                config.defaultStore.configs?.json?.getLong(key)
        } catch (e: JSONException) {
            // Missing or not a number.
        }
        if (defaultValue != null) {
            return defaultValue
        }

        ConfigValueStore.logDefault(key, "Long")

        return 0
    }

    fun <T> getObject(key: String, jsonType: Class<T>): T? {
        // getString supplies the raw JSON text. A parse failure is not thrown; it is logged with
        // the key and turned into null, so callers must handle null.
        val json = getString(key)
        val objectResult = GsonUtils.fromJson(json, jsonType)
        return objectResult.getOrElse { error ->
            Log.e(TAG, "failed to get object with key: $key ${error.message}")
            null
        }
    }

    fun getString(key: String): String {
        val remoteConfig = RemoteConfigRegistry.instance()
        return remoteConfig.getString(key)
    }

    fun initialize() {
        val remoteConfig = RemoteConfigRegistry.instance()
        // The builder is filled by applyFetchSettings before being wrapped, so the fetch interval
        // is fixed before the settings are submitted.
        val configSettings = RemoteConfigSettingsBuilder()
            .apply(RemoteConfigManager::applyFetchSettings)
            .run { RemoteConfigSettings(this) }

        // The settings task is handed to the executor and not awaited, so the defaults below are
        // parsed while it may still be running.
        Tasks.call(remoteConfig.executor, b0_2(3, remoteConfig, configSettings))
        val remoteConfig2 = RemoteConfigRegistry.instance()
        val resourceId = R.xml.remote_config_defaults
        val context = remoteConfig2.context
        // Collects key/value pairs from the defaults XML. A repeated key keeps the last value
        // parsed.
        val defaultConfigsMap = HashMap<String, String>()
        val firebaseRemoteConfigTag = "FirebaseRemoteConfig"
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    firebaseRemoteConfigTag,
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val parser = resources.getXml(resourceId)
                var eventType = parser.eventType
                var currentKey: String? = null
                var currentValue: String? = null
                var currentTag: String? = null
                // For <entry><key>k</key><value>v</value></entry>, the key and value texts are
                // captured while their start tags are current. The closing entry tag then stores k
                // to v and clears both.
                while (eventType != 1) { // XmlPullParser.END_DOCUMENT
                    if (eventType == 2) { // XmlPullParser.START_TAG
                        currentTag = parser.name
                    } else if (eventType == 3) { // XmlPullParser.END_TAG
                        if (parser.name == "entry") {
                            // An entry missing its key or value is skipped with a warning rather
                            // than stored with a null.
                            if (currentKey != null && currentValue != null) {
                                defaultConfigsMap[currentKey] = currentValue
                            } else {
                                Log.w(
                                    firebaseRemoteConfigTag,
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            currentKey = null
                            currentValue = null
                        }
                        // Clearing the tag after every closing tag keeps text between elements
                        // from being taken as a key or value.
                        currentTag = null
                    } else if (eventType == 4 && currentTag != null) { // XmlPullParser.TEXT
                        val finalCurrentTag = currentTag
                        val finalText = parser.text
                        when (finalCurrentTag) {
                            "key" -> currentKey = finalText
                            "value" -> currentValue = finalText
                            else -> Log.w(
                                firebaseRemoteConfigTag,
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = parser.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // A parse or read error stops the loop but keeps any entries already collected, and
            // the code goes on to write them as defaults.
            Log.e(
                firebaseRemoteConfigTag,
                "Encountered an error while parsing the defaults XML file.",
                e
            )
        } catch (e: IOException) {
            Log.e(
                firebaseRemoteConfigTag,
                "Encountered an error while parsing the defaults XML file.",
                e
            )
        }

        val defaultsObject: ConfigContainer? = try {
            val builder = ConfigContainer.builder()
            // An empty map, as when the resources are missing, still builds a container with no
            // defaults.
            builder.configs = JSONObject(defaultConfigsMap as Map<*, *>)
            builder.build()
        } catch (ex: JSONException) {
            Log.e(
                firebaseRemoteConfigTag,
                "The provided defaults map could not be processed.",
                ex
            )
            Tasks.d(null)
            // A null container skips writing the defaults, but the fetch below still runs.
            null
        }

        if (defaultsObject != null) {
            remoteConfig2.defaultsWriter.setDefaults(defaultsObject).onSuccessTask(
                a_2.a(), ObjectFactory(16))
        }

        // The fetch starts last, after the defaults write has been requested.
        fetchRemoteConfig()
    }
}
