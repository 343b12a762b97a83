/*
 * Contract for turning an imported file into a Hike, returned as a Result, along with the
 * analytics event that the import should log.
 */
package net.evvoro.evvoro.data.local.file

import android.content.Context
import java.io.File
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent

interface HikeParser {
    val analyticsEvent: AnalyticsEvent
    fun parseToHike(file: File, context: Context): Result<Hike>
}
