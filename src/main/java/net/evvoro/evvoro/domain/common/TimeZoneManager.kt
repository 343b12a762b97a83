/*
 * Resolves a location's time zone from a map loaded once by initialize. It falls back to the
 * device default whenever the map is absent, the query yields null, or anything throws.
 */
package net.evvoro.evvoro.domain.common

import android.location.Location
import android.util.Log
import java.util.TimeZone
import net.evvoro.evvoro.common.extensions.TAG
import us.dustinj.timezonemap.TimeZoneMap

object TimeZoneManager {
    private var timeZoneMap: TimeZoneMap? = null

    fun getTimeZone(location: Location): TimeZone {
        val timeZoneMap = this.timeZoneMap ?: return TimeZone.getDefault()
        try {
            val query = timeZoneMap.getOverlappingTimeZone(location.latitude, location.longitude)
            return if (query == null) {
                TimeZone.getDefault()
            } else {
                TimeZone.getTimeZone(query.zoneId) ?: TimeZone.getDefault()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            return TimeZone.getDefault()
        }
    }

    fun initialize() {
        try {
            // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch. On
            // either failure the map stays null and getTimeZone returns the default.
            this.timeZoneMap = TimeZoneMap.forEverywhere()
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        } catch (e: UnsatisfiedLinkError) {
            Log.e(TAG, "failed to load native library: $e")
        }
    }
}
