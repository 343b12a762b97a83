/*
 * Lists the actions that can be applied to a realtime hike.
 */
package net.evvoro.evvoro.presentation.enums

enum class RealtimeHikeAction {
    CREATE,
    NONE,
    UPDATE,
    END
}
