/*
 * Holds the name, activity type, totals and point lists an elevation profile is built from; the
 * defaults give an empty hiking profile whose distance and gain use MeasureSystemManager's length
 * units.
 */
package net.evvoro.evvoro.presentation.model

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.location.Location

import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

data class ElevationProfileData(
    val name: String = "",
    val activityType: ActivityType = ActivityType.HIKING,
    val totalDistance: Measure = Measure(0, MeasureSystemManager.lengthHighUnit),
    val totalElevationGain: Measure = Measure(0, MeasureSystemManager.lengthLowUnit),
    val totalDuration: Measure = Measure(0, MeasureUnit.MILLISECOND),
    val locations: List<List<List<Location>>> = listOf()
)
