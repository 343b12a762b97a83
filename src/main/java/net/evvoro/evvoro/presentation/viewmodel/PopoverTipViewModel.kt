/*
 * Keeps a Compose map of which popover tips are visible, loaded from PreferencesHelper at
 * construction and reloaded through refetchData whenever the tip visibility preference changes
 * while subscribed.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateMapOf
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.TipElement

class PopoverTipViewModel() : EvvoroViewModel() {
    private val _tipVisibles = mutableStateMapOf<Any, Any>()

    fun isVisible(tipElement: TipElement): Boolean {
        // Looks up by the element's id; a tip with no stored entry counts as hidden.
        return _tipVisibles[tipElement.id] as Boolean? ?: false
    }

    override fun fetchData() {
        // Merges into the map without clearing it, so keys absent from the new set keep their old
        // values unless reset ran first.
        _tipVisibles.putAll(PreferencesHelper.getTipVisibles())
    }

    override fun reset() {
        super.reset()
        _tipVisibles.clear()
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
                // Other preference keys are ignored.
                PreferenceKey.TIP_VISIBLES.key -> refetchData()
            }
        }
    }

    init {
        fetchData()
    }
}
