/*
 * Captures a notification and turns it into a three-argument content callback that renders one of
 * three notification layouts, using the scope, composer and integer the caller passes in.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.Composer;

import handlers.ApiResultHandler;

import layout.BoxScope;
import layout.ColumnScope;

import net.evvoro.evvoro.data.remote.dto.Notification;

public final class NotificationContentLambda implements ApiResultHandler {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Notification notification;

    public NotificationContentLambda(Notification notification, int kind) {
        this.kind = kind;
        this.notification = notification;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 expects obj to be a ColumnScope and every other kind a BoxScope. obj3 is unboxed,
        // so it must be a non-null Integer. A mismatched argument throws ClassCastException only
        // when invoke() runs, not at construction.
        switch (kind) {
            case 0:
                return NotificationsViewKt.announcementColumnContent(notification, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return NotificationsViewKt.taskRowContent(notification, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return NotificationsViewKt.advertisementRowContent(notification, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
