/*
 * Captures a notification as a no-argument callback that runs the notification's primary action
 * for kind 0 and its secondary action for any other kind.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.remote.dto.Notification;

public final class NotificationActionLambda2 implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Notification notification;

    public NotificationActionLambda2(Notification notification, int kind) {
        this.kind = kind;
        this.notification = notification;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return NotificationsViewKt.notificationPrimaryAction(notification);
            default:
                return NotificationsViewKt.notificationSecondaryAction(notification);
        }
    }
}
