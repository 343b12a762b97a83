/*
 * Handles geofence broadcasts by reading the transition, the error code and the triggering
 * geofences straight from the intent's extras. An error code is logged and ends handling.
 * Otherwise only enter transitions act, and each triggering geofence's request id chooses which
 * notification to schedule. When the intent's auto trigger flag is set, entering the start
 * geofence also starts location tracking, and entering the finish geofence posts a finish-hike
 * event on the default EventBus.
 */
package net.evvoro.evvoro.data.local.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.util.Log
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.internal.location.zzek
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.enums.NotificationRequestIdentifier
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        // A missing auto trigger extra counts as false.
        val autoTrigger: Boolean = intent.let {
            if (it.hasExtra(IntentKey.AUTO_TRIGGER.key)) it.getBooleanExtra(IntentKey.AUTO_TRIGGER.key, false) else false
        }

        // The geofencing event is read from the extras of the intent
        val errorCode = intent.getIntExtra("gms_error_code", -1)
        var geofenceTransition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1)
        // Any value other than enter, exit or dwell becomes -1, which the enter check below never
        // matches.
        geofenceTransition = when (geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_EXIT, Geofence.GEOFENCE_TRANSITION_DWELL -> geofenceTransition
            else -> -1
        }

        @Suppress("UNCHECKED_CAST")
        val triggeringGeofences = (intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list"))
            ?.let { ext ->
                (ext as java.util.ArrayList<ByteArray?>)
                    .mapIndexed { _, byteArray ->
                        val parcel = Parcel.obtain()
                        // The geofence list extra holds each geofence as marshalled parcel bytes,
                        // and each is copied into a fresh Parcel and rebuilt with the CREATOR.
                        parcel.unmarshall(byteArray!!, 0, byteArray.size)
                        // unmarshall leaves the read position after the copied bytes, so it is
                        // reset before createFromParcel reads.
                        parcel.setDataPosition(0)
                        val geofence = zzek.CREATOR.createFromParcel(parcel)
                        // Returns the Parcel to the pool once each geofence has been created.
                        parcel.recycle()
                        geofence
                    }
            }

        // The triggering location is read but not used
        val triggeringLocation = intent.getParcelableExtra<Location>("com.google.android.location.intent.extra.triggering_location")

        // Without geofences or an error code the intent carries no geofencing event
        if (triggeringGeofences == null && errorCode == -1) return

        // Errors take precedence over transitions: an intent with both an error code and geofences
        // only logs the error.
        if (errorCode != -1) {
            val errorMsg = when (errorCode) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> "GEOFENCE_NOT_AVAILABLE"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> "GEOFENCE_TOO_MANY_GEOFENCES"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> "GEOFENCE_TOO_MANY_PENDING_INTENTS"
                1004 -> "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION"
                else -> CommonStatusCodes.getStatusCodeString(errorCode)
            }
            Log.e(TAG, errorMsg)
            return
        }

        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            triggeringGeofences?.forEach {
                // Request ids are read as numbers and mapped to a NotificationRequestIdentifier;
                // ids that match neither geofence are ignored.
                when (NotificationRequestIdentifier.init(it.requestId.toInt())) {
                    NotificationRequestIdentifier.START_HIKE_GEOFENCE -> run {
                        UserNotificationManager.scheduleStartHikeGeofenceNotification()
                        // A null context falls back to the application context.
                        if (autoTrigger) LocationTrackingManager.startTracking(null, context ?: EvvoroApplication.appContext())
                    }

                    NotificationRequestIdentifier.FINISH_HIKE_GEOFENCE -> run {
                        UserNotificationManager.scheduleFinishHikeGeofenceNotification()
                        // The hike is not finished here; finishing is only requested through the
                        // event posted for subscribers.
                        if (autoTrigger) EventBus.getDefault().post(MessageEvent.MessageFinishHike)
                    }

                    else -> {}
                }
            }
        }
    }

}
