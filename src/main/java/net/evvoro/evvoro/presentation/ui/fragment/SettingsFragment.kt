// The settings screen pushed from the profile menu is the settings page over R.xml.preferences.
package net.evvoro.evvoro.presentation.ui.fragment

typealias SettingsFragment = net.evvoro.evvoro.presentation.ui.fragment.setting.SettingFragment
