/*
 * Gives each request kind a fixed integer code. The enum does not check for repeated numbers, so a
 * new entry must use a code that no other entry already uses.
 */
package net.evvoro.evvoro.presentation.enums

enum class RequestCode(val code: Int) {
    LIVE_TRACKING_NOTIFICATION(1005),
    FIREBASE_CLOUD_MESSAGE(1008),
    LOCAL_NOTIFICATION_BASE_CODE(2000),
    PENDING_INTENT_FIREBASE_CLOUD_MESSAGE(3000),

    PENDING_INTENT_SHOW_MAP(3001),
    PENDING_INTENT_ADD_WAYPOINT(3002),
    PENDING_INTENT_START_OR_PAUSE_TRACKING(3003),

    SCREEN_RECORD(4000)
}
