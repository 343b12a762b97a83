/*
 * Holds intent action strings as enum constants. The two GALAXY_STORE entries carry the store
 * app's own request and response action names for in-app review authority. The rest are prefixed
 * with the app's package name. Each string must match exactly whatever sends or receives that
 * intent.
 */
package net.evvoro.evvoro.presentation.enums

enum class IntentAction(
    val action: String
) {
    GALAXY_STORE_REQUEST_INAPP_REVIEW_AUTHORITY(
        action = "com.sec.android.app.samsungapps.REQUEST_INAPP_REVIEW_AUTHORITY"
    ),
    GALAXY_STORE_RESPONSE_INAPP_REVIEW_AUTHORITY(
        action = "com.sec.android.app.samsungapps.RESPONSE_INAPP_REVIEW_AUTHORITY"
    ),
    BACK_UP(
        action = "net.evvoro.evvoro.BACK_UP"
    ),
    START_OR_PAUSE_TRACKING(
        action = "net.evvoro.evvoro.START_OR_PAUSE_TRACKING"
    ),
    EXPLORE_NEARBY_TRAILS(
        action = "net.evvoro.evvoro.EXPLORE_NEARBY_TRAILS"
    ),
    OFFLINE_MAPS(
        action = "net.evvoro.evvoro.OFFLINE_MAPS"
    ),
    ADD_WAYPOINT(
        action = "net.evvoro.evvoro.ADD_WAYPOINT"
    );
}
