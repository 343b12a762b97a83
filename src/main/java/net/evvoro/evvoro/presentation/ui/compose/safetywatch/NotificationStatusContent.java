/*
 * Binds a NotificationStatus to one of five status-rendering functions in SafetyWatchStatusViewKt,
 * so the status can be passed where a three-argument content callback is expected. invoke casts
 * its first argument per branch: kinds 0 and 3 share one receiver type, kinds 1 and 2 another, and
 * the last branch takes a LazyItemScope. It then forwards the Composer and the unboxed Integer.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.data.enums.NotificationStatus;

public final class NotificationStatusContent implements zq.c_2 {
    // Selects which lambda body invoke runs
    public final int kind;
    /**
     * Passed first to every target, ahead of the call-time arguments.
     */
    public final NotificationStatus status;

    public NotificationStatusContent(NotificationStatus notificationStatus, int i) {
        kind = i;
        this.status = notificationStatus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                return SafetyWatchStatusViewKt.statusIconContent(this.status, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SafetyWatchStatusViewKt.statusColumnContent(this.status, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return SafetyWatchStatusViewKt.statusDetailContent(this.status, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return SafetyWatchStatusViewKt.statusLabelContent(this.status, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Kind 4 and any unmatched value build the LazyItemScope list item.
            default:
                return SafetyWatchStatusViewKt.statusListItem(this.status, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
