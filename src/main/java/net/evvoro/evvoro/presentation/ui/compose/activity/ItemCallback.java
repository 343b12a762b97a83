/*
 * Single-argument callback that holds a list and a b1_2 value and forwards them, with the argument
 * it receives, to one of three list or index helpers chosen by type.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardMetricViewKt;
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardViewKt;

public final class ItemCallback implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int type;
    public final List items;
    public final androidx.compose.runtime.b1_2 state;

    /**
     * Here type is the last parameter. The list and state are stored as given and reach the helper
     * unchanged on every call.
     */
    public ItemCallback(List items, androidx.compose.runtime.b1_2 state, int type) {
        this.type = type;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke( Object p0) {
        // The argument's class depends on type: case 0 casts it to x_2, and cases 1 and 2 unbox it
        // as an Integer index. A mismatched or null argument throws at the cast or the unboxing,
        // and any type other than 0 or 1 goes to the dashboard helper.
        switch (type) {
            case 0:
                return ActivityEditorViewKt.listContent(this.items, this.state, (androidx.compose.foundation.lazy.x_2) p0);
            case 1:
                return DashboardMetricViewKt.onMetricIndex(this.items, this.state, ((Integer) p0).intValue());
            default:
                return DashboardViewKt.onDashboardIndex(this.items, this.state, ((Integer) p0).intValue());
        }
    }
}
