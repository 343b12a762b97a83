/*
 * Immutable pair of minimum and maximum instantaneous speed measures.
 */
package net.evvoro.evvoro.domain.model

import android.icu.util.Measure

data class InstantaneousSpeedStatistics(val min: Measure, val max: Measure)
