/*
 * Reports whether the time in field c, read as epoch milliseconds, is in the past and at least
 * duration days old.
 */
package net.evvoro.evvoro.data.remote.extensions

import okhttp3.Cookie
import net.evvoro.evvoro.common.extensions.durationSince
import java.util.Date
import java.util.concurrent.TimeUnit

internal fun Cookie.isExpired(duration: Long): Boolean {
    val date = Date(this.expiresAt)
    return (Date().durationSince(date, TimeUnit.DAYS) >= duration && Date().after(date))
}
