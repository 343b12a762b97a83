/*
 * States of the off-route alert: hidden, shown, or waiting to show.
 */
package net.evvoro.evvoro.domain.enums

enum class OffRouteAlertStatus {
    HIDDEN,
    SHOWN,
    DELAY_SHOW
}
