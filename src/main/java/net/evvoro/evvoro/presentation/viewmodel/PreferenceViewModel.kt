/*
 * Exposes one SharedPreferences value as Compose state, read with the getter that matches the
 * runtime type of the default value. It reads at construction and, while subscribed, rereads
 * through refetchData whenever its own key changes.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.extensions.getJson
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

class PreferenceViewModel<T>(
    private val preferenceKey: PreferenceKey,
    private val defaultValue: T
) : EvvoroViewModel() {
    private val _data = mutableStateOf(defaultValue)
    val data: T get() = _data.value

    private fun setData(data: T) {
        this._data.value = data
    }

    override fun fetchData() {
        try {
            // Primitive and String defaults use the matching SharedPreferences getter; any other
            // type is parsed with getJson using the default's class, so a null default throws and
            // is caught below.
            val data = when (defaultValue) {
                is Boolean -> PreferencesHelper.getPreferences().getBoolean(preferenceKey.key, defaultValue)
                is Int -> PreferencesHelper.getPreferences().getInt(preferenceKey.key, defaultValue)
                is Long -> PreferencesHelper.getPreferences().getLong(preferenceKey.key, defaultValue)
                is Float -> PreferencesHelper.getPreferences().getFloat(preferenceKey.key, defaultValue)
                is String -> PreferencesHelper.getPreferences().getString(preferenceKey.key, defaultValue)
                else -> PreferencesHelper.getPreferences().getJson(preferenceKey, defaultValue, defaultValue!!.javaClass as Class<T>)
            }
            setData(data as T)
        } catch (err: Exception) {
            // If a read fails, the error is logged and data keeps its previous value, which is the
            // default until a read succeeds.
            Log.e(TAG, err.toString())
        }
    }

    /**
     * Subscribe to shared preference change listener
     */
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()
    fun subscribe() {
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }
    fun unsubscribe() {
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }
    inner class SharedPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            when (key) {
                // Changes to other keys leave data untouched.
                preferenceKey.key -> refetchData()
            }
        }
    }

    init {
        fetchData()
    }
}
