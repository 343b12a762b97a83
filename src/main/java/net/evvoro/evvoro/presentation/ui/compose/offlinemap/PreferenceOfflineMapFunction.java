/*
 * Binds a PreferenceViewModel to one of four one-argument functions that each take an
 * androidx.compose.runtime.h0_2 argument: one for the activity dashboard and three for the offline
 * map control panel. kind picks the target. The view model is passed first and the invoke
 * argument, cast to h0_2, second.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel;

public final class PreferenceOfflineMapFunction implements Function1 {
    public final int kind;
    public final PreferenceViewModel preferenceViewModel;

    public PreferenceOfflineMapFunction(PreferenceViewModel preferenceViewModel, int kind) {
        this.kind = kind;
        this.preferenceViewModel = preferenceViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return ActivityDashboardViewKt.dashboardPreferenceEffect(this.preferenceViewModel, (androidx.compose.runtime.h0_2) arg);
            case 1:
                return OfflineMapControlPanelViewKt.offlineMapPreferenceState(this.preferenceViewModel, (androidx.compose.runtime.h0_2) arg);
            case 2:
                return OfflineMapControlPanelViewKt.rememberPreferenceState(this.preferenceViewModel, (androidx.compose.runtime.h0_2) arg);
            // Kind 3 and every other unmatched value run the offline search effect.
            default:
                return OfflineMapControlPanelViewKt.offlineSearchEffect(this.preferenceViewModel, (androidx.compose.runtime.h0_2) arg);
        }
    }
}
