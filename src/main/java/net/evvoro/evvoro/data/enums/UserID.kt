/*
 * Reserved ids of the backend: the official accounts, and the placeholder that stands for the
 * followings block in a feed's order.
 */
package net.evvoro.evvoro.data.enums

import java.util.UUID

enum class UserID(val uuid: UUID) {
    EVVORO(UUID.fromString("00000000-0000-0000-0000-000000000001")),
    EVVORO_STORE(UUID.fromString("00000000-0000-0000-0000-000000000002")),
    FOLLOWINGS_RECOMMENDATION_FEED(UUID.fromString("00000000-0000-0000-0000-000000000003")),
}
