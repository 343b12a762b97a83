/*
 * Captures a user record and an enabled flag, and renders them as team member content in either a
 * box or a column layout, according to kind.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.Composer;

import handlers.ApiResultHandler;

import layout.BoxScope;
import layout.ColumnScope;

import net.evvoro.evvoro.data.remote.dto.UserData;

public final class UserDataSlotLambda implements ApiResultHandler {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final UserData userData;
    public final boolean enabled;

    public UserDataSlotLambda(UserData userData, boolean enabled, int kind) {
        this.kind = kind;
        this.userData = userData;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 needs a BoxScope in obj and any other kind a ColumnScope. Both branches pass the
        // same userData and enabled values, and obj3 must be a non-null Integer because it is
        // unboxed.
        switch (kind) {
            case 0:
                return TeamMemberEditorViewKt.teamMemberBoxContent(userData, enabled, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return TeamMemberEditorViewKt.teamMemberColumnContent(userData, enabled, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
