/*
 * Passes one captured int, with the scope, composer and change flags, to either the activity
 * dashboard value content or the snackbar content.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.ui.compose.component.SnackbarKt;

public final class ActivityDashboardContentLambda implements zq.c_2 {
    public final int kind;
    public final int value;

    /**
     * The value comes first and kind second. Kind 0 chooses the dashboard content, and anything
     * else the snackbar.
     */
    public ActivityDashboardContentLambda(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        b2_2 boxScope = (b2_2) scope;
        Composer currentComposer = (Composer) composer;
        switch (this.kind) {
            case 0:
                return ActivityDetailsDashboardViewKt.valueContent(this.value, boxScope, currentComposer, intValue);
            default:
                return SnackbarKt.snackbarContent(this.value, boxScope, currentComposer, intValue);
        }
    }
}
