/*
 * A click action that passes a captured callback and notification to either the notification-click
 * or image-click handler, chosen by variant.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.Notification;

public final class NotificationClickAction implements Function0 {
    public final int variant;

    public final Function1 callback;

    public final Notification notification;

    public NotificationClickAction(final Function1 callback, final Notification notification, final int variant) {
        this.variant = variant;
        this.callback = callback;
        this.notification = notification;
    }

    @Override
    public final Object invoke() {
        // Only 0 handles a click on the whole notification; every other variant handles an image
        // click.
        if (this.variant == 0) {
            return NotificationsViewKt.onNotificationClick(this.callback, this.notification);
        }
        return NotificationsViewKt.onNotificationImageClick(this.callback, this.notification);
    }
}
