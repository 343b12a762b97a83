/*
 * Split metrics; only speed and pace are nullable and mutable.
 */
package net.evvoro.evvoro.domain.model

import android.icu.util.Measure

data class ActivitySplitDistanceMetric(
    val distance: Measure,
    var speed: Measure?,
    var pace: Measure?,
    val elevationChange: Measure
)
