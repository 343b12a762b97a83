/*
 * Models a requested location accuracy as a ladder of fixed levels plus a custom value, where a
 * smaller value is a tighter requirement. Callers step up or down the ladder to tighten or relax a
 * request.
 */
package net.evvoro.evvoro.domain.enums

sealed class LocationRequestAccuracy {
    data object ANY: LocationRequestAccuracy()
    data object CITY: LocationRequestAccuracy()
    data object NEIGHBORHOOD: LocationRequestAccuracy()
    data object BLOCK: LocationRequestAccuracy()
    data object HOUSE: LocationRequestAccuracy()
    data object ROOM: LocationRequestAccuracy()
    data class CUSTOM(val accuracy: Float): LocationRequestAccuracy()

    val value: Float get() {
        return when (this) {
            // Float.MAX_VALUE is the largest float, so ANY sets no practical bound.
            ANY -> Float.MAX_VALUE
            CITY -> 5000.0f
            NEIGHBORHOOD -> 1000.0f
            BLOCK -> 100.0f
            HOUSE -> 60.0f
            ROOM -> 25.0f
            is CUSTOM -> this.accuracy
        }
    }

    /**
     * ROOM is the top step and returns itself. CUSTOM has no floor and halves on each call, for
     * example 40 to 20 to 10.
     */
    fun getHigherAccuracy(): LocationRequestAccuracy {
        return when (this) {
            ANY -> CITY
            CITY -> NEIGHBORHOOD
            NEIGHBORHOOD -> BLOCK
            BLOCK -> HOUSE
            HOUSE -> ROOM
            ROOM -> ROOM
            is CUSTOM -> CUSTOM(this.accuracy / 2)
        }
    }

    /**
     * ANY is the bottom step and returns itself. CUSTOM doubles on each call, for example 40 to
     * 80.
     */
    fun getLowerAccuracy(): LocationRequestAccuracy {
        return when (this) {
            ANY -> ANY
            CITY -> ANY
            NEIGHBORHOOD -> CITY
            BLOCK -> NEIGHBORHOOD
            HOUSE -> BLOCK
            ROOM -> HOUSE
            is CUSTOM -> CUSTOM(this.accuracy * 2)
        }
    }
}
