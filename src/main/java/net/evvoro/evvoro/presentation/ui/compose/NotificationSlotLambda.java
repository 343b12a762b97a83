/*
 * Captures a notification, a change callback and a count, and renders either a notification entry
 * or its detail when called with a composer and an integer.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.Notification;

public final class NotificationSlotLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Notification notification;
    public final Function1 onChange;
    public final int count;

    public NotificationSlotLambda(Notification notification, Function1 onChange, int count, int kind) {
        this.kind = kind;
        this.notification = notification;
        this.onChange = onChange;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxed before the switch, so a null or non-Integer obj2 fails before the kind is even
        // examined.
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 draws the entry and every other kind draws the detail; both get identical
        // arguments.
        switch (kind) {
            case 0:
                return NotificationsViewKt.notificationEntry(notification, onChange, count, composer, intValue);
            default:
                return NotificationsViewKt.notificationDetail(notification, onChange, count, composer, intValue);
        }
    }
}
