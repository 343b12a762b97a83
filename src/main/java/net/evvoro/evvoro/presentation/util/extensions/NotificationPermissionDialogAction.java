/*
 * No-argument Kotlin function that holds an activity and three callbacks and, when invoked, passes
 * them unchanged to a notification-permission dialog function.
 */
package net.evvoro.evvoro.presentation.util.extensions;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Forwards to FragmentActivityExtensionsKt, selected by kind.
 */
public final class NotificationPermissionDialogAction implements Function0 {
    public final FragmentActivity activity;
    public final Function0 block1;
    public final Function0 block2;
    public final Function0 block3;
    public final int kind;

    public NotificationPermissionDialogAction(FragmentActivity activity, Function0 block1, Function0 block2, Function0 block3, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.block1 = block1;
        this.block2 = block2;
        this.block3 = block3;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls showNotificationPermissionDialog, and any other value calls
        // retryNotificationPermissionDialog with the same four values.
        switch (kind) {
            case 0:
                return FragmentActivityExtensionsKt.showNotificationPermissionDialog(activity, block1, block2, block3);
            default:
                return FragmentActivityExtensionsKt.retryNotificationPermissionDialog(activity, block1, block2, block3);
        }
    }
}
