/*
 * Defers one of six click or dialog handlers in the safety-watch screens until invoke is called
 * with no arguments. Each handler receives the captured Function1 and RealtimeHikeViewModel, and
 * kind picks which one runs. Its result is returned unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel;

public final class SafetyWatchDeferredValue implements Function0 {
    // Selects which lambda body invoke runs
    public final int kind;
    public final Function1 function;
    public final RealtimeHikeViewModel viewModel;

    public SafetyWatchDeferredValue(Function1 function1, RealtimeHikeViewModel viewModel, int i) {
        kind = i;
        this.function = function1;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SafetyWatchSendLocationViewKt.onSendClick(this.function, this.viewModel);
            case 1:
                return SafetyWatchViewKt.onStartClick(this.function, this.viewModel);
            case 2:
                return SafetyWatchViewKt.onStopClick(this.function, this.viewModel);
            case 3:
                return SafetyWatchViewKt.onSendLocationClick(this.function, this.viewModel);
            case 4:
                return SafetyWatchViewKt.onDismiss(this.function, this.viewModel);
            // Kind 5 and every value outside 0 to 4 fall through to onConfirm, so a wrong kind
            // confirms rather than failing.
            default:
                return SafetyWatchViewKt.onConfirm(this.function, this.viewModel);
        }
    }
}
