/*
 * Wraps one of two composable calls in a two-argument function object. A Composer and an int
 * change mask arrive later through invoke and are passed on together with the target, view model,
 * two callbacks and index captured at construction. The kind value picks which ConnectionViewKt
 * function receives them; all other captured values pass through unchanged in the same order.
 */
package net.evvoro.evvoro.presentation.ui.compose.device;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.domain.enums.ConnectionTarget;
import net.evvoro.evvoro.presentation.viewmodel.ConnectionViewModel;

public final class ConnectionViewInvoker implements Function2 {
    /**
     * Chooses the branch in invoke: 0 goes to updateConnectionView, and any other value, such as 1
     * or -5, falls to updateConnectionPeriodView.
     */
    public final int kind;
    public final ConnectionTarget target;
    public final ConnectionViewModel viewModel;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final int index;

    public ConnectionViewInvoker(ConnectionTarget target, ConnectionViewModel viewModel, Function0 onAction,
            Function1 onSelect, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) first;
                // The cast unboxes the Integer, so a null second argument throws
                // NullPointerException before any composable runs.
                int changed = (Integer) second;
                return ConnectionViewKt.updateConnectionView(
                        target,
                        viewModel,
                        onAction,
                        onSelect,
                        index,
                        composer,
                        changed);
            default:
                Composer composer2 = (Composer) first;
                int changed2 = (Integer) second;
                return ConnectionViewKt.updateConnectionPeriodView(
                        target,
                        viewModel,
                        onAction,
                        onSelect,
                        index,
                        composer2,
                        changed2);
        }
    }
}
