/*
 * Serves as a one-argument callback for three uses: two hideEditorThenRun helpers in the post view
 * and lazyRowItems of the follow-users view. The index, given by the caller, decides how payload,
 * callback and the argument are cast and which helper receives them.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import androidx.compose.foundation.lazy.x_2;
import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;

// Several one-argument lambdas share this class; index picks the one to run.
public final class EditorSheetCallback implements Function1 {

    public final int index;
    public final Object payload;
    public final Object callback;

    public EditorSheetCallback(int index, Object payload, Object callback) {
        this.index = index;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object args) {
        // Indexes 0 and 1 expect a Function0, a b1_2 and a Boolean argument and differ only in
        // which nested helper runs; any other index expects a FollowViewModel, a Function1 and an
        // x_2, and a mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                return ActivityPostViewKt$ActivityPostView$2$2$5$1$1.hideEditorThenRun(
                        (Function0) this.payload,
                        (b1_2) this.callback,
                        ((Boolean) args));
            case 1:
                return ActivityPostViewKt$ActivityPostView$2$2$5$4$1$1$1$1$1.hideEditorThenRun(
                        (Function0) this.payload,
                        (b1_2) this.callback,
                        ((Boolean) args));
            default:
                return FollowUsersPostViewKt.lazyRowItems(
                        (FollowViewModel) this.payload,
                        (Function1) this.callback,
                        (x_2) args);
        }
    }
}
