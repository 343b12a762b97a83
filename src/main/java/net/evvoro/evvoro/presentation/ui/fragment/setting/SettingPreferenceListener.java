/*
 * Serves two unrelated listener roles around one fragment: tab setup forwards to
 * ProReviewSettingFragment.configureTab, and preference changes forward to
 * SettingFragment.onOffRouteAlertChanged.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import ui.TabConfigurer;
import ui.TabItem;

public final class SettingPreferenceListener implements TabConfigurer, Preference.OnPreferenceChangeListener {
    /**
     * Only one of the two methods can succeed for a given instance, because each casts this field
     * to a different fragment class.
     */
    public final Fragment fragment;

    public SettingPreferenceListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void configureTab(TabItem tab, int i) {
        ProReviewSettingFragment.configureTab((ProReviewSettingFragment) this.fragment, tab, i);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        return SettingFragment.onOffRouteAlertChanged((SettingFragment) this.fragment, preference, obj);
    }
}
