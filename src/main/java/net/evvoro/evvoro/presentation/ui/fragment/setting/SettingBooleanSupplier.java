/*
 * Wraps one of three no-argument SettingFragment predicates as a Function0 that returns a boxed
 * Boolean, with lambdaId choosing which predicate runs on each invoke.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting;

import kotlin.jvm.functions.Function0;

public final class SettingBooleanSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;

    public SettingBooleanSupplier(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke() {
        // Holds whichever predicate result the switch picks, despite its name; ids 0, 1 and any
        // other id map to the three calls in that order.
        boolean isNotificationAlertAllowed;
        switch (this.lambdaId) {
            case 0:
                isNotificationAlertAllowed = SettingFragment.isNotificationAlertAllowed();
                break;
            case 1:
                isNotificationAlertAllowed = SettingFragment.isOffRouteAlertAlwaysTrue();
                break;
            default:
                isNotificationAlertAllowed = SettingFragment.isNotificationDenialAlwaysTrue();
                break;
        }
        return Boolean.valueOf(isNotificationAlertAllowed);
    }
}
