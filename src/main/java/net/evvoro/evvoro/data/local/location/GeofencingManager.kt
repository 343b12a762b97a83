/*
 * Registers circular geofences around given locations with the Play services geofencing client,
 * and removes them again, reporting each outcome through success and error callbacks.
 * addGeofencing builds a Geofence, wraps it in a GeofencingRequest and passes it to the client
 * with a broadcast PendingIntent aimed at GeofenceBroadcastReceiver. That PendingIntent is created
 * once and cached in a field shared by adding and remove-all. removeAllGeofencing resets the
 * field, so the next add builds a fresh intent carrying its own auto-trigger flag. Both removal
 * paths also clear related notifications through UserNotificationManager.
 */
package net.evvoro.evvoro.data.local.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.enums.NotificationRequestIdentifier
import net.evvoro.evvoro.presentation.notification.UserNotificationManager

class GeofencingManager(
    val context: Context
) {

    private val geofencingClient: GeofencingClient = LocationServices.getGeofencingClient(context)

    /**
     * While this is set, later adds reuse it, so the isAutoTrigger value of the first add stays in
     * effect until removeAllGeofencing sets it back to null.
     */
    private var geofencePendingIntent: PendingIntent? = null

    @SuppressLint("MissingPermission")
    fun addGeofencing(
        location: Location,
        notification: NotificationRequestIdentifier,
        isAutoTrigger: Boolean,
        onSuccess: (Geofence) -> Unit,
        onError: (Error) -> Unit
    ) {
        // The request id is the notification's request code as text, which is the id
        // removeGeofencing later matches on. A failure in either builder passes through as a
        // failed Result.
        val result: Result<GeofencingRequest> = buildGeofence(
            location = location,
            requestId = notification.requestCode.toString()
        ).fold(
            onSuccess = { geofence -> buildGeofencingRequest(geofence) },
            onFailure = { Result.failure(it) }
        )

        result.onSuccess { request ->
            getGeofencePendingIntent(isAutoTrigger)?.let { geofencePendingIntent ->
                try {
                    geofencingClient.addGeofences(request, geofencePendingIntent)
                        .addOnSuccessListener {
                            // The request is built with a single geofence, so last() is the one
                            // just added.
                            onSuccess(request.geofences.last())
                        }.addOnFailureListener {
                            request.geofences.removeLast()
                            onError(Error("addGeofencing(): ${it.message}"))
                        }
                } catch (e: SecurityException) {
                    request.geofences.removeLast()
                    onError(Error("addGeofencing(): $e"))
                }
            }
        }.onFailure {
            // Both builders wrap their failures in Error, so failures produced here satisfy this
            // cast.
            onError(it as Error)
        }
    }

    fun removeAllGeofencing(
        onSuccess: (Boolean) -> Unit,
        onError: (Error) -> Unit
    ) {
        UserNotificationManager.removeGeofencingNotifications()

        // Copying the field to a local lets the null check and the removal call see the same
        // value.
        val pendingIntent = geofencePendingIntent ?: PendingIntent.getBroadcast(
            context, 0,
            Intent(context, GeofenceBroadcastReceiver::class.java).apply { action = Intent.ACTION_MAIN },
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE
        )

        // With no cached or existing matching intent, nothing is registered, so the call reports
        // success without calling the client.
        if (pendingIntent == null) {
            onSuccess(true)
        } else {
            geofencingClient.removeGeofences(pendingIntent)
                .addOnSuccessListener { onSuccess(true) }
                .addOnFailureListener { onError(Error("removeAllGeofencing(): ${it.message}")) }
        }

        // The field is cleared as soon as removal is issued, before its listeners run and whether
        // or not removal later fails.
        geofencePendingIntent = null
    }

    fun removeGeofencing(
        geofences: List<Geofence>,
        notifications: List<NotificationRequestIdentifier>,
        onSuccess: (Boolean) -> Unit,
        onError: (Error) -> Unit
    ) {
        // Geofences are removed by request id, which buildGeofence set from the notification
        // request code.
        val geofenceIDs = geofences.map { it.requestId }

        UserNotificationManager.removeNotification(notifications)

        geofencingClient.removeGeofences(geofenceIDs)
            .addOnSuccessListener { onSuccess(true) }
            .addOnFailureListener { onError(Error("removeGeofencing(geofences=$geofences): ${it.message}")) }
    }

    private fun buildGeofence(
        location: Location,
        requestId: String
    ): Result<Geofence> {
        return try {
            Result.success(
                Geofence.Builder().setRequestId(requestId)
                    .setCircularRegion(
                        location.latitude,
                        location.longitude,
                        GEOFENCE_RADIUS_IN_METERS
                    )
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT) // Specify the transitions to track
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build()
            )
        } catch (e: Exception) {
            Result.failure(
                Error(
                    "addLocationToGeofence(location=$location): ${e.message}"
                )
            )
        }
    }

    private fun buildGeofencingRequest(geofence: Geofence): Result<GeofencingRequest> {
        return try {
            Result.success(
                GeofencingRequest.Builder().apply {
                    // The request starts with enter as its initial trigger, matching the enter and
                    // exit transitions the geofence lists.
                    setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    addGeofence(geofence)
                }.build()
            )
        } catch (e: Exception) {
            Result.failure(
                Error(
                    "createGeofenceRequest(geofence=$geofence): ${e.message}"
                )
            )
        }
    }

    private fun getGeofencePendingIntent(isAutoTrigger: Boolean): PendingIntent? {
        geofencePendingIntent?.let {
            return it
        }

        val intent = Intent(context, GeofenceBroadcastReceiver::class.java).apply {
            action = Intent.ACTION_MAIN
            putExtra(IntentKey.AUTO_TRIGGER.key, isAutoTrigger)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes a matching PendingIntent take this
        // intent's extras. FLAG_MUTABLE lets location services fill in the geofence event data.
        return PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        ).also { geofencePendingIntent = it }
    }

    companion object {
        /**
         * Each geofence is a circle of this radius around the given location, for example a 120 m
         * wide area.
         */
        const val GEOFENCE_RADIUS_IN_METERS = 60f
    }
}
