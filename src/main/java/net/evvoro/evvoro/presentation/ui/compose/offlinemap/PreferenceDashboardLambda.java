/*
 * Forwards a stored PreferenceViewModel, the first invoke argument cast to one scope type, the
 * Composer and the unboxed int to one of three activity-type composables in the dashboard view.
 * The int is read before the switch, so a null third argument fails before any target is chosen.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel;

public final class PreferenceDashboardLambda implements zq.c_2 {
    public final int kind;
    public final PreferenceViewModel model;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PreferenceViewModel model = this.model;
        int intValue = ((Integer) obj3).intValue();

        switch (this.kind) {
            case 0:
                return ActivityDashboardViewKt.activityTypeDropdownButton(model, (b2_2) obj, (Composer) obj2, intValue);
            case 1:
                return ActivityDashboardViewKt.activityTypeLabel(model, (b2_2) obj, (Composer) obj2, intValue);
            // Kind 2 and any unmatched value land here.
            default:
                return ActivityDashboardViewKt.activityTypeDropdown(model, (b2_2) obj, (Composer) obj2, intValue);
        }
    }

    public PreferenceDashboardLambda(PreferenceViewModel preferenceViewModel, int kind) {
        this.kind = kind;
        this.model = preferenceViewModel;
    }
}
