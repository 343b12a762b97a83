/*
 * Captures a notification user, the notifications view model, a click callback and an index. When
 * called with a composer and an integer, it renders either that user's row item or its action
 * controls.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.data.remote.dto.NotificationUser;
import net.evvoro.evvoro.presentation.viewmodel.NotificationsViewModel;

public final class NotificationRowLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final NotificationUser user;
    public final NotificationsViewModel viewModel;
    public final Function1 onClick;
    public final int index;

    public NotificationRowLambda(NotificationUser user, NotificationsViewModel viewModel, Function1 onClick, int index, int kind) {
        this.kind = kind;
        this.user = user;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches get identical arguments: kind 0 draws the item and any other kind draws
        // the actions. obj2 is unboxed, so it must be a non-null Integer.
        switch (kind) {
            case 0:
                return NotificationsViewKt.notificationUserItem(user, viewModel, onClick, index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NotificationsViewKt.notificationUserActions(user, viewModel, onClick, index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
