/*
 * Single-argument callback bound to an ActivityCommentViewModel that forwards to one of two
 * comment-view helpers.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ActivityCommentViewModel;

public final class CommentCallback implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int type;
    public final ActivityCommentViewModel viewModel;

    public CommentCallback(ActivityCommentViewModel activityCommentViewModel, int type) {
        this.type = type;
        this.viewModel = activityCommentViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        // Type 0 treats the argument as an h0_2 and runs viewModelEffect; any other value treats
        // it as a String and runs onCommentText. The caller must pair type with the argument class
        // it will pass.
        switch (type) {
            case 0:
                return ActivityCommentsViewKt.viewModelEffect(this.viewModel, (androidx.compose.runtime.h0_2) p0);
            default:
                return ActivityCommentsViewKt.onCommentText(this.viewModel, (String) p0);
        }
    }
}
