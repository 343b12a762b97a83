/*
 * Fixed promotion lengths in days: 7, 14 or 30.
 */
package net.evvoro.evvoro.domain.enums

enum class PromotionInterval(val days: Int) {
    SHORT(days = 7),
    MEDIUM(days = 14),
    LONG(days = 30)
}
