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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.IOException
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.remote.json.GsonUtils
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object RemoteConfigManager {

    /**
     * Fetch remote configurations from the backend, which are then used to activate the remote
     * configuration.
     */
    private fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Success or failure only decides what happens inside the listener. A failed fetch is
        // logged and not retried here, so reads keep using whatever was already active or default.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Activate the fetched values once both caches are loaded.
                    val activeConfig = FirebaseRemoteConfig.getInstance()
                    activeConfig.activate()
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
    private fun applyFetchSettings(remoteConfigSettings: FirebaseRemoteConfigSettings.Builder) {

        // Fetch at most once every 8 hours, in seconds.
        val cacheExpiration: Long = 28800

        if (cacheExpiration < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. $cacheExpiration is an invalid argument"
            )
        }
        // Stored on the builder that initialize wraps into RemoteConfigSettings, so this interval
        // is part of the settings it submits.
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(cacheExpiration)
    }

    fun getBoolean(key: String): Boolean {
        // The active (fetched) value first, then the in-app default; with neither, false, 0.0 or 0.
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    fun getDouble(key: String): Double {
        // The active (fetched) value first, then the in-app default; with neither, false, 0.0 or 0.
        return FirebaseRemoteConfig.getInstance().getDouble(key)
    }

    fun getLong(key: String): Long {
        // The active (fetched) value first, then the in-app default; with neither, false, 0.0 or 0.
        return FirebaseRemoteConfig.getInstance().getLong(key)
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
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        return remoteConfig.getString(key)
    }

    fun initialize() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The builder is filled by applyFetchSettings before being wrapped, so the fetch interval
        // is fixed before the settings are submitted.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .apply(RemoteConfigManager::applyFetchSettings)
            .run { build() }

        // The settings task is handed to the executor and not awaited, so the defaults below are
        // parsed while it may still be running.
        remoteConfig.setConfigSettingsAsync(configSettings)
        val resourceId = R.xml.remote_config_defaults
        val context = EvvoroApplication.appContext()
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
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = parser.name
                    } else if (eventType == XmlPullParser.END_TAG) {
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
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        val text = parser.text
                        when (currentTag) {
                            "key" -> currentKey = text
                            "value" -> currentValue = text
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

        // An empty map, as when the resources are missing, still sets no defaults.
        remoteConfig.setDefaultsAsync(defaultConfigsMap as Map<String, Any>)

        // The fetch starts last, after the defaults write has been requested.
        fetchRemoteConfig()
    }
}
