/*
 * Map settings screen. It loads the map preference XML, fills in defaults, and listens to shared
 * preference changes so that list summaries follow their current values. The grid list depends on
 * the datum: each datum swaps in its own grid entries and values, and resets the grid when the
 * stored value is not allowed under the new datum. Measure system changes are also pushed to the
 * map SDK's unit setting. The listener is registered in onCreatePreferences and removed in
 * onDestroy.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.quadetix.sdk.settings.UnitLocale
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystem
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

class MapSettingFragment : BasePreferenceFragmentCompat() {
    /**
     * A single instance is kept so the same object can be unregistered in onDestroy.
     */
    private var sharedPreferenceChangeListener = SharedPreferenceChangeListener()

    private fun updateGridListPreference() {
        val gridPreference = findPreference<ListPreference>(PreferenceKey.GRID)

        // For example, datum "TWD97" selects the TWD97 arrays; any other value, including null,
        // falls back to WGS84.
        val gridValues: List<String> = when (PreferencesHelper.datum) {
            "TWD67" -> {
                gridPreference?.setEntries(R.array.array_grid_TWD67)
                gridPreference?.entryValues = gridPreference?.context?.resources?.getTextArray(R.array.value_grid_TWD67)
                resources.getStringArray(R.array.value_grid_TWD67).toList()
            }
            "TWD97" -> {
                gridPreference?.setEntries(R.array.array_grid_TWD97)
                gridPreference?.entryValues = gridPreference?.context?.resources?.getTextArray(R.array.value_grid_TWD97)
                resources.getStringArray(R.array.value_grid_TWD97).toList()
            }
            else -> {
                gridPreference?.setEntries(R.array.array_grid_WGS84)
                gridPreference?.entryValues = gridPreference?.context?.resources?.getTextArray(R.array.value_grid_WGS84)
                resources.getStringArray(R.array.value_grid_WGS84).toList()
            }
        }

        // For example, when switching from TWD67 to WGS84 while the grid holds a TWD67-only value,
        // that value is replaced by the first allowed value and persisted.
        if (gridPreference?.value !in gridValues && gridPreference != null) {
            gridPreference.value =  gridPreference.entryValues?.get(0) as String
        }

        // entry is the label that matches the current value, so the summary reads the same as the
        // list choice.
        gridPreference?.summary = gridPreference?.entry
    }

    private fun updatePreferences(){
        for (preferenceKey in arrayOf(PreferenceKey.DATUM, PreferenceKey.GRID, PreferenceKey.MEASURE_SYSTEM)) {
            val currentPreference = findPreference<ListPreference>(preferenceKey)

            // Cleared first so that a key with no value shows no stale summary.
            currentPreference?.summary = null

            if (preferenceKey == PreferenceKey.MEASURE_SYSTEM) {
                // A null value skips to the next key.
                val measureSystem = MeasureSystem.init(currentPreference?.value ?: continue)
                val measureSystemSummary = safeGetString(resId = measureSystem.stringID)
                currentPreference.summary = measureSystemSummary
            } else {
                currentPreference?.summary = currentPreference?.entry
            }
        }

        // Runs after the loop, rebuilding the grid entries for the current datum and overwriting
        // the grid summary the loop set.
        updateGridListPreference()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_map)
        setTitle(safeGetString(resId = R.string.settings_type_map))

        // Runs before updatePreferences so the list values read there already have their defaults.
        PreferencesHelper.setDefaultValues(requireContext(), R.xml.preferences_map, false)
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)

        updatePreferences()
    }

    override fun onDestroy() {
        super.onDestroy()

        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    inner class SharedPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, s: String?) {
            // A datum change also rebuilds the grid options, because they depend on the datum.
            if (s == PreferenceKey.DATUM.toString()) {
                val datumSystemPreference: ListPreference? = findPreference(PreferenceKey.DATUM)
                datumSystemPreference?.summary = datumSystemPreference?.entry

                updateGridListPreference()
            } else if (s == PreferenceKey.MEASURE_SYSTEM.toString()) {
                val measureSystemPreference: ListPreference? = findPreference(PreferenceKey.MEASURE_SYSTEM)
                // Stops if the list has no value.
                val measureSystem = MeasureSystem.init(measureSystemPreference?.value ?: return)
                measureSystemPreference.summary = safeGetString(resId = measureSystem.stringID)
                // Passes the chosen unit to the map SDK so the map's units match the setting.
                UnitLocale.setUnits(measureSystem.quadetixUnit)
            } else if (s != null) {
                val changedPreference = findPreference<Preference>(s)
                if (changedPreference is ListPreference) {
                    changedPreference.summary = changedPreference.entry
                }
            }
        }
    }
}
