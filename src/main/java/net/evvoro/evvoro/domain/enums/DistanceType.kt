/*
 * Lists the two distance kinds, FLAT and REAL, carrying no data.
 */
package net.evvoro.evvoro.domain.enums

enum class DistanceType {

    FLAT,
    REAL
}
