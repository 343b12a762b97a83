/*
 * Immutable holder of min, max, ascent and descent altitude measures.
 */
package net.evvoro.evvoro.domain.model

import android.icu.util.Measure

data class AltitudeStatistics(val min: Measure, val max: Measure, val ascent: Measure, val descent: Measure)
