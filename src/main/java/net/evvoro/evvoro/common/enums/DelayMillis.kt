/*
 * Names delay durations in milliseconds, from 300 for SHORT up to 11,000 for VIBRATION.
 */
package net.evvoro.evvoro.common.enums

enum class DelayMillis(val delay: Long) {
    SHORT(300L),
    MEDIUM(1_000L),
    LONG(2_000L),
    X_LONG(3_000L),
    CAROUSEL(4_000L),
    TIMEOUT(5_000L),
    FLYOVER_TIMEOUT(7_000L),
    LONG_TIMEOUT(10_000L),
    VIBRATION(11_000L)
}
