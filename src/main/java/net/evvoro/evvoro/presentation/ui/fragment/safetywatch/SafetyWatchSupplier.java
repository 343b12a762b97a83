/*
 * Provides five no-argument SafetyWatchFragment callbacks through one Function0 class. The kind
 * value picks a static helper, which receives the stored fragment and whose result invoke returns.
 * The helpers cover showing the safe-message dialog, creating the hike view model, opening the
 * projected route, updating the realtime hike and dismissing a dialog.
 */
package net.evvoro.evvoro.presentation.ui.fragment.safetywatch;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SafetyWatchSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final /* synthetic */ int kind;
    public final /* synthetic */ SafetyWatchFragment fragment;

    public /* synthetic */ SafetyWatchSupplier(SafetyWatchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SafetyWatchFragment.showSafeMessageDialog(this.fragment);
            case 1:
                return SafetyWatchFragment.createHikeViewModel(this.fragment);
            case 2:
                return SafetyWatchFragment.openProjectedRoute(this.fragment);
            case 3:
                return SafetyWatchFragment.updateRealtimeHike(this.fragment);
            // Any kind from 4 upward, or negative, dismisses the dialog.
            default:
                return SafetyWatchFragment.dismissDialog(this.fragment);
        }
    }
}
