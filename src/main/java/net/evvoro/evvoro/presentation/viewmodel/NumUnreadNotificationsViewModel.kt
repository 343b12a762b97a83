/*
 * Holds the unread-notification count that the profile badge shows. The count lives in the
 * preferences: RequestManager.getUnreadNotifications stores the server's count there and
 * NotificationsViewModel lowers it as notifications are read. subscribe follows those writes and
 * fetchData asks the server again.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager

class NumUnreadNotificationsViewModel : EvvoroViewModel() {
    var numUnreadNotifications: Int by mutableIntStateOf(PreferencesHelper.numUnreadNotifications)
        private set

    private val sharedPreferenceChangeListener: SharedPreferenceChangeListener by lazy {
        SharedPreferenceChangeListener()
    }

    override fun fetchData() {
        // The answer arrives through the preference listener.
        RequestManager.getUnreadNotifications()
        super.fetchData()
    }

    fun subscribe() {
        numUnreadNotifications = PreferencesHelper.numUnreadNotifications
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    fun unsubscribe() {
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    inner class SharedPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            if (key == PreferenceKey.NUM_UNREAD_NOTIFICATIONS.key) {
                numUnreadNotifications = PreferencesHelper.numUnreadNotifications
            }
        }
    }
}
