/*
 * Wraps six composable content functions from SafetyWatchSendLocationViewKt and SafetyWatchViewKt
 * behind one three-argument invoke. Each instance carries a callback and a RealtimeHikeViewModel
 * into whichever body kind selects. Callers construct it with the captured pair plus a kind value,
 * and Compose code later calls invoke. The first argument is cast to the type the chosen target
 * needs, the second to Composer, and the third is unboxed from Integer.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.c0_2;

import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel;

public final class SafetyWatchComposeLambda implements zq.c_2 {
    // Selects which lambda body invoke runs
    public final int kind;
    public final Function1 function;
    public final RealtimeHikeViewModel viewModel;

    public SafetyWatchComposeLambda(Function1 function1, RealtimeHikeViewModel viewModel, int i) {
        kind = i;
        this.function = function1;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                // Each cast throws ClassCastException if the caller passes an argument type that
                // doesn't match the branch kind selects, and a null third argument throws on
                // unboxing.
                return SafetyWatchSendLocationViewKt.sendLocationColumnContent(this.function, this.viewModel, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SafetyWatchSendLocationViewKt.sendLocationListItem(this.function, this.viewModel, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return SafetyWatchViewKt.safetyWatchColumnContent(this.function, this.viewModel, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return SafetyWatchViewKt.safetyWatchCardContent(this.function, this.viewModel, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return SafetyWatchViewKt.safetyWatchListItem(this.function, this.viewModel, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Kind 5 and any value outside 0 to 4, negative ones included, land here and render
            // safetyWatchContactItem, so an unexpected kind never throws but silently picks this
            // body.
            default:
                return SafetyWatchViewKt.safetyWatchContactItem(this.function, this.viewModel, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
