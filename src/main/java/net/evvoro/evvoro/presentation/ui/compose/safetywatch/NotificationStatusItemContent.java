/*
 * Pairs a NotificationStatus with a Function1 and hands both to one of two SafetyWatchStatusViewKt
 * functions when invoked with three arguments. Kind 0 gives the column variant, and anything else
 * gives the LazyItemScope list item. The status always comes before the function in the forwarded
 * argument order.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.c0_2;

import net.evvoro.evvoro.data.enums.NotificationStatus;

public final class NotificationStatusItemContent implements zq.c_2 {
    // Selects which lambda body invoke runs
    public final int kind;
    public final NotificationStatus status;
    public final Function1 function;

    public NotificationStatusItemContent(NotificationStatus notificationStatus, Function1 function1, int i) {
        kind = i;
        this.status = notificationStatus;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                return SafetyWatchStatusViewKt.statusActionColumnContent(this.status, this.function, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any kind except 0 takes this branch, so the first argument must then be a
            // LazyItemScope or the cast throws.
            default:
                return SafetyWatchStatusViewKt.statusActionListItem(this.status, this.function, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
