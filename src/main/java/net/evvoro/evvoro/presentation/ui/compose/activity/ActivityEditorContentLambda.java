/*
 * Holds one composable state object and forwards a four-argument call, chosen by kind, to either a
 * dashboard list item or the editor's state content.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityEditorContentLambda implements zq.d_2 {
    public final int kind;
    public final androidx.compose.runtime.b1_2 state;

    public ActivityEditorContentLambda(int kind, androidx.compose.runtime.b1_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // Kind 0 recasts the stored state to z0_2 and treats the call as an item call,
                // taking a LazyItemScope and an unboxed Integer index. A state that is not a z0_2
                // fails at this cast.
                return ActivityDetailsDashboardViewKt.dashboardItemContent((androidx.compose.runtime.z0_2) this.state, (LazyItemScope) first, ((Integer) second).intValue(), (Composer) composer, ((Integer) changed).intValue());
            default:
                return ActivityEditorViewKt.stateContent(this.state, (Function0) first, (Function1) second, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
