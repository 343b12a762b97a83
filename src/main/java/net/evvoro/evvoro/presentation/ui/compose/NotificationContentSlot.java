/*
 * Renders notification content inside a box scope by forwarding the captured notification and
 * user, plus the call-time scope, Composer and change flag, to the user or action content
 * function.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.Composer;

import handlers.ApiResultHandler;

import layout.BoxContentScope;

import net.evvoro.evvoro.data.remote.dto.Notification;
import net.evvoro.evvoro.data.remote.dto.NotificationUser;

public final class NotificationContentSlot implements ApiResultHandler {
    public final int variant;

    public final Notification notification;

    public final NotificationUser user;

    public NotificationContentSlot(Notification notification, NotificationUser user, int variant) {
        this.variant = variant;
        this.notification = notification;
        this.user = user;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The casts and unboxing run before the switch, so a wrong argument type or a null change
        // flag fails the same way for both variants.
        int variant = this.variant;
        BoxContentScope scope = (BoxContentScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Integer) p3).intValue();
        switch (variant) {
            // 0 shows user content; any other variant shows action content.
            case 0:
                return NotificationsViewKt.notificationUserContent(notification, user, scope, composer, changed);
            default:
                return NotificationsViewKt.notificationActionContent(notification, user, scope, composer, changed);
        }
    }
}
