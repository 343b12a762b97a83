/*
 * Forwards a one-argument function to either the effect setup or the notification click handler of
 * the held NotificationsFragment, chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.Notification;

public final class NotificationsFragmentAction implements Function1 {
    // Selects which NotificationsFragment callback this instance forwards to.
    public final int kind;
    public final NotificationsFragment fragment;

    public NotificationsFragmentAction(NotificationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return NotificationsFragment.setupEffect(fragment, (androidx.compose.runtime.h0_2) obj);
            // Every nonzero kind ends here, so the argument must be a Notification.
            default:
                return NotificationsFragment.onNotificationClick(fragment, (Notification) obj);
        }
    }
}
