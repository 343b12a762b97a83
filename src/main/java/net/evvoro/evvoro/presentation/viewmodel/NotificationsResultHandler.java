/*
 * Dispatches NotificationsViewModel API results through one three-argument callback. The first two
 * values are always a status code and request state, while the third depends on kind:
 * NotificationUser for 0, Notification for 1 and the default, List for 2 and 3, and Error for 4.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import at.RequestState;
import net.evvoro.evvoro.data.remote.dto.Notification;
import net.evvoro.evvoro.data.remote.dto.NotificationUser;

public final class NotificationsResultHandler implements zq.ApiResultHandler {
    public final int kind;
    public final NotificationsViewModel model;
    public NotificationsResultHandler(NotificationsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Kind 5, or any value above 4 or below 0, reaches onTaskFetched. A new case must be
        // placed before the default to keep that routing.
        switch (kind) {
            case 0: return NotificationsViewModel.onNotificationRead(model, (StatusCode) p0, (RequestState) p1, (NotificationUser) p2);
            case 1: return NotificationsViewModel.onAnnouncementFetched(model, (StatusCode) p0, (RequestState) p1, (Notification) p2);
            case 2: return NotificationsViewModel.onAllNotificationsRead(model, (StatusCode) p0, (RequestState) p1, (List) p2);
            case 3: return NotificationsViewModel.onNotificationsFetched(model, (StatusCode) p0, (RequestState) p1, (List) p2);
            case 4: return NotificationsViewModel.onNotificationsError(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
            default: return NotificationsViewModel.onTaskFetched(model, (StatusCode) p0, (RequestState) p1, (Notification) p2);
        }
    }
}
