/*
 * Names the three activity feed kinds; the enum holds no data or behavior.
 */
package net.evvoro.evvoro.domain.enums

enum class FeedType {
    FOLLOWING_ACTIVITIES,
    LATEST_LOCAL_ACTIVITIES,
    LATEST_ACTIVITIES
}
