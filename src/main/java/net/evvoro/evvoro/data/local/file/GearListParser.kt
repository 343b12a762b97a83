/*
 * Contract for importers that read a file into a new gear list, with its categories and gears,
 * plus the analytics event to log for that kind of import.
 */
package net.evvoro.evvoro.data.local.file

import android.content.Context

import java.io.File

import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent

interface GearListParser {

    fun parseToGearList(file: File, context: Context): Result<Triple<GearList, java.util.ArrayList<GearCategory>, java.util.ArrayList<Gear>>>
    val analyticsEvent: AnalyticsEvent
}
