/*
 * Holds a SnapshotStateList and forwards it to one of two InterestedActivityTypesViewKt item
 * renderers, along with a cast scope, a Composer and unboxed change flags.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class SwitchedListContent implements zq.c_2 {
    public final SnapshotStateList list;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedListContent(SnapshotStateList list, int paramId) {
        this.switchingField = paramId;
        this.list = list;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Scope types differ: code 0 expects l1.u_2, while every other code expects a
        // LazyItemScope. The code and the caller's scope must agree, or the cast throws.
        switch (this.switchingField) {
            case 0: return InterestedActivityTypesViewKt.renderActivityList(this.list, (l1.u_2) scope, (Composer) composer, ((Integer) changed).intValue());
            default: return InterestedActivityTypesViewKt.renderActivityGridItem(this.list, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
