/*
 * Choices of minutes between realtime point sends; init matches exact minutes, so init(10) falls
 * back to TWO_MINUTES.
 */
package net.evvoro.evvoro.domain.enums

enum class RealtimePointSendInterval(val minutes: Long) {
    TWO_MINUTES(minutes = 2),
    FIVE_MINUTES(minutes = 5),
    FIFTEEN_MINUTES(minutes = 15);

    companion object {
        fun init(l: Long): RealtimePointSendInterval {
            return RealtimePointSendInterval.entries.find { it.minutes == l } ?: TWO_MINUTES
        }
    }
}
