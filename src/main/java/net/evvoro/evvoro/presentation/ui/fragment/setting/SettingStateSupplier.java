/*
 * Maps a no-argument callback onto one of seven static handlers chosen by lambdaId, each taking
 * the stored fragment as its only argument. Ids 0 to 5 reach SettingFragment code: the logout
 * attach check, the confirmed, cancelled and dismissed outcomes of a preference action, and two
 * notification alerts. Any other id calls onReviewsLoaded.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class SettingStateSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    /**
     * Must be a SettingFragment for ids 0 to 5 and a ProReviewFragment otherwise, or the cast
     * throws ClassCastException.
     */
    public final Fragment fragment;

    public SettingStateSupplier(Fragment fragment, int i) {
        this.lambdaId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return SettingFragment$initPreferenceClickFuncMap$13$apply$1.isFragmentAttachedForLogout((SettingFragment) this.fragment);
            case 1:
                return SettingFragment.onPreferenceActionConfirmed((SettingFragment) this.fragment);
            case 2:
                return SettingFragment.onPreferenceActionCancelled((SettingFragment) this.fragment);
            case 3:
                return SettingFragment.onPreferenceActionDismissed((SettingFragment) this.fragment);
            case 4:
                return SettingFragment.showNotificationRationaleAlert((SettingFragment) this.fragment);
            case 5:
                return SettingFragment.showDeniedNotificationAlert((SettingFragment) this.fragment);
            default:
                return ProReviewFragment$registerFlows$1.onReviewsLoaded((ProReviewFragment) this.fragment);
        }
    }
}
