/*
 * No-argument callback bound to an ActivityCommentViewModel that runs one of two comment actions
 * on it.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ActivityCommentViewModel;

public final class ViewModelAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int type;
    public final ActivityCommentViewModel viewModel;

    public ViewModelAction(ActivityCommentViewModel vm, int i) {
        this.type = i;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke() {
        // Type 0 runs commentAction and every other value runs secondCommentAction; the view model
        // is passed unchanged.
        switch (type) {
            case 0:
                return ActivityCommentsViewKt.commentAction(this.viewModel);
            default:
                return ActivityCommentsViewKt.secondCommentAction(this.viewModel);
        }
    }
}
