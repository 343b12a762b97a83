/*
 * Produces a no-argument action that calls one of two detail-screen handlers. Both handlers
 * receive the same captured view model, `Function2` callback and `androidx.compose.runtime.b1_2`
 * value.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityEditorActionCallback implements Function0 {
    // Selects which action this lambda forwards to.
    public final int kind;
    public final ActivityViewModel viewModel;
    public final Function2 callback;
    public final androidx.compose.runtime.b1_2 state;

    /**
     * `kind` 0 selects the customize-route action. Any other value selects the tip-dismiss
     * handler, because the switch has only one explicit case.
     */
    public ActivityEditorActionCallback(ActivityViewModel viewModel, Function2 callback, androidx.compose.runtime.b1_2 state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ActivityDetailsViewKt$ActivityDetailsView$5$1.onCustomizeRouteAction(this.viewModel, this.callback, this.state);
            default:
                return ActivityDetailsViewKt.invokeTipDismiss(this.viewModel, this.callback, this.state);
        }
    }
}
