/*
 * Converts a LocalDate to a Date at midnight in the system default zone.
 */
package net.evvoro.evvoro.common.extensions

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

fun LocalDate.toDate(): Date {
    return Date.from(this.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant())
}
