/*
 * Builds SimpleDateFormat instances from fixed patterns, the context's locale and a chosen time
 * zone. It also provides a day-count string and the current time.
 */
package net.evvoro.evvoro.presentation.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.TimeZone
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DateFormatPattern
import net.evvoro.evvoro.presentation.util.extensions.locale

object DateUtils {

    /**
     * Each call returns a new formatter, so callers never share one SimpleDateFormat across
     * threads. The time zone defaults to the device zone, and the context defaults to the
     * application context, which supplies the locale.
     */
    fun dateFormat(
        timeZone: TimeZone = TimeZone.getDefault(),
        context: Context = EvvoroApplication.appContext()
    ): SimpleDateFormat {
        return SimpleDateFormat(DateFormatPattern.yyyyMMdd.toString(), context.locale).apply {
            this.timeZone = timeZone
        }
    }

    fun rfc3339DateFormat(
        timeZone: TimeZone = TimeZone.getDefault(),
        context: Context = EvvoroApplication.appContext()
    ): SimpleDateFormat {
        return SimpleDateFormat(DateFormatPattern.RFC3339.toString(), context.locale).apply {
            this.timeZone = timeZone
        }
    }

    fun timeFormat(
        timeZone: TimeZone = TimeZone.getDefault(),
        context: Context = EvvoroApplication.appContext()
    ): SimpleDateFormat {
        return SimpleDateFormat(DateFormatPattern.HHmm.toString(), context.locale).apply {
            this.timeZone = timeZone
        }
    }

    fun yearMonthFormat(
        timeZone: TimeZone = TimeZone.getDefault(),
        context: Context = EvvoroApplication.appContext()
    ): SimpleDateFormat {
        return SimpleDateFormat(DateFormatPattern.yyyyMMMM.toString(), context.locale).apply {
            this.timeZone = timeZone
        }
    }

    /**
     * Passes days as the format argument of the general_days_duration string resource.
     */
    fun formatDays(days: Long, context: Context): String {
        return context.getString(R.string.general_days_duration, days)
    }

    /**
     * Wall-clock epoch milliseconds; DownloadBlobJSInterface uses this value to build its default
     * file name.
     */
    fun now(): Long {
        return System.currentTimeMillis()
    }
}
