/*
 * A zero-argument click action that captures a notification, its user, a view model and a result
 * callback. It passes all four, in a fixed order, to either the user-click handler or the
 * user-action handler.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.Notification;
import net.evvoro.evvoro.data.remote.dto.NotificationUser;
import net.evvoro.evvoro.presentation.viewmodel.NotificationsViewModel;

public final class NotificationActionLambda implements Function0 {
    public final int variant;

    /**
     * The four captured values are forwarded in the order viewModel, user, callback, notification,
     * whatever the constructor order.
     */
    public final NotificationsViewModel viewModel;

    public final NotificationUser user;

    public final Function1 callback;

    public final Notification notification;

    public NotificationActionLambda(final NotificationsViewModel viewModel, final NotificationUser user, final Function1 callback, final Notification notification, final int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.user = user;
        this.callback = callback;
        this.notification = notification;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 treats the click as a tap on the user; every other value runs the action
        // handler.
        if (this.variant == 0) {
            return NotificationsViewKt.onNotificationUserClick(this.viewModel, this.user, this.callback, this.notification);
        }
        return NotificationsViewKt.onNotificationUserAction(this.viewModel, this.user, this.callback, this.notification);
    }
}
