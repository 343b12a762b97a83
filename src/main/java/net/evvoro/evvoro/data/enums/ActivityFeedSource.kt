/*
 * Names the four activity feeds, with no data or behavior attached.
 */
package net.evvoro.evvoro.data.enums

enum class ActivityFeedSource {
    MAIN,
    POPULAR,
    CLAPPED,
    JOINED
}
