/*
 * Routes a captured RealtimeHikeViewModel into one of eleven button-content functions spread
 * across SafetyWatchSendLocationViewKt and SafetyWatchViewKt. Each instance is fixed to one target
 * at construction through kind. invoke then forwards its three arguments after casting the first,
 * casting the second to Composer and unboxing the third Integer. Kinds 0 and 1 go to the
 * send-location view, and kinds 2 through 10 go to the main safety-watch view.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import l1.b2_2;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel;

public final class SafetyWatchSlotContent implements zq.c_2 {
    // Selects which lambda body invoke runs
    public final int kind;
    public final RealtimeHikeViewModel viewModel;

    /**
     * Unlike the other safety-watch wrappers, this one captures no callback, so every target
     * receives only the view model plus the call-time arguments.
     */
    public SafetyWatchSlotContent(RealtimeHikeViewModel viewModel, int i) {
        kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All eleven branches cast the first argument to the same type, so one caller can hand any
        // kind the same kind of receiver.
        switch (kind) {
            case 0:
                return SafetyWatchSendLocationViewKt.sendButtonContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SafetyWatchSendLocationViewKt.cancelButtonContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return SafetyWatchViewKt.startButtonContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return SafetyWatchViewKt.stopButtonContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return SafetyWatchViewKt.sendLocationButtonContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return SafetyWatchViewKt.contactsButtonContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return SafetyWatchViewKt.statusButtonContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return SafetyWatchViewKt.shareButtonContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return SafetyWatchViewKt.settingsButtonContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return SafetyWatchViewKt.confirmButtonContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Kind 10 and any value not matched above render dismissButtonContent, so a mistyped
            // kind shows the dismiss content instead of failing.
            default:
                return SafetyWatchViewKt.dismissButtonContent(this.viewModel, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
