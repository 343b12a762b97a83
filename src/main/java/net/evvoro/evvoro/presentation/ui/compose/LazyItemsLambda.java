/*
 * Captures a modifier and renders a team member item for either a lazy list or a lazy grid,
 * depending on kind.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import handlers.ApiResultHandler;

public final class LazyItemsLambda implements ApiResultHandler {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final androidx.compose.ui.p_2 modifier;

    public LazyItemsLambda(androidx.compose.ui.p_2 modifier, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The kind fixes which scope obj must be: a LazyItemScope for 0 and a LazyGridItemScope
        // otherwise. Passing the other scope throws ClassCastException, and obj3 must be a
        // non-null Integer because it is unboxed.
        switch (kind) {
            case 0:
                return TeamMemberEditorViewKt.teamMemberListItem(modifier, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return TeamMemberEditorViewKt.teamMemberGridItem(modifier, (LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
