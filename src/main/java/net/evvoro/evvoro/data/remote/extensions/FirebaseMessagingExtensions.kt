/*
 * Collects the messaging token and installation ID into one NotificationToken and sends it to the
 * server through RequestManager.
 */
package net.evvoro.evvoro.data.remote.extensions

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.NotificationToken

/**
 * Update FCM token.
 * 1. Get new FCM token from Firebase Messaging.
 * 2. Get a Firebase Installation ID (FID) from Installations service.
 * 3. Call API to update token.
 */
fun FirebaseMessaging.updateNotificationToken(
    notificationToken: NotificationToken = NotificationToken(),
    onSuccess: (List<NotificationToken>) -> Unit = {},
    onError: (Error) -> Unit = {}
) {
    // The lookups are nested, not parallel, so the put request fires exactly once, after both have
    // finished.
    this.token.addOnCompleteListener { tokenTask ->
        // Firebase Messaging Token
        if (tokenTask.isSuccessful) {
            // The caller's object is changed in place; if a lookup fails, that field keeps
            // whatever value it already held.
            notificationToken.fcmToken = tokenTask.result
        }

        // Firebase Installation ID
        FirebaseInstallations.getInstance().id.addOnCompleteListener { idTask ->
            if (idTask.isSuccessful) {
                notificationToken.firebaseInstallationID = idTask.result
            }

            // This runs whether or not either lookup succeeded, so the request carries whichever
            // fields were filled.
            RequestManager.putNotificationTokens(
                listOf(notificationToken),
                onSuccess,
                onError
            )
        }
    }
}
