/*
 * Adapts a Play services Task completion callback to one of two result handlers that share the
 * same token and success and failure callbacks. The variant set at construction fixes which
 * handler every completion goes to.
 */
package net.evvoro.evvoro.data.remote.extensions;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.NotificationToken;

public final class TokenCompleteListener implements OnCompleteListener {
    // Selects which result handler onComplete delegates to
    public final int variant;
    public final Function1 onFailure;
    public final Function1 onSuccess;
    public final NotificationToken token;

    public TokenCompleteListener(NotificationToken notificationToken, Function1 onSuccess, Function1 onFailure, int variant) {
        this.variant = variant;
        this.token = notificationToken;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onComplete(Task task) {
        // Only 0 routes to the FCM token handler; any other value, such as 1 or -1, falls through
        // to the installation-id handler.
        switch (this.variant) {
            case 0:
                FirebaseMessagingExtensionsKt.handleFcmTokenResult(this.token, this.onSuccess, this.onFailure, task);
                return;
            default:
                FirebaseMessagingExtensionsKt.handleInstallationIdResult(this.token, this.onSuccess, this.onFailure, task);
                return;
        }
    }
}
